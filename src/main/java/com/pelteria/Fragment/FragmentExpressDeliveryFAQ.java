/*
 * Shows a contact form together with contact details that are loaded from the server, inside the
 * dashboard activity. onCreateView inflates the layout, and setUI binds the views, sets the title
 * and starts a Retrofit address request whose reply fills the name, email, address, phone and fax
 * text views. Pressing submit runs checkValidation. Only when every field passes does
 * callWsContactUs post the six entered values, and a reply with errorcode 0 shows a confirmation
 * and empties the form. Both requests share one progress dialog, and an AQuery callback field
 * parses the same kinds of replies as raw JSON, choosing a branch by URL.
 */
package com.pelteria.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.pelteria.CustomView.CustomButton;
import com.pelteria.CustomView.CustomEditText;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Interface.MainDashboardInterface;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.Utility.MarshMallowPermission;
import com.pelteria.network.api.ContactUs;
import com.pelteria.network.apiResponse.addAddress.AddAddressAPIResponse;
import com.pelteria.network.apiResponse.getAddress.Data;
import com.pelteria.network.apiResponse.getAddress.GetAddressAPIResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The fragment is its own click listener; setUI registers it only on the submit button.
 */
public class FragmentExpressDeliveryFAQ extends Fragment implements View.OnClickListener {


    /**
     * Both requests use this one dialog. It is shown before each enqueue and dismissed in the
     * callbacks, so if two requests overlap, the first reply hides it for both.
     */
    private TransparentProgressDialog mTransparentProgressDialog;
    private AQuery mAQuery;
    private View view;
    private CustomTextView mTxt, mTxtContactAddress, mTxtContactEmail;
    private CustomEditText mEdtContactCompanyName, mEdtContactEmail, mEdtContactPhone, mEdtContactCity,
            mEdtContactMessage, mEdtContactUserName;
    private CustomButton mBtnSubmit;
    private MarshMallowPermission mPermissions;
    private MainDashboardInterface mainDashboardInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field because setUI and both address callbacks look up
        // views through it. Inflating with a null parent means the root's layout_ attributes are
        // not applied.
        view = inflater.inflate(R.layout.fragment_express_delivery_faq, null);
        // This must follow the assignment above, since setUI calls view.findViewById on the field.
        setUI();
        return view;
    }

    private void setUI() {
        mAQuery = new AQuery(getActivity());
        mTransparentProgressDialog = new TransparentProgressDialog(getContext(), R.drawable.ic_loader_image);
        mPermissions = new MarshMallowPermission(getActivity());
        mPermissions.checkPermissionForCall();
        // The host activity is cast to MainDashBoard, so placing this fragment in any other
        // activity throws ClassCastException here.
        mainDashboardInterface = ((MainDashBoard) getActivity()).mainDashBoard;
        mainDashboardInterface.setTitle("Contact Us");
        mTxtContactAddress = view.findViewById(R.id.txt_address);
        mTxtContactEmail = view.findViewById(R.id.txt_email);

        mEdtContactCompanyName = view.findViewById(R.id.edt_contact_company_name);
        mEdtContactEmail = view.findViewById(R.id.edt_contact_email);
        mEdtContactPhone = view.findViewById(R.id.edt_contact_phone_no);
        mEdtContactCity = view.findViewById(R.id.edt_contact_city);
        mEdtContactMessage = view.findViewById(R.id.edt_contact_message);
        mEdtContactUserName = view.findViewById(R.id.edt_contact_user_name);

        view.findViewById(R.id.btn_contact_us_submit).setOnClickListener(this);
        // The request starts only after the text views are bound, because its callback writes into
        // them.
        callWsGetAddress();


    }

    @Override
    public void onClick(View v) {
        // Only the submit button id is handled; clicks from any other view fall through the switch
        // and do nothing.
        switch (v.getId()) {

            case R.id.btn_contact_us_submit:

                if (checkValidation()) {

                    callWsContactUs();
                }
                break;


        }

    }

    /**
     * The checks run in a fixed order (company, name, email, phone, city, message) and stop at the
     * first failure, which puts an error on that field alone. Only the email checks also move
     * focus. For example, a company name of "Acme" (4 chars) fails the length check before the
     * name is looked at.
     */
    private boolean checkValidation() {


        if (mEdtContactCompanyName.isEmpty()) {
            mEdtContactCompanyName.setError("Please enter your company name.");
            return false;
        } else if (mEdtContactCompanyName.getString().length() < 5) {
            mEdtContactCompanyName.setError("Please enter min 5 and max 64 char.");
            return false;
        } else if (mEdtContactUserName.isEmpty()) {
            mEdtContactUserName.setError("Please enter your full name.");
            return false;
        } else if (mEdtContactUserName.getString().length() < 3) {
            mEdtContactUserName.setError("Please enter min 3 and max 32 char.");
            return false;
        } else if (mEdtContactEmail.isEmpty()) {
            mEdtContactEmail.setError("Please enter your email address.");
            mEdtContactEmail.requestFocus();
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(mEdtContactEmail.getString()).matches()) {
            mEdtContactEmail.setError("Please enter valid email address.");
            mEdtContactEmail.requestFocus();
            return false;
        } else if (mEdtContactPhone.isEmpty()) {
            mEdtContactPhone.setError("Please enter your phone number.");
            return false;
        } else if (mEdtContactPhone.getString().length() < 10) {
            mEdtContactPhone.setError("Please enter min 10 digit");
            return false;
        } else if (mEdtContactCity.isEmpty()) {
            mEdtContactCity.setError("Please enter your city.");
            return false;
        } else if (mEdtContactMessage.isEmpty()) {
            mEdtContactMessage.setError("Please enter your message.");
            return false;
        } else {
            return true;
        }

    }

    /************** GET ADDRESS *******************/

    String mStrGetAddress;
    /**
     * On HTTP 200 this dismisses the dialog and then matches the URL, ignoring case, against
     * mStrContactUs and then mStrGetAddress. Any other URL shows the no-server alert. A non-200
     * status changes nothing, and the dialog stays up.
     */
    AjaxCallback<JSONObject> ajaxCallback = new AjaxCallback<JSONObject>() {
        @Override
        public void callback(String url, JSONObject object, AjaxStatus status) {
            super.callback(url, object, status);
            Log.e("Register", "Url-->" + url);
            Log.e("Register", "Response-->" + object);
            final JSONObject jsonObject = object;
            if (status.getCode() == 200) {
                if (mTransparentProgressDialog.isShowing())
                    mTransparentProgressDialog.dismiss();
                if (jsonObject != null) {
                    if (url.equalsIgnoreCase(mStrContactUs)) {
                        try {
                            // getString throws JSONException when "errorcode" is absent; that is
                            // caught and printed. A non-zero code produces no message.
                            if (jsonObject.getString("errorcode").equalsIgnoreCase("0")) {
                                showAlert("Contact Request Submitted Successfully.", 1);
                                clearFields();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (url.equalsIgnoreCase(mStrGetAddress)) {
                        try {
                            if (jsonObject.getString("errorcode").equalsIgnoreCase("0")) {
                                // If any of the five keys is missing, the exception stops the
                                // remaining setText calls, and the views already set keep their
                                // new text.
                                JSONObject data = jsonObject.getJSONObject("data");
                                mTxtContactAddress.setText(data.getString("name"));
                                mTxtContactEmail.setText(data.getString("email"));
                                ((CustomTextView)view.findViewById(R.id.txt_address1)).setText(data.getString("address"));
                                ((CustomTextView)view.findViewById(R.id.txt_phone)).setText(data.getString("phone"));
                                ((CustomTextView)view.findViewById(R.id.txt_fax)).setText(data.getString("fax"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        showAlert(getString(R.string.no_server_connection), -1);
                    }
                }
            }
        }
    };

    private void callWsGetAddress() {
        // When offline, no request is sent, no dialog is shown and the user gets no message.
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            Retrofit retrofit = ApiClient.getClient(getActivity());
            ContactUs contactUs = retrofit.create(ContactUs.class);
            Call<GetAddressAPIResponse> call = contactUs.getAddress("");
            call.enqueue(new Callback<GetAddressAPIResponse>() {
                @Override
                public void onResponse(Call<GetAddressAPIResponse> call, Response<GetAddressAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();
                    GetAddressAPIResponse getAddressResponse = response.body();
                    // body is null for unsuccessful HTTP responses
                    if (getAddressResponse != null && getAddressResponse.getErrorcode() == 0) {

                        // Fills the same five views as the JSON branch in ajaxCallback, but from
                        // the typed response object.
                        Data data = getAddressResponse.getData();
                        mTxtContactAddress.setText(data.getName());
                        mTxtContactEmail.setText(data.getEmail());
                        ((CustomTextView)view.findViewById(R.id.txt_address1)).setText(data.getAddress());
                        ((CustomTextView)view.findViewById(R.id.txt_phone)).setText(data.getPhone());
                        ((CustomTextView)view.findViewById(R.id.txt_fax)).setText(data.getFax());

                        mTransparentProgressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<GetAddressAPIResponse> call, Throwable t) {
                    // getString needs an attached context; without this check, a failure that
                    // arrives after the fragment is detached would throw IllegalStateException.
                    if (!isAdded()) return;
                    mTransparentProgressDialog.dismiss();
                    showAlert(getString(R.string.no_server_connection), -1);
                }
            });
        }
    }
    /*********** END *******************/

    String mStrContactUs;

    private void callWsContactUs() {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            Retrofit retrofit = ApiClient.getClient(getActivity());
            ContactUs contactUs = retrofit.create(ContactUs.class);
            // The values are read at call time, right after checkValidation has passed, and are
            // sent in the order company, name, email, phone, city, message.
            Call<AddAddressAPIResponse> call = contactUs.saveContact(mEdtContactCompanyName.getText().toString(),
                    mEdtContactUserName.getText().toString(), mEdtContactEmail.getText().toString(), mEdtContactPhone.getText().toString(),
                    mEdtContactCity.getText().toString(), mEdtContactMessage.getText().toString());
            call.enqueue(new Callback<AddAddressAPIResponse>() {
                @Override
                public void onResponse(Call<AddAddressAPIResponse> call, Response<AddAddressAPIResponse> response) {
                    // This returns before touching the dialog or the views if the fragment was
                    // detached while the request was in flight.
                    if (!isAdded()) return;
                    mTransparentProgressDialog.dismiss();
                    AddAddressAPIResponse addAddressResponse = response.body();
                    // body is null for unsuccessful HTTP responses
                    if (addAddressResponse != null && addAddressResponse.getErrorcode() == 0) {
                        // A null body or a non-zero errorcode dismisses the dialog but shows
                        // nothing, and the form keeps its input.
                        showAlert("Contact Request Submitted Successfully.", 1);
                        clearFields();
                    }
                }

                @Override
                public void onFailure(Call<AddAddressAPIResponse> call, Throwable t) {
                    if (!isAdded()) return;
                    mTransparentProgressDialog.dismiss();
                    showAlert(getString(R.string.no_server_connection), -1);
                }
            });
        }


    }

    /**
     * Empties all six inputs. It is called only after a successful submit, so a failed one leaves
     * the entered text in place for a retry.
     */
    private void clearFields() {
        mEdtContactCompanyName.setText("");
        mEdtContactEmail.setText("");
        mEdtContactCity.setText("");
        mEdtContactUserName.setText("");
        mEdtContactMessage.setText("");
        mEdtContactPhone.setText("");
    }

    /**
     * The dialog cannot be closed with back or by touching outside it; only the Ok button
     * dismisses it. The builder uses getActivity, so the fragment must still be attached when this
     * is called.
     */
    private void showAlert(String message, final int errorcode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                di.dismiss();

            }
        });
        AlertDialog alert = builder.create();
        alert.show();

    }


}
