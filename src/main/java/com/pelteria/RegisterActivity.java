/*
 * Collects sign-up details, checks them field by field and posts them to the registration web
 * service. A tap on the register button runs validation() and, only if it returns true,
 * register(), which builds the parameter map and sends it through AQuery with the progress dialog.
 * ajaxCallback reads the reply, and every outcome ends in showAlert, whose flag decides whether
 * setNxtFlg opens the login screen once Ok is pressed. The other controls lead back to login, and
 * the address field starts with the text passed in from the location screen.
 */
package com.pelteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.pelteria.CustomView.CustomButton;
import com.pelteria.CustomView.CustomEditText;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.Validation.Validation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends Activity implements View.OnClickListener {

    /**
     * Input fields read by validation() and register(); the middle name, company and address are
     * sent as typed and never checked.
     */
    private CustomEditText mEdtFname, mEdtMname, mEdtLname, mEdtEmail, mEdtPass, mEdtConfirmPass, mEdtAdress,mEdtCompanyname;
    private ImageButton mBtnRegFb, mBtnRegGoogle;
    private CustomButton mBtnRegister, mBtnexist;
    private ImageView mIvBack;
    private CustomTextView mTvLogin;
    /**
     * Spinner entries: index 0 is a prompt that validation() refuses, and register() turns the
     * chosen label into a numeric user_type.
     */
    String[] userTypes = {"Select user type", "Wholesaler", "End Customer"};
    private Spinner mSpinnerCustomertype;

    private AQuery mAQuery;
    private TransparentProgressDialog mTransparentProgressDialog;
    /**
     * Full register URL, set in register() and compared in ajaxCallback to tell which request a
     * reply belongs to; it stays empty until the first send.
     */
    private String mStrRegister = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setUI();
    }

    private void setUI() {
        mAQuery = new AQuery(this);
        // One dialog instance is shared: AQuery shows it while the request runs, and the callback
        // dismisses it.
        mTransparentProgressDialog = new TransparentProgressDialog(this, R.drawable.ic_loader_image);

        mSpinnerCustomertype = findViewById(R.id.spn_customertype);
        mEdtCompanyname = findViewById(R.id.edt_companyname);
        mEdtFname = findViewById(R.id.edt_reg_fname);
        mEdtLname = findViewById(R.id.edt_reg_lname);
        mEdtMname = findViewById(R.id.edt_reg_mname);
        mEdtEmail = findViewById(R.id.edt_reg_email);
        mEdtPass = findViewById(R.id.edt_reg_pass);
        mEdtConfirmPass = findViewById(R.id.edt_reg_Confirmpass);
        mEdtAdress = findViewById(R.id.edt_reg_address);
        // SelectLocationActivity hands the device's address on as "key".
        mEdtAdress.setText(getIntent().getStringExtra("key"));

        // Raw ArrayAdapter over userTypes, so the spinner's selected item is the label string
        // itself, which register() compares by text.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.add_single_spinner_item, userTypes);
        mSpinnerCustomertype.setAdapter(adapter);

        mBtnRegister = findViewById(R.id.btn_register);
        mBtnexist = findViewById(R.id.btn_exist);
        mIvBack = findViewById(R.id.iv_back_reg);

        mSpinnerCustomertype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // All three controls share onClick, which tells them apart by view id.
        mBtnRegister.setOnClickListener(this);
        mBtnexist.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
    }

    private void register() {
        // Host and path both come from string resources; the result is kept in the field so the
        // callback can match it.
        mStrRegister = getString(R.string.WS_HOST) + getString(R.string.WS_REGISTER);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("first_name", mEdtFname.getText().toString());
        params.put("last_name", mEdtLname.getText().toString());
        params.put("middle_name",mEdtMname.getText().toString());
        params.put("email_id", mEdtEmail.getText().toString());
        params.put("password", mEdtPass.getText().toString());
        // Only the label Wholesaler gives 2 and any other label gives 1; since validation()
        // already refused index 0, 1 in practice means End Customer.
        if(mSpinnerCustomertype.getSelectedItem().toString().equalsIgnoreCase("Wholesaler")){
            params.put("user_type",2);
        }else{
            params.put("user_type",1);
        }

        params.put("company", mEdtCompanyname.getText().toString());
        params.put("street", mEdtAdress.getText().toString());

        // Without a connection nothing is sent, and flag -1 means Ok only closes the alert.
        if (AvailableNetwork.isConnectingToInternet(RegisterActivity.this)) {
            // The call is asynchronous: register() returns at once and the reply arrives later in
            // ajaxCallback.
            mAQuery.progress(mTransparentProgressDialog).ajax(mStrRegister, params, JSONObject.class, ajaxCallback);

        } else {
            showAlert(getString(R.string.no_internet_connection), -1);
        }
    }

    /**
     * Handles the register reply; each branch ends in exactly one alert, and only a 200 reply
     * carrying errorcode 0 or 1 leads on to the login screen.
     */
    AjaxCallback<JSONObject> ajaxCallback = new AjaxCallback<JSONObject>() {
        @Override
        public void callback(String url, JSONObject object, AjaxStatus status) {
            super.callback(url, object, status);
            Log.e("Register", "Url-->" + url);
            Log.e("Register", "Response-->" + object);
            // Responses other than HTTP 200 show the no-server alert.
            if (status.getCode() == 200) {
                // The dialog is dismissed only on this branch; isShowing keeps it from dismissing
                // a dialog that is already closed.
                if (mTransparentProgressDialog.isShowing()) {
                    mTransparentProgressDialog.dismiss();
                }

                if (object != null) {
                    // A reply for any other URL is handled as a server failure.
                    if (url.equalsIgnoreCase(mStrRegister)) {
                        try {
                            // Both "0" and "1" use flag 1, so pressing Ok goes to the login
                            // screen. Any other code, or a missing "errorcode", shows the
                            // no-server alert.
                            if (object.getString("errorcode").equalsIgnoreCase("0")) {
                                showAlert("You have been registered successfully.", 1);
                            } else if (object.getString("errorcode").equalsIgnoreCase("1")) {
                                showAlert("Already registered user.", 1);
                            } else {
                                showAlert(getString(R.string.no_server_connection), -1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showAlert(getString(R.string.no_server_connection), -1);
                        }
                    } else {
                        showAlert(getString(R.string.no_server_connection), -1);
                    }
                } else {
                    showAlert(getString(R.string.no_server_connection), -1);
                }
            } else {
                showAlert(getString(R.string.no_server_connection), -1);
            }
        }
    };

    /**
     * Returns false at the first failing check, in the order written, marking only that field or
     * showing one alert, so each tap reports at most one problem.
     */
    private boolean validation() {
        // Clears marks left by an earlier tap before checking again.
        mEdtFname.setError(null);
        mEdtLname.setError(null);
        mEdtEmail.setError(null);
        mEdtPass.setError(null);
        mEdtCompanyname.setError(null);

        if (mEdtFname.isEmpty()) {
            mEdtFname.setError("Please enter your first name.");
            return false;
        } else if (mEdtLname.isEmpty()) {
            mEdtLname.setError("Please enter your last name.");
            return false;
        }  else if (mEdtEmail.isEmpty()) {
            mEdtEmail.setError("Please enter your email address.");
            mEdtEmail.requestFocus();
            return false;
        } else if (!Validation.checkEmail(mEdtEmail.getText().toString())) {
            mEdtEmail.setError("Please enter valid email address.");
            mEdtEmail.requestFocus();
            return false;
        } else if (mSpinnerCustomertype.getSelectedItemPosition() == 0) {
            showAlert("Please select user type.", -1);
            return false;
        } else if (mEdtPass.isEmpty()) {
            mEdtPass.setError("Please enter your password.");
            mEdtPass.requestFocus();
            return false;
        } else if (mEdtPass.length() < 6) {
            mEdtPass.setText("");
            mEdtPass.setError("Please enter at least 6 characters.");
            mEdtPass.requestFocus();
            return false;
        } else if (mEdtConfirmPass.isEmpty()) {
            mEdtConfirmPass.setError("Please enter your confirmed password.");
            mEdtConfirmPass.requestFocus();
            return false;
        } else if (!mEdtPass.getText().toString().equals(mEdtConfirmPass.getText().toString())) {
            mEdtConfirmPass.setText("");
            mEdtConfirmPass.setError("Password Not matched.");
            mEdtConfirmPass.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows a modal message and carries flg on to setNxtFlg when Ok is pressed; it is not
     * cancelable, so Back or a touch outside cannot skip that step.
     */
    private void showAlert(String msg, final int flg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RegisterActivity.this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setNxtFlg(flg);
            }
        });

        alertDialogBuilder.create();
        alertDialogBuilder.show();

    }

    /**
     * Only flag 1 acts: it opens the login screen with key "5"; -1 or any other value leaves the
     * user on this screen.
     */
    private void setNxtFlg(int flg) {
        if (flg == 1) {
            Intent intent = new Intent(RegisterActivity.this, LogInActivity.class);
            intent.putExtra("key", "5");
            startActivity(intent);
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // register() runs only after every check has passed.
                if (validation()) {
                    register();
                }
                break;
            // Opens login with no extra and leaves this screen in the back stack.
            case R.id.btn_exist:
                Intent intent = new Intent(RegisterActivity.this, LogInActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                break;
            case R.id.iv_back_reg:
                // Takes the same path as the system Back key, then finish() closes this screen.
                onBackPressed();
                finish();
        }
    }

    /**
     * super finishes this screen, then login is opened with CLEAR_TOP, which removes any
     * activities above an existing login instance in the task.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(RegisterActivity.this, LogInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        startActivity(intent);
    }
}
