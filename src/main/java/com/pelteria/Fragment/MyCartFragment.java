/*
 * Shows the user's shopping cart inside the dashboard activity. It loads the cart from the server
 * and builds one inflated row per item into a vertical layout, fills in the totals and shows a
 * horizontal strip of cross-sell products. Control runs setUI, then getCartData, then
 * setCartData(List<Item>), which calls genrateTheCartView for each item; that adds a MyCartView
 * holder to mLstCartView and the row to mLytMyCart, kept index-aligned with myCartDataArrayList,
 * and each row button carries that index as its tag. Quantity changes, deletes, wishlist moves and
 * coupons go to the server through Retrofit and then reload the cart, so the screen is redrawn
 * from the server's reply. Edit calls send the shared mJsonObject, so it is filled just before
 * each getEditCartData call.
 */
package com.pelteria.Fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.pelteria.Adapter.AdapterCrossSellProductRecycler;
import com.pelteria.CheckOutActivity;
import com.pelteria.CustomView.CustomButton;
import com.pelteria.CustomView.CustomEditText;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.MyCartData;
import com.pelteria.LogInActivity;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.network.api.PlaceOrder;
import com.pelteria.network.apiResponse.deletCartItemaAPIResponse.DeletCartItemResponse;
import com.pelteria.network.apiResponse.editCartItem.EditCartItemAPIResponse;
import com.pelteria.network.apiResponse.getCartItemCount.GetCartItemCountAPIResponse;
import com.pelteria.network.apiResponse.myCartAPIResponse.CrossSellProduct;
import com.pelteria.network.apiResponse.myCartAPIResponse.Item;
import com.pelteria.network.apiResponse.myCartAPIResponse.MyCartAPIResponse;
import com.pelteria.network.apiResponse.myCartAPIResponse.Option;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only the View.OnClickListener method does work, for the coupon, checkout and start-shopping
 * buttons; both onItemClick overrides have empty bodies.
 */
public class MyCartFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener, AdapterCrossSellProductRecycler.ItemListener {


    /**
     * Shared click handler for the buttons inside every cart row. Each button's tag holds its row
     * index as text, set in genrateTheCartView, and is parsed back to look up myCartDataArrayList.
     * Rows and tags are rebuilt on every reload, so a tag always points into the list built by the
     * same reload.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {


            switch (view.getId()) {
                case R.id.iv_remove_cart_item:
                    int position1 = Integer.parseInt("" + view.getTag());
                    int pos = Integer.parseInt("" + myCartDataArrayList.get(position1).getmStrQty());
                    // getDeleteCartData takes no arguments and reads these two fields, so they
                    // must be set before the call; a non-numeric id would make Integer.parseInt
                    // throw NumberFormatException before any request is sent.
                    item_id = Integer.parseInt("" + myCartDataArrayList.get(position1).getmStrItemId());
                    prodct_id = Integer.parseInt("" + myCartDataArrayList.get(position1).getmStrProductId());
                    getDeleteCartData();


                    break;
                case R.id.tv_plus:
                    int position = Integer.parseInt("" + view.getTag());
                    // The raised quantity is only sent; the local list, the row and the totals
                    // change after the server accepts it and the cart is reloaded.
                    int qty = Integer.parseInt("" + myCartDataArrayList.get(position).getmStrQty()) + 1;

                    // Builds the edit request in the shared field that getEditCartData sends;
                    // options is an empty JSONObject turned into text, so the server receives "{}"
                    // for it.
                    mJsonObject = new JSONObject();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        mJsonObject.put("productid", myCartDataArrayList.get(position).getmStrProductId());
                        mJsonObject.put("itemid", myCartDataArrayList.get(position).getmStrItemId());
                        mJsonObject.put("qty", "" + qty);
                        mJsonObject.put("shoppingcartid", SessionClass.getUrerCartId(getActivity()));
                        mJsonObject.put("customerid", "" + SessionClass.getUserId(getActivity()));
                        mJsonObject.put("sku", myCartDataArrayList.get(position).getSku());
                        mJsonObject.put("options", "" + jsonObject);

                    } catch (JSONException e) {
                        // If a put fails, the trace is printed and the request still goes out with
                        // the fields put so far.
                        e.printStackTrace();
                    }
                    // Passing the position and new quantity lets the success callback update this
                    // row's holder: quantity 3 at index 2 sends qty "4" and then shows 4 in row 2.
                    getEditCartData(position, "" + qty, 1);

                    break;
                case R.id.tv_minus:
                    int position2 = Integer.parseInt("" + view.getTag());
                    int qty1 = Integer.parseInt("" + myCartDataArrayList.get(position2).getmStrQty());
                    // Quantity never drops below 1 here: qty 2 sends "1", while qty 1 sends
                    // nothing, so the last unit can only go through the remove button.
                    if (qty1 > 1) {
                        qty1 = qty1 - 1;

                        mJsonObject = new JSONObject();
                        JSONObject jsonObject1 = new JSONObject();
                        try {
                            mJsonObject.put("productid", myCartDataArrayList.get(position2).getmStrProductId());
                            mJsonObject.put("itemid", myCartDataArrayList.get(position2).getmStrItemId());
                            mJsonObject.put("qty", "" + qty1);
                            mJsonObject.put("shoppingcartid", "" + SessionClass.getUrerCartId(getActivity()));
                            mJsonObject.put("customerid", "" + SessionClass.getUserId(getActivity()));
                            mJsonObject.put("sku", myCartDataArrayList.get(position2).getSku());
                            mJsonObject.put("options", "" + jsonObject1);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        getEditCartData(position2, "" + qty1, 1);
                    }
                    break;
                case R.id.tv_add_note:
                    // Opens the note dialog for the row whose index is in the tag.
                    openAddNoteDialogue(Integer.parseInt("" + view.getTag()));
                    break;
                case R.id.img_product_add_cart:

                    // An empty stored user id counts as not signed in; such users go to the login
                    // screen and the hosting activity is finished, so only signed-in users reach
                    // the wishlist call.
                    if (SessionClass.getUserId(getContext()).equalsIgnoreCase("")) {

                        Intent intent = new Intent(getActivity(), LogInActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    } else {

                        addtowishlist(Integer.parseInt("" + view.getTag()));
                    }
                    break;
            }

        }
    };

    /**
     * Moves one row's product to the wishlist by sending its product, item, customer and cart ids
     * with quantity fixed at "1". On errorcode 0 the cart is reloaded at once and the server's
     * message is shown with flag 0, so OK adds no second reload; any other errorcode shows the
     * message with flag 1, so OK reloads the cart. Non-200 replies and network failures only close
     * the progress dialog.
     */
    public void addtowishlist(int position) {

        String productid = myCartDataArrayList.get(position).getmStrProductId();
        String customerid = SessionClass.getUserId(getActivity());
        String cartid = SessionClass.getUrerCartId(getActivity());
        String itemid = myCartDataArrayList.get(position).getmStrItemId();
        String qty = "1";


        // Without a connection nothing is sent and no message is shown.
        if (AvailableNetwork.isConnectingToInternet(getActivity()))

        {
            mTransparentProgressDialog.show();
            Call<GetCartItemCountAPIResponse> call = ApiClient.getClient(getActivity()).create(PlaceOrder.class).addToWishList(productid, customerid, cartid, itemid, qty);
            call.enqueue(new Callback<GetCartItemCountAPIResponse>() {
                @Override

                public void onResponse(Call<GetCartItemCountAPIResponse> call, Response<GetCartItemCountAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();
                    if (response.code() == 200) {
                        GetCartItemCountAPIResponse wishListResponse = response.body();

                        if (wishListResponse.getErrorcode() == 0) {

                            getCartData();
                            showAlert(wishListResponse.getMsg(), 0);
                        } else {


                            showAlert(wishListResponse.getMsg(), 1);
                        }

                    }

                }

                @Override
                public void onFailure(Call<GetCartItemCountAPIResponse> call, Throwable t) {
                    mTransparentProgressDialog.dismiss();


                }
            });
        }

    }

    /**
     * Holder for the views of one inflated cart row, stored in mLstCartView at the same index as
     * its item in myCartDataArrayList.
     */
    private class MyCartView {
        CustomTextView mTxtProductName, mTxtUnitPrice, mTxtSubTotal, mTvBrand, mTvWeight, mTvShippingLabel;
        CustomEditText mTxtQty;
        ImageView mImgProduct, mImgAdd, mImgRemove, mImgEdit, mIVRemoveCartItem, mImgSave, mImgClose;

        ImageView mTvPLus, mTvMinus;
        CustomTextView mTvAddNote, mTxtaddtocart;
        /**
         * Last quantity the server accepted for this row, as text; set when the row is built and
         * after a successful edit, and written back into the field by the close button to undo
         * typing.
         */
        String qty = "";

    }

    private LinearLayout mRlNoData;
    private CustomTextView mTxtCartCount;
    private TextView mTxtnodatafound;
    private CustomButton mBtnStartShopping;
    private AQuery mAQuery;

    /**
     * Root view kept across onCreateView calls, so coming back to this fragment reuses the built
     * rows instead of inflating again.
     */
    private View view;

    private LinearLayout mLytMyCart;
    /**
     * Row holders in the order their rows were added to mLytMyCart; cleared together with the
     * layout before each rebuild.
     */
    private List<MyCartView> mLstCartView;

    /**
     * Items from the last cart load, in row order; the index tags on row buttons point into this
     * list.
     */
    private ArrayList<MyCartData> myCartDataArrayList;
    /**
     * Cross-sell products, each holding only name, image and product id.
     */
    private ArrayList<MyCartData> mArrayCrossShell;
    private TextView mTvDiscount, mTvItems;
    /**
     * Cart id from the last successful load. Being static, it is shared by every instance of this
     * fragment; the delete call sends this value, while edit, coupon and wishlist calls read the
     * cart id from SessionClass.
     */
    public static String shoppingCartID;
    /**
     * mJsonObject is the body of the next edit request, replaced by each plus, minus or save click
     * right before getEditCartData reads it.
     */
    private JSONObject option, mJsonObject;

    private String mStrGetCartData = "", mStrDeleteCartItem = "";
    /**
     * Ids of the item to delete, written by the remove click and read by getDeleteCartData.
     */
    private int item_id, prodct_id;
    private String mStrEditCartItem = "";
    private TextView mTvSubTot, mTvtax, mTvgst, mTvincltax, mTvexcltax;
    private TextView mTvShippingCharges, mTvGrandTotal;
    private TextView mTvChkOut;
    private TextView mTxttaxgroup;

    private EditText editcoupn;
    private Button btn_apply_coupon;
    private String mStrCoupon = "";

    /**
     * One progress dialog shared by all requests: shown before each call and dismissed in both
     * callbacks.
     */
    private TransparentProgressDialog mTransparentProgressDialog;

    private AdapterCrossSellProductRecycler adapterCrossSellProductRecycler;
    String mStrAddNoteURL;
    Dialog mDialogue;
    ImageView mImgDialogueClose;
    CustomTextView mTxtSubmit;

    CustomEditText mEdtAddNote;

    private RecyclerView recyclerViewcross_sellproduct;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and the cart loaded only on the first call. Later calls return
        // the kept view without a new getCartData, so rows and totals stay as last loaded until
        // some action reloads them.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_my_cart, null);
            setUI();
            ((MainDashBoard) getActivity()).getCartCount();
        } else {
            ((ViewGroup) container.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Highlights the dashboard's cart tab while this fragment is resumed; onDestroy clears it.
        MainDashBoard.mTvCart.setSelected(true);
        // The root view takes focus so its key listener gets the back key. On key release the
        // fragment back stack is popped and the event consumed; the key press and every other key
        // pass through.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getFragmentManager().popBackStack();
                        return true;
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cart-tab highlight set in onResume.
        MainDashBoard.mTvCart.setSelected(false);
    }

    /**
     * Looks up the views, creates the lists and the progress dialog, and starts the first cart
     * load. It runs only from the first onCreateView, so these lists live as long as the kept
     * view.
     */
    private void setUI() {

        ((MainDashBoard) getActivity()).mainDashBoard.setTitle("My Cart");


        mAQuery = new AQuery(getActivity());
        mLytMyCart = view.findViewById(R.id.layout_my_cart);
        mTransparentProgressDialog = new TransparentProgressDialog(getActivity(), R.drawable.ic_loader_image);
        myCartDataArrayList = new ArrayList<>();
        mArrayCrossShell = new ArrayList<MyCartData>();
        mLstCartView = new ArrayList<>();


        recyclerViewcross_sellproduct = view.findViewById(R.id.crosssell_product);
        // One span with horizontal orientation gives a single row of cross-sell products that
        // scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);

        recyclerViewcross_sellproduct.setLayoutManager(gridLayoutManager);

        btn_apply_coupon = view.findViewById(R.id.btn_coupon);
        btn_apply_coupon.setOnClickListener(this);
        // The cart badge belongs to the activity's layout, so it is found through getActivity();
        // it reads 0 until a load sets it to the item count.
        mTxtCartCount = getActivity().findViewById(R.id.txtcartcount);
        mTxtCartCount.setText("0");


        // init Text View
        mTvSubTot = view.findViewById(R.id.txt_amc_sub_total);
        mTvShippingCharges = view.findViewById(R.id.txt_amc_shpping_amt);
        mTvGrandTotal = view.findViewById(R.id.txt_amc_grand_total);
        mTvChkOut = view.findViewById(R.id.txt_checkout);
        mTxttaxgroup = view.findViewById(R.id.txt_taxgroup);
        mTvDiscount = view.findViewById(R.id.txt_amc_discount);
        mTvexcltax = view.findViewById(R.id.txt_excltax);
        mTvincltax = view.findViewById(R.id.txt_incltax);
        mTvtax = view.findViewById(R.id.txt_tax);
        mTvgst = view.findViewById(R.id.txt_gst);
        mTxtnodatafound = view.findViewById(R.id.txt_nodatafound);

        mTvItems = view.findViewById(R.id.txt_amc_items);
        editcoupn = view.findViewById(R.id.edt_coupon);
        mRlNoData = view.findViewById(R.id.rl_no_data);
        mBtnStartShopping = view.findViewById(R.id.btn_start_shopping);
        mTvChkOut.setOnClickListener(this);
        mBtnStartShopping.setOnClickListener(this);

        // The content block stays hidden until getCartData gets errorcode 0; a network failure
        // shows the no-data block instead.
        view.findViewById(R.id.rl_content).setVisibility(View.GONE);

        getCartData();


    }

    /**
     * Fetches the cart for the stored cart id and user id and redraws the screen from the reply.
     * With errorcode 0 it shows the content, rebuilds the cross-sell strip and the rows, fills
     * totals and counts and saves the cart id; setCartAdapter then switches to the no-data block
     * if there are no items. Otherwise a message of "Error" in any case shows the no-data block,
     * and failing that, errorcode 1 only resets the badge to 0. Non-200 replies change nothing
     * beyond closing the dialog.
     */
    private void getCartData() {
        // Once detached, getActivity() returns null, which the session and network lookups below
        // need, so the load is skipped.
        if (!isAdded()) return;
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            Call<MyCartAPIResponse> call = ApiClient.getClient(getActivity()).create(PlaceOrder.class).getCartItemList(SessionClass.getUrerCartId(getActivity()), SessionClass.getUserId(getActivity()));
            call.enqueue(new Callback<MyCartAPIResponse>() {
                @Override
                public void onResponse(Call<MyCartAPIResponse> call, Response<MyCartAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();

                    if (response.code() == 200) {

                        MyCartAPIResponse cartListResponse = response.body();
                        if (cartListResponse.getErrorcode() == 0) {

                            view.findViewById(R.id.rl_content).setVisibility(View.VISIBLE);
                            mLytMyCart.setVisibility(View.VISIBLE);
                            view.findViewById(R.id.rl_content).setVisibility(View.VISIBLE);
                            mRlNoData.setVisibility(View.GONE);
                            List<CrossSellProduct> crossSellProductList = cartListResponse.getCrosssellProducts();

                            // A null list skips this block. A new adapter is set only when at
                            // least one product was read, so an empty list leaves whatever adapter
                            // the RecyclerView already had.
                            if (crossSellProductList != null) {
                                mArrayCrossShell.clear();
                                for (int h = 0; h < crossSellProductList.size(); h++) {
                                    MyCartData myCartData = new MyCartData();

                                    myCartData.setmStrProductName(crossSellProductList.get(h).getProductName());
                                    myCartData.setmStrProductImage(crossSellProductList.get(h).getImage());
                                    myCartData.setmStrProductId(crossSellProductList.get(h).getProductId());
                                    mArrayCrossShell.add(myCartData);

                                }

                                if (mArrayCrossShell.size() > 0) {
                                    adapterCrossSellProductRecycler = new AdapterCrossSellProductRecycler(getContext(), mArrayCrossShell);
                                    recyclerViewcross_sellproduct.setAdapter(adapterCrossSellProductRecycler);
                                }
                            }
                            // setCartData appends a new row and holder for every item, so the old
                            // rows and holders are removed first. Without this, rows would be
                            // duplicated on every reload.
                            mLytMyCart.removeAllViews();
                            mLstCartView.clear();
                            // Fills myCartDataArrayList and builds one row per item; this must
                            // come before the item count and setCartAdapter below, which read that
                            // list.
                            setCartData(cartListResponse.getCartItemList().getItems());


                            mTvSubTot.setText(cartListResponse.getSubtotal());
                            mTvShippingCharges.setText(cartListResponse.getShippingamount());

                            mTvexcltax.setText(cartListResponse.getExcludingTaxAmount());

                            mTvtax.setText(cartListResponse.getTaxAmount());

                            // The label is wrapped in parentheses, e.g. GST becomes "( GST )"; an
                            // empty label leaves the view's previous text.
                            if (!cartListResponse.getTaxLabel().equalsIgnoreCase("")) {
                                mTxttaxgroup.setText("( " + cartListResponse.getTaxLabel() + " )");
                            }


                            mTvincltax.setText(cartListResponse.getIncludingTaxAmount());
                            // The discount is shown with a leading minus, e.g. "5.00" becomes
                            // "-5.00".
                            mTvDiscount.setText("-" + cartListResponse.getDiscountAmount());

                            // Counts distinct cart lines, not units: two items with quantities 3
                            // and 1 show "2".
                            if (myCartDataArrayList != null && myCartDataArrayList.size() > 0) {
                                mTvItems.setText("" + myCartDataArrayList.size());
                            } else {
                                mTvItems.setText("");
                            }
                            // Saved for getDeleteCartData, which sends this id.
                            shoppingCartID = cartListResponse.getShoppingcartid();
                            // The branch above already made the content visible; this call hides
                            // it again when the item list came back empty.
                            setCartAdapter();

                        } else if (cartListResponse.getMsg().equalsIgnoreCase("Error")) {
                            mLytMyCart.setVisibility(View.GONE);
                            view.findViewById(R.id.rl_content).setVisibility(View.GONE);
                            mRlNoData.setVisibility(View.VISIBLE);
                        } else if (cartListResponse.getErrorcode() == 1) {
                            mTxtCartCount.setText("0");
                        }


                    }

                }

                @Override
                public void onFailure(Call<MyCartAPIResponse> call, Throwable t) {
                    // On a network failure the cart and totals are hidden and the no-data block is
                    // shown.
                    mTransparentProgressDialog.dismiss();
                    mLytMyCart.setVisibility(View.GONE);
                    view.findViewById(R.id.rl_content).setVisibility(View.GONE);
                    mRlNoData.setVisibility(View.VISIBLE);

                }
            });
        }

    }

    /**
     * Applies the trimmed coupon text to the stored cart id; the coupon click calls this only when
     * that text is non-empty. On errorcode 0 the server's message is shown with flag 1, so OK
     * reloads the cart and the new discount and totals appear; any other errorcode shows a fixed
     * invalid-code message with no reload.
     */
    private void getCoupan() {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            Call<GetCartItemCountAPIResponse> call = ApiClient.getClient(getActivity()).create(PlaceOrder.class).applyCoupon(SessionClass.getUrerCartId(getActivity()), editcoupn.getText().toString().trim());
            call.enqueue(new Callback<GetCartItemCountAPIResponse>() {
                @Override
                public void onResponse(Call<GetCartItemCountAPIResponse> call, Response<GetCartItemCountAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();

                    if (response.code() == 200) {

                        GetCartItemCountAPIResponse applyCouponResponse = response.body();
                        if (applyCouponResponse.getErrorcode() == 0) {

                            showAlert(applyCouponResponse.getMsg(), 1);
                        } else {
                            showAlert("Invalid coupon code", -1);
                        }
                    }

                }

                @Override
                public void onFailure(Call<GetCartItemCountAPIResponse> call, Throwable t) {
                    mTransparentProgressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Deletes the item whose ids the remove click stored, from the cart id saved by the last load.
     * On errorcode 0 the cart is reloaded at once and the confirmation's OK (flag 1) reloads it
     * again; any other errorcode shows an error with no reload.
     */
    private void getDeleteCartData() {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            // The numeric ids are sent as decimal text, e.g. item_id 57 as "57".
            Call<DeletCartItemResponse> call = ApiClient.getClient(getActivity()).create(PlaceOrder.class).deleteCartItem(shoppingCartID, "" + prodct_id, "" + item_id);
            call.enqueue(new Callback<DeletCartItemResponse>() {
                @Override
                public void onResponse(Call<DeletCartItemResponse> call, Response<DeletCartItemResponse> response) {
                    mTransparentProgressDialog.dismiss();

                    if (response.code() == 200) {

                        DeletCartItemResponse deletCartItemResponse = response.body();
                        if (deletCartItemResponse.getErrorcode() == 0) {
                            showAlert("Item deleted successfully.", 1);
                            getCartData();

                        } else {
                            showAlert("There is error to remove cart item.", -1);
                        }
                    }

                }

                @Override
                public void onFailure(Call<DeletCartItemResponse> call, Throwable t) {
                    mTransparentProgressDialog.dismiss();
                }
            });
        }

    }

    //**************************************Edit cart Data***************************************************//
    private void getEditCartData(int pos, String qty, int editType) {
        // Sends the edit request that the caller placed in mJsonObject. On errorcode 0 it starts a
        // reload and updates the holder at pos. On other errorcodes it shows an error and leaves
        // the row as it was, including any typed text still in edit mode; on failure it only
        // closes the dialog.
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            Call<EditCartItemAPIResponse> call = ApiClient.getClient(getActivity()).create(PlaceOrder.class).editCartItem(mJsonObject);
            call.enqueue(new Callback<EditCartItemAPIResponse>() {
                @Override
                public void onResponse(Call<EditCartItemAPIResponse> call, Response<EditCartItemAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();

                    if (response.code() == 200) {

                        EditCartItemAPIResponse editCartItemResponse = response.body();
                        if (editCartItemResponse.getErrorcode() == 0) {

                            getCartData();

                            // getCartData only enqueues its request, so mLstCartView still holds
                            // the current rows here and pos still names the edited row; the reply
                            // later rebuilds every row anyway.
                            mLstCartView.get(pos).mTxtQty.setText("" + qty);
                            mLstCartView.get(pos).qty = qty;
                            mLstCartView.get(pos).mTxtQty.setEnabled(false);
                            mLstCartView.get(pos).mImgEdit.setVisibility(View.VISIBLE);
                            mLstCartView.get(pos).mImgSave.setVisibility(View.GONE);
                            mLstCartView.get(pos).mImgClose.setVisibility(View.GONE);

                        } else {
                            showAlert("Cart data can't updated.", -1);
                        }
                    }

                }

                @Override
                public void onFailure(Call<EditCartItemAPIResponse> call, Throwable t) {
                    mTransparentProgressDialog.dismiss();
                }
            });
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    /**
     * Required by AdapterCrossSellProductRecycler.ItemListener; tapping a cross-sell product does
     * nothing here.
     */
    @Override
    public void onItemClick(int item) {
    }

    /**
     * Shows a message that can only be closed with OK, since setCancelable(false) blocks back and
     * outside taps; OK passes flg to nextFlg. Callbacks can arrive after the fragment has left, so
     * nothing is shown when it is detached.
     */
    private void showAlert(String msg, final int flg) {
        if (!isAdded()) return;

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getActivity());
        builderSingle.setCancelable(false);
        builderSingle.setMessage(msg);
        builderSingle.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        nextFlg(flg);
                    }
                });
        builderSingle.create();
        builderSingle.show();
    }

    /**
     * Flag 1 reloads the cart; 0, -1 or any other value only closes the alert.
     */
    private void nextFlg(int flg) {
        if (flg == 1) {
            getCartData();
        }
    }

    /**
     * Chooses between cart content and the no-data block from myCartDataArrayList, so it must run
     * after setCartData has filled that list.
     */
    private void setCartAdapter() {
        if (myCartDataArrayList != null && myCartDataArrayList.size() > 0) {
            mLytMyCart.setVisibility(View.VISIBLE);
            view.findViewById(R.id.rl_content).setVisibility(View.VISIBLE);
            mRlNoData.setVisibility(View.GONE);
        } else {
            mLytMyCart.setVisibility(View.GONE);
            view.findViewById(R.id.rl_content).setVisibility(View.GONE);
            mRlNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses a raw JSON array of cart items into myCartDataArrayList and sets the badge to the
     * array length, without building rows. A missing field throws JSONException and skips only
     * that item, while the badge still counts it.
     */
    private void setCartData(JSONArray mArrayCart) {
        myCartDataArrayList.clear();
        mTxtCartCount.setText("" + mArrayCart.length());
        for (int i = 0; i < mArrayCart.length(); i++) {
            try {
                JSONObject jsonObject = mArrayCart.getJSONObject(i);
                MyCartData item = new MyCartData();


                item.setmStrProductName(jsonObject.getString("product_name"));
                // This brand is always replaced below by the brand field or an empty string.
                item.setBrand(jsonObject.getString("product_name"));
                item.setmStrProductId(jsonObject.getString("product_id"));
                item.setmStrItemId(jsonObject.getString("item_id"));
                item.setmStrUnitPrice(jsonObject.getString("subtotal"));
                item.setmStrProductImage(jsonObject.getString("image"));
                item.setmStrItemId(jsonObject.getString("item_id"));
                // A shipping label or brand given as the text false becomes an empty string.
                if (!jsonObject.getString("shipping_label").equalsIgnoreCase("false")) {
                    item.setmStrShippingLabel(jsonObject.getString("shipping_label"));
                } else {
                    item.setmStrShippingLabel("");
                }

                if (jsonObject.getString("brand").equalsIgnoreCase("false")) {
                    item.setBrand("");
                } else {
                    item.setBrand(jsonObject.getString("brand"));
                }
                item.setSku(jsonObject.getString("sku"));
                // A JSON null options value reads as the text null and selects the weight field;
                // otherwise the last option title wins, e.g. titles 250g then 500g leave 500g.
                if (jsonObject.getString("options").equalsIgnoreCase("null")) {
                    item.setWeight(jsonObject.getString("weight"));
                } else {
                    JSONArray jsonArrWeight = jsonObject.getJSONArray("options");
                    for (int ik = 0; ik < jsonArrWeight.length(); ik++) {

                        JSONObject jsonObjectWeight = jsonArrWeight.getJSONObject(ik);
                        item.setWeight(jsonObjectWeight.getString("title"));
                    }
                }
                item.setmStrQty(jsonObject.getString("quantity"));
                myCartDataArrayList.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Maps parsed response items the same way as the JSONArray version and also builds a row for
     * each. Rows are built before the item is added, so myCartDataArrayList.size() is the item's
     * coming index and becomes its tag: items A, B, C get tags 0, 1, 2. Exceptions are caught per
     * item; one thrown before the row is built leaves that item with no row and no list entry,
     * while the badge still counts it.
     */
    private void setCartData(List<Item> mArrayCart) {
        myCartDataArrayList.clear();
        mTxtCartCount.setText("" + mArrayCart.size());
        for (int i = 0; i < mArrayCart.size(); i++) {
            try {

                MyCartData item = new MyCartData();


                item.setmStrProductName(mArrayCart.get(i).getProductName());
                item.setBrand(mArrayCart.get(i).getProductName());
                item.setmStrProductId(mArrayCart.get(i).getProductId());
                item.setmStrItemId(mArrayCart.get(i).getItemId());
                item.setmStrUnitPrice(mArrayCart.get(i).getSubtotal());
                item.setmStrProductImage(mArrayCart.get(i).getImage());
                item.setmStrItemId(mArrayCart.get(i).getItemId());

                // A null shipping label throws here, and the catch skips the item.
                if (!(mArrayCart.get(i).getShippingLabel()).equalsIgnoreCase("false")) {
                    item.setmStrShippingLabel(mArrayCart.get(i).getShippingLabel());
                } else {
                    item.setmStrShippingLabel("");
                }

                // The "" + form turns a null brand into the text null instead of throwing.
                if (("" + mArrayCart.get(i).getBrand()).equalsIgnoreCase("false")) {
                    item.setBrand("");
                } else {
                    item.setBrand("" + mArrayCart.get(i).getBrand());
                }
                item.setSku(mArrayCart.get(i).getSku());

                // Null options selects the weight field; otherwise each option title overwrites
                // the last, so the final option's title is kept.
                if (mArrayCart.get(i).getOptions() == null) {
                    item.setWeight(mArrayCart.get(i).getWeight());
                } else {


                    List<Option> optionList = mArrayCart.get(i).getOptions();

                    for (int ik = 0; ik < optionList.size(); ik++) {

                        item.setWeight(optionList.get(ik).getTitle());
                    }
                }
                // The quantity becomes text, e.g. 2 becomes "2", which the plus and minus handlers
                // parse back.
                item.setmStrQty("" + mArrayCart.get(i).getQuantity());
                genrateTheCartView(item, myCartDataArrayList.size());
                myCartDataArrayList.add(item);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Opens a note dialog for the row at addnoteposition. The close image only dismisses it.
     * Submit with an empty field, as CustomEditText's isEmpty reports, marks the field with an
     * error and keeps the dialog open; otherwise the row's product id goes to wssaveNote and the
     * dialog closes.
     */
    private void openAddNoteDialogue(final int addnoteposition) {

        mDialogue = new Dialog(getActivity());
        /** Removing the title bar of the dialog */
        mDialogue.requestWindowFeature(Window.FEATURE_NO_TITLE);
        /** Setting the content view */
        mDialogue.setContentView(R.layout.layoutdialogueaddnote);

        int width = getResources().getDisplayMetrics().widthPixels;

        // Multiplication runs first, so 6 * width / 6 is exactly the screen width, e.g. 1080 gives
        // 6480 / 6 = 1080.
        mDialogue.getWindow().setLayout(6 * width / 6, WindowManager.LayoutParams.WRAP_CONTENT);
        /** Initialization of dialog views */
        mImgDialogueClose = mDialogue.findViewById(R.id.img_close);
        mTxtSubmit = mDialogue.findViewById(R.id.txtsubmitrating);
        mEdtAddNote = mDialogue.findViewById(R.id.txtaddnote);

        /** Set onClick of close image button */
        mImgDialogueClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogue.dismiss();
            }
        });
        /** Set onClick of submit text view */
        mTxtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEdtAddNote.isEmpty()) {
                    mEdtAddNote.setError("Please enter note.");
                    mEdtAddNote.requestFocus();
                } else {
                    wssaveNote(myCartDataArrayList.get(addnoteposition).getmStrProductId());
                    mDialogue.dismiss();
                }
            }
        });
        mDialogue.show();
    }

    private void wssaveNote(String productId) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_coupon:

                // Empty or whitespace-only input shows a prompt and sends no request.
                if (!editcoupn.getText().toString().trim().equalsIgnoreCase("")) {

                    getCoupan();
                } else {

                    showAlert("Please enter coupon code first.", -1);
                }

                break;
            case R.id.txt_checkout:
                // Guests go to login with key "3", signed-in users to checkout with key "1" and
                // the source screen name; unlike the wishlist path, the hosting activity is not
                // finished, so back returns here.
                if (SessionClass.getUserId(getActivity()).equalsIgnoreCase("")) {
                    Intent intent = new Intent(getActivity(), LogInActivity.class);
                    intent.putExtra("key", "3");
                    startActivity(intent);

                } else {

                    Intent intent = new Intent(getActivity(), CheckOutActivity.class);
                    intent.putExtra("key", "1");
                    intent.putExtra("from_screen", "My Cart");
                    startActivity(intent);

                }


                break;
            case R.id.btn_start_shopping:

                // Clears the cart-tab highlight and swaps FragmentHome into content_frame; adding
                // the swap to the back stack lets back return to this fragment.
                MainDashBoard.mTvCart.setSelected(false);
                FragmentHome fragmentHome = new FragmentHome();
                getFragmentManager().beginTransaction().replace(R.id.content_frame, fragmentHome).addToBackStack("tag").commit();

                break;
        }
    }

    /**
     * Inflates and fills one row for item and wires its buttons. It appends the holder to
     * mLstCartView and the row to mLytMyCart last, so when setCartData passes the list size as
     * pos, both land at index pos. pos serves as each button's tag and as the holder index the
     * edit callback updates.
     */
    private void genrateTheCartView(final MyCartData item, final int pos) {

        final View vi = getLayoutInflater().inflate(R.layout.single_my_cart, null);
        final MyCartView myCartView = new MyCartView();
        myCartView.mTxtProductName = vi.findViewById(R.id.txt_smc_product_name);
        myCartView.mTxtUnitPrice = vi.findViewById(R.id.tv_mycart_price);
        myCartView.mImgProduct = vi.findViewById(R.id.img_smc_product);
        myCartView.mIVRemoveCartItem = vi.findViewById(R.id.iv_remove_cart_item);
        myCartView.mTvBrand = vi.findViewById(R.id.txt_smc_unit_brand);
        myCartView.mTxtQty = vi.findViewById(R.id.tv_product_quantity);
        myCartView.mTvPLus = vi.findViewById(R.id.tv_plus);
        myCartView.mTvMinus = vi.findViewById(R.id.tv_minus);
        myCartView.mTvWeight = vi.findViewById(R.id.txt_smc_unit_weight);
        myCartView.mTvShippingLabel = vi.findViewById(R.id.tv_mycart_shipping_label);
        myCartView.mTxtaddtocart = vi.findViewById(R.id.img_product_add_cart);

        myCartView.mTvAddNote = vi.findViewById(R.id.tv_add_note);
        myCartView.mImgEdit = vi.findViewById(R.id.img_edit);
        myCartView.mImgSave = vi.findViewById(R.id.img_save);
        myCartView.mImgClose = vi.findViewById(R.id.img_close);
        myCartView.mTxtProductName.setText(item.getmStrProductName());

        // Tags are stored as text, e.g. "0", and parsed back with Integer.parseInt in the shared
        // listener.
        myCartView.mTxtaddtocart.setTag("" + pos);
        myCartView.mTxtaddtocart.setOnClickListener(listener);

        myCartView.mIVRemoveCartItem.setTag("" + pos);
        myCartView.mTvPLus.setTag("" + pos);
        myCartView.mTvMinus.setTag("" + pos);
        myCartView.mTvAddNote.setTag("" + pos);

        myCartView.mIVRemoveCartItem.setOnClickListener(listener);
        myCartView.mTvPLus.setOnClickListener(listener);
        myCartView.mTvMinus.setOnClickListener(listener);
        myCartView.mTvAddNote.setOnClickListener(listener);

        myCartView.mTxtProductName.setText(item.getmStrProductName());
        myCartView.mTxtUnitPrice.setText(item.getmStrUnitPrice());
        myCartView.mTvBrand.setText(item.getSku());
        myCartView.mTxtQty.setText(item.getmStrQty());
        myCartView.qty = item.getmStrQty();
        // The quantity field stays read-only until the edit icon enables it.
        myCartView.mTxtQty.setEnabled(false);

        // An empty weight hides the weight view so no blank line is left in the row.
        if (!item.getWeight().equalsIgnoreCase("")) {
            myCartView.mTvWeight.setVisibility(View.VISIBLE);
            myCartView.mTvWeight.setText(item.getWeight());
        } else {
            myCartView.mTvWeight.setVisibility(View.GONE);
        }
        if (!item.getmStrShippingLabel().equalsIgnoreCase("false")) {
            myCartView.mTvShippingLabel.setVisibility(View.VISIBLE);
            myCartView.mTvShippingLabel.setText(item.getmStrShippingLabel());
        } else {
            myCartView.mTvShippingLabel.setVisibility(View.GONE);
        }

        // Glide tied to this fragment stops the load with the fragment's lifecycle; the
        // placeholder shows until the image arrives.
        Glide.with(this).load(item.getmStrProductImage()).placeholder(R.drawable.images).into(myCartView.mImgProduct);

        // Only one row can be in edit mode: every holder is reset to read-only first, then this
        // row's field is enabled with the cursor at the end and save and close are shown.
        myCartView.mImgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < mLstCartView.size(); i++) {
                    mLstCartView.get(i).mTxtQty.setEnabled(false);
                    mLstCartView.get(i).mImgEdit.setVisibility(View.VISIBLE);
                    mLstCartView.get(i).mImgSave.setVisibility(View.GONE);
                    mLstCartView.get(i).mImgClose.setVisibility(View.GONE);
                }
                myCartView.mTxtQty.setSelection(myCartView.mTxtQty.getText().length());
                myCartView.mTxtQty.setEnabled(true);
                myCartView.mTxtQty.requestFocus();
                myCartView.mImgEdit.setVisibility(View.GONE);
                myCartView.mImgSave.setVisibility(View.VISIBLE);
                myCartView.mImgClose.setVisibility(View.VISIBLE);
            }
        });
        // Leaves edit mode and restores qty, the last accepted quantity, discarding whatever was
        // typed.
        myCartView.mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myCartView.mTxtQty.setEnabled(false);
                myCartView.mImgEdit.setVisibility(View.VISIBLE);
                myCartView.mImgSave.setVisibility(View.GONE);
                myCartView.mImgClose.setVisibility(View.GONE);
                myCartView.mTxtQty.setText("" + myCartView.qty);
            }
        });
        // The quantity is sent exactly as typed, as read by CustomEditText's getString; the
        // server's errorcode decides acceptance, and on rejection the row stays in edit mode with
        // the typed text.
        myCartView.mImgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mJsonObject = new JSONObject();
                JSONObject jsonObject = new JSONObject();
                try {
                    mJsonObject.put("productid", item.getmStrProductId());
                    mJsonObject.put("itemid", item.getmStrItemId());
                    mJsonObject.put("qty", myCartView.mTxtQty.getString());
                    mJsonObject.put("shoppingcartid", SessionClass.getUrerCartId(getActivity()));
                    mJsonObject.put("customerid", "" + SessionClass.getUserId(getActivity()));
                    mJsonObject.put("sku", item.getSku());
                    mJsonObject.put("options", "" + jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // pos is this row's index, so a successful edit updates this holder.
                getEditCartData(pos, myCartView.mTxtQty.getString(), 0);
            }
        });
        mLstCartView.add(myCartView);
        mLytMyCart.addView(vi);
    }

}
