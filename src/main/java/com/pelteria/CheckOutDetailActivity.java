/*
 * Runs a checkout screen that loads the user's saved addresses and then the cart's checkout
 * details: payment methods, order lines and totals. Billing, shipping, payment and order-review
 * panels are shown one at a time. The two Retrofit requests are chained, because the address
 * handler starts the checkout-detail request. Both address spinners index one shared list, the
 * payment radio listener stores the chosen method code, and the date picker writes the scheduled
 * date into a text view. Placing an order checks these choices, builds a JSON payload from them
 * and posts it; on success it clears the session cart and returns to the dashboard.
 */
package com.pelteria;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.pelteria.Adapter.AdapterCheckoutAddress;
import com.pelteria.CustomView.CustomButton;
import com.pelteria.CustomView.CustomEditText;
import com.pelteria.CustomView.CustomRadioButton;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.SpinnerDataClass;
import com.pelteria.Data.UserAddressData;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.network.api.PlaceOrder;
import com.pelteria.network.apiResponse.checkoutAPIResponse.CheckoutDetailAPIResponse;
import com.pelteria.network.apiResponse.checkoutAPIResponse.CheckoutItems;
import com.pelteria.network.apiResponse.checkoutAPIResponse.OrderItem;
import com.pelteria.network.apiResponse.checkoutAPIResponse.Paymentmethod;
import com.pelteria.network.apiResponse.placeOrderAPIResponse.PlaceOrderAPIResponse;
import com.pelteria.network.apiResponse.userAddedAddressAPIResponse.UserAddedAddress;
import com.pelteria.network.apiResponse.userAddedAddressAPIResponse.UserAddedAddressAPIResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for every header, button and date field registered in setUI, and
 * as the spinner item listener.
 */
public class CheckOutDetailActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Header rows; tapping one opens the matching panel in onClick.
     */
    private LinearLayout mLinearmainbilling, mLinearmainshippinginfo, mLinearmainshippingmethod, mLinearmainpaymentmethod, mlinearmainordrnow;
    private Spinner mSpnBillingAddress, mSpnShippingAddress;
    /**
     * The four panels from billing through order review, plus the two containers filled at run
     * time with the payment radio group and the order lines.
     */
    private LinearLayout mLinearLayoutBilling, mLinearLayoutShipping, mLinearLayoutPayment, mLinearLayoutOrderView, mLinearLayouPaymentMethod, mLinearLayoutOrderDetails;
    private CustomButton mBtnBillingCont, mBtnShippCont, mBtnShipPayCont, mBtnPlaceOrder;
    /**
     * Shared backing list for both address spinners, so a spinner position read by
     * getPlaceOrderData indexes this one list whichever spinner it comes from.
     */
    private ArrayList<SpinnerDataClass> mArrayListSpn;
    private ImageView mIvBack;
    private TransparentProgressDialog mTransparentProgressDialog;
    /**
     * The payment group stays null until setChekoutPaymentMethod runs after checkout details
     * arrive, so every read of it must allow for null.
     */
    private RadioGroup mRadioGroup, mRbnOptionshippingmethods, mRbnOptionPaymentmethods;
    private CustomRadioButton mRdBtnBillingShipto, mRdBtnShiptoDiff, mCheckBoxShippingBilling;
    private CustomTextView mTvBillingTitle, mTvShippingTitle, mTvPayMethodTitle, mTvOrderViewTitle, mTxtShippingAmount, mTvSubTot, mTvDiscount, mTvGrandTot;
    /**
     * Request URLs that ajaxCallback compares with the callback URL to decide which response
     * branch to run.
     */
    private String mStrGetAddress = "";
    private String mStrGetShippingDetails = "";
    private String mStrPlaceOrder = "";
    //shipping method line
    private LinearLayout mLinearLayoutShipMethod;
    private CustomTextView mLinearLayoutShipMethodDetails;
    private CustomButton mBtnShipMethodCont;
    /**
     * paymentMethodId is written only by the payment radio listener and read when the order
     * payload is built.
     */
    private String shippingMethodId, paymentMethodId;
    private CustomEditText mEdtdeliverynote;
    /**
     * Parallel to the radio buttons: each entry holds a method code as its ID and a title, looked
     * up through the button's tag.
     */
    private ArrayList<UserAddressData> mArrayListShipping, mArrayListMethod;
    RadioButton mRadioShippingMethod, mRadioPaymentMethod;
    /**
     * jsonObjectData is the order payload that placeOrderCall sends; mJsonObject wraps it under
     * "checkoutdetails".
     */
    private JSONObject mJsonObject, jsonObjectData;
    String mStrURLNotify;
    private View viewOrderData;
    //back btn
    private CustomTextView mTvPayBack, mTvShippingMethodBack, mTvShippViewBack, mTvShiipingBack;

    private CustomTextView mTxtscheduledate;
    private Calendar calendar;
    /**
     * Today's date parts, read each time the picker opens so that it starts on the current day.
     */
    private int year, month, dayOfMonth;
    DatePickerDialog datePickerDialog;
    AppCompatTextView date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkout_detail_activity);
        // setUI finishes by starting the address request, so the whole load chain begins here.
        setUI();
    }

    private void setUI() {

        // A single dialog instance, shown before each request and dismissed in both callbacks, so
        // a failed call does not leave it on screen.
        mTransparentProgressDialog = new TransparentProgressDialog(this, R.drawable.ic_loader_image);
        mLinearmainbilling = findViewById(R.id.mainlinearlayoutbilling);
        mLinearmainshippinginfo = findViewById(R.id.mainlinearlayoutshipping);
        mLinearmainshippingmethod = findViewById(R.id.mainlinearlayourshippingmethod);
        mLinearmainpaymentmethod = findViewById(R.id.mainlinearlayoutpayment);
        mlinearmainordrnow = findViewById(R.id.mainlinearlayoutorder);
        //date
        mTxtscheduledate = findViewById(R.id.txtscheduledate);
        mTxtscheduledate.setOnClickListener(this);

        mEdtdeliverynote = findViewById(R.id.edt_deliverynote);

        mLinearLayoutBilling = findViewById(R.id.billing_layout);
        mLinearLayoutShipping = findViewById(R.id.shipping_layout);
        mLinearLayoutPayment = findViewById(R.id.shipping_pay_info_layout);
        mLinearLayoutOrderView = findViewById(R.id.shipping_order_review_layout);
        mLinearLayouPaymentMethod = findViewById(R.id.lv_shipping_pay_infot);
        mLinearLayoutOrderDetails = findViewById(R.id.lv_shipping_order_view);
        mSpnBillingAddress = findViewById(R.id.spn_billing_address);
        mSpnShippingAddress = findViewById(R.id.spn_shipping_address);
        mBtnBillingCont = findViewById(R.id.btn_billng_contnue);
        mBtnShippCont = findViewById(R.id.btn_shipping_contnue);
        mBtnShipPayCont = findViewById(R.id.btn_shipping_pay_info);
        mBtnPlaceOrder = findViewById(R.id.btn_shipping_place_order);
        mIvBack = findViewById(R.id.img_chkout_details_back);
        mRadioGroup = findViewById(R.id.radio_group);
        mRdBtnBillingShipto = findViewById(R.id.rdo_ship_to_billing_this_address);
        mRdBtnShiptoDiff = findViewById(R.id.rdo_ship_to_billing_diff_address);
        mCheckBoxShippingBilling = findViewById(R.id.chk_shipng_set_billing);
        mTvBillingTitle = findViewById(R.id.tv_billing_title);
        mTvShippingTitle = findViewById(R.id.tv_shipping_title);

        mTvPayMethodTitle = findViewById(R.id.tv_shipping_pay_info_title);
        mTvOrderViewTitle = findViewById(R.id.tv_order_view_title);
        mTxtShippingAmount = findViewById(R.id.tcshippingamount);
        mTvSubTot = findViewById(R.id.tv_subtotal);
        mTvDiscount = findViewById(R.id.tv_discount);
        mTvGrandTot = findViewById(R.id.tv_grandtotal);

        mLinearmainbilling.setOnClickListener(this);
        mLinearmainshippinginfo.setOnClickListener(this);
        mLinearmainshippingmethod.setOnClickListener(this);
        mlinearmainordrnow.setOnClickListener(this);
        mLinearmainpaymentmethod.setOnClickListener(this);
        mBtnBillingCont.setOnClickListener(this);
        mBtnShippCont.setOnClickListener(this);
        mBtnShipPayCont.setOnClickListener(this);
        mBtnPlaceOrder.setOnClickListener(this);
        mIvBack.setOnClickListener(this);

        // The screen opens with the billing panel expanded and its title highlighted; the other
        // panels stay hidden until the user moves on.
        mTvBillingTitle.setTextColor(Color.parseColor("#174973"));
        mLinearLayoutBilling.setVisibility(View.VISIBLE);
        mLinearLayoutShipping.setVisibility(View.GONE);
        mLinearLayoutPayment.setVisibility(View.GONE);
        mLinearLayoutOrderView.setVisibility(View.GONE);


        // The method and shipping lists are created here, before any response can fill them.
        mArrayListSpn = new ArrayList<>();
        mArrayListMethod = new ArrayList<>();
        mArrayListShipping = new ArrayList<>();
        SpinnerDataClass dataClass;
        dataClass = new SpinnerDataClass();
        // A placeholder row; only the shipping spinner shows it, and setUserAddress replaces it
        // with real addresses.
        dataClass.setName("Select Address");
        mArrayListSpn.add(dataClass);

        mSpnShippingAddress.setAdapter(new AdapterCheckoutAddress(mArrayListSpn, CheckOutDetailActivity.this));

        // Runs last, after all views and lists are in place, because its response handler fills
        // the spinners.
        getUserAddress();
    }


    /*Get User All Address Operation--*/
    private void getUserAddress() {
        // Without a connection nothing is requested and no message is shown, so the spinners keep
        // their initial state.
        if (AvailableNetwork.isConnectingToInternet(CheckOutDetailActivity.this)) {
            mTransparentProgressDialog.show();
            ApiClient.getClient(this).create(PlaceOrder.class)
                    .getAddressList(SessionClass.getUserId(this))
                    .enqueue(new Callback<UserAddedAddressAPIResponse>() {
                        @Override
                        public void onResponse(Call<UserAddedAddressAPIResponse> call, Response<UserAddedAddressAPIResponse> response) {
                            mTransparentProgressDialog.dismiss();
                            // The body is used only on HTTP 200 with errorcode 0; any other result
                            // just closes the progress dialog.
                            if (response.code() == 200) {
                                UserAddedAddressAPIResponse userAddedAddressAPIResponse = response.body();
                                if (userAddedAddressAPIResponse.getErrorcode() == 0) {
                                    // This call goes on to request checkout details, so those load
                                    // only after the addresses have loaded.
                                    setUserAddress(userAddedAddressAPIResponse.getUserAddedAddress());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<UserAddedAddressAPIResponse> call, Throwable t) {

                            mTransparentProgressDialog.dismiss();
                        }
                    });

        }
    }

/*Get shipping detail.. */

    private void getShippingDetails() {
        if (AvailableNetwork.isConnectingToInternet(CheckOutDetailActivity.this)) {
            mTransparentProgressDialog.show();

            // Checkout details are keyed by the cart ID kept in the session, not by the user ID.
            String shopping_cart_id = SessionClass.getUrerCartId(CheckOutDetailActivity.this);
            ApiClient.getClient(this).create(PlaceOrder.class)
                    .getCheckoutDetail(shopping_cart_id)
                    .enqueue(new Callback<CheckoutDetailAPIResponse>() {
                        @Override
                        public void onResponse(Call<CheckoutDetailAPIResponse> call, Response<CheckoutDetailAPIResponse> response) {

                            mTransparentProgressDialog.dismiss();
                            if (response.code() == 200) {
                                CheckoutDetailAPIResponse checkoutDetailAPIResponse = response.body();
                                if (checkoutDetailAPIResponse.getErrorcode() == 0) {

                                    CheckoutItems checkoutItems = checkoutDetailAPIResponse.getCheckoutItems();
                                    // Fills the payment radio group; until this runs, the payment
                                    // check on the continue and place-order buttons fails.
                                    setChekoutPaymentMethod(checkoutItems.getPaymentmethods());
                                    setChkoutOrderData(checkoutItems.getOrderItems());

                                    mTxtShippingAmount.setText(checkoutDetailAPIResponse.getCheckoutItems().getShippingamount());
                                    mTvSubTot.setText(checkoutDetailAPIResponse.getCheckoutItems().getSubtotal());
                                    // The discount is shown with a leading "- " because it is
                                    // subtracted from the subtotal.
                                    mTvDiscount.setText("- " + checkoutDetailAPIResponse.getCheckoutItems().getDiscount());
                                    mTvGrandTot.setText(checkoutDetailAPIResponse.getCheckoutItems().getGrandtotal());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CheckoutDetailAPIResponse> call, Throwable t) {

                            mTransparentProgressDialog.dismiss();
                        }
                    });

        }
    }

    private void placeOrderCall() {

        // Unlike the two load requests, placing an order tells the user when there is no
        // connection.
        if (AvailableNetwork.isConnectingToInternet(CheckOutDetailActivity.this)) {
            mTransparentProgressDialog.show();

            String shopping_cart_id = SessionClass.getUrerCartId(CheckOutDetailActivity.this);
            String onestepcheckout_feedback_freetext = "";
            // Sent as fixed values with every order: an empty feedback text and coupon "0".
            String coupon_code = "0";

            ApiClient.getClient(this).create(PlaceOrder.class)
                    .placeOrder(shopping_cart_id, jsonObjectData, onestepcheckout_feedback_freetext, coupon_code)
                    .enqueue(new Callback<PlaceOrderAPIResponse>() {
                        @Override
                        public void onResponse(Call<PlaceOrderAPIResponse> call, Response<PlaceOrderAPIResponse> response) {

                            mTransparentProgressDialog.dismiss();

                            if (response.code() == 200) {
                                PlaceOrderAPIResponse planceOrderAPIResponse = response.body();
                                // Errorcode 0 means success, 1 a rejected address format, and any
                                // other code shows the server's own message.
                                if (planceOrderAPIResponse.getErrorcode() == 0) {
                                    // The alert does not block, so the cart ID is cleared at once;
                                    // the move to the dashboard waits until the user taps Ok.
                                    showAlert("Order placed successfully.", 1);
                                    SessionClass.clearshoppingcartid(CheckOutDetailActivity.this);
                                    SessionClass.setUrerCartId(CheckOutDetailActivity.this, "");
                                    getNotification();
                                } else if (planceOrderAPIResponse.getErrorcode() == 1) {
                                    showAlert("Your selected address is not in proper format.", -1);
                                } else {
                                    showAlert("" + planceOrderAPIResponse.getMsg(), -1);
                                }
                            } else {
                                // A non-200 status and a network failure both show the same
                                // no-server message.
                                showAlert(getString(R.string.no_server_connection), -1);
                            }
                        }

                        @Override
                        public void onFailure(Call<PlaceOrderAPIResponse> call, Throwable t) {

                            mTransparentProgressDialog.dismiss();
                            showAlert(getString(R.string.no_server_connection), -1);
                        }
                    });


        } else {
            showAlert(getString(R.string.no_internet_connection), -1);
        }
    }

    /* Shows a message; flag 1 leads to the dashboard once confirmed */
    private void showAlert(String message, final int flg) {
        AlertDialog.Builder mAlert = new AlertDialog.Builder(CheckOutDetailActivity.this);
        // Not cancelable, so the only way out is Ok, which hands the flag on to setNxtFlg.
        mAlert.setCancelable(false);
        mAlert.setMessage(message);
        mAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only flag 1 has any effect; the -1 and 0 flags used for validation and error
                // messages just close the dialog.
                setNxtFlg(flg);
            }
        });
        mAlert.create();
        mAlert.show();
    }


    /**
     * Called only from the alert's Ok button.
     */
    private void setNxtFlg(int nxtFlg) {


        if (nxtFlg == 1) /* If order success */ {
            Intent intent = new Intent();
            intent.setClass(this, MainDashBoard.class);
            startActivity(intent);
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            // Finishing removes the checkout from the back stack, so back from the dashboard does
            // not reopen a finished order.
            finish();
        }
    }
// on click-

    @Override
    public void onClick(View v) {
        // Each header or button case sets the visibility of all four panels, so exactly one panel
        // or none is visible afterwards.
        switch (v.getId()) {
            case R.id.img_chkout_details_back:
                onBackPressed();
                finish();
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                break;
            case R.id.mainlinearlayoutbilling:
                mLinearLayoutBilling.setVisibility(View.VISIBLE);
                mLinearLayoutShipping.setVisibility(View.GONE);
                mLinearLayoutPayment.setVisibility(View.GONE);
                mLinearLayoutOrderView.setVisibility(View.GONE);
                break;

            case R.id.mainlinearlayoutshipping:
                mLinearLayoutBilling.setVisibility(View.GONE);
                mLinearLayoutShipping.setVisibility(View.VISIBLE);
                mLinearLayoutPayment.setVisibility(View.GONE);
                mLinearLayoutOrderView.setVisibility(View.GONE);
                break;
            // The shipping-method header hides all four panels, since none of them belongs to it.
            case R.id.mainlinearlayourshippingmethod:
                mLinearLayoutBilling.setVisibility(View.GONE);
                mLinearLayoutShipping.setVisibility(View.GONE);
                mLinearLayoutPayment.setVisibility(View.GONE);
                mLinearLayoutOrderView.setVisibility(View.GONE);
                break;
            case R.id.mainlinearlayoutpayment:
                mLinearLayoutBilling.setVisibility(View.GONE);
                mLinearLayoutShipping.setVisibility(View.GONE);
                mLinearLayoutPayment.setVisibility(View.VISIBLE);
                mLinearLayoutOrderView.setVisibility(View.GONE);
                break;
            case R.id.mainlinearlayoutorder:
                mLinearLayoutBilling.setVisibility(View.GONE);
                mLinearLayoutShipping.setVisibility(View.GONE);
                mLinearLayoutPayment.setVisibility(View.GONE);
                mLinearLayoutOrderView.setVisibility(View.VISIBLE);
                break;

            case R.id.txtscheduledate:
                setScheduledate();
                break;

            // Moving from payment to order review needs a chosen payment method.
            case R.id.btn_shipping_pay_info:
                // mRbnOptionPaymentmethods is assigned in setChekoutPaymentMethod, which runs only
                // after checkout details load; until then no method can have been picked.
                if (mRbnOptionPaymentmethods == null || mRbnOptionPaymentmethods.getCheckedRadioButtonId() == -1) {
                    showAlert("PLease select payment method.", -1);
                } else {
                    mLinearLayoutBilling.setVisibility(View.GONE);
                    mLinearLayoutShipping.setVisibility(View.GONE);
                    mLinearLayoutPayment.setVisibility(View.GONE);
                    mLinearLayoutOrderView.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.btn_billng_contnue:

                // The radio group holds the ship-to choice; -1 means neither option is checked
                // yet.
                if (mRadioGroup.getCheckedRadioButtonId() == -1) {
                    showAlert("Please select preferred shipping address.", -1);
                } else if (mTxtscheduledate.getText().toString().equalsIgnoreCase("")) {

                    // Flag 0 only closes the alert, like -1.
                    showAlert("Please select schedule date.", 0);
                } else if (mRdBtnBillingShipto.isChecked()) {
                    mLinearLayoutBilling.setVisibility(View.GONE);
                    mLinearLayoutShipping.setVisibility(View.GONE);
                    mLinearLayoutPayment.setVisibility(View.VISIBLE);
                    mLinearLayoutOrderView.setVisibility(View.GONE);
                } else if (mRdBtnShiptoDiff.isChecked()) {
                    mLinearLayoutBilling.setVisibility(View.GONE);
                    mLinearLayoutShipping.setVisibility(View.VISIBLE);
                    mLinearLayoutPayment.setVisibility(View.GONE);
                    mLinearLayoutOrderView.setVisibility(View.GONE);
                } else {
                    mLinearLayoutBilling.setVisibility(View.GONE);
                    mLinearLayoutShipping.setVisibility(View.VISIBLE);
                    mLinearLayoutPayment.setVisibility(View.GONE);
                    mLinearLayoutOrderView.setVisibility(View.GONE);
                }


                break;
            // No check here; the shipping spinner's choice is checked only when the order is
            // placed.
            case R.id.btn_shipping_contnue:
                mLinearLayoutBilling.setVisibility(View.GONE);
                mLinearLayoutShipping.setVisibility(View.GONE);
                mLinearLayoutPayment.setVisibility(View.VISIBLE);
                mLinearLayoutOrderView.setVisibility(View.GONE);
                break;

            case R.id.btn_shipping_place_order:
                // Validation must pass before the payload is built, and the payload must be built
                // before the request, because placeOrderCall sends jsonObjectData as it stands.
                if (checkValidationPlaceOrder()) {
                    getPlaceOrderData();
                    placeOrderCall();
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order (address choice, date, payment method) and only the first
     * failure is reported.
     */
    private boolean checkValidationPlaceOrder() {

        // The billing spinner has no row when no address has loaded.
        if (mRadioGroup.getCheckedRadioButtonId() == -1 || mSpnBillingAddress.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {

            showAlert("Please select preferred shipping address.", -1);
            return false;
        } else if (mTxtscheduledate.getText().toString().equalsIgnoreCase("")) {

            showAlert("Please select schedule date.", 0);
            return false;
        } else if (mRbnOptionPaymentmethods == null || mRbnOptionPaymentmethods.getCheckedRadioButtonId() == -1) {
            showAlert("PLease select payment method.", -1);
            return false;
        } else {

            return true;
        }
    }


    private void setScheduledate() {


        // A new Calendar on each tap, so the picker always opens on today rather than on an
        // earlier pick.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                // The month from the picker is zero-based, so one is added, and there is no zero
                // padding: month index 2, day 9 of year Y gives "Y-3-9".
                mTxtscheduledate.setText(selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay);
            }
        }, year, month, dayOfMonth);
        // Setting the minimum date to now keeps past days from being chosen.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

//Validation;
    /* Chk User Select All Process */
    private boolean checkvalidation() {
        // The same ship-to radio group is checked here, under a billing address message.
        if (mRadioGroup.getCheckedRadioButtonId() == -1) {

            showAlert("Please select one billing address.", -1);
            mLinearLayoutBilling.setVisibility(View.VISIBLE);
            mLinearLayoutShipping.setVisibility(View.GONE);
            mLinearLayoutPayment.setVisibility(View.GONE);
            mLinearLayoutOrderView.setVisibility(View.GONE);
            return false;
        } else if (mRbnOptionPaymentmethods.getCheckedRadioButtonId() == -1) {
            showAlert("Please select payment method.", -1);
            mLinearLayoutBilling.setVisibility(View.GONE);
            mLinearLayoutShipping.setVisibility(View.GONE);
            mLinearLayoutShipMethod.setVisibility(View.GONE);
            mLinearLayoutPayment.setVisibility(View.VISIBLE);
            mLinearLayoutOrderView.setVisibility(View.VISIBLE);
            return false;
        }


        return true;
    }

    /**
     * Registered as a listener type only; selection changes are not acted on, and positions are
     * read when the order is built.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        parent.getId();
    }


    private void getPlaceOrderData() {

        // Both objects are created again on every call, so no field from an earlier attempt
        // carries over.
        mJsonObject = new JSONObject();
        jsonObjectData = new JSONObject();

        try {
            // When the checkbox is ticked, the shipping spinner's address is used for both billing
            // and shipping.
            if (mCheckBoxShippingBilling.isChecked()) {
                jsonObjectData.put("billing_id", mArrayListSpn.get(mSpnShippingAddress.getSelectedItemPosition()).getId());
                jsonObjectData.put("shipping_id", mArrayListSpn.get(mSpnShippingAddress.getSelectedItemPosition()).getId());

            } else {

                // Shipping to the billing address sends the billing spinner's ID as both IDs;
                // otherwise each spinner gives its own ID.
                if (mRdBtnBillingShipto.isChecked()) {
                    jsonObjectData.put("billing_id", mArrayListSpn.get(mSpnBillingAddress.getSelectedItemPosition()).getId());
                    jsonObjectData.put("shipping_id", mArrayListSpn.get(mSpnBillingAddress.getSelectedItemPosition()).getId());
                } else {
                    jsonObjectData.put("billing_id", mArrayListSpn.get(mSpnBillingAddress.getSelectedItemPosition()).getId());
                    jsonObjectData.put("shipping_id", mArrayListSpn.get(mSpnShippingAddress.getSelectedItemPosition()).getId());
                }
            }

            // The date is sent exactly as the picker wrote it, for example "Y-3-9".
            jsonObjectData.put("scheduled_date", mTxtscheduledate.getText().toString());
            jsonObjectData.put("delivery_note", mEdtdeliverynote.getText().toString());

            // The payment method is nested as {"method": code}, while the shipping method is a
            // plain top-level field.
            JSONObject mJsonObjectPayment = new JSONObject();
            mJsonObjectPayment.put("method", paymentMethodId);
            jsonObjectData.put("payment", mJsonObjectPayment);
            jsonObjectData.put("shipping_method", shippingMethodId);
            jsonObjectData.put("checkout_method", "customer");
            jsonObjectData.put("onestepcheckout_feedback_freetext", "");
            jsonObjectData.put("accept_terms", "1");
            // The cart and customer IDs come from the session, the same values used to load the
            // checkout and addresses.
            jsonObjectData.put("cart_id", SessionClass.getUrerCartId(CheckOutDetailActivity.this));
            jsonObjectData.put("customer_id", SessionClass.getUserId(CheckOutDetailActivity.this));

            mJsonObject.put("checkoutdetails", jsonObjectData);
            // Logs the full payload, including both customer and cart IDs.
            Log.e("Place order", "Data-->" + jsonObjectData.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void getNotification() {


    }

    /* Response handler for the AQuery requests */
    AjaxCallback<JSONObject> ajaxCallback = new AjaxCallback<JSONObject>() {
        // Handles responses from the older AQuery requests. It closes the progress dialog only on
        // status 200 and branches on which stored URL the response came from.
        @Override
        public void callback(String url, JSONObject object, AjaxStatus status) {
            super.callback(url, object, status);
            Log.e("Chekout details", "url-->" + url);
            Log.e("chekout details", "Responce-->" + object);
            // Any status other than 200 shows the no-server alert, and the progress dialog is not
            // dismissed here.
            if (status.getCode() == 200) {
                if (mTransparentProgressDialog.isShowing()) {
                    mTransparentProgressDialog.dismiss();
                }
                if (object != null) {

                    if (url.equalsIgnoreCase(mStrGetAddress)) {

                        try {
                            object.getString("msg").equalsIgnoreCase("Success");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    } else if (url.equalsIgnoreCase(mStrGetShippingDetails)) {
                        try {
                            // The shipping-details branch works only when msg is "Success", and
                            // reads the totals from the "data" object.
                            if (object.getString("msg").equalsIgnoreCase("Success")) {
                                JSONObject data = object.getJSONObject("data");

                                // shipping method
                                data.getJSONArray("shippingmethods");
                                mTxtShippingAmount.setText(data.getString("shippingamount"));
                                mTvSubTot.setText(data.getString("subtotal"));
                                mTvDiscount.setText("- " + data.getString("discount"));
                                mTvGrandTot.setText(data.getString("grandtotal"));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (url.equalsIgnoreCase(mStrPlaceOrder)) {
                        try {

                        // Here errorcode is read as a string, whereas the Retrofit path compares
                        // it as an int.
                        if (object.getString("errorcode").equalsIgnoreCase("0")) {
                            showAlert("Order placed successfully.", 1);
                            SessionClass.clearshoppingcartid(CheckOutDetailActivity.this);
                            getNotification();
                        } else if (object.getString("errorcode").equalsIgnoreCase("1")) {
                            showAlert(object.getString("msg"), 1);
                        }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                showAlert(getString(R.string.no_server_connection), -1);
            }
        }
    };

    private void setChkoutOrderData(List<OrderItem> mArrayListOrder) {
        LayoutInflater inflater = getLayoutInflater();
        try {
            // Old rows are removed first, so loading the details again replaces the list instead
            // of adding to it.
            mLinearLayoutOrderDetails.removeAllViews();
            for (int i = 0; i < mArrayListOrder.size(); i++) {

                // Inflated with no parent, so the row is attached only by the addView at the end
                // of each pass.
                viewOrderData = inflater.inflate(R.layout.single_chkout_order_listing, null);
                AppCompatTextView mTvOrderName = viewOrderData.findViewById(R.id.tv_order_name);
                AppCompatTextView mTvOrderPrice = viewOrderData.findViewById(R.id.tv_order_price);
                AppCompatTextView txtsku = viewOrderData.findViewById(R.id.mtxtsku);
                AppCompatTextView mTvOrderQuantity = viewOrderData.findViewById(R.id.tv_order_quantity);
                AppCompatTextView mTvOrdersubTotal = viewOrderData.findViewById(R.id.tv_order_sub_total);
                mTvOrderName.setTextColor(Color.parseColor("#6d6d6d"));
                mTvOrderPrice.setTextColor(Color.parseColor("#6d6d6d"));
                mTvOrderQuantity.setTextColor(Color.parseColor("#6d6d6d"));
                mTvOrdersubTotal.setTextColor(Color.parseColor("#6d6d6d"));
                mTvOrderName.setText(mArrayListOrder.get(i).getName());
                mTvOrderPrice.setText(mArrayListOrder.get(i).getPrice());
                // The quantity is joined with an empty string so that setText gets text, not an
                // int, which it would treat as a resource ID.
                mTvOrderQuantity.setText(mArrayListOrder.get(i).getQuantity() + "");
                mTvOrdersubTotal.setText(mArrayListOrder.get(i).getRowtotal());
                txtsku.setText(mArrayListOrder.get(i).getSku());
                mLinearLayoutOrderDetails.addView(viewOrderData);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    //payment method

    private void setChekoutPaymentMethod(List<Paymentmethod> mArrayListPayment) {

        LayoutInflater inflater = getLayoutInflater();
        // The payment choices reuse the address list item layout, taking its radio group and the
        // one radio button inside it.
        final View mLayoutPayment = inflater.inflate(R.layout.user_addres_single_list, null);

        mRbnOptionPaymentmethods = mLayoutPayment.findViewById(R.id.rdo_grp);
        mRadioPaymentMethod = mLayoutPayment.findViewById(R.id.rdbtnmethod);
        final LinearLayout.LayoutParams paramsPayment = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        try {
            UserAddressData mUserAddressData;
            // removeAllViews also detaches mRadioPaymentMethod from its inflated group; it must come
            // first so the addView below gets a view with no parent.
            mLinearLayouPaymentMethod.removeAllViews();
            // The method list is cleared with the views, so tags, which count from one, line up
            // with list entries again.
            mArrayListMethod.clear();
            mRbnOptionPaymentmethods.removeAllViews();
            for (int i = 0; i < mArrayListPayment.size(); i++) {
                // only the cheque / money order method is offered
                if (mArrayListPayment.get(i).getCode().equalsIgnoreCase("checkmo")) {

                    // Stores the method code as the ID and its title as the address, so the
                    // listener can read the code back.
                    mUserAddressData = new UserAddressData();
                    mUserAddressData.setmAddressID(mArrayListPayment.get(i).getCode());
                    mUserAddressData.setmAddress(mArrayListPayment.get(i).getTitle());
                    mRbnOptionPaymentmethods.addView(mRadioPaymentMethod, paramsPayment);
                    // The button text is fixed rather than the server title, which is kept only in
                    // the list entry.
                    mRadioPaymentMethod.setText("Cheque/ Money Order");
                    mArrayListMethod.add(mUserAddressData);
                    // The tag is the list size after adding, so it counts from one: for the first
                    // matching method the list size is 1, the tag is 1, and the listener reads
                    // entry 1 − 1 = 0.
                    mRadioPaymentMethod.setTag(mArrayListMethod.size());

                    mRbnOptionPaymentmethods.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            try {

                                int radioButtonID = group.getCheckedRadioButtonId();
                                // The checked button is found by ID in the activity's view tree,
                                // which works because the group has been attached under the
                                // payment container by then.
                                RadioButton radioButton = findViewById(radioButtonID);
                                int idx = Integer.parseInt(radioButton.getTag() + "");
                                // Only the selected method's code is kept; paymentMethodId is what
                                // getPlaceOrderData puts in the payment object.
                                paymentMethodId = mArrayListMethod.get(idx - 1).getmAddressID();

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    });

                }
            }
            // The inflated group is attached once, after the loop, whatever the number of matches.
            mLinearLayouPaymentMethod.addView(mLayoutPayment);
        } catch (Exception e) {

            e.printStackTrace();
        }


    }


    /* Add shipping methods */

    public void setChekoutDetailsShipping(JSONArray jsonarray, final String AmountShipping) {

        LayoutInflater inflater = getLayoutInflater();
        final View shippingMethodView = inflater.inflate(R.layout.user_addres_single_list, null);

        mRbnOptionshippingmethods = shippingMethodView.findViewById(R.id.rdo_grp);
        mRadioShippingMethod = shippingMethodView.findViewById(R.id.rdbtnmethod);
        final LinearLayout.LayoutParams paramsMethod = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        try {
            UserAddressData mUserAddressData;
            // The list and the group are emptied first, so tags start at zero.
            mArrayListShipping.clear();
            mRbnOptionshippingmethods.removeAllViews();
            for (int i = 0; i < jsonarray.length(); i++) {

                JSONObject dataJson = jsonarray.getJSONObject(i);

                mUserAddressData = new UserAddressData();
                mUserAddressData.setmAddressID(dataJson.getString("code"));
                dataJson.getString("price");
                mUserAddressData.setmAddress(dataJson.getString("title"));

                mRbnOptionshippingmethods.addView(mRadioShippingMethod, paramsMethod);
                // Label example: title "Flat Rate" with AmountShipping "50" shows "Flat Rate
                // Rs.50".
                mRadioShippingMethod.setText(dataJson.getString("title") + " Rs." + AmountShipping);


                mArrayListShipping.add(mUserAddressData);
                // The shipping tags count from zero, unlike the payment tags, which count from
                // one, so an index read here needs no minus one.
                mRadioShippingMethod.setTag(i);


            }

        } catch (Exception e) {

            e.printStackTrace();
        }


    }


    private void setUserAddress(List<UserAddedAddress> mArrayListAddress) {
        // Removes the "Select Address" placeholder, so every row after this is a real address with
        // an ID.
        mArrayListSpn.clear();

        for (int i = 0; i < mArrayListAddress.size(); i++) {
            // The try is inside the loop, so a bad entry is skipped and the remaining addresses
            // are still added.
            try {
                SpinnerDataClass dataClass = new SpinnerDataClass();
                dataClass.setId(mArrayListAddress.get(i).getAddressId());
                dataClass.setName(mArrayListAddress.get(i).getAddress());
                mArrayListSpn.add(dataClass);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Both spinners get new adapters over the same list, so a given position means the same
        // address in either one.
        mSpnBillingAddress.setAdapter(new AdapterCheckoutAddress(mArrayListSpn, CheckOutDetailActivity.this));
        mSpnShippingAddress.setAdapter(new AdapterCheckoutAddress(mArrayListSpn, CheckOutDetailActivity.this));

        // The checkout-detail request starts only here, after a successful address load.
        getShippingDetails();
    }

}
