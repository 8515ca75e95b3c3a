/*
 * Lets the user look up an order by its order ID and registered email. setUI binds the two input
 * fields and hooks the submit button to Validation and then checkOrder. checkOrder sends both
 * values to the track-order endpoint through Retrofit. When the server reports success, it opens
 * FragmentBuyerOrderDetails in content_frame, passing the order ID, the order number and a fixed
 * flag in a Bundle. A server-side error shows the server's message in a dialog, and a failed call
 * shows a no-server-connection alert, but only while the fragment is still attached.
 */
package com.pelteria.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.androidquery.AQuery;
import com.pelteria.CustomView.CustomButton;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Interface.MainDashboardInterface;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.Validation.Validation;
import com.pelteria.network.api.PlaceOrder;
import com.pelteria.network.apiResponse.trackOrderResponse.Item;
import com.pelteria.network.apiResponse.trackOrderResponse.TrackOrderAPIResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentTrackOrder extends Fragment
{
    /**
     * Both fields are read again on each submit, first by Validation and then by checkOrder, which
     * sends whatever text they hold at that moment.
     */
    private AppCompatEditText mEdtOrderId,mEdtRegEmailId;
    private CustomButton mBtnSubmit;
    private AQuery mAquery;
    private MainDashboardInterface mainDashboardInterface;
    private TransparentProgressDialog mTransparentProgressDialog;
    private View mView;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The layout is inflated with attachToRoot false so the fragment manager attaches it. mView
      // must be set before setUI runs, because setUI looks up every child through it.
      mView = inflater.inflate(R.layout.layoutfragment_track_order, container, false);
      setUI();
      return mView;
   }

    private void setUI() {
       mEdtOrderId =  mView.findViewById(R.id.edtorderid);
       mEdtRegEmailId =  mView.findViewById(R.id.edtemailid);
       mTransparentProgressDialog = new TransparentProgressDialog(getActivity(), R.drawable.ic_loader_image);
       // The cast requires the host activity to be a MainDashBoard; any other host throws
       // ClassCastException here.
       mainDashboardInterface = ((MainDashBoard) getActivity()).mainDashBoard;
       mainDashboardInterface.setTitle("Track Order");

       // The view with id btn_login is this form's submit button; no request is sent unless
       // Validation passes.
       mView.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                if (Validation())
                {
                    checkOrder();
                }
            }
        });

       mAquery = new AQuery(getActivity());
    }


    /**
     * Checks run in a fixed order and stop at the first failure, which gets the error text and the
     * focus. For example, an empty order ID together with a bad email shows only the order ID
     * error.
     */
    public boolean Validation() {
        if(mEdtOrderId.getText().toString().isEmpty())
        {
            mEdtOrderId.setError("Please enter your order Id.");
            mEdtOrderId.requestFocus();
            return false;
        }

        else if(mEdtRegEmailId.getText().toString().equalsIgnoreCase(""))
        {
            mEdtRegEmailId.setError("Please enter your email address.");
            mEdtRegEmailId.requestFocus();
            return false;
        }
        else if (!Validation.checkEmail(mEdtRegEmailId.getText().toString()))
        {
            // Reached only when the email is non-empty, so checkEmail only judges the format of
            // text that is present.
            mEdtRegEmailId.setError("Please enter valid email address.");
            mEdtRegEmailId.requestFocus();
            return false;
        }
        return true;
    }


    /**
     * Without connectivity, no request is made and no message is shown.
     */
    private void checkOrder(){
        if (AvailableNetwork.isConnectingToInternet(getActivity()))
        {
           // Both values are sent exactly as typed, with no trimming.
           ApiClient.getClient(getActivity()).create(PlaceOrder.class).getTrackOrderData(mEdtOrderId.getText().toString(),mEdtRegEmailId.getText().toString()).enqueue(new Callback<TrackOrderAPIResponse>() {
               @Override
               public void onResponse(Call<TrackOrderAPIResponse> call, Response<TrackOrderAPIResponse> response)
               {
                   // Only HTTP 200 is handled; any other status code leaves the screen unchanged.
                   if (response.code() == 200) {
                       TrackOrderAPIResponse trackOrderAPIResponse = response.body();
                       // An errorcode of 0 counts as success, and any other value shows the
                       // server's msg text.
                       if (trackOrderAPIResponse.getErrorcode() == 0) {

                           Bundle bundle = new Bundle();
                           bundle.putString("order_id", trackOrderAPIResponse.getData().getId());
                           bundle.putString("order_no", trackOrderAPIResponse.getData().getOrder_no());
                           // The receiving fragment reads these three keys from its arguments.
                           bundle.putString("flag", "1");

                           List<Item> lstItem = trackOrderAPIResponse.getData().getItems();
                           for(int i = 0; i < lstItem.size(); i++){

                              bundle.putString("sku", lstItem.get(i).getSku());
                           }

                           FragmentBuyerOrderDetails fragmentBuyerOrderDetails = new FragmentBuyerOrderDetails();
                           FragmentManager fragmentManager = getFragmentManager();
                           fragmentManager.beginTransaction();
                           fragmentBuyerOrderDetails.setArguments(bundle);
                           // Adding the transaction to the back stack lets Back return to this
                           // filled-in form.
                           fragmentManager.beginTransaction().replace(R.id.content_frame, fragmentBuyerOrderDetails).addToBackStack("tag").commit();
                       }
                       else{
                           showAlert(trackOrderAPIResponse.getMsg(), -1);

                       }
                   }
               }
               @Override
               public void onFailure(Call<TrackOrderAPIResponse> call, Throwable t)
               {
                   // The isAdded check comes first because getString needs an attached fragment.
                   if (isAdded()) showAlert(getString(R.string.no_server_connection), -1);
               }
           });
        }
    }

    /**
     * Builds a dialog that can only be closed with its Ok button.
     */
    private void showAlert(String message, final int flag) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

        // Because the dialog is not cancelable, neither Back nor a tap outside closes it.
        alertDialog.setCancelable(false);

        alertDialog.setMessage(message);

        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }
        });

        AlertDialog alert = alertDialog.create();
        alert.show();
    }


}
