/*
 * Collects a visitor's contact details and a message and submits them, together with the products
 * handed over by the launching screen, as a quote request. The product list arrives as the
 * serializable "quote_list" Intent extra and is read once in setUI. Pressing submit runs
 * validation, and only when every field passes does ws_registerQuote build the JSON body and send
 * it through Retrofit behind a progress dialog. On success the server's message is shown with flag
 * 7, the session data is cleared, and pressing OK closes the screen.
 */
package com.pelteria;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.androidquery.AQuery;
import com.pelteria.CustomView.CustomButton;
import com.pelteria.CustomView.CustomEditText;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.GroupofDetailsubproduct;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.ApiClient;
import com.pelteria.network.api.PlaceOrder;
import com.pelteria.network.apiResponse.postQuoteAPIResponse.PostQuoteAPIResponse;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCreateQuote extends AppCompatActivity implements View.OnClickListener {

    private CustomEditText mEdtName, mEdtPhoneNo, mEdtEmail, mEdtCompany, mEdtMessage;
    private CustomButton mBtnExistinguser, mBtnSubmitQuote;
    private AQuery mAQuery;
    private TransparentProgressDialog mTransparentProgressDialog;
    private String mStrRegister;
    private ImageView mIvBack;
    /**
     * Products to quote, read from the Intent; each element contributes one product-id-to-quantity
     * pair to the request's "qitems".
     */
    private ArrayList<GroupofDetailsubproduct> mArrylistgetquote;
    private ArrayList<HashMap<String, Object>> mArrayGetQuoteList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_quote);
        // getSupportActionBar returns null when the theme has no action bar, so the check avoids
        // calling hide on null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setUI();
    }

    private void setUI() {
        mAQuery = new AQuery(ActivityCreateQuote.this);
        mArrayGetQuoteList = new ArrayList<HashMap<String, Object>>();
        mArrylistgetquote = new ArrayList<GroupofDetailsubproduct>();
        // Replaces the empty list created just above. The caller must supply an ArrayList under
        // "quote_list"; without it this is null, and ws_registerQuote ends in its catch block
        // without sending anything.
        mArrylistgetquote = (ArrayList<GroupofDetailsubproduct>) getIntent().getSerializableExtra("quote_list");
        mTransparentProgressDialog = new TransparentProgressDialog(this, R.drawable.ic_loader_image);

        mIvBack = findViewById(R.id.iv_back_reg);

        mEdtName = findViewById(R.id.edt_name);
        mEdtPhoneNo = findViewById(R.id.edt_phone_no);
        mEdtEmail = findViewById(R.id.edt_email);
        mEdtCompany = findViewById(R.id.edt_companyname);
        mEdtMessage = findViewById(R.id.edt_message);

        mBtnExistinguser = findViewById(R.id.btn_exist);
        mBtnExistinguser.setOnClickListener(this);
        // The existing-user button, which opens the login screen, is shown only while the
        // session's user id is the empty string.
        if (SessionClass.getUserId(ActivityCreateQuote.this).equalsIgnoreCase("")) {
            mBtnExistinguser.setVisibility(View.VISIBLE);
        }else {
            mBtnExistinguser.setVisibility(View.GONE);
        }
        mBtnSubmitQuote = findViewById(R.id.btn_submit);
        mBtnSubmitQuote.setOnClickListener(this);

        mIvBack.setOnClickListener(this);
        ws_getQuote();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exist:
                startActivity(new Intent(ActivityCreateQuote.this, LogInActivity.class));
                break;
            case R.id.btn_submit:
                if (validation()) {
                    ws_registerQuote();
                }
                break;
            case R.id.iv_back_reg:
                onBackPressed();
                // Called after onBackPressed so the slide-right animation applies to this screen's
                // closing transition.
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                break;
        }
    }

    private void ws_registerQuote() {
        mStrRegister = getString(R.string.WS_HOST) + getString(R.string.WS_ADDQUOTE);
        HashMap<String, Object> hmParam = new HashMap<>();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", mEdtName.getString().trim());
            jsonObject.put("phone", mEdtPhoneNo.getString().trim());
            jsonObject.put("email", mEdtEmail.getString().trim());
            jsonObject.put("company", mEdtCompany.getString().trim());
            jsonObject.put("msg", mEdtMessage.getString().trim());
            // Sends the quote id held in the session; a successful reply clears the session data
            // further down.
            jsonObject.put("quote_id", SessionClass.getquote_id(ActivityCreateQuote.this));

            JSONObject jsonItems = new JSONObject();
            // Each product id becomes a key of "qitems", so a repeated id keeps only its last
            // quantity: entries ("12","1") and ("12","3") produce {"12":"3"}.
            for (int i = 0; i < mArrylistgetquote.size(); i++) {
                jsonItems.put(mArrylistgetquote.get(i).getmStrProductid().toString(), mArrylistgetquote.get(i).getProductQty().toString());
            }
            jsonObject.put("qitems", jsonItems);
            hmParam.put("data", jsonObject);

            Log.d("Responce", "" + jsonObject);
            // The dialog is shown before the call is enqueued and both callbacks dismiss it first,
            // so it closes whatever the outcome.
            mTransparentProgressDialog.show();
            Call<PostQuoteAPIResponse> call = ApiClient.getClient(getApplicationContext()).create(PlaceOrder.class).postQuote(jsonObject);
            call.enqueue(new Callback<PostQuoteAPIResponse>() {
                @Override
                public void onResponse(Call<PostQuoteAPIResponse> call, Response<PostQuoteAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();
                    // Only HTTP 200 is examined; any other status closes the progress dialog
                    // without showing an alert.
                    if (response.code() == 200) {
                        PostQuoteAPIResponse postQuoteAPIResponse = response.body();
                        // Errorcode 0 means the quote was accepted: flag 7 makes the OK button
                        // finish the activity. Any other code shows the server message with -1,
                        // which keeps the form open for correction.
                        if (postQuoteAPIResponse.getErrorcode() == 0) {
                            showAlert(postQuoteAPIResponse.getMsg(), 7);
                            SessionClass.clearSessiondata(ActivityCreateQuote.this);
                        } else {
                            showAlert(postQuoteAPIResponse.getMsg(), -1);
                        }
                    }
                }

                @Override
                public void onFailure(Call<PostQuoteAPIResponse> call, Throwable t) {
                    mTransparentProgressDialog.dismiss();
                    // Network or parsing failure; flag -1 leaves the form filled in so the user
                    // can submit again.
                    showAlert(getString(R.string.no_server_connection), -1);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks fields top to bottom and stops at the first failure, setting the error on that field
     * only. For example, a name of "Al" (2 characters) fails here even when every later field is
     * empty.
     */
    private boolean validation() {
        if (mEdtName.isEmpty()) {
            mEdtName.setError("Please enter Name.");
            return false;
        } else if (mEdtName.getString().length() < 3) {
            mEdtName.setError("Please enter min 3 and max 32 char.");
            return false;
        } else if (mEdtPhoneNo.isEmpty()) {
            mEdtPhoneNo.setError("Please enter PhoneNo");
            return false;
        } else if (mEdtPhoneNo.getString().length() < 10) {
            mEdtPhoneNo.setError("Please enter min 10 digit");
            return false;
        } else if (mEdtEmail.isEmpty()) {
            mEdtEmail.setError("Please enter Email");
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(mEdtEmail.getString()).matches()) {
            mEdtEmail.setError("Please Enter Valid Email");
            return false;
        } else if (mEdtCompany.isEmpty()) {
            mEdtCompany.setError("Please enter Company name");
            return false;
        } else if (mEdtCompany.getString().length() < 5) {
            mEdtCompany.setError("Please enter min 5 and max 64 char.");
            return false;
        } else if (mEdtMessage.isEmpty()) {
            mEdtMessage.setError("Please enter Message");
            return false;
        }
        return true;
    }

    private void ws_getQuote() {

    }

    /**
     * Shows a non-cancelable alert, so it closes only through OK. Flag 7 also finishes the
     * activity; every other value just dismisses the dialog.
     */
    private void showAlert(String message, final int flg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreateQuote.this);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (flg == 7) {
                    finish();
                }
                dialogInterface.dismiss();
            }
        });
        builder.create();
        builder.show();
    }
}
