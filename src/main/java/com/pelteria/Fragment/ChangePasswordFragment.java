/*
 * Changes the session user's password. The three fields are checked on the device, then the old
 * and new passwords are sent with the user id through the Retrofit Login service. The server's
 * errorcode chooses the alert: 0 means success, 2 means a wrong old password, and any other code
 * is a generic failure. Confirming the success alert opens LogInActivity. The root view is
 * inflated once and reused, and onResume installs a back-key handler that pops the back stack.
 */
package com.pelteria.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Interface.MainDashboardInterface;
import com.pelteria.LogInActivity;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.network.api.Login;
import com.pelteria.network.apiResponse.updateProfileAPIResponse.UpdateProfileAPIResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordFragment extends Fragment implements View.OnClickListener {

    private AppCompatEditText mEdtOldPass,mEdtNewPass,mEdtCOnfirmPass;
    private Button mBtnSubmit;
    private AQuery mAQuery;
    private MainDashboardInterface mainDashboardInterface;
    private TransparentProgressDialog mTransparentProgressDialog;
    private String mStrChangePass="";
    /**
     * Root view kept across onCreateView calls so setUI, and the title it sets, run only on the
     * first inflate.
     */
    private View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the kept view is removed from the container's parent before being
        // returned, so it can be attached again.
        if (view == null) {
            view = inflater.inflate(R.layout.change_password_activity, null);
            setUI(); }
        else {
            ((ViewGroup) container.getParent()).removeView(view);
        }
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The root view needs focus to receive key events, so the Back key can be caught and
        // turned into a back-stack pop.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getFragmentManager().popBackStack();
                    return true;
                }
                return false;
            }
        });
    }

    private void setUI() {
    // Casts the host activity to MainDashBoard, which must be the host. The title is set here, so
    // it is set once and not on every resume.
    mainDashboardInterface=((MainDashBoard)getActivity()).mainDashBoard;
        mainDashboardInterface.setTitle("Change Password");
    mAQuery = new AQuery(getActivity());
    mTransparentProgressDialog=new TransparentProgressDialog(getActivity(), R.drawable.ic_loader_image);
    mEdtOldPass= view.findViewById(R.id.edt_old_pass);
    mEdtNewPass=view.findViewById(R.id.edt_new_pass);
    mEdtCOnfirmPass=view.findViewById(R.id.edt_confirm_pass);
    mBtnSubmit= view.findViewById(R.id.btn_change_pass);
    mBtnSubmit.setOnClickListener(this);
    // The timeout is parsed from a string resource, and a non-numeric value throws. setTimeout is
    // called on the class, so it applies to all AjaxCallback requests, not only this screen's.
    AjaxCallback.setTimeout(Integer.parseInt(getString(R.string.ajax_timeout)));
}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change_pass:
                // The request is sent only when every field passes validation.
                if(validation()) {
                    getChangePassword();
                }
                break;
        }

    }
    private void getChangePassword(){

        // When offline, nothing is sent and no message is shown.
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            Login loginService=ApiClient.getClient(getActivity()).create(Login.class);
            // Only the old and new passwords are sent. The confirm field is checked locally and
            // never sent.
            Call<UpdateProfileAPIResponse> changePasswordCall=loginService.changePassword(SessionClass.getUserId(getActivity()),mEdtOldPass.getText().toString(),mEdtNewPass.getText().toString());
            changePasswordCall.enqueue(new Callback<UpdateProfileAPIResponse>() {
                @Override
                public void onResponse(Call<UpdateProfileAPIResponse> call, Response<UpdateProfileAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();
                    // A non-200 status closes the progress dialog without any alert.
                    if(response.code()==200) {
                        UpdateProfileAPIResponse statusRsult = response.body();
                        if(statusRsult.getErrorcode()==0) {
                            // Flag 1 makes the Ok button open the login screen through setNxtFlg.
                            showAlert("Password Changed successfully.",1);
                        }
                        else if(statusRsult.getErrorcode()==2){
                            showAlert("Incorrect old password.",-1);
                        }
                        else {
                            showAlert("Password can't change.",-1);
                        }
                    }
                }
                @Override
                public void onFailure(Call<UpdateProfileAPIResponse> call, Throwable t) {
                    mTransparentProgressDialog.dismiss();
                    // The isAdded check matters because getString and showAlert need an attached
                    // activity.
                    if (isAdded()) showAlert(getString(R.string.no_server_connection),-1);
                }
            });
        }


    }
    /**
     * Checks the fields in order and stops at the first problem, focusing that field and setting
     * its error. The match check uses case-sensitive equals, so new "Abc1" and confirm "abc1"
     * fail.
     */
    private boolean validation() {
        if(mEdtOldPass.getText().toString().equalsIgnoreCase("")){
            mEdtOldPass.requestFocus();
            mEdtOldPass.setError("Please enter old password.");
            return false;
        }
        else if(mEdtNewPass.getText().toString().equalsIgnoreCase("")){
            mEdtNewPass.requestFocus();
            mEdtNewPass.setError("Please enter new password.");
            return false;
        }
        else if(mEdtCOnfirmPass.getText().toString().equalsIgnoreCase("")){
            mEdtCOnfirmPass.requestFocus();
            mEdtCOnfirmPass.setError("Please enter confirm password.");
            return false;
        }
        else if(!mEdtNewPass.getText().toString().equals(mEdtCOnfirmPass.getText().toString())){
            mEdtNewPass.requestFocus();
            // The second requestFocus wins, so focus ends on the confirm field while both fields
            // show the mismatch error.
            mEdtCOnfirmPass.requestFocus();
            mEdtNewPass.setError("New and Confirm password does not match.");
            mEdtCOnfirmPass.setError("New and Confirm password does not match.");
            return false;
        }
        return true;
    }

    /**
     * Shows a message that cannot be dismissed by tapping outside. Ok closes it and then passes
     * flag to setNxtFlg.
     */
    private void showAlert(String message, final int flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                setNxtFlg(flag);
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Only flag 1 acts, starting LogInActivity with extra key "2" and NEW_TASK plus CLEAR_TOP. Any
     * other flag, such as -1, does nothing.
     */
    private void setNxtFlg(int flag) {
        if (flag == 1) {
            Intent i = new Intent(getActivity(), LogInActivity.class);
            i.putExtra("key", "2");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }



    /**
     * Handles AQuery JSON replies whose url equals mStrChangePass. It maps errorcode "0", "2" and
     * other codes to the same alerts as the Retrofit path, and shows the no-connection alert on a
     * non-200 status.
     */
    AjaxCallback<JSONObject> ajaxCallback=new AjaxCallback<JSONObject>()
    {
         @Override
        public void callback(final String url, JSONObject json, AjaxStatus status) {
            super.callback(url, json, status);
            if(status.getCode()==200) {
                if (json != null) {
                    if (url.equalsIgnoreCase(mStrChangePass)) {
                        try {
                            if (json.getString("errorcode").equalsIgnoreCase("0")) {
                                showAlert("Password Changed successfully.",1);
                            } else if (json.getString("errorcode").equalsIgnoreCase("2")){
                                showAlert("Incorrect old password.",-1);

                            }
                            else {
                                showAlert("password can't change.",-1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            else {
                showAlert(getString(R.string.no_server_connection),-1);
            }
        }
    };

}
