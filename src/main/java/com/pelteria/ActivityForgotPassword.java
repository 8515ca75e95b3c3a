/*
 * Lets a user ask for a password-reset email. Submit first validates the email field, and
 * callWSForgotPassword then sends it through Retrofit while a progress dialog is shown. The
 * reply's errorcode selects the alert text. A success alert carries flag 1, which on OK takes the
 * user back through setNxtFlg. An AQuery callback field applies the same errorcode handling to a
 * raw JSON reply whose URL equals mStrForgotPass.
 */
package com.pelteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.network.api.Login;
import com.pelteria.network.apiResponse.forgotPassword.ForgotPasswordAPIResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityForgotPassword extends Activity implements View.OnClickListener {

    private AQuery mAQuery;
    private AppCompatEditText mEdtEmail;
    private TransparentProgressDialog mProgressDialog;
    private Button mBtnSendPassword;
    private String mStrForgotPass;
    private ImageView mIvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        setUI();
    }

    private void setUI() {

        mAQuery = new AQuery(ActivityForgotPassword.this);
        mProgressDialog = new TransparentProgressDialog(this, R.drawable.ic_loader_image);

        mEdtEmail = findViewById(R.id.edt_email);
        mBtnSendPassword = findViewById(R.id.btn_forgot_pass_submit);
        mIvBack = findViewById(R.id.iv_back);

        mBtnSendPassword.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_forgot_pass_submit:
                if (validationForgotPassword(mEdtEmail)) {
                    callWSForgotPassword();
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                break;
        }
    }

    private boolean validationForgotPassword(AppCompatEditText editText) {

        // Clears any earlier error first, so a corrected entry does not keep showing the previous
        // message.
        editText.setError(null);

        // The empty check runs before the pattern check so a blank field gets its own message;
        // requestFocus moves the cursor to the field.
        if (editText.getText().toString().equalsIgnoreCase("")) {
            editText.setError("Please enter your email address.");
            editText.requestFocus();
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString()).matches()) {
            editText.setError("Please enter valid email address.");
            editText.requestFocus();
            return false;
        }
        return true;
    }

    private void callWSForgotPassword() {
        // Without a connection the method does nothing: no dialog and no message are shown.
        if (AvailableNetwork.isConnectingToInternet(ActivityForgotPassword.this)) {
            mProgressDialog.show();
            // Sends the same untrimmed text that passed validation.
            Call<ForgotPasswordAPIResponse> call = ApiClient.getClient(ActivityForgotPassword.this).create(Login.class).forgotpassword(mEdtEmail.getText().toString());
            call.enqueue(new Callback<ForgotPasswordAPIResponse>() {
                @Override
                public void onResponse(Call<ForgotPasswordAPIResponse> call, Response<ForgotPasswordAPIResponse> response) {
                    mProgressDialog.dismiss();
                    // Non-200 statuses only close the progress dialog.
                    if (response.code() == 200) {
                        ForgotPasswordAPIResponse forgotPasswordAPIResponse = response.body();
                        // Code 0 shows a neutral message that does not confirm an account exists,
                        // with flag 1 to leave the screen. Code 2 uses -1 so the user can retype
                        // the address. Any other code shows no alert.
                        if (forgotPasswordAPIResponse.getErrorcode() == 0) {
                            showAlert("If there is an account associated with " + mEdtEmail.getText().toString() + " you will receive an email with a link to reset your password.", 1);
                        } else if (forgotPasswordAPIResponse.getErrorcode() == 2) {
                            showAlert("This email is not registered with our system.", -1);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ForgotPasswordAPIResponse> call, Throwable t) {
                    // Failure closes the dialog without telling the user.
                    mProgressDialog.dismiss();
                }
            });
        }
    }

    /**
     * AQuery callback: a null object, meaning no parsed JSON, shows the no-connection alert.
     * Otherwise errorcode is read as a string and matched against "0" and "2" as in the Retrofit
     * path, but only when the URL equals mStrForgotPass.
     */
    AjaxCallback<JSONObject> ajaxCallback = new AjaxCallback<JSONObject>() {
        @Override
        public void callback(String url, JSONObject object, AjaxStatus status) {
            super.callback(url, object, status);
            if (object != null) {
                try {
                    if (url.equalsIgnoreCase(mStrForgotPass)) {
                        try {
                            if (object.getString("errorcode").equalsIgnoreCase("0")) {
                                showAlert("If there is an account associated with " + mEdtEmail.getText().toString() + " you will receive an email with a link to reset your password.", 1);
                            } else if (object.getString("errorcode").equalsIgnoreCase("2")) {
                                showAlert("This email is not registered with our system.", -1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showAlert(getString(R.string.no_server_connection), -1);
            }
        }
    };

    /**
     * Non-cancelable alert; OK dismisses it and then passes the flag to setNxtFlg.
     */
    private void showAlert(String message, final int flg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityForgotPassword.this);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                setNxtFlg(flg);
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Only flag 1 leaves the screen, with the slide-right animation; any other value keeps the
     * form open.
     */
    private void setNxtFlg(int nxtFlg) {
        if (nxtFlg == 1) {
            onBackPressed();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            finish();
        }
    }
}
