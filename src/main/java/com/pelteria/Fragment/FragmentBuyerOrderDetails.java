/*
 * Loads one order's details from the order API and fills the screen with header fields, totals and
 * a list of ordered items. The arguments supply the order id, the order number and a "flag"
 * string. Flag "0" selects the "Order Details" title and the discount, tax and grand-total rows;
 * any other value selects "Track Details" and a reduced set of totals. onCreateView reads the
 * arguments first, then setUI binds the views and starts the request. Its callback writes the text
 * fields, derives a state flag from the zip code, turns each item into a string map and hands the
 * list to the adapter. Most display steps sit in their own try blocks, so one failing field leaves
 * the others shown.
 */
package com.pelteria.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.androidquery.AQuery;
import com.pelteria.Adapter.AdapterOrderDetails;
import com.pelteria.Adapter.ExapandableListAdapterGst;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.CustomView.ExpandableHeightListView;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Interface.MainDashboardInterface;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.network.api.PlaceOrder;
import com.pelteria.network.apiResponse.plcacedOrderAPIResponse.ItemsOrdered;
import com.pelteria.network.apiResponse.plcacedOrderAPIResponse.PlacedOrderAPIResponse;
import com.pelteria.network.apiResponse.plcacedOrderAPIResponse.PlacedUserOrderDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The touch listener lets a nested child keep its gestures from the enclosing parent.
 */
public class FragmentBuyerOrderDetails extends Fragment implements View.OnTouchListener {

    private TransparentProgressDialog mProgressDialog;
    private CustomTextView mTxtOrderNo;
    private CustomTextView mTxtOrderDate;
    private CustomTextView mTxtShippingAddress;
    private CustomTextView mTxtBillingAddress;
    private CustomTextView mTxtPaymentMethod;
    private CustomTextView mTxtSubTotal;
    private CustomTextView mTxtTotal;
    private CustomTextView mTxtOrderStatus;
    private CustomTextView mTxtStarckOrderNo;
    private View view;
    private AQuery mAQuery;
    private CustomTextView mTxtsku;
    private CustomTextView txtnoorder;
    private ExpandableHeightListView mListView;
    private ExpandableHeightListView mListViewGst;
    private AdapterOrderDetails mAdapterOrderDetails;
    private ExapandableListAdapterGst mExpnAdapterGst;
    private String mStrOrderDetails = "";
    private String mStrOrderID = "";
    private String mStrOrderNo = "";
    private String mStrsku = "";
    private CustomTextView mTxtDiscount, mTxtExclgrandTotal, mTxtInclGrandtotatal, mTxtTax,mTxtScheduledate, mTxtGrandTotal = null, mTxtShippingHandling, mTxtShippingMethod;
    MainDashboardInterface mainDashboardInterface;

    /**
     * Rows for the items list, one map per ordered item keyed by product_name, sku, price, qty,
     * subtotal, tax_percent, tax_amount, state and shipped. It is cleared and refilled on each
     * successful response.
     */
    private ArrayList<HashMap<String, String>> mArrayList;
    /**
     * Set from the shipping zip code in each response and copied into every item row as "true" or
     * "false". It keeps its previous value when the zip cannot be parsed.
     */
    boolean ismaharastra = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read before setUI because setUI starts the request that needs the
        // order id and number.
        view = inflater.inflate(R.layout.fragment_buyer_order_detail, null);

        getBundleValues();
        setUI();

        return view;
    }


    /**
     * fetches data from bundle object
     */

    private void getBundleValues() {
        Bundle mBundle = getArguments();
        if (mBundle != null) {

            // Callers must pass "flag": without it getString returns null and this
            // equalsIgnoreCase call throws.
            if(mBundle.getString("flag").equalsIgnoreCase("0"))
            {
                mainDashboardInterface = ((MainDashBoard)getActivity()).mainDashBoard;
                mainDashboardInterface.setTitle("Order Details");
            }else{
                mainDashboardInterface = ((MainDashBoard)getActivity()).mainDashBoard;
                mainDashboardInterface.setTitle("Track Details");

            }
            // These stay "" only when there is no arguments bundle at all; a bundle lacking these
            // keys sets them to null.
            mStrOrderID = mBundle.getString("order_id");
            mStrOrderNo = mBundle.getString("order_no");
            mStrsku = mBundle.getString("sku");

        }
    }

    /**
     * sets views reference
     */
    private void setUI()
    {
        mAQuery = new AQuery(getActivity());
        txtnoorder=view.findViewById(R.id.noorder);
        mTxtDiscount = view.findViewById(R.id.tv_discount);
        mTxtExclgrandTotal = view.findViewById(R.id.tv_excl_grandtotal);
        mTxtScheduledate = view.findViewById(R.id.tv_schedule_date);
        mTxtInclGrandtotatal = view.findViewById(R.id.tv_incl_grandtotal);
        mTxtTax = view.findViewById(R.id.tv_tax);
        // The progress dialog must exist before getBuyerOrderDetails shows it, which is why it is
        // built here, ahead of the request.
        mProgressDialog = new TransparentProgressDialog(getActivity(), R.drawable.ic_loader_image);
        mTxtOrderNo = view.findViewById(R.id.tv_details_order_no);
        mTxtOrderDate = view.findViewById(R.id.tv_details_order_date);
        mTxtShippingAddress = view.findViewById(R.id.tv_details_shipping_address);
        mTxtBillingAddress = view.findViewById(R.id.tv_details_billing_address);
        mTxtPaymentMethod = view.findViewById(R.id.tv_details_payment_method);
        mTxtSubTotal = view.findViewById(R.id.tv_details_sub_total);
        mTxtOrderStatus = view.findViewById(R.id.tv_orderstatus);
        mTxtTotal = view.findViewById(R.id.tv_total);
        mTxtStarckOrderNo = view.findViewById(R.id.tv_starck_order_no);

        mListView = view.findViewById(R.id.list_items_ordered);
        mListView.setExpanded(true);
        mListView.setFocusable(false);

        mListViewGst = view.findViewById(R.id.listgst);
        mListView.setExpanded(true);
        mListView.setFocusable(false);
        // Both lists are set expanded and non-focusable before any adapter is attached.
        mListViewGst.setExpanded(true);
        mListViewGst.setFocusable(false);
        mArrayList = new ArrayList<>();
        // The request starts last, once every view its callback writes to is bound.
        getBuyerOrderDetails();
    }

    private void getBuyerOrderDetails() {
        // Without a connection nothing is requested and no dialog appears, so the screen keeps its
        // layout defaults and shows no message.
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mProgressDialog.show();
            PlaceOrder placeOrder = ApiClient.getClient(getActivity()).create(PlaceOrder.class);
            Call<PlacedOrderAPIResponse> callgetorderdetils = placeOrder.getOrderDetail(mStrOrderID, mStrOrderNo);
            callgetorderdetils.enqueue(new Callback<PlacedOrderAPIResponse>() {
                @Override
                public void onResponse(Call<PlacedOrderAPIResponse> call, Response<PlacedOrderAPIResponse> response) {
                    // The dialog is dismissed first on every response, whatever its status.
                    mProgressDialog.dismiss();

                    // Only HTTP 200 with errorcode 0 fills the screen; any other status or error
                    // code leaves it unfilled with no message.
                    if(response.code()==200) {
                        PlacedOrderAPIResponse placedOrderAPIResponse = response.body();
                        if (placedOrderAPIResponse.getErrorcode() == 0) {
                            PlacedUserOrderDetail userOrderDetail = placedOrderAPIResponse.getPlacedUserOrderDetail();


                            try {
                                // If one setter here throws, the rest of this block is skipped,
                                // but the later blocks still run.
                                mTxtOrderNo.setText(userOrderDetail.getRealorderid());
                                mTxtScheduledate.setText(userOrderDetail.getScheduledDate());
                                mTxtOrderDate.setText(userOrderDetail.getOrderdate());
                                mTxtOrderStatus.setText(userOrderDetail.getStatus());
                                // Addresses arrive as HTML and are rendered through Html.fromHtml;
                                // a null address becomes empty text first.
                                mTxtShippingAddress.setText(Html.fromHtml(userOrderDetail.getShippingAddress() == null ? "" : userOrderDetail.getShippingAddress()));
                                mTxtBillingAddress.setText(Html.fromHtml(userOrderDetail.getBillingAddress() == null ? "" : userOrderDetail.getBillingAddress()));
                                mTxtTax.setText(userOrderDetail.getTotTax());
                            }catch(Exception e)
                            {
                                e.printStackTrace();
                            }

                            // zip codes in this range belong to Maharashtra
                            try{
                                // Example: zip 411001 lies within 400001..431540, so the flag
                                // becomes true; 560001 is above the upper bound, so it becomes
                                // false. A null or non-numeric zip throws, is logged, and leaves
                                // the flag unchanged.
                                if(Long.parseLong(userOrderDetail.getZipCode().toString())>=400001&&Long.parseLong(userOrderDetail.getZipCode().toString())<=431540) {
                                    ismaharastra=true;
                                }else
                                {
                                    ismaharastra=false;
                                }
                            }catch(Exception e)
                            {
                                e.printStackTrace();

                            }

                            try {
                                mTxtPaymentMethod.setText(userOrderDetail.getPaymentMethod());
                                mTxtSubTotal.setText(userOrderDetail.getSubtotalExcTax());
                            }catch(Exception e){
                                e.printStackTrace();
                            }

                            mTxtStarckOrderNo.setText(""+userOrderDetail.getUpcrestInvoiceNo());
                            StringBuilder builder = new StringBuilder();

                            // Invoice numbers are joined with commas, e.g. ["A1","B2"] becomes
                            // "A1,B2". A comma is added only once the builder is non-empty, so an
                            // empty first entry adds no comma. With no list the field is cleared.
                            if(userOrderDetail.getmArrListInvoiceNo()!=null)
                            {
                                for (String invoiceNo : userOrderDetail.getmArrListInvoiceNo()) {
                                    if (!builder.toString().equalsIgnoreCase("")) {
                                        builder.append(",");
                                    }
                                    builder.append(invoiceNo);
                                }
                                mTxtStarckOrderNo.setText(builder);
                            }else
                            {
                                mTxtStarckOrderNo.setText("");
                            }

                            // The flag is read from the arguments again inside the callback. For
                            // "0" the discount, both grand-total and tax rows are shown and the
                            // single total row is hidden.
                            if(getArguments().getString("flag").equalsIgnoreCase("0")) {
                                try {


                                    view.findViewById(R.id.lytdiscount).setVisibility(View.VISIBLE);
                                    view.findViewById(R.id.lytgrandtotalExcl).setVisibility(View.VISIBLE);
                                    view.findViewById(R.id.lytgrandtotalincl).setVisibility(View.VISIBLE);
                                    view.findViewById(R.id.lyttax).setVisibility(View.VISIBLE);
                                    view.findViewById(R.id.lytTotal).setVisibility(View.GONE);

                                    mTxtDiscount.setText(userOrderDetail.getDiscountTotal());
                                    mTxtExclgrandTotal.setText(userOrderDetail.getTotExcTax());
                                    mTxtInclGrandtotatal.setText(userOrderDetail.getGrandTotal());
                                    mTxtTax.setText(userOrderDetail.getTotTax());
                                    mListViewGst.setVisibility(View.GONE);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else
                            {
                                // For any other flag the discount and total rows are hidden and
                                // tax is shown. The two grand-total rows keep their layout
                                // visibility, and their texts plus the total text are still set.
                                try {

                                    view.findViewById(R.id.lytdiscount).setVisibility(View.GONE);
                                    view.findViewById(R.id.lyttax).setVisibility(View.VISIBLE);
                                    view.findViewById(R.id.lytTotal).setVisibility(View.GONE);
                                    mListViewGst.setVisibility(View.GONE);

                                    mTxtExclgrandTotal.setText(userOrderDetail.getTotExcTax());
                                    mTxtInclGrandtotatal.setText(userOrderDetail.getGrandTotal());
                                    mTxtTotal.setText(userOrderDetail.getGrandTotal());


                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }

                            // Each ordered item becomes one map. Because the try sits inside the
                            // loop, a failure while building one entry drops only that item.
                            List<ItemsOrdered> itemsOrdered = userOrderDetail.getItemsOrdered();

                            // Cleared first so a repeated load replaces the rows instead of
                            // appending to them.
                            mArrayList.clear();

                            for (int index = 0; index < itemsOrdered.size(); index++) {
                                try {
                                    HashMap<String, String> mHmapOrderDetails = new HashMap<String, String>();

                                    mHmapOrderDetails.put("product_name", itemsOrdered.get(index).getProductName());
                                    mHmapOrderDetails.put("sku", itemsOrdered.get(index).getSku());

                                    if(getArguments().getString("flag").equalsIgnoreCase("0"))
                                    mHmapOrderDetails.put("price", itemsOrdered.get(index).getPriceExcTax());
                                    else
                                    mHmapOrderDetails.put("price", itemsOrdered.get(index).getPriceExcTax());

                                    // Concatenating with "" turns non-string values into text, so
                                    // a null value becomes "null".
                                    mHmapOrderDetails.put("qty", "" + itemsOrdered.get(index).getQty());
                                    mHmapOrderDetails.put("subtotal", "" + itemsOrdered.get(index).getSubtotalExcTax());
                                    mHmapOrderDetails.put("tax_percent", itemsOrdered.get(index).getTaxPercent());
                                    mHmapOrderDetails.put("tax_amount", itemsOrdered.get(index).getTaxAmount());
                                    // The same zip-derived flag is stored in every row as "true"
                                    // or "false".
                                    mHmapOrderDetails.put("state", ismaharastra+"");
                                    mHmapOrderDetails.put("shipped", ""+itemsOrdered.get(index).getmStrShippedQty());
                                    mArrayList.add(mHmapOrderDetails);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            try {
                                setAdapterOrderDetails();
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<PlacedOrderAPIResponse> call, Throwable t) {
                    // On a transport failure the dialog is closed and nothing else changes.
                    mProgressDialog.dismiss();

                }
            });


        }
    }

    /**
     * sets data to the adapter
     */
    private void setAdapterOrderDetails() {
        // The adapter is built only when there is at least one row and the fragment is still
        // attached. With no rows the "no order" text is shown; if rows exist but the activity is
        // gone, the list stays empty and the message stays hidden.
        if (mArrayList != null && mArrayList.size() > 0) {
            txtnoorder.setVisibility(View.GONE);
            if (getActivity() != null) {
                // The flag is passed on to the adapter along with the rows.
                mAdapterOrderDetails = new AdapterOrderDetails(mArrayList, getActivity(), getArguments().getString("flag"));
                mListView.setAdapter(mAdapterOrderDetails);
            }
        } else {
            txtnoorder.setVisibility(View.VISIBLE);
        }
    }
    private void showAlert(String message, final int isfinish) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(message);
        // Not cancellable, so the alert can only be closed with its Ok button.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.create();
        alertDialog.show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stops the touched view's parent from intercepting the rest of the gesture, so the child
        // keeps receiving it. Returning false lets the view handle the event normally.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
