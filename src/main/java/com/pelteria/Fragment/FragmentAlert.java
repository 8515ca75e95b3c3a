/*
 * Shows the signed-in user's wishlist and lets the user remove items, change quantities, open
 * product details and send an item to the cart or the quote list. callservice fetches the wishlist
 * with Retrofit and refills mywishDataArrayList in place. That list is shared by reference with
 * wishListAdapter, and setadapter switches between the list panel and the empty-state panel.
 * Buttons inside each row report to the listener field, which sets shared fields such as prodct_id
 * and mJsonObj before calling the request method that reads them. Request results are shown in
 * alert dialogs whose OK button passes a flag to nextFlg, and flags 1 and 3 reload the wishlist.
 */
package com.pelteria.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.pelteria.Adapter.WishListAdapter;
import com.pelteria.CustomView.CustomButton;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.WishListdata;
import com.pelteria.Interface.MainDashboardInterface;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.network.api.Login;
import com.pelteria.network.api.PlaceOrder;
import com.pelteria.network.apiResponse.addQuoteAPIResponse.AddQuoteAPIResponse;
import com.pelteria.network.apiResponse.addToCartAPIResponse.AddToCartAPIResponse;
import com.pelteria.network.apiResponse.addToWishlist.AddToWishlistAPIResponse;
import com.pelteria.network.apiResponse.getCartItemCount.GetCartItemCountAPIResponse;
import com.pelteria.network.apiResponse.wishListAPIResponse.GetWishListAPIResponse;
import com.pelteria.network.apiResponse.wishListAPIResponse.WishListProduct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the ListView item click handler, which opens product details, and as the click handler
 * for the empty-state start-shopping button; the buttons inside each row go to the separate
 * listener field instead.
 */
public class FragmentAlert extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    String mStrCartURL;
    public static String shoppingCartID;

    private String productId, name, value, sku;
    /**
     * prodct_id holds the product id of the row whose remove button was tapped last;
     * removeWishlistItem sends it, so it is shared state between listener and that request.
     */
    private int item_id, prodct_id;
    /**
     * mJsonObj is the add-to-cart body built by the img_product_add_cart branch and read later by
     * addtocart; mJsonObject is rebuilt on every plus or minus tap.
     */
    private JSONObject mJsonObj, mJsonObject;
    private JSONObject option;
    private String mStrAddToCart, mStrDeletewishItem;
    private String mStrGetDetail;
    private View view;
    private ListView mListViewwish;
    /**
     * Shared with wishListAdapter by reference; callservice clears and refills this same instance,
     * so the adapter shows the new rows without being recreated.
     */
    private ArrayList<WishListdata> mywishDataArrayList;
    private WishListAdapter wishListAdapter;
    private LinearLayout mRlNoData;
    private CustomButton mBtnStartShopping;
    private MainDashboardInterface mainDashboardInterface;
    private TextView tvHomeTitle;
    private TextView mTvSubTot, txtquantity, mTvDiscount, mTvShippingCharges, mTvGrandTotal, mTvItems,mTvChkOut;
    private String mStrGetCartData, mStrAddtoCart;
    ProgressBar progress;
    private CustomTextView txtcartcount;
    private TransparentProgressDialog mTransparentProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated only once and cached in a field, so setUI and its first wishlist
        // request run once per fragment instance; later calls, such as returning from the back
        // stack, reuse the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.wishlist, container, false);
            setUI();
        } else {

            ((ViewGroup) container.getParent()).removeView(view);
        }
        // In the reuse branch the cached view is first removed from the container's parent, and
        // only then returned to the fragment framework.
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the dashboard's alert icon as selected while this screen is active; onDestroy
        // clears it again.
        MainDashBoard.mImgAlert.setSelected(true);

        // The root view must be focusable in touch mode and hold focus to receive key events,
        // otherwise the back-key listener below is never called.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only on key release, and returning true marks the back press as consumed;
                // every other key or action returns false and is left to default handling.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getFragmentManager().popBackStack();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on destroy rather than on pause, so the icon stays selected while this fragment
        // only sits in the back stack with its view removed.
        MainDashBoard.mImgAlert.setSelected(false);
    }

    private void setUI() {
        // txtcartcount and tv_home_title belong to the activity layout, not this fragment's view,
        // so they are looked up through getActivity.
        txtcartcount = getActivity().findViewById(R.id.txtcartcount);

        // The cast requires the hosting activity to be MainDashBoard and throws ClassCastException
        // under any other activity.
        mainDashboardInterface = ((MainDashBoard) getActivity()).mainDashBoard;
        mainDashboardInterface.setTitle("My WishList");

        tvHomeTitle = getActivity().findViewById(R.id.tv_home_title);
        tvHomeTitle.setVisibility(View.GONE);


        mTransparentProgressDialog = new TransparentProgressDialog(getActivity(), R.drawable.ic_loader_image);
        mListViewwish = view.findViewById(R.id.wishlist);
        mListViewwish.setOnItemClickListener(FragmentAlert.this);
        mywishDataArrayList = new ArrayList<>();
        // The adapter receives listener, so every button in a row reports back to the switch in
        // that field's onClick.
        wishListAdapter = new WishListAdapter(getContext(), mywishDataArrayList, listener);

        mRlNoData = view.findViewById(R.id.rl_no_data);
        mBtnStartShopping = view.findViewById(R.id.btn_start_shopping);
        mBtnStartShopping.setOnClickListener(this);


        // The empty-state panel starts hidden; once the response arrives, setadapter decides which
        // panel is shown.
        mRlNoData.setVisibility(View.GONE);
        callservice();

        // Sets the global AndroidQuery request timeout from a string resource; Integer.parseInt
        // throws NumberFormatException if that resource is not an integer.
        AjaxCallback.setTimeout(Integer.parseInt(getString(R.string.ajax_timeout)));
    }


    //------------------------------------------------------------------------------------
    public void addtocart() {
        // Sends mJsonObj, which the img_product_add_cart branch must fill first, with the fixed
        // second argument "1". On error code 0, the returned shopping cart id is stored under both
        // session keys so later requests find it whichever key they read, and the cart badge is
        // then refreshed.
        if(AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            ApiClient.getClient(getActivity()).create(PlaceOrder.class).addToCart(mJsonObj, "1").enqueue(new Callback<AddToCartAPIResponse>() {
                @Override
                public void onResponse(Call<AddToCartAPIResponse> call, Response<AddToCartAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();
                    // A non-200 response or a network failure only closes the progress dialog, and
                    // no message is shown.
                    if (response.code() == 200) {
                        AddToCartAPIResponse addToCartAPIResponse = response.body();
                        if (addToCartAPIResponse.getErrorcode() == 0) {
                            SessionClass.setUrerCartId(getActivity(), addToCartAPIResponse.getAddCartItems().getShoppingcartid());
                            SessionClass.setCustomerShopppingCartID(getActivity(), addToCartAPIResponse.getAddCartItems().getShoppingcartid());
                            showAlert("Item added to cart successfully.", -1);
                            // The count request needs a cart id, so it is made only when the
                            // stored customer cart id is non-empty.
                            if (!SessionClass.getCustomerShoppingCartID(getActivity()).equalsIgnoreCase("")) {
                                getCartCount();
                            }
                        } else {
                            showAlert("Item not added to cart.", -1);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddToCartAPIResponse> call, Throwable t) {
                    mTransparentProgressDialog.dismiss();
                }
            });
        }
    }

    private void getCartCount() {
        // Returns without a request once the fragment is detached, because getActivity would then
        // be null; this method is also reached from response callbacks.
        if (!isAdded()) return;
        if(AvailableNetwork.isConnectingToInternet(getActivity())) {
            Call<GetCartItemCountAPIResponse> call = ApiClient.getClient(getActivity()).create(Login.class).getCartCount(SessionClass.getCustomerShoppingCartID(getActivity()));
            call.enqueue(new Callback<GetCartItemCountAPIResponse>() {

                @Override
                public void onResponse(Call<GetCartItemCountAPIResponse> call, Response<GetCartItemCountAPIResponse> response) {
                    if (response.code() == 200) {
                        GetCartItemCountAPIResponse getcartitemcountAPIResponse = response.body();
                        if (getcartitemcountAPIResponse.getErrorcode() == 0) {
                            // The badge shows the server's getData value as returned, without
                            // parsing it.
                            txtcartcount.setText(getcartitemcountAPIResponse.getData());
                        }
                    }

                }

                @Override
                public void onFailure(Call<GetCartItemCountAPIResponse> call, Throwable t) {

                }
            });
        } else {
            showAlert(getString(R.string.no_internet_connection), -1);
        }
    }

    //-------------------------------------------------------------------------------
    public void removeWishlistItem(String pos) {
        // Identifies the item by user id plus prodct_id, which the remove branch of listener sets
        // just before calling this method.
        if(AvailableNetwork.isConnectingToInternet(getActivity())) {
            Call<AddToCartAPIResponse> call = ApiClient.getClient(getActivity()).create(PlaceOrder.class).removeFromWishList(SessionClass.getUserId(getContext()), "" + prodct_id);
            call.enqueue(new Callback<AddToCartAPIResponse>() {

                @Override
                public void onResponse(Call<AddToCartAPIResponse> call, Response<AddToCartAPIResponse> response) {
                    if (response.code() == 200) {
                        AddToCartAPIResponse removeCartItemResponse = response.body();
                        if (removeCartItemResponse.getErrorcode() == 0) {
                            // The list is reloaded right away by the next line, and once more
                            // through flag 3 when the alert's OK is pressed.
                            showAlert(removeCartItemResponse.getMsg(), 3);
                            callservice();
                        } else {
                            showAlert(removeCartItemResponse.getMsg(), -1);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddToCartAPIResponse> call, Throwable t) {

                }
            });
        } else {
            showAlert(getString(R.string.no_internet_connection), -1);
        }
    }

    public void callservice() {
        // Returns while detached, since getActivity would be null; the same guard covers calls
        // made from nextFlg after the user leaves.
        if (!isAdded()) return;
        if(AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            Call<GetWishListAPIResponse> call = ApiClient.getClient(getActivity()).create(PlaceOrder.class).getWishListProduct(SessionClass.getUserId(getActivity()));
            call.enqueue(new Callback<GetWishListAPIResponse>() {

                @Override
                public void onResponse(Call<GetWishListAPIResponse> call, Response<GetWishListAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();
                    if (response.code() == 200) {
                        GetWishListAPIResponse getWishListAPIResponse = response.body();
                        // Any error code other than 0 goes to the else branch, which empties the
                        // list so setadapter shows the empty-state panel.
                        if (getWishListAPIResponse.getErrorcode() == 0) {
                            mywishDataArrayList.clear();
                            // An exception while copying stops the loop and keeps the rows copied
                            // so far; setadapter still runs afterwards with that partial list.
                            try {
                                List<WishListProduct> wishListProductsArray = getWishListAPIResponse.getWishListProduct();
                                int len = wishListProductsArray.size();
                                for (int i = 0; i < len; i++) {
                                    WishListdata data = new WishListdata();
                                    data.setName(wishListProductsArray.get(i).getName());
                                    data.setProductid(wishListProductsArray.get(i).getProductid());
                                    data.setQuantity(wishListProductsArray.get(i).getQuantity());
                                    data.setPrice(wishListProductsArray.get(i).getPrice());
                                    // Null special price, percent off and special price flag are
                                    // replaced with "", "0" and "" so the adapter always receives
                                    // non-null strings.
                                    data.setSpecialprice(wishListProductsArray.get(i).getSpecialprice() != null ? wishListProductsArray.get(i).getSpecialprice() : "");
                                    data.setPercentoff(wishListProductsArray.get(i).getPercentoff() != null ? wishListProductsArray.get(i).getPercentoff() : "0");
                                    data.setImage(wishListProductsArray.get(i).getImage());
                                    data.setOptiondata(wishListProductsArray.get(i).getOptiondata());
                                    // The custom price flag is stored as a string; the add-to-cart
                                    // branch of listener compares it with "0" to choose between
                                    // quote and cart.
                                    data.setCustompriceflag("" + wishListProductsArray.get(i).getCustomPriceFlag());
                                    data.getInstock();
                                    data.setInstock(wishListProductsArray.get(i).getInstock() + "");
                                    data.setSku(wishListProductsArray.get(i).getSku());
                                    data.setOptions(wishListProductsArray.get(i).getOptions());
                                    data.setWeight(wishListProductsArray.get(i).getWeight());
                                    data.setSpecialpriceflag(wishListProductsArray.get(i).getSpecialpriceflag() != null ? wishListProductsArray.get(i).getSpecialpriceflag() : "");
                                    mywishDataArrayList.add(data);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            setadapter();
                        } else {
                            mywishDataArrayList.clear();
                            setadapter();
                        }

                    }
                }

                @Override
                public void onFailure(Call<GetWishListAPIResponse> call, Throwable t) {
                    mTransparentProgressDialog.dismiss();
                }
            });
        }
    }

    public void setadapter() {
        // One or more rows shows the list and rl_content and hides rl_no_data; zero rows or a null
        // list does the opposite.
        if (mywishDataArrayList != null) {
            if (mywishDataArrayList.size() > 0) {
                // Setting the adapter again on each refill makes the ListView redraw from the
                // refilled list.
                mListViewwish.setAdapter(wishListAdapter);
                mListViewwish.setVisibility(View.VISIBLE);
                view.findViewById(R.id.rl_content).setVisibility(View.VISIBLE);
                mRlNoData.setVisibility(View.GONE);
            } else {
                mListViewwish.setVisibility(View.GONE);
                view.findViewById(R.id.rl_content).setVisibility(View.GONE);
                mRlNoData.setVisibility(View.VISIBLE);

            }
        } else {
            mListViewwish.setVisibility(View.GONE);
            view.findViewById(R.id.rl_content).setVisibility(View.GONE);
            mRlNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles AndroidQuery JSON responses by comparing the requested url with mStrGetDetail or
     * mStrAddtoCart. A url that matches neither is ignored, a null body does nothing, and any
     * status other than 200 shows the no-server-connection alert.
     */
    AjaxCallback<JSONObject> ajaxCallback = new AjaxCallback<JSONObject>() {
        @Override
        public void callback(String url, JSONObject json, AjaxStatus status) {
            super.callback(url, json, status);
            if (status.getCode() == 200) {
                if (json != null) {
                    if (url.equalsIgnoreCase(mStrGetDetail)) {
                        try {
                            // errorcode is read as a string, so both a numeric and a quoted 0 in
                            // the JSON match "0".
                            if (json.getString("errorcode").equalsIgnoreCase("0")) {
                                JSONObject mJsonobj = json.getJSONObject("data").getJSONObject("product");
                                productId = mJsonobj.getString("productid");

                                String shipping = mJsonobj.getString("shippinglabel");
                                if (shipping.equalsIgnoreCase("false")) {

                                }

                                sku = mJsonobj.getString("sku");
                                if (mJsonobj.has("percentoff")) {

                                }
                                if (mJsonobj.has("percentoff")) {

                                }

                                // Shows the special price unless it is absent or equals "Rs. 0"
                                // ignoring case, and shows the regular price in both of those
                                // cases.
                                if (mJsonobj.has("specialprice") && !mJsonobj.getString("specialprice").equalsIgnoreCase("Rs. 0")) {
                                    mTvSubTot.setText(mJsonobj.getString("specialprice"));
                                } else {
                                    mTvSubTot.setText(mJsonobj.getString("price"));
                                }


                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (url.equalsIgnoreCase(mStrAddtoCart)) {
                        try {
                            // Only error codes "0" and "1" get an alert; any other code does
                            // nothing.
                            if (json.getString("errorcode").equalsIgnoreCase("0")) {
                                JSONObject dataObject = json.getJSONObject("data");
                                SessionClass.setUrerCartId(getActivity(), dataObject.getString("shoppingcartid"));
                                if (!SessionClass.getCustomerShoppingCartID(getActivity()).equalsIgnoreCase("")) {
                                    getCartCount();
                                }
                                // Flag 1 reloads the wishlist when OK is pressed.
                                showAlert("Item added to cart successfully.", 1);
                            } else if (json.getString("errorcode").equalsIgnoreCase("1")) {
                                showAlert("Item not added to cart.", -1);
                            }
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

    /**
     * Handles the buttons inside list rows. Each branch reads the row index from the tapped view's
     * tag, so the adapter must tag every button with its list position.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            View rowView;
            switch (v.getId()) {
                case R.id.iv_remove_cart_item:

                    try {
                        // If the tag or the product id fails to parse, the exception is only
                        // printed and prodct_id keeps its earlier value, which the remove request
                        // below then sends.
                        int index = Integer.parseInt(v.getTag() + "");
                        // prodct_id must be set before removeWishlistItem runs, because that
                        // request reads it.
                        prodct_id = Integer.parseInt(mywishDataArrayList.get(index).getProductid() + "");

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    removeWishlistItem(v.getTag() + "");
                    break;
                case R.id.tv_minus:
                    int position = Integer.parseInt(v.getTag() + "");
                    // getChildAt takes an index among the currently visible rows, so the first
                    // visible position is subtracted; for example, list position 7 with first
                    // visible 5 gives child 2.
                    rowView = mListViewwish.getChildAt(position - mListViewwish.getFirstVisiblePosition());
                    int quantity = Integer.parseInt(mywishDataArrayList.get(position).getQuantity() + "");

                    TextView textView = rowView.findViewById(R.id.tv_product_quantity);
                    // Quantity never drops below 1: at 1 the text is left as it is and the same
                    // value is written back to the item.
                    if (quantity > 1) {
                        quantity = quantity - 1;
                        textView.setText("" + quantity);
                    }
                    mywishDataArrayList.get(position).setQuantity(Integer.valueOf("" + quantity));
                    wishListAdapter.notifyDataSetChanged();
                    // The body gets the quantity from the row's text and options as the string
                    // "{}", which is the text of an empty JSONObject.
                    mJsonObject = new JSONObject();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        mJsonObject.put("productid", mywishDataArrayList.get(position).getProductid());
                        mJsonObject.put("quantity", textView.getText());
                        mJsonObject.put("shoppingcartid", SessionClass.getUrerCartId(getActivity()));
                        mJsonObject.put("customerid", "" + SessionClass.getUserId(getActivity()));
                        mJsonObject.put("sku", mywishDataArrayList.get(position).getSku());
                        mJsonObject.put("options", "" + jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.tv_plus:
                    int pos = Integer.parseInt(v.getTag() + "");
                    rowView = mListViewwish.getChildAt(pos - mListViewwish.getFirstVisiblePosition());
                    int quan = Integer.parseInt(mywishDataArrayList.get(pos).getQuantity() + "");
                    // Plus has no upper limit; for example, quantity 3 becomes 4 both in the row
                    // text and in the list item.
                    quan = quan + 1;
                    TextView textView1 = rowView.findViewById(R.id.tv_product_quantity);
                    textView1.setText("" + quan);
                    mywishDataArrayList.get(pos).setQuantity(Integer.valueOf("" + quan));
                    wishListAdapter.notifyDataSetChanged();
                    mJsonObject = new JSONObject();
                    JSONObject jsonObject1 = new JSONObject();
                    try {
                        mJsonObject.put("productid", mywishDataArrayList.get(pos).getProductid());
                        mJsonObject.put("quantity", textView1.getText());
                        mJsonObject.put("shoppingcartid", SessionClass.getUrerCartId(getActivity()));
                        mJsonObject.put("customerid", "" + SessionClass.getUserId(getActivity()));
                        mJsonObject.put("sku",mywishDataArrayList.get(pos).getSku());
                        mJsonObject.put("options", "" + jsonObject1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.img_product_add_cart:
                    int posit = Integer.parseInt(v.getTag() + "");
                    rowView = mListViewwish.getChildAt(posit - mListViewwish.getFirstVisiblePosition());
                    TextView textView2 = rowView.findViewById(R.id.tv_product_quantity);
                    // Replaces mJsonObj before addtocart reads it; the quantity comes from the
                    // row's visible text and itemid is sent empty.
                    mJsonObj = new JSONObject();
                    try {
                        mJsonObj.put("productid", mywishDataArrayList.get(posit).getProductid());
                        mJsonObj.put("itemid", "");
                        mJsonObj.put("qty", textView2.getText());
                        // Uses the user cart id from the session, and falls back to the customer
                        // shopping cart id when the user cart id is empty.
                        if(SessionClass.getUrerCartId(getActivity()).equalsIgnoreCase("")) {
                            mJsonObj.put("shoppingcartid", "" + SessionClass.getCustomerShoppingCartID(getActivity()));
                        } else {
                            mJsonObj.put("shoppingcartid", SessionClass.getUrerCartId(getActivity()));
                        }
                        mJsonObj.put("customerid", "" + SessionClass.getUserId(getActivity()));
                        mJsonObj.put("sku", mywishDataArrayList.get(posit).getSku());
                        JSONObject optionsJsonObject = new JSONObject();
                        // The options object holds a single entry, keyed by the name field with
                        // the value field. If name is null, put throws JSONException, which the
                        // catch below swallows, and the body is then sent without options.
                        optionsJsonObject.put(name, value);
                        mJsonObj.put("options", optionsJsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Items with custom price flag "0" go to the quote list instead of the cart
                    if (mywishDataArrayList.get(posit).getCustompriceflag().equalsIgnoreCase("0")) {
                        // The quote request takes quantity from the list item, while the cart body
                        // uses the row's text; the plus and minus branches keep these two equal.
                        ws_registerQuote(mywishDataArrayList.get(posit).getProductid(), mywishDataArrayList.get(posit).getQuantity().toString());
                    } else {
                        addtocart();
                    }

                    break;
                default:
                    break;

            }
        }
    };



    //-------------------------------------------------------------------------------
    private void showAlert(String mStrMessage, final int flg) {
        // Shows a modal alert that only its OK button closes, and that button passes flg to
        // nextFlg. Returns silently while detached, because the builder needs the activity.
        if (!isAdded()) return;
        AlertDialog.Builder objAlertDialog = new AlertDialog.Builder(getActivity());
        objAlertDialog.setCancelable(false);
        objAlertDialog.setMessage(mStrMessage);
        objAlertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                nextFlg(flg);
            }
        });
        objAlertDialog.create();
        objAlertDialog.show();
    }

    //-------------------------------------------------------------------------------
    private void nextFlg(final int flg) {
        // Only flags 1 and 3 act, and both reload the wishlist; 2, 4, 5, 6, 7, -1 and any other
        // value only close the dialog. For example, the quote success alert passes 6, so pressing
        // OK leaves the list as it is.
        switch (flg) {
            case 1:

               callservice();

                break;

            case 2:


                break;
            case 3:


                callservice();
                break;
            case 4:


                break;
            case 5:

                break;
            case 6:

                break;
            case 7:


                break;
            default:
                break;
        }
    }


    private void ws_registerQuote(String productid, String qty) {
        // Adds the product to the quote list under the quote id saved in the session, then saves
        // the quote id the server returns so later products go into the same quote.
        if(AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("quote_id", SessionClass.getquote_id(getContext()));
                jsonObject.put("product_id", productid);
                jsonObject.put("qty", qty);
                Call<AddQuoteAPIResponse> call = ApiClient.getClient(getActivity()).create(PlaceOrder.class).addQutoe(jsonObject);
                call.enqueue(new Callback<AddQuoteAPIResponse>() {

                    @Override
                    public void onResponse(Call<AddQuoteAPIResponse> call, Response<AddQuoteAPIResponse> response) {
                        mTransparentProgressDialog.dismiss();
                        if (response.code() == 200) {
                            AddQuoteAPIResponse addQuoteAPIResponse = response.body();
                            // Error codes other than 0 show the server's own message; a non-200
                            // response or a failure only closes the progress dialog.
                            if (addQuoteAPIResponse.getErrorcode() == 0) {
                                SessionClass.setquote_id(getContext(), addQuoteAPIResponse.getAddQuote().getQuoteId());
                                showAlert("Product added successfully in quote list.", 6);
                            } else {
                                showAlert(addQuoteAPIResponse.getMsg(), -1);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AddQuoteAPIResponse> call, Throwable t) {
                        mTransparentProgressDialog.dismiss();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Only the empty-state start-shopping button is wired to this handler.
        switch (v.getId()) {
            case R.id.btn_start_shopping:
                MainDashBoard.mTvCart.setSelected(false);
                Fragment fragment = new FragmentHome();
                FragmentManager fragmentManager = getFragmentManager();
                // Replaces the content frame with the home fragment and adds the change to the
                // back stack, so pressing back returns here and reuses the cached view.
                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack("tag").commit();
                break;

            default:
                break;


        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens product details for the tapped row, passing the product id under "key" and the
        // product name under "name"; position indexes mywishDataArrayList directly, matching the
        // adapter's order.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        ProductDetailFragment productdetailfragment = new ProductDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key",mywishDataArrayList.get(position).getProductid());
        bundle.putString("name",mywishDataArrayList.get(position).getName());
        productdetailfragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.content_frame, productdetailfragment).addToBackStack("tag").commit();

    }

    //-------------------------------------------------------------------------------
    private void addToWishList(final String mStrProductId, final String mStrProductName) {

        // Adds one product to the user's wishlist by id and name; on success, flag 1 reloads the
        // list when OK is pressed, and any other error code shows a fixed failure message.
        if(AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            Call<AddToWishlistAPIResponse> call = ApiClient.getClient(getActivity()).create(PlaceOrder.class).addToWishList(SessionClass.getUserId(getActivity()), mStrProductId, mStrProductName);
            call.enqueue(new Callback<AddToWishlistAPIResponse>() {
                @Override
                public void onResponse(Call<AddToWishlistAPIResponse> call, Response<AddToWishlistAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();
                    if (response.code() == 200) {
                        AddToWishlistAPIResponse addToWishlistAPIResponse = response.body();

                        if (addToWishlistAPIResponse.getErrorcode() == 0) {
                            showAlert("Item added to Wishlist", 1);
                        } else {
                            showAlert("Item not added to Wishlist.", -1);
                        }
                    }

                }

                @Override
                public void onFailure(Call<AddToWishlistAPIResponse> call, Throwable t) {
                    mTransparentProgressDialog.dismiss();
                }
            });
        }
    }

    private void addtoWishlistgroupitem(JSONObject mJsonGroupItem){
        // Works like addToWishList but posts a prebuilt JSON body for a group item, with the same
        // alerts and flags for success and failure.
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            Call<AddToWishlistAPIResponse> call = ApiClient.getClient(getActivity()).create(PlaceOrder.class).addToWishListGroupItem(mJsonGroupItem);
            call.enqueue(new Callback<AddToWishlistAPIResponse>() {
                @Override
                public void onResponse(Call<AddToWishlistAPIResponse> call, Response<AddToWishlistAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();
                    if (response.code() == 200) {
                        AddToWishlistAPIResponse addToWishlistAPIResponse = response.body();

                        if (addToWishlistAPIResponse.getErrorcode() == 0) {
                            showAlert("Item added to Wishlist", 1);
                        } else {
                            showAlert("Item not added to Wishlist.", -1);
                        }
                    }

                }

                @Override
                public void onFailure(Call<AddToWishlistAPIResponse> call, Throwable t) {
                    mTransparentProgressDialog.dismiss();
                }
            });
        }
    }
}
