/*
 * Shows and edits the signed-in user's profile inside the main dashboard. Setup runs a fixed
 * chain. setUI requests the country list, and setSpinnerData fills and sorts the shared country
 * list before it calls getUserProfile, so the saved country name can be matched to a spinner
 * index. The submit button runs validation and then updateUserProfile, which sends the form over
 * Retrofit. On success it reloads the profile and shows an alert whose Ok button leaves the
 * screen. One shared progress dialog is shown before each Retrofit request and dismissed in its
 * callbacks.
 */
package com.pelteria.Fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.pelteria.Adapter.AddAddressSpnAdapter;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.SpinnerDataClass;
import com.pelteria.Interface.MainDashboardInterface;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.network.api.Common;
import com.pelteria.network.api.Login;
import com.pelteria.network.apiResponse.countryDataAPIResponse.CountryDataAPIResponse;
import com.pelteria.network.apiResponse.countryDataAPIResponse.CountryList;
import com.pelteria.network.apiResponse.getUserDetailAPIResponse.GetUserDetailAPIResponse;
import com.pelteria.network.apiResponse.updateProfileAPIResponse.UpdateProfileAPIResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the submit button and as the item-selected listener of the
 * country spinner.
 */
public class UserProfileFragment extends Fragment implements View.OnClickListener , AdapterView.OnItemSelectedListener {

    private View view;
    private AQuery mAQuery;
    private MainDashboardInterface mainDashboardInterface;
    private TransparentProgressDialog mTransparentProgressDialog;
    /**
     * Form fields filled from the profile response and read back when the update is sent; the
     * company name field is sent but is not filled from the profile.
     */
    private AppCompatEditText mEdtCompanyname,mEdtFname, mEdtLname, mEdtEmail, mEdtMname, mEdtMobile, mEdtCity,
            mEdtState, mEdtStreet,mEdtPincode;
    private Button mBtnSubmit;
    private String mStrGetProfile = "", mStrEditProfile = "", mStrGetCountry = "";
    private Spinner mSpinnerCustomertype;
    private AppCompatEditText mEdtCountry;
    private Spinner mSpnCountry;
    /**
     * Country entries that back mSpnCountry through mSpinnerAdapter. After loading, index 0 is a
     * "Select Country" placeholder and the rest are sorted by name, so a spinner position indexes
     * straight into this list.
     */
    private ArrayList<SpinnerDataClass> mArrayList;
    private AddAddressSpnAdapter mSpinnerAdapter;
    /**
     * Order matters: position 0 is the placeholder that validation rejects, position 1 maps to
     * group id "2" and position 2 maps to group id "1".
     */
    String[] userTypes = {"Select user type","Wholesaler","End Customer"};

    /**
     * Spinner position applied after the country list loads; it stays 0, so the placeholder shows
     * until the profile response selects the user's country.
     */
    private int selectedPosition = 0;

    // Handles AQuery responses, dispatched by the requested URL
    AjaxCallback<JSONObject> ajaxCallback = new AjaxCallback<JSONObject>() {
        @Override
        public void callback(String url, JSONObject jsonObject, AjaxStatus status) {
            super.callback(url, jsonObject, status);
            // Only HTTP 200 dismisses the progress dialog here; any other status shows the
            // no-connection alert with flag -1, which keeps the user on this screen.
            if (status.getCode() == 200) {
                if (mTransparentProgressDialog.isShowing()) {
                    mTransparentProgressDialog.dismiss();
                }
                if (jsonObject != null) {
                    if (url.equalsIgnoreCase(mStrEditProfile)) {
                        try {
                            if (jsonObject.getString("errorcode").equalsIgnoreCase("0")) {
                                showAlert("Profile updated successfully.", 1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (url.equalsIgnoreCase(mStrGetProfile)) {
                        try {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            mEdtFname.setText(dataObject.getString("firstname"));
                            mEdtLname.setText(dataObject.getString("lastname"));
                            // The server may send the literal text "null", which is shown as an
                            // empty field instead.
                            mEdtMname.setText(dataObject.getString("middlename").equalsIgnoreCase("null") ? "" : dataObject.getString("middlename"));
                            mEdtEmail.setText(dataObject.getString("email").equalsIgnoreCase("null") ? "" : dataObject.getString("email"));
                            mEdtMobile.setText(dataObject.getString("telephone").equalsIgnoreCase("null") ? "" : dataObject.getString("telephone"));
                            mEdtCity.setText(dataObject.getString("city").equalsIgnoreCase("null") ? "" : dataObject.getString("city"));
                            mEdtState.setText(dataObject.getString("state").equalsIgnoreCase("null") ? "" : dataObject.getString("state"));
                            // Group id "2" selects Wholesaler and "1" selects End Customer; any
                            // other id leaves the spinner unchanged.
                            if(dataObject.getString("group_id").equalsIgnoreCase("2"))
                            {
                                mSpinnerCustomertype.setSelection(1);
                            }else if(dataObject.getString("group_id").equalsIgnoreCase("1"))
                            {
                                mSpinnerCustomertype.setSelection(2);
                            }
                            for (int i = 0; i < mArrayList.size(); i++) {
                                try {
                                    // A country value of "false" skips matching. This loop does
                                    // not stop at the first match, so the last entry whose name
                                    // matches stays selected.
                                    if (!dataObject.getString("country").equalsIgnoreCase("false")) {
                                        if (mArrayList.get(i).getName().equalsIgnoreCase(dataObject.getString("country"))) {
                                            mSpnCountry.setSelection(i);
                                        }
                                    }
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            mEdtStreet.setText(dataObject.getString("street").equalsIgnoreCase("null") ? "" : dataObject.getString("street"));
                            mEdtPincode.setText(dataObject.getString("pincode").equalsIgnoreCase("null") ? "" : dataObject.getString("pincode"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (url.equalsIgnoreCase(mStrGetCountry)) {
                        try {
                            jsonObject.getString("msg").equalsIgnoreCase("Success");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                showAlert(getString(R.string.no_server_connection), -1);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view == null) {
            // The view is inflated only once, and the cached view keeps its field values and
            // listeners when the fragment's view is recreated.
            view = inflater.inflate(R.layout.activity_user_profile, null);
            setUI();
        } else {
            // A cached view can still be attached to its previous container, and adding a view
            // that already has a parent throws, so it is detached first.
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events; otherwise the
        // listener below never sees the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                // Acting only on ACTION_UP handles each press once. Returning true consumes the
                // event, so the back key pops the fragment back stack here.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getFragmentManager().popBackStack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void setUI() {
        // Casts the host to MainDashBoard, so this fragment only works inside that activity; its
        // dashboard interface is used to set the screen title.
        mainDashboardInterface = ((MainDashBoard) getActivity()).mainDashBoard;
        mainDashboardInterface.setTitle("Update My Profile");
        mAQuery = new AQuery(getActivity());
        mTransparentProgressDialog = new TransparentProgressDialog(getActivity(), R.drawable.ic_loader_image);
        mSpinnerCustomertype=view.findViewById(R.id.spn_customertype);
        mEdtCompanyname=view.findViewById(R.id.edt_companyname);
        mEdtFname = view.findViewById(R.id.edt_user_first_name);
        mEdtLname = view.findViewById(R.id.edt_last_name);
        mEdtEmail = view.findViewById(R.id.edt_user_email);
        mEdtMname = view.findViewById(R.id.edt_reg_mname);
        mEdtMobile = view.findViewById(R.id.edt_mobile_no);
        mSpnCountry = view.findViewById(R.id.spn_country);
        mEdtCity = view.findViewById(R.id.edt_user_city);
        mEdtState = view.findViewById(R.id.edt_user_state);
        mEdtStreet = view.findViewById(R.id.edt_user_street);
        mEdtPincode = view.findViewById(R.id.edt_user_pincode);

        ArrayAdapter usertype_adapter = new ArrayAdapter(getActivity(), R.layout.add_single_spinner_item, userTypes);
        mSpinnerCustomertype.setAdapter(usertype_adapter);

        // The list starts empty and the adapter is built on it now, but the adapter is attached to
        // the spinner only in setSpinnerData once the countries arrive.
        mArrayList = new ArrayList<>();
        mSpinnerAdapter = new AddAddressSpnAdapter(mArrayList, getActivity());
        mBtnSubmit = view.findViewById(R.id.btn_user_submit);
        mBtnSubmit.setOnClickListener(this);

        // Starts the load chain. The profile request is issued from setSpinnerData, so without a
        // network or after a failed country call the form stays empty.
        getCountry();
        mSpnCountry.setOnItemSelectedListener(this);
    }

    //==========API=========================
    private void getUserProfile() {
        // Without a network connection the request is skipped silently and the fields stay as they
        // are.
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            Login loginService = ApiClient.getClient(getActivity()).create(Login.class);
            Call<GetUserDetailAPIResponse> call = loginService.getUserDetail(SessionClass.getUserId(getActivity()));
            call.enqueue(new Callback<GetUserDetailAPIResponse>() {
                @Override
                public void onResponse(Call<GetUserDetailAPIResponse> call, Response<GetUserDetailAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();
                    if (response.code() == 200) {
                        GetUserDetailAPIResponse getUserDetailAPIResponse = response.body();
                        // Error code 0 means success. The session gets the returned names and
                        // group id while the stored user id and shopping cart id are kept.
                        if (getUserDetailAPIResponse.getErrorcode() == 0) {
                            // Save the user details in the session
                            SessionClass.login(getActivity(), SessionClass.getUserId(getActivity()), getUserDetailAPIResponse.getLoginUserDetail().getFirstname(), getUserDetailAPIResponse.getLoginUserDetail().getLastname(), getUserDetailAPIResponse.getLoginUserDetail().getGroupId(),"", SessionClass.getshoppingcartid(getActivity()));
                            mEdtFname.setText(getUserDetailAPIResponse.getLoginUserDetail().getFirstname());
                            mEdtLname.setText(getUserDetailAPIResponse.getLoginUserDetail().getLastname());
                            // Each optional field falls back to an empty string when the response
                            // leaves it null.
                            mEdtMname.setText(getUserDetailAPIResponse.getLoginUserDetail().getMiddlename()==null? "" : getUserDetailAPIResponse.getLoginUserDetail().getMiddlename());
                            mEdtEmail.setText(getUserDetailAPIResponse.getLoginUserDetail().getEmail()==null? "" : getUserDetailAPIResponse.getLoginUserDetail().getEmail());
                            mEdtMobile.setText(getUserDetailAPIResponse.getLoginUserDetail().getTelephone()==null? "" : getUserDetailAPIResponse.getLoginUserDetail().getTelephone());
                            mEdtCity.setText(getUserDetailAPIResponse.getLoginUserDetail().getCity()==null? "" : getUserDetailAPIResponse.getLoginUserDetail().getCity());
                            mEdtState.setText(getUserDetailAPIResponse.getLoginUserDetail().getState()==null? "" : getUserDetailAPIResponse.getLoginUserDetail().getState());
                            // Group id "2" selects Wholesaler (position 1) and "1" selects End
                            // Customer (position 2), the inverse of the mapping used in
                            // updateUserProfile; other ids leave the spinner as it was.
                            if(getUserDetailAPIResponse.getLoginUserDetail().getGroupId().equalsIgnoreCase("2"))
                            {
                                mSpinnerCustomertype.setSelection(1);
                            }else if(getUserDetailAPIResponse.getLoginUserDetail().getGroupId().equalsIgnoreCase("1"))
                            {
                                mSpinnerCustomertype.setSelection(2);
                            }
                            // Matches the saved country name against the list built in
                            // setSpinnerData, ignoring case, and selects the first match; e.g. a
                            // saved "india" selects the entry "India". With no match the
                            // placeholder stays, and an exception on one entry is caught so the
                            // scan continues.
                            for (int i = 0; i < mArrayList.size(); i++) {
                                try {
                                    if (mArrayList.get(i).getName().equalsIgnoreCase(getUserDetailAPIResponse.getLoginUserDetail().getCountry())) {
                                        mSpnCountry.setSelection(i);
                                        break;
                                    }
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            mEdtStreet.setText(getUserDetailAPIResponse.getLoginUserDetail().getStreet()==null? "" : getUserDetailAPIResponse.getLoginUserDetail().getStreet());
                            mEdtPincode.setText(getUserDetailAPIResponse.getLoginUserDetail().getPincode()==null? "" : getUserDetailAPIResponse.getLoginUserDetail().getPincode());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUserDetailAPIResponse> call, Throwable t) {
                    mTransparentProgressDialog.dismiss();
                }
            });
        }
    }

    private void updateUserProfile() {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            Login loginService = ApiClient.getClient(getActivity()).create(Login.class);
            // The country id is read from mArrayList at the spinner position, which validation
            // guarantees is not the placeholder at 0. The user type is sent as "2" for Wholesaler
            // and "1" otherwise.
            Call<UpdateProfileAPIResponse> call = loginService.updateUserProfile(SessionClass.getUserId(getActivity()), mEdtFname.getText().toString(), mEdtMname.getText().toString(), mEdtLname.getText().toString(), mEdtEmail.getText().toString(), mEdtMobile.getText().toString(), mArrayList.get(mSpnCountry.getSelectedItemPosition()).getId(), mEdtCity.getText().toString(), mEdtState.getText().toString(), mEdtStreet.getText().toString(), mEdtPincode.getText().toString(),(mSpinnerCustomertype.getSelectedItem().toString().equalsIgnoreCase("Wholesaler")) ? "2" : "1" , mEdtCompanyname.getText().toString());
            call.enqueue(new Callback<UpdateProfileAPIResponse>() {
                @Override
                public void onResponse(Call<UpdateProfileAPIResponse> call, Response<UpdateProfileAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();
                    if (response.code() == 200) {
                        UpdateProfileAPIResponse updateProfileAPIResponse = response.body();
                        if (updateProfileAPIResponse.getErrorcode() == 0) {
                            // Reloading the profile refreshes the session and the fields, and the
                            // alert with flag 1 sends the user back when Ok is pressed.
                            getUserProfile();
                            showAlert("Profile updated successfully.", 1);
                        }
                    }
                }

                @Override
                public void onFailure(Call<UpdateProfileAPIResponse> call, Throwable t) {
                    mTransparentProgressDialog.dismiss();
                    // isAdded guards getString and the dialog, which need the fragment attached to
                    // its activity; a failure that arrives after the fragment is detached shows
                    // nothing.
                    if (isAdded()) showAlert(getString(R.string.no_server_connection), -1);
                }
            });
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure. A text field gets an error
     * mark and a spinner gets an alert. Last name, middle name and company name are not checked.
     */
    private boolean validation() {
        if (mEdtFname.getText().toString().equalsIgnoreCase("")) {
            mEdtFname.requestFocus();
            mEdtFname.setError("Please enter first name.");
            return false;
        }
        else if( mEdtFname.getText().toString().trim().length()<3 )
        {
            mEdtFname.setError("Please enter min 3 and max 32 char.");
            return false;
        }
        else if (mEdtEmail.getText().toString().equalsIgnoreCase("")) {
            mEdtEmail.requestFocus();
            mEdtEmail.setError("Please enter email address.");
            return false;
        }
        else if (!Patterns.EMAIL_ADDRESS.matcher(mEdtEmail.getText().toString()).matches())
        {
            mEdtEmail.setError("Please Enter Valid Email");
            return false;
        }
        else if (mSpinnerCustomertype.getSelectedItemPosition() == 0) {
            showAlert("Please select user type.", -1);
            return false;
        }
        else if (mEdtMobile.getText().toString().equalsIgnoreCase("")) {
            mEdtMobile.requestFocus();
            mEdtMobile.setError("Please enter mobile number.");
            return false;
        }
        else if (mEdtMobile.getText().toString().length() < 10) {
            mEdtMobile.requestFocus();
            mEdtMobile.setError("Please enter min 10 digit.");
            return false;
        }
        else if (mEdtCity.getText().toString().equalsIgnoreCase("")) {
            mEdtCity.requestFocus();
            mEdtCity.setError("Please enter city.");
            return false;
        }
        else if (mEdtState.getText().toString().equalsIgnoreCase("")) {
            mEdtState.requestFocus();
            mEdtState.setError("Please enter state.");
            return false;
        }
        else if (mSpnCountry.getSelectedItemPosition() == 0) {
            showAlert("Please select country.", -1);
            return false;
        }
        else if (mEdtStreet.getText().toString().equalsIgnoreCase("")) {
            mEdtStreet.requestFocus();
            mEdtStreet.setError("Please enter street.");
            return false;
        }
        else if (mEdtPincode.getText().toString().equalsIgnoreCase("")) {
            mEdtPincode.requestFocus();
            mEdtPincode.setError("Please enter pincode.");
            return false;
        }
        return true;
    }

    /**
     * Shows a modal alert that back and outside touches cannot dismiss; the Ok button passes nxtFg
     * on to setNxtFlg.
     */
    private void showAlert(String msg, final int nxtFg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setNxtFlg(nxtFg);
            }
        });
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    /**
     * Flag 1 leaves the screen through the activity's back handling; -1 and any other value keep
     * the user here.
     */
    private void setNxtFlg(int nxtFg) {
        if (nxtFg == 1) {
            getActivity().onBackPressed();
        }
    }

    private void getCountry() {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            Common commonService = ApiClient.getClient(getActivity()).create(Common.class);
            // Requests the country list; on error code 0 the list goes to setSpinnerData, which
            // continues the chain to the profile request.
            Call<CountryDataAPIResponse> call = commonService.getCountries("");
            call.enqueue(new Callback<CountryDataAPIResponse>() {
                @Override
                public void onResponse(Call<CountryDataAPIResponse> call, Response<CountryDataAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();
                    if (response.code() == 200) {
                        CountryDataAPIResponse countryResponse = response.body();
                        if (countryResponse.getErrorcode() == 0) {
                            setSpinnerData(countryResponse.getCountryList());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CountryDataAPIResponse> call, Throwable t) {
                    // A failed call only dismisses the progress dialog, so neither the country
                    // list nor the profile loads.
                    mTransparentProgressDialog.dismiss();
                }
            });
        }
    }

    private void setSpinnerData(List<CountryList> countryList) {
        // Each entry keeps the country name for display and matching, and its code as the id sent
        // on update; an entry that throws while being copied is skipped.
        for (int i = 0; i < countryList.size(); i++) {
            try {
                SpinnerDataClass sd = new SpinnerDataClass();
                sd.setName(countryList.get(i).getName());
                sd.setId(countryList.get(i).getCode());
                mArrayList.add(sd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(" BEFore SORT array", "" + mArrayList);
        }

        // Sorting with String.compareTo is case-sensitive, so "Zambia" would sort before
        // "albania".
        Collections.sort(mArrayList, new Comparator<SpinnerDataClass>() {
            @Override
            public int compare(SpinnerDataClass lhs, SpinnerDataClass rhs) {
                return lhs.getName().compareTo(rhs.getName());
            }
        });
        Log.d("SORT array", "" + mArrayList);
        // The placeholder is inserted after sorting so it stays at index 0. Its id is left unset,
        // which is why validation rejects position 0 before any update reads it.
        SpinnerDataClass sd = new SpinnerDataClass();
        sd.setName("Select Country");
        mArrayList.add(0, sd);
        // The adapter is attached only now that the list is complete, and selecting position 0
        // shows the placeholder.
        mSpnCountry.setAdapter(mSpinnerAdapter);
        mSpnCountry.setSelection(selectedPosition);
        // Called only after the list is ready, so getUserProfile can find the user's country by
        // name.
        getUserProfile();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_user_submit) {
            if (validation()) {
                updateUserProfile();
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        CustomTextView tx = view.findViewById(R.id.txt_add_address_spinner_item);
            tx.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
