/*
 * Drives a form screen that either adds a new address or edits and deletes an existing one, chosen
 * by the "flg" intent extra ("1" edit, "2" add). On creation it reads the extras, wires the views
 * and asks the server for the country list through Retrofit. It fills the country spinner, and in
 * edit mode it then fetches the address by the "key" id and copies it into the form. That order
 * matters, because the stored country can only be matched to a spinner row after the rows exist.
 * Submitting validates the fields and calls the add or edit endpoint, while delete and the state
 * lookup go through AQuery and one shared callback that picks a handler by URL. An alert raised
 * with code 1 closes the screen when the user presses Ok.
 */
package com.pelteria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.pelteria.Adapter.AddAddressSpnAdapter;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.SpinnerDataClass;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.network.api.Common;
import com.pelteria.network.apiResponse.addEditAddressAPIResponse.AddEditAddressAPIResponse;
import com.pelteria.network.apiResponse.countryDataAPIResponse.CountryDataAPIResponse;
import com.pelteria.network.apiResponse.countryDataAPIResponse.CountryList;
import com.pelteria.network.apiResponse.getAddressDetailAPIResponse.AddressList;
import com.pelteria.network.apiResponse.getAddressDetailAPIResponse.GetAddressDetailAPIResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click and spinner-selection listener, so setUI registers this on the
 * back, submit, delete and cancel controls and on the country spinner.
 */
public class AddEditAddressActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {
    private AQuery mAQuery;
    private ImageView mIvBack;
    private Button mBtnAddEditAddress, mBtnDelete, mBtnCancel;
    /**
     * One progress dialog serves two paths: getCountry shows and dismisses it by hand, and the
     * AQuery calls pass it to progress().
     */
    private TransparentProgressDialog mTransparentProgressDialog;
    /**
     * Endpoint URLs are kept in fields so ajaxCallback can tell which request a response belongs
     * to by comparing them with the url it receives; getState and deleteAddress assign theirs just
     * before sending. strAddressID holds the "key" extra.
     */
    private String mStrAddAddress = "", mStrDeleteAdd = "", mStrEditAddres = "", mStrGetAddress = "",
            mStrGetCountry = "", mStrGetState = "", strAddressID;
    /**
     * Spinner rows. Index 0 of each list is a "Select ..." placeholder, so a spinner position is
     * also an index into its list, and position 0 means no choice was made.
     */
    private ArrayList<SpinnerDataClass> mArrayList, mArrayListState;
    private AppCompatEditText mEdtCity, mEdtLname, mEdtName, mEdtPinCode, mEdtMobileNO, mEdtStreetName;
    private AppCompatEditText mEdtState;
    private Spinner mSpnState, mSpnCountry;
    /**
     * Sent as country_id by getState.
     */
    private String countryId;
    /**
     * The adapter is built over mArrayList, so countries appended later appear once the adapter is
     * attached to the spinner.
     */
    private AddAddressSpnAdapter mSpinnerAdapter;
    /**
     * Nothing in this class changes this value, so every setSelection call that uses it selects
     * row 0, the placeholder.
     */
    private int selectedPosition = 0;
    /**
     * "1" selects edit mode; any other value gives the add layout in setUI.
     */
    private String mStrFlag = "";
    private CheckBox mCheckBoxBilling, mChkBoxShiiping;
    private CustomTextView mTxtHeaderTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user_addres);
        // This must run before setUI, because setUI reads mStrFlag to choose the header text and
        // which buttons to show.
        getIntentValues();
        setUI();
    }

    private void getIntentValues() {
        Intent intent = getIntent();
        // The caller must supply "flg", since setUI calls equalsIgnoreCase on this value.
        mStrFlag = intent.getStringExtra("flg");
        // Concatenating with "" turns a missing "key" extra into the text "null" rather than a
        // null reference.
        strAddressID = "" + intent.getStringExtra("key");
    }

    //To Find Id According to UI Design & Action Listener
    private void setUI() {
        mAQuery = new AQuery(AddEditAddressActivity.this);
        mTransparentProgressDialog = new TransparentProgressDialog(AddEditAddressActivity.this,
                R.drawable.ic_loader_image);
        mTxtHeaderTitle = findViewById(R.id.txt_title_address);
        mEdtName = findViewById(R.id.edt_checkout_name);
        mEdtStreetName = findViewById(R.id.edt_checkout_street);
        mEdtPinCode = findViewById(R.id.edt_checkout_pin);
        mEdtMobileNO = findViewById(R.id.edt_checkout_mobile);
        mEdtLname = findViewById(R.id.edt_checkout_lname);
        mEdtCity = findViewById(R.id.edt_checkout_city);
        mEdtState = findViewById(R.id.edt_state);
        mCheckBoxBilling = findViewById(R.id.chk_billing);
        mChkBoxShiiping = findViewById(R.id.chk_shipping);
        mSpnCountry = findViewById(R.id.spn_country);
        mBtnAddEditAddress = findViewById(R.id.btn_add_address);
        mBtnDelete = findViewById(R.id.btn_delete_address);
        mBtnCancel = findViewById(R.id.btn_cancel_address);


        // Edit mode shows Delete, hides Cancel and relabels the submit button. Every other flag
        // gets the add layout with Cancel visible.
        if (mStrFlag.equalsIgnoreCase("1")) {
            mTxtHeaderTitle.setText("Edit Address");
            mBtnDelete.setVisibility(View.VISIBLE);
            mBtnAddEditAddress.setText("Update Address");
            mBtnCancel.setVisibility(View.GONE);
        } else {
            mTxtHeaderTitle.setText("Add Address");
            mBtnDelete.setVisibility(View.GONE);
            mBtnAddEditAddress.setText("Add Address");
            mBtnCancel.setVisibility(View.VISIBLE);

        }

        // The placeholders go in first, so real entries start at index 1 and validation can reject
        // position 0.
        mArrayList = new ArrayList<>();
        mArrayListState = new ArrayList<>();
        SpinnerDataClass mSpinnerDataClass = new SpinnerDataClass();
        mSpinnerDataClass.setName("Select Country");
        mArrayList.add(mSpinnerDataClass);

        SpinnerDataClass mSpinnerDataClassState = new SpinnerDataClass();
        mSpinnerDataClassState.setName("Select State");
        mArrayListState.add(mSpinnerDataClassState);

        mSpinnerAdapter = new AddAddressSpnAdapter(mArrayList, AddEditAddressActivity.this);

        mIvBack = findViewById(R.id.img_add_back);

        mIvBack.setOnClickListener(this);
        mBtnAddEditAddress.setOnClickListener(this);
        mBtnDelete.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        // Starts the asynchronous country load. In edit mode its success callback chains to
        // getAddress.
        getCountry();
        mSpnCountry.setOnItemSelectedListener(this);
        // setTimeout is static, so this timeout, parsed from a string resource, applies to every
        // AQuery request. A non-integer resource would make parseInt throw here.
        AjaxCallback.setTimeout(Integer.parseInt(getString(R.string.ajax_timeout)));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs only when a connection is reported and shows no alert otherwise. The progress dialog is
     * dismissed in both the success and the failure callback.
     */
    private void getCountry() {
        if (AvailableNetwork.isConnectingToInternet(this)){
            mTransparentProgressDialog.show();
            Common anInterface = ApiClient.getClient(this).create(Common.class);
            Call<CountryDataAPIResponse> call = anInterface.getCountries("");
            call.enqueue(new Callback<CountryDataAPIResponse>() {
                @Override
                public void onResponse(Call<CountryDataAPIResponse> call, Response<CountryDataAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();
                    // Only HTTP 200 with errorcode 0 fills the spinner. Any other result just
                    // dismisses the dialog with no message.
                    if (response.code() == 200) {
                        CountryDataAPIResponse countryListAPIResponse = response.body();
                        if (countryListAPIResponse.getErrorcode() == 0) {
                            setSpinnerData(countryListAPIResponse.getCountryList());
                            // The address is requested only after the countries are in mArrayList,
                            // because setAddressData selects the country by searching that list.
                            // This re-reads the extra from the intent and guards against null.
                            if (getIntent().getStringExtra("flg") != null) {
                                if (getIntent().getStringExtra("flg").equalsIgnoreCase("1")) {
                                    getAddress();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CountryDataAPIResponse> call, Throwable t) {
                    mTransparentProgressDialog.dismiss();
                }
            });
        }


    }

    /**
     * Posts the selected countryId through AQuery. The reply reaches the state branch of
     * ajaxCallback, which passes the "data" array to setStateSpinnerData.
     */
    private void getState() {
        // The URL is stored before the request so ajaxCallback can match the response to it.
        mStrGetState = getString(R.string.WS_HOST) + getString(R.string.WS_GET_STATE_LIST);
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("country_id", countryId);
        if (AvailableNetwork.isConnectingToInternet(AddEditAddressActivity.this)) {
            mAQuery.progress(mTransparentProgressDialog).ajax(mStrGetState, parmas, JSONObject.class, ajaxCallback);
        } else {
            showAlert(getString(R.string.no_internet_connection), -1);
        }
    }

    /**
     * Unlike getCountry, this shows no progress dialog, and failures are ignored, leaving the form
     * empty.
     */
    private void getAddress() {
        if (AvailableNetwork.isConnectingToInternet(this)) {
            Common anInterface = ApiClient.getClient(this).create(Common.class);
            Call<GetAddressDetailAPIResponse> getAddressDetailAPIResponseCall = anInterface.getAddressDetail(strAddressID);
            getAddressDetailAPIResponseCall.enqueue(new Callback<GetAddressDetailAPIResponse>() {
                @Override
                public void onResponse(Call<GetAddressDetailAPIResponse> call, Response<GetAddressDetailAPIResponse> response) {
                    if (response.code() == 200) {
                        GetAddressDetailAPIResponse getAddressDetailAPIResponse = response.body();
                        if (getAddressDetailAPIResponse.getErrorcode() == 0) {

                            List<AddressList> addressLists = getAddressDetailAPIResponse.getAddressList();
                            setAddressData(addressLists);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetAddressDetailAPIResponse> call, Throwable t) {

                }
            });
        }

    }

    /**
     * Sends the session user id and the form values. Both checkboxes are encoded as "1" or "0",
     * for example billing ticked and shipping not sends "1" and "0".
     */
    private void addAddress() {
        if (AvailableNetwork.isConnectingToInternet(this)) {
            Common anInterface = ApiClient.getClient(this).create(Common.class);
            // The country id is looked up by spinner position in mArrayList, which works because
            // the adapter wraps that same list. validation has already rejected the placeholder at
            // position 0.
            Call<AddEditAddressAPIResponse> addEditAddressAPIResponseCall = anInterface.
                    addAddress(SessionClass.getUserId(this),
                            mEdtName.getText().toString(),
                            mEdtLname.getText().toString(),
                            mEdtStreetName.getText().toString(),
                            mEdtCity.getText().toString(),
                            mArrayList.get(mSpnCountry.getSelectedItemPosition()).getId(),
                            mEdtState.getText().toString(),
                            mEdtPinCode.getText().toString(),
                            mEdtMobileNO.getText().toString(),
                            mCheckBoxBilling.isChecked() ? "1" : "0",
                            mChkBoxShiiping.isChecked() ? "1" : "0");
            addEditAddressAPIResponseCall.enqueue(new Callback<AddEditAddressAPIResponse>() {
                @Override
                public void onResponse(Call<AddEditAddressAPIResponse> call, Response<AddEditAddressAPIResponse> response) {
                    if (response.code() == 200) {
                        AddEditAddressAPIResponse addEditAddressAPIResponse = response.body();
                        if (addEditAddressAPIResponse.getErrorcode() == 0) {
                            // Code 1 makes the Ok button close the screen through setNxtFlg.
                            showAlert("Address added successfully.", 1);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddEditAddressAPIResponse> call, Throwable t) {
                    // A transport failure shows an alert with -1, which keeps the form open so the
                    // user can retry.
                    showAlert(getString(R.string.no_server_connection), -1);
                }
            });
        }

    }

    /**
     * Takes the same fields as addAddress, plus strAddressID to identify the record being changed.
     */
    private void editAddress() {
        if (AvailableNetwork.isConnectingToInternet(this)) {
            Common anInterface = ApiClient.getClient(this).create(Common.class);
            Call<AddEditAddressAPIResponse> editAddressAPIResponseCall = anInterface
                    .editAddress(SessionClass.getUserId(this),
                            strAddressID,
                            mEdtName.getText().toString(),
                            mEdtLname.getText().toString(),
                            mEdtStreetName.getText().toString(),
                            mEdtCity.getText().toString(),
                            mArrayList.get(mSpnCountry.getSelectedItemPosition()).getId(),
                            mEdtState.getText().toString(),
                            mEdtPinCode.getText().toString(),
                            mEdtMobileNO.getText().toString(),
                            mCheckBoxBilling.isChecked() ? "1" : "0",
                            mChkBoxShiiping.isChecked() ? "1" : "0");
            editAddressAPIResponseCall.enqueue(new Callback<AddEditAddressAPIResponse>() {
                @Override
                public void onResponse(Call<AddEditAddressAPIResponse> call, Response<AddEditAddressAPIResponse> response) {
                    if (response.code() == 200) {
                        AddEditAddressAPIResponse editAddressAPIResponse = response.body();
                        if (editAddressAPIResponse.getErrorcode() == 0) {
                            showAlert("Address updated successfully.", 1);
                        }

                    }
                }

                @Override
                public void onFailure(Call<AddEditAddressAPIResponse> call, Throwable t) {
                    showAlert(getString(R.string.no_server_connection), -1);
                }
            });
        }
    }

    /**
     * Deletes immediately, with no confirmation step. The reply is handled by the delete branch of
     * ajaxCallback.
     */
    private void deleteAddress() {
        mStrDeleteAdd = getString(R.string.WS_HOST) + getString(R.string.WS_REMOVE_ADDRESS);
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("address_id", strAddressID);
        if (AvailableNetwork.isConnectingToInternet(AddEditAddressActivity.this)) {
            mAQuery.progress(mTransparentProgressDialog).ajax(mStrDeleteAdd, mMap, JSONObject.class, ajaxCallback);
        } else {
            showAlert(getString(R.string.no_internet_connection), -1);
        }
    }

    /**
     * The dialog cannot be cancelled, so Ok is the only way out, and pressing it forwards code to
     * setNxtFlg.
     */
    private void showAlert(String strText, final int code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddEditAddressActivity.this);
        builder.setCancelable(false);
        builder.setMessage(strText);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setNxtFlg(code);
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Only code 1 leaves the screen. Any other value, such as -1 for errors, keeps the user on the
     * form.
     */
    private void setNxtFlg(int code) {
        if (code == 1) {
            onBackPressed();
            finish();
        }
    }

    //For Validation on Address
    private boolean validation() {
        // Errors from the previous attempt are cleared first. The checks then run in form order
        // and return at the first failure, so at most one field shows an error.
        mEdtPinCode.setError(null);
        mEdtName.setError(null);
        mEdtLname.setError(null);
        mEdtStreetName.setError(null);
        mEdtCity.setError(null);
        mEdtState.setError(null);
        mEdtMobileNO.setError(null);

        if (mEdtName.getText().toString().equalsIgnoreCase("")) {
            mEdtName.setError("Please enter first name.");
            return false;
        } else if (mEdtName.getText().toString().length() < 3) {
            mEdtName.setError("Please enter min 3 and max 32 char.");
            return false;
        } else if (mEdtStreetName.getText().toString().equalsIgnoreCase("")) {
            mEdtStreetName.setError("Please enter street name.");
            mEdtStreetName.requestFocus();
            return false;
        } else if (mEdtCity.getText().toString().equalsIgnoreCase("")) {
            mEdtCity.setError("Please enter city name.");
            mEdtCity.requestFocus();
            return false;
        } else if (mSpnCountry.getSelectedItemPosition() == 0) {
            showAlert("Please select country.", -1);
            return false;
        } else if (mEdtState.getText().toString().equalsIgnoreCase("")) {
            mEdtState.setError("Please enter state.");
            mEdtState.requestFocus();
            return false;
        } else if (mEdtPinCode.getText().toString().equalsIgnoreCase("")) {
            mEdtPinCode.setError("Please enter pincode.");
            mEdtPinCode.requestFocus();
            return false;
        } else if (mEdtMobileNO.getText().toString().equalsIgnoreCase("")) {
            mEdtMobileNO.setError("Please enter mobile no.");
            return false;
        } else if (mEdtMobileNO.getText().toString().length() < 10) {
            mEdtMobileNO.setError("Please enter min 10 digit");
            return false;
        }
        return true;
    }

    //Override Method of View.Onclick Listener with switch case
    @Override
    public void onClick(View v) {
        // Back and cancel behave the same way: onBackPressed, then finish, then the slide-out
        // animation.
        switch (v.getId()) {
            case R.id.img_add_back: {
                onBackPressed();
                finish();
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            }
            break;
            case R.id.btn_add_address: {

                Intent mIntentResponse = getIntent();

                // The flag is re-read from the extras. "1" edits and "2" adds, and any other value
                // makes the button do nothing.
                if (mIntentResponse.getExtras().getString("flg").equalsIgnoreCase("1")) {
                    if (validation()) {
                        editAddress();
                    }
                } else if (mIntentResponse.getExtras().getString("flg").equalsIgnoreCase("2")) {
                    if (validation()) {
                        addAddress();
                    }
                }
            }
            break;
            case R.id.btn_delete_address: {
                deleteAddress();
            }
            break;
            case R.id.btn_cancel_address: {
                onBackPressed();
                finish();
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            }
            break;
        }
    }

    //For Call back responces
    AjaxCallback<JSONObject> ajaxCallback = new AjaxCallback<JSONObject>() {
        // Shared by the AQuery requests. The url argument is compared with each stored endpoint
        // field in turn to pick the handler.
        @Override
        public void callback(String url, JSONObject response, AjaxStatus status) {
            super.callback(url, response, status);
            // A non-200 status or a null body produces no alert.
            if (status.getCode() == 200) {
                if (mTransparentProgressDialog.isShowing()) {
                    mTransparentProgressDialog.dismiss();
                }
                if (response != null) {
                    if (url.equalsIgnoreCase(mStrGetAddress)) {
                        try {
                            if (response.getString("msg").equalsIgnoreCase("Success")) {
                            } else if (response.getString("msg").equalsIgnoreCase("fail")) {
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (url.equalsIgnoreCase(mStrGetCountry)) {
                        try {
                            if (response.getString("msg").equalsIgnoreCase("Success")) {
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (url.equalsIgnoreCase(mStrGetState)) {
                        try {
                            // org.json getString coerces numbers to text, so an errorcode sent as
                            // 0 or as "0" both match.
                            if (response.getString("errorcode").equalsIgnoreCase("0")) {
                                JSONArray jsonArray = response.getJSONArray("data");
                                setStateSpinnerData(jsonArray);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (url.equalsIgnoreCase(mStrAddAddress)) {
                        try {
                            if (response.getString("errorcode").equalsIgnoreCase("0")) {
                                showAlert("Address added successfully.", 1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (url.equalsIgnoreCase(mStrDeleteAdd)) {
                        try {
                            if (response.getString("errorcode").equalsIgnoreCase("0")) {
                                // A successful delete uses code 1, so Ok closes the screen.
                                showAlert("Address deleted successfully.", 1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (url.equalsIgnoreCase(mStrEditAddres)) {
                        try {
                            if (response.getString("errorcode").equalsIgnoreCase("0")) {
                                showAlert("Address updated successfully.", 1);
                            } else if (response.getString("errorcode").equalsIgnoreCase("1")) {
                                showAlert("Can't update address.", -1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A URL that matches none of the stored endpoints is reported as a server
                        // connection problem.
                        showAlert(getString(R.string.no_server_connection), -1);
                    }
                }
            }
        }
    };

    /**
     * Copies each record into the form. With several records the last one wins, because each pass
     * overwrites the same fields. Null text fields become empty strings.
     */
    private void setAddressData(List<AddressList> mAddressList) {
        for (int i = 0; i < mAddressList.size(); i++) {
            try {
                mEdtName.setText(mAddressList.get(i).getFirstName() == null ? "" : mAddressList.get(i).getFirstName());
                mEdtLname.setText(mAddressList.get(i).getLastName() == null ? "" : mAddressList.get(i).getLastName());
                mEdtStreetName.setText(mAddressList.get(i).getStreet() == null ? "" : mAddressList.get(i).getStreet());
                mEdtCity.setText(mAddressList.get(i).getCity() == null ? "" : mAddressList.get(i).getCity());
                mEdtPinCode.setText(mAddressList.get(i).getPostcode() == null ? "" : mAddressList.get(i).getPostcode());
                mEdtMobileNO.setText(mAddressList.get(i).getMobileNo() == null ? "" : mAddressList.get(i).getMobileNo());
                mEdtState.setText(mAddressList.get(i).getState() == null ? "" : mAddressList.get(i).getState());

                // Each row is compared inside its own try, so a row whose comparison throws does
                // not stop the search.
                for (int j = 0; j < mArrayList.size(); j++) {
                    try {
                        // The row id is the country code stored by setSpinnerData, compared
                        // ignoring case. For example, if row 5 has id "AB" and the record's
                        // country is "ab", the spinner selects row 5.
                        if (mArrayList.get(j).getId().equalsIgnoreCase(mAddressList.get(i).getCountry())) {
                            mSpnCountry.setSelection(j);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // "1" ticks the box and any other value clears it. An exception here skips to the
                // outer catch and leaves the fields already set in place.
                if (mAddressList.get(i).getBilling().equals("1")) {
                    mCheckBoxBilling.setChecked(true);
                } else {
                    mCheckBoxBilling.setChecked(false);
                }

                if (mAddressList.get(i).getShipping().equals("1")) {
                    mChkBoxShiiping.setChecked(true);
                } else {
                    mChkBoxShiiping.setChecked(false);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    //To Set Spinner Data for States
    private void setStateSpinnerData(JSONArray jsonArray) {
        // Each element is parsed in its own try, so a malformed element is logged and skipped and
        // the loop moves on to the next.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SpinnerDataClass mSpinnerDataClass = new SpinnerDataClass();
                mSpinnerDataClass.setId(jsonObject.getString(""));
                mSpinnerDataClass.setName(jsonObject.getString(""));
                mArrayListState.add(mSpinnerDataClass);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSpnState.setAdapter(mSpinnerAdapter);
            mSpnState.setSelection(selectedPosition);
        }
    }

    //To Set Spinner Data for Country
    private void setSpinnerData(List<CountryList> countryLists) {
        // Appends each country after the placeholder; for example, 3 countries make a list of 4
        // whose real rows are at positions 1 to 3. The adapter is attached inside the loop, so an
        // empty country list leaves the spinner without an adapter.
        for (int i = 0; i < countryLists.size(); i++) {
            try {
                SpinnerDataClass mSpinnerDataClass = new SpinnerDataClass();
                mSpinnerDataClass.setName(countryLists.get(i).getName());
                mSpinnerDataClass.setId(countryLists.get(i).getCode());
                mArrayList.add(mSpinnerDataClass);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // This runs once per country, each time resetting the selection to selectedPosition.
            mSpnCountry.setAdapter(mSpinnerAdapter);
            mSpnCountry.setSelection(selectedPosition);
        }
    }


    //For Spinner Functions
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Recolors the text of the chosen row, using the row layout's text view id, to a fixed
        // color.
        CustomTextView mTxtCategory = view.findViewById(R.id.txt_add_address_spinner_item);
        mTxtCategory.setTextColor(Color.parseColor("#CECECE"));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
