/*
 * Shows a content page whose ID comes from the "page_id" argument, titled "Data privacy". setui
 * creates the progress dialog and binds the two text views, and getprivacydata then runs the
 * Retrofit request. The dialog is shown before the call and dismissed in both callbacks. On
 * success, the HTML body and the title fill the text views; a failed call shows an alert if the
 * fragment is still attached.
 */
package com.pelteria.Fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.androidquery.AQuery;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.network.api.DataPrivacy;
import com.pelteria.network.apiResponse.dataPrivacy.DataPrivacyAPIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacypolicyFragment extends Fragment {

    private View view;
    private AQuery mAQuery;
    private TransparentProgressDialog mTransparentProgressDialog;
    private String mStrGetprivacydata;
    private TextView txtdetails,txttitle;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.fragment_privacypolicy,null);

        setui();
        // Must run after setui, because the request uses the progress dialog and the callback
        // writes to both text views.
        getprivacydata();


        return view;
    }

    private void setui() {
        ((MainDashBoard)getActivity()).mainDashBoard.setTitle("Data privacy");
        mAQuery = new AQuery(getActivity());
        mTransparentProgressDialog = new TransparentProgressDialog(getActivity(),
                R.drawable.ic_loader_image);

        txtdetails =  view.findViewById(R.id.txt_privacy_details);
        txttitle =  view.findViewById(R.id.txt_privacy_title);
    }

    private void getprivacydata() {

        // Without connectivity, no request is made and no message is shown.
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            // Callers must set arguments that contain "page_id"; the value is passed to the
            // endpoint unchanged.
            ApiClient.getClient(getActivity()).create(DataPrivacy.class).dataPrivacy(getArguments().getString("page_id")).enqueue(new Callback<DataPrivacyAPIResponse>() {
                @Override
                public void onResponse(Call<DataPrivacyAPIResponse> call, Response<DataPrivacyAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();
                    DataPrivacyAPIResponse dataPrivacyAPIResponse = response.body();
                    // body is null for unsuccessful HTTP responses
                    if (dataPrivacyAPIResponse != null && dataPrivacyAPIResponse.getErrorcode() == 0) {
                        // Html.fromHtml turns the markup in the page body into styled text.
                        txtdetails.setText(Html.fromHtml(dataPrivacyAPIResponse.getData()));
                        txttitle.setText(dataPrivacyAPIResponse.getTitle()+"");
                    }
                }

                @Override
                public void onFailure(Call<DataPrivacyAPIResponse> call, Throwable t) {
                    // The dialog is dismissed before the isAdded check, so the spinner closes even
                    // after detachment; the alert itself needs an attached activity.
                    mTransparentProgressDialog.dismiss();
                    if (!isAdded()) return;
                    new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.no_server_connection)).setPositiveButton("Ok", null).show();
                }
            });
        }

    }
}
