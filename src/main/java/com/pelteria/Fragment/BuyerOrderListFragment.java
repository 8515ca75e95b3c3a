/*
 * Loads the session user's orders into a list and lets the buyer open an order's details or cancel
 * it. The root view is inflated once and kept in a field, so setUI runs only on the first
 * onCreateView; later calls detach the kept view and return it again. Each resume installs a
 * back-key handler and reloads the orders through a Retrofit call, switching between a shimmer
 * placeholder, the list and an empty-text view as the call finishes. Each server order is copied
 * into a BuyerOrderData row and shown by BuyerOrderAdapter, whose buttons report to one shared
 * listener that reads the row position from the clicked view's tag.
 */
package com.pelteria.Fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelteria.Adapter.BuyerOrderAdapter;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.BuyerOrderData;
import com.pelteria.Interface.MainDashboardInterface;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.network.api.PlaceOrder;
import com.pelteria.network.apiResponse.buyerOrderListingAPIResponse.BuyerOrderListingAPIResponse;
import com.pelteria.network.apiResponse.buyerOrderListingAPIResponse.UserOrder;
import com.pelteria.network.apiResponse.cancelOrderAPIResponse.CancelOrderAPIResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyerOrderListFragment extends Fragment implements View.OnClickListener{
    private MainDashboardInterface mainDashboardInterface;
    private AQuery mAQuery;
    private String mStrGetOrderList="";
    private TransparentProgressDialog mTransparentProgressDialog;
    /**
     * Rows backing the adapter. They are cleared and refilled on each successful load, and the row
     * listener indexes them by positionOrder.
     */
    private ArrayList<BuyerOrderData> mArrayList;
    private ListView mListView;
    /**
     * Root view kept across onCreateView calls so the layout and widget wiring are built only
     * once. It is null only before the first inflate.
     */
    private View view;
    private Dialog settingsDialog;
    private Button btn_cancelorder;
    /**
     * Row index of the last button clicked, parsed from its tag. The cancel dialog's Yes handler
     * reads it later, so another row click before Yes replaces the order that gets cancelled.
     */
    int positionOrder;
    /**
     * Placeholder shown with its shimmer running while the order request is in flight.
     */
    private ShimmerFrameLayout mShrimmerOrderList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On first creation the layout is inflated and wired. On later calls the kept view is
        // removed from the container's parent, so it can be attached again before it is returned.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_buyer_order_list, null);
            setUI(); }
        else {
            ((ViewGroup) container.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events, which lets the
        // handler below catch Back.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Back pops the back stack, and returning true consumes it. Any
                // other key returns false and passes on to the default handling.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getFragmentManager().popBackStack();
                    return true;
                }
                return false;
            }
        });
        // Reloads on every resume, so coming back from order details shows the current list.
        getBuyerOrder();
        mainDashboardInterface.setTitle("My Orders");
    }

    private void setUI() {
        // Casts the host activity to MainDashBoard, so this fragment throws ClassCastException if
        // another activity hosts it.
        mainDashboardInterface=((MainDashBoard)getActivity()).mainDashBoard;
        mAQuery = new AQuery(getActivity());
        mTransparentProgressDialog=new TransparentProgressDialog(getActivity(), R.drawable.ic_loader_image);
        mListView=view.findViewById(R.id.lv_order_list);
        mShrimmerOrderList=view.findViewById(R.id.shrimmer_buyer_order_list);
        mArrayList=new ArrayList<>();
        getBuyerOrder();
    }


//Load Buyer Orders
private void getBuyerOrder() {
    // When offline, nothing is requested and the shimmer, list and empty text keep their current
    // state.
    if (AvailableNetwork.isConnectingToInternet(getActivity())) {
        mShrimmerOrderList.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        mShrimmerOrderList.startShimmer();
        PlaceOrder placeOrder=ApiClient.getClient(getActivity()).create(PlaceOrder.class);
        // Orders are requested for the user id stored in SessionClass.
        Call<BuyerOrderListingAPIResponse> orderlisting=placeOrder.getUserOrder(SessionClass.getUserId(getActivity()));
        orderlisting.enqueue(new Callback<BuyerOrderListingAPIResponse>() {
            @Override
            public void onResponse(Call<BuyerOrderListingAPIResponse> call, Response<BuyerOrderListingAPIResponse> response) {
                mTransparentProgressDialog.dismiss();
                if(response.code()==200) {
                    BuyerOrderListingAPIResponse statusResult = response.body();
                    // errorcode 0 means orders were returned, and setOrderData rebuilds the rows
                    // and adapter. Any other code shows the empty text instead of the list.
                    if(statusResult.getErrorcode()==0) {
                        view.findViewById(R.id.tv_empty_view).setVisibility(View.GONE);
                        setOrderData(statusResult.getUserOrder());
                        mShrimmerOrderList.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                        mShrimmerOrderList.stopShimmer();
                    }
                    else {
                        mListView.setVisibility(View.GONE);
                        view.findViewById(R.id.tv_empty_view).setVisibility(View.VISIBLE);
                        mShrimmerOrderList.setVisibility(View.GONE);
                        mShrimmerOrderList.stopShimmer();
                    }
                }
                else {
                    view.findViewById(R.id.tv_empty_view).setVisibility(View.VISIBLE);
                    mShrimmerOrderList.setVisibility(View.GONE);
                    mListView.setVisibility(View.GONE);
                    mShrimmerOrderList.stopShimmer();
                }
            }

            @Override
            public void onFailure(Call<BuyerOrderListingAPIResponse> call, Throwable t) {
                view.findViewById(R.id.tv_empty_view).setVisibility(View.VISIBLE);
                mShrimmerOrderList.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
                mShrimmerOrderList.stopShimmer();
            }
        });
    }
}

    /**
     * Shows a message that cannot be dismissed by tapping outside. Its Ok button only closes the
     * dialog.
     */
    private void showAlert(String message, final int flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Handles AQuery JSON replies. Only a reply whose url equals mStrGetOrderList is examined, and
     * there errorcode "0" hides the empty text while any other code shows it. A non-200 status
     * shows the no-connection alert instead.
     */
    AjaxCallback<JSONObject> ajaxCallback=new AjaxCallback<JSONObject>()
    {
        @Override
        public void callback(final String url, JSONObject json, AjaxStatus status) {
            super.callback(url, json, status);
            if(status.getCode()==200) {
                if(mTransparentProgressDialog.isShowing()) {
                    mTransparentProgressDialog.dismiss();
                }
                if (json != null) {
                    if (url.equalsIgnoreCase(mStrGetOrderList)) {
                        try {
                            if (json.getString("errorcode").equalsIgnoreCase("0")) {
                                view.findViewById(R.id.tv_empty_view).setVisibility(View.GONE);

                                if (json.getString("msg").equalsIgnoreCase("Success")) {
                                }
                            } else {view.findViewById(R.id.tv_empty_view).setVisibility(View.VISIBLE);                           }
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

    /**
     * Copies each UserOrder into a BuyerOrderData. If reading one order throws, for example
     * because its shipping address is missing, that order is logged and skipped and the remaining
     * orders are still added.
     */
    private void setOrderData(List<UserOrder> userOrders) {
        // Clearing first means a reload replaces the rows instead of appending duplicates.
        mArrayList.clear();
        for (int i=0;i<userOrders.size();i++){
            try {
                BuyerOrderData orderData = new BuyerOrderData();
                orderData.setmStrOrderId(userOrders.get(i).getOrderId());
                orderData.setmStrscheduledate(userOrders.get(i).getScheduledDate());
                orderData.setmStrOrderNo(userOrders.get(i).getOrderNo());
                orderData.setmStrOrderDate(userOrders.get(i).getDate());
                orderData.setmStrOrderTot(userOrders.get(i).getOrderTotal());
                orderData.setmStrOrderShipTo(userOrders.get(i).getShipTo());
                orderData.setmStrOrderStatus(userOrders.get(i).getOrderStatus());
                // Street, region, city, postcode and phone come from the order's nested
                // shipping-address object, not from the order itself.
                orderData.setmStrStreet(userOrders.get(i).getShipiingAddress().getStreet());
                orderData.setmStrState(userOrders.get(i).getShipiingAddress().getRegion());
                orderData.setmStrCity(userOrders.get(i).getShipiingAddress().getCity());
                orderData.setmStrPostcode(userOrders.get(i).getShipiingAddress().getPostcode());
                orderData.setmStrPhone(userOrders.get(i).getShipiingAddress().getTelephone());
                mArrayList.add(orderData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setAdapter(); }

    private void setAdapter() {
        // With no rows, the list is hidden and the empty text is shown.
        if (mArrayList != null && mArrayList.size() > 0) {
            mListView.setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_empty_view).setVisibility(View.GONE);
            // A new adapter is built on each load. It receives listner so that row buttons report
            // their clicks to this fragment.
            mListView.setAdapter(new BuyerOrderAdapter(mArrayList,getActivity(),listner));
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
        } else {
            mListView.setVisibility(View.GONE);
            view.findViewById(R.id.tv_empty_view).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shared click handler for all rows. The clicked view's id selects the action, and its tag
     * must hold the row position as integer text, so tag "2" selects mArrayList.get(2).
     */
    View.OnClickListener listner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Prepending "" turns the tag into a string before parsing. A tag that is not integer
            // text makes parseInt throw NumberFormatException.
            positionOrder = Integer.parseInt("" + v.getTag());
            switch (v.getId()) {
                case R.id.btn_cancel:
                    // Cancel first asks for confirmation in a dialog built from image_layout. In
                    // that layout, the button with id btn_cancel acts as Yes.
                    settingsDialog = new Dialog(getActivity());
                    settingsDialog.setCanceledOnTouchOutside(true);
                    LayoutInflater inflater = getActivity().getLayoutInflater();
                    final View dialogView = inflater.inflate(R.layout.image_layout, null);
                    settingsDialog.setContentView(dialogView);
                    Button btn_Yes = dialogView.findViewById(R.id.btn_cancel);
                    settingsDialog.show();
                    btn_Yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            settingsDialog.dismiss();
                            // The order id is looked up when Yes is pressed, using whatever
                            // positionOrder holds at that moment.
                            cancelorderservice(mArrayList.get(positionOrder).getmStrOrderId());
                        }
                    });
                    break;

                // Opens FragmentBuyerOrderDetails, passing the selected row's order id and number
                // in a Bundle.
                case R.id.lyt_order_detail:
                    Bundle bundle = new Bundle();

                    bundle.putString("order_id", mArrayList.get(positionOrder).getmStrOrderId());
                    bundle.putString("order_no", mArrayList.get(positionOrder).getmStrOrderNo());
                    bundle.putString("flag","0");

                    Fragment fragment = new FragmentBuyerOrderDetails();
                    FragmentManager fragmentManager = getFragmentManager();
                    fragmentManager.beginTransaction();
                    fragment.setArguments(bundle);
                    // The details fragment replaces the content frame and is added to the back
                    // stack, so Back returns here and onResume reloads the list.
                    fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack("tag").commit();

                    break;
            }
        }
    };
    @Override
    public void onClick(View v) {

    }

    /**
     * Sends a cancel request for one order id. errorcode 0 shows the server's message and reloads
     * the list, and any other code shows the message only. Nothing is sent when offline.
     */
    public void cancelorderservice(String orderid) {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            PlaceOrder cancelOrder=ApiClient.getClient(getActivity()).create(PlaceOrder.class);
            Call<CancelOrderAPIResponse> cancel_order=cancelOrder.cancelOrder(orderid);
            cancel_order.enqueue(new Callback<CancelOrderAPIResponse>() {
                @Override
                public void onResponse(Call<CancelOrderAPIResponse> call, Response<CancelOrderAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();
                    // Stops if the fragment was detached while the call ran, because showAlert and
                    // getBuyerOrder need the host activity.
                    if (!isAdded()) return;
                    if(response.code()==200) {
                        CancelOrderAPIResponse statusResult = response.body();
                        if(statusResult.getErrorcode()==0) {
                            showAlert(statusResult.getMsg(),0);
                            getBuyerOrder();
                        }
                        else {
                            showAlert(statusResult.getMsg(),1);
                        } }
                }

                @Override
                public void onFailure(Call<CancelOrderAPIResponse> call, Throwable t) {
                    // On a transport failure, the progress dialog is closed and no message is
                    // shown.
                    mTransparentProgressDialog.dismiss();
                }
            });
        }
    }

}
