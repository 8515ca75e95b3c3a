/*
 * Shows one product's details inside the dashboard activity and lets the user add it to a quote,
 * cart or wishlist, or post a review. onCreateView keeps a single inflated view and reads the
 * product id, then each onResume runs setUI, which binds views and listeners and ends by
 * requesting the product detail. The detail callback fills the screen and rebuilds the associated
 * and upsell rows, then requests related products, whose callback requests the reviews, so the
 * three requests run one after another. Tapping a related or upsell product swaps mStrProductId
 * and reruns the detail request in the same fragment. Cart, wishlist, quote and rating calls
 * report their outcome through showAlert, whose flag decides whether the screen closes.
 */
package com.pelteria.Fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelteria.ActivityRatinglist;
import com.pelteria.Adapter.AdapterExpandebleGroupitem;
import com.pelteria.Adapter.AdapterupSellProduct;
import com.pelteria.Adapter.AdapterupSellProductRecycler;
import com.pelteria.Adapter.RatingReviewAdapter;
import com.pelteria.Adapter.SpinnerAdapter;
import com.pelteria.CustomView.CustomButton;
import com.pelteria.CustomView.CustomEditText;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.CustomView.ExpandableHeightListView;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.GroupofDetailsubproduct;
import com.pelteria.Data.SpinnerDataClass;
import com.pelteria.Interface.MainDashboardInterface;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.network.api.Login;
import com.pelteria.network.api.PlaceOrder;
import com.pelteria.network.api.ProductAPIEndPoint;
import com.pelteria.network.apiResponse.addQuoteAPIResponse.AddQuoteAPIResponse;
import com.pelteria.network.apiResponse.addRatingAPIResponse.AddRatingAPIResponse;
import com.pelteria.network.apiResponse.addToCartAPIResponse.AddToCartAPIResponse;
import com.pelteria.network.apiResponse.addToWishlist.AddToWishlistAPIResponse;
import com.pelteria.network.apiResponse.getCartItemCount.GetCartItemCountAPIResponse;
import com.pelteria.network.apiResponse.getProductReviewAPIResponse.GetProductReviewAPIResponse;
import com.pelteria.network.apiResponse.getProductReviewAPIResponse.ProductReview;
import com.pelteria.network.apiResponse.latestProductAPIResponse.LatestProduct;
import com.pelteria.network.apiResponse.latestProductAPIResponse.LatestProductAPIResponse;
import com.pelteria.network.apiResponse.productDetil.AssociatedProduct;
import com.pelteria.network.apiResponse.productDetil.CustomOptions;
import com.pelteria.network.apiResponse.productDetil.Data;
import com.pelteria.network.apiResponse.productDetil.OptionValues;
import com.pelteria.network.apiResponse.productDetil.Product;
import com.pelteria.network.apiResponse.productDetil.ProductDetailAPIResponse;
import com.pelteria.network.apiResponse.productDetil.UpsellProduct;

import java.text.DecimalFormat;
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
 * One instance handles spinner selections, clicks on its own buttons and upsell item taps. It
 * passes itself as the listener for all three instead of creating separate listener objects.
 */
public class ProductDetailFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener, AdapterupSellProductRecycler.ItemListener {
    private ImageView mIvProduct;
    private TextView mTvPName;
    private TextView mTvPPrice;
    private TextView mTvPSDesc;
    private TextView mTvLabel;
    private TextView mTvBRand;
    private TextView mTvPerOff;
    private RelativeLayout mRlPercentOff;
    private TextView mTvPDesc;
    private TextView mTvSplPrice;
    private ImageView mTvPdPlus;
    private ImageView mTvPdMinus;
    private LinearLayout llMenu;
    /**
     * Click listener handed to the associated-product adapter and built in setUI. It reads the
     * tapped row's index from the view tag and edits mGroupofDetailsubproductList directly.
     */
    private View.OnClickListener listner;
    private TextView mTvSubTot;
    private RelativeLayout mSpnLayout;
    private Spinner mSpnPQty;
    private TextView mBtnAdd, mBtnAddwishlist;
    private CustomButton mBtnShare;
    /**
     * Spinner entries flattened from every custom option. An index here equals the spinner
     * position that onItemSelected receives.
     */
    private ArrayList<SpinnerDataClass> mArrayList;
    /**
     * Associated (grouped) product rows. Each quantity is held as a string, and "0" means the row
     * is not picked. The row listener, the add button and the wishlist button all read this list,
     * and the adapter redraws from it.
     */
    private ArrayList<GroupofDetailsubproduct> mGroupofDetailsubproductList;
    private LinearLayout mLayoutRelatedproduct;
    /**
     * Related products as maps keyed "productid", "name", "price", "image" and the other fields
     * set in getRelatedProduct. setHorizontaldata and the strip's click handler read entries by
     * position.
     */
    private ArrayList<HashMap<String, String>> mArrayRelated;
    private ArrayList<HashMap<String, String>> mArrayupsell;
    private LinearLayout mLayoutmain;
    private LinearLayout mLayoutplusminus;
    private CustomTextView mTxtViewMore;
    private LinearLayout mLayoutRatingreviews;
    /**
     * Reviews shown under the product. getRatingReviews puts at most two entries in it.
     */
    private ArrayList<HashMap<String, String>> mArrayRatingReview;
    private ExpandableHeightListView mListRatinglist;
    private CustomTextView mTxtnodatafound;
    private CustomTextView mTxtlogintoseeprice;
    private RatingBar mRatingdetails;
    private TextView mTvPdQuan;
    private LinearLayout mLinearlinearplusminus;
    private LinearLayout layoutupsellproduct;
    private ExpandableHeightListView mListViewUpSell;
    private TransparentProgressDialog mTransparentProgressDialog;
    private String mStrGetDetail = "";
    /**
     * Product id for the detail, related, review and rating requests. Starts as the "key" argument
     * and changes when a related or upsell product is tapped.
     */
    private String mStrProductId;
    private String mStrAddtoCart = "";
    private String mStrAddtoWishlist = "";
    private AdapterupSellProduct adapterupSellProduct;
    private String mStrReviewURL = "";
    private CustomTextView mTxtWritereview;
    private String mStrAddtogroupProduct = "";
    private String mStrAddtogroupWishlist;



    private MainDashboardInterface mainDashboardInterface;
    /**
     * Value of the spinner option picked last. Sent under the key in name inside the cart
     * "options" object; stays null until a selection arrives.
     */
    private String value;
    /**
     * Name of the last custom option that setSpinnerData walked. Becomes the key of the cart
     * "options" object.
     */
    private String name;
    /**
     * Product id taken from the detail response and used for quote, cart and wishlist calls. It
     * can differ from mStrProductId, which is the id that was requested.
     */
    private String productId;
    private String sku;
    private String mProductinstok;
    /**
     * Root view, kept across onCreateView calls so a fragment coming back from the back stack
     * reuses the same inflated layout and the views bound to it.
     */
    private View view;
    private RecyclerView recyclerView;
    private AdapterupSellProductRecycler adapterupSellProductRecycler;

    /**
     * Upsell rows for the recycler adapter. onItemClick indexes this list with the adapter
     * position.
     */
    private ArrayList<GroupofDetailsubproduct> mUpsellProductList;
    /**
     * Single-product cart payload. btn_add builds it and addToCart reads it, so it must be filled
     * before that call.
     */
    private JSONObject mJsonObj;
    /**
     * Grouped payload with the cart id, customer id and a "products" array. btn_add builds it
     * before addToCartgroupitem; btn_addo builds it before addtoWishlistgroupitem.
     */
    private JSONObject mJsonObjProductgroup;
    /**
     * Scratch object that is reassigned for each picked row while the "products" array is built.
     */
    JSONObject jsonObjectproduct;
    private ExpandableHeightListView mListViewproduct;
    private AdapterExpandebleGroupitem adapterExpandebleGroupitem;
    ImageView mImgDialogueClose;
    /**
     * Review dialog and its inputs, kept as fields so checkValidation and the submit handler can
     * read what the user typed.
     */
    Dialog mDialogue;
    CustomEditText mTxtShortDesc, mTxtLongDesc;
    CustomEditText mTxtNickname;
    CustomTextView mTxtSubmit;
    RatingBar mRatingBr;
    String mStrSaveRatingURL;
    String mStrCartURL;
    private String mStrProductRelated;
    private ArrayList<GroupofDetailsubproduct> mArrylistsubproducts;

    ArrayList<GroupofDetailsubproduct> mArrayAdd;

    /**
     * Cart badge, found in the activity's layout and updated by getCartCount.
     */
    private CustomTextView mTxtCartCount;
    /**
     * Share target. Null until the first detail response; afterwards it holds either the product
     * link or the fallback text.
     */
    private String mStrProductLink;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate only once. On later calls the kept view is removed from the container's parent
        // before being returned again, because a view can be attached to only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_single_product_detail, null);
        } else {
            ((ViewGroup) container.getParent()).removeView(view);
        }
        // Requires arguments holding the product id under "key"; the fragment reads nothing else
        // from its arguments.
        mStrProductId = getArguments().getString("key");
        // Created here, not in setUI, so the list object survives resumes; the detail callback
        // clears and refills it instead of replacing it.
        mGroupofDetailsubproductList = new ArrayList<>();


        return view;
    }

    /**
     * Requests the item count for the customer shopping cart id stored in the session and writes
     * the returned data string into the cart badge. Does nothing when offline, and ignores
     * failures and non-200 responses.
     */
    private void getCartCount() {

        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            Call<GetCartItemCountAPIResponse> call = ApiClient.getClient(getActivity()).create(Login.class).getCartCount(SessionClass.getCustomerShoppingCartID(getActivity()));
            call.enqueue(new Callback<GetCartItemCountAPIResponse>() {
                @Override
                public void onResponse(Call<GetCartItemCountAPIResponse> call, Response<GetCartItemCountAPIResponse> response) {
                    // Only HTTP 200 updates the badge, and the body is read without a null check.
                    if (response.code() == 200) {
                        GetCartItemCountAPIResponse getCartItemCountAPIResponse = response.body();
                        mTxtCartCount.setText(getCartItemCountAPIResponse.getData());
                    }
                }

                @Override
                public void onFailure(Call<GetCartItemCountAPIResponse> call, Throwable t) {

                }
            });

        }
    }


    /**
     * Each resume re-reads the dashboard interface, sets the title, installs the Back handler and
     * calls setUI. Returning to this screen therefore rebinds every view and requests the product
     * detail again.
     */
    @Override
    public void onResume() {
        super.onResume();
        mainDashboardInterface = ((MainDashBoard) getActivity()).mainDashBoard;
        mainDashboardInterface.setTitle("Item Details");
        // The root must be focusable in touch mode and hold focus, or the key listener below never
        // receives the Back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP means one press pops the back stack once, not once
                // for the down event and again for the up event.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Navigate back
                    getFragmentManager().popBackStack();
                    return true;
                }
                return false;
            }
        });
        // setUI runs last because it needs the dashboard interface and the focused root that the
        // lines above set up.
        setUI();

    }

    /**
     * Binds every view, sets listeners and visibility from the login state, builds the row
     * listener, and finally requests the product detail. getProductDetail comes last because its
     * callback writes to the views bound here.
     */
    private void setUI() {
        // Looked up through the activity rather than the fragment view, so these ids are searched
        // in the whole window, which includes this fragment's attached layout.
        mTxtlogintoseeprice = getActivity().findViewById(R.id.txtlogintoseeprice);
        mTxtnodatafound = getActivity().findViewById(R.id.txtnodatafound);
        mTxtCartCount = getActivity().findViewById(R.id.txtcartcount);
        mListViewproduct = getActivity().findViewById(R.id.expandlistview);
        mListViewproduct.setExpanded(true);
        mUpsellProductList = new ArrayList<>();
        recyclerView = view.findViewById(R.id.lst_up_sell_product);
        // A one-column grid turned horizontal gives a single row of upsell cards that scrolls
        // sideways.
        int numberOfColumns = 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), numberOfColumns);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        mArrayupsell = new ArrayList<>();
        mArrayRatingReview = new ArrayList<>();
        mArrayRelated = new ArrayList<>();
        mLayoutRatingreviews = view.findViewById(R.id.layoutratingreview);
        mLayoutRelatedproduct = view.findViewById(R.id.layoutrelatedproduct);
        mListRatinglist = view.findViewById(R.id.lst_rating_review);
        mTxtWritereview = view.findViewById(R.id.btnreviews);
        mTxtViewMore = view.findViewById(R.id.txtviewmore);
        mRatingdetails = view.findViewById(R.id.rtbdetails_add_rating);
        // The detail rating bar only shows the average. Tapping it never changes the value.
        mRatingdetails.setClickable(false);
        mRatingdetails.setFocusable(false);
        mRatingdetails.setIsIndicator(true);
        // mLinearlinearplusminus and mLayoutplusminus both point to R.id.linearplusminus, so they
        // are the same view. The associated-product loop in the detail callback can override the
        // visibility set for the quantity row just before it.
        mLinearlinearplusminus = view.findViewById(R.id.linearplusminus);
        mLayoutmain = view.findViewById(R.id.mainlayout);
        mLayoutplusminus = view.findViewById(R.id.linearplusminus);
        // The quantity row stays hidden until the detail response decides whether this is a single
        // or a grouped product.
        mLayoutplusminus.setVisibility(View.GONE);
        mainDashboardInterface = ((MainDashBoard) getActivity()).mainDashBoard;
        mainDashboardInterface.setTitle("Item Details");
        // One loader shared by all requests: each call shows it when it starts, and each callback,
        // success or failure, dismisses it.
        mTransparentProgressDialog = new TransparentProgressDialog(getActivity(), R.drawable.ic_loader_image);
        mSpnLayout = view.findViewById(R.id.spinner_detail_layout);
        mIvProduct = view.findViewById(R.id.iv_product_img);
        mArrayList = new ArrayList<SpinnerDataClass>();
        mTvPName = view.findViewById(R.id.tv_product_name);
        mTvPPrice = view.findViewById(R.id.tv_product_price);
        mTvPDesc = view.findViewById(R.id.tv_product_descrition);
        mTvPSDesc = view.findViewById(R.id.txt_short_description);
        mTvLabel = view.findViewById(R.id.tv_product_delivery_optn);
        mTvBRand = view.findViewById(R.id.tv_product_brand);
        mTvPdPlus = view.findViewById(R.id.tv_pd_plus);
        mTvPdMinus = view.findViewById(R.id.tv_pd_minus);
        // Cast to AppCompatEditText because the quantity is editable text; onClick and
        // calculatePrice parse it as an integer.
        mTvPdQuan = (AppCompatEditText) view.findViewById(R.id.tv_pd_quantity);
        mTvSubTot = view.findViewById(R.id.tv_pd_subtot);
        mTvSplPrice = view.findViewById(R.id.tv_product_spl_price);
        mTvPerOff = view.findViewById(R.id.tv_percent_off);
        mRlPercentOff = view.findViewById(R.id.rl_percent_off);
        // Share button. Sends the product link as plain text through the system chooser.
        view.findViewById(R.id.btnshare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is set when the detail response arrives; until then there is nothing to
                // share.
                if (mStrProductLink == null) return;
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // Spaces in the link are replaced with %20 so the link stays one unbroken token in
                // the shared text.
                String shareBody = "Check this Product @www.store.example:--  " + mStrProductLink.replace(" ", "%20");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "HELLO");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Carcare Share via"));
            }
        });
        mBtnAdd = view.findViewById(R.id.btn_add);
        mBtnAddwishlist = view.findViewById(R.id.btn_addo);
        mSpnPQty = view.findViewById(R.id.spn_product_quantity);
        // The fragment itself receives spinner selections; see onItemSelected.
        mSpnPQty.setOnItemSelectedListener(this);
        mListRatinglist.setExpanded(true);
        mTvPdPlus.setOnClickListener(this);
        mTvPdMinus.setOnClickListener(this);
        mBtnAdd.setOnClickListener(this);
        mTxtViewMore.setOnClickListener(this);
        mBtnAddwishlist.setOnClickListener(this);
        mTxtWritereview.setOnClickListener(this);
        // An empty user id means nobody is logged in. In that case the review and wishlist buttons
        // are hidden and the login-to-see-price prompt is shown; logging in reverses all three.
        if (SessionClass.getUserId(getContext()).equalsIgnoreCase("")) {

            mTxtWritereview.setVisibility(View.GONE);

            mBtnAddwishlist.setVisibility(View.GONE);

            mTxtlogintoseeprice.setVisibility(View.VISIBLE);

        } else {

            mTxtlogintoseeprice.setVisibility(View.GONE);

            mTxtWritereview.setVisibility(View.VISIBLE);

            mBtnAddwishlist.setVisibility(View.VISIBLE);

        }

        // Each case takes the row index from the tapped view's tag. The adapter is expected to tag
        // its minus, plus, checkbox and add-cart views with their row position.
        listner = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                switch (v.getId()) {
                    case R.id.tv_minus:
                        int position = Integer.parseInt(v.getTag() + "");
                        int realproductqty = Integer.parseInt(mGroupofDetailsubproductList.get(position).getProductQty() + "");
                        // getChildAt takes a position among the visible children, so the first
                        // visible position is subtracted. For example, row 7 with row 5 first on
                        // screen gives child 2. If the row is off screen the result is null, and
                        // the minus case then changes nothing.
                        View parentview = mListViewproduct.getChildAt(position - mListViewproduct.getFirstVisiblePosition());
                        if (parentview != null) {
                            ImageView img_product_minus = parentview.findViewById(R.id.tv_minus);
                            img_product_minus.setEnabled(true);
                            // Quantity only drops while it is above 0. At 0 the minus button is
                            // disabled instead of going negative.
                            if (realproductqty > 0) {
                                realproductqty = realproductqty - 1;
                                mGroupofDetailsubproductList.get(position).setProductQty(realproductqty + "");
                                adapterExpandebleGroupitem.notifyDataSetChanged();
                            } else {
                                img_product_minus.setEnabled(false);
                            }
                        }
                        break;
                    case R.id.tv_plus:
                        int ipos = Integer.parseInt(v.getTag() + "");
                        // Plus always increments the model, even when the row is off screen. Only
                        // re-enabling the row's minus button depends on the row being visible.
                        int productqty = Integer.parseInt(mGroupofDetailsubproductList.get(ipos).getProductQty() + "");
                        productqty = productqty + 1;
                        View viewparent = mListViewproduct.getChildAt(ipos - mListViewproduct.getFirstVisiblePosition());
                        if (viewparent != null) {
                            ImageView img_product_minus = viewparent.findViewById(R.id.tv_minus);
                            img_product_minus.setEnabled(true);
                        }
                        mGroupofDetailsubproductList.get(ipos).setProductQty(productqty + "");
                        adapterExpandebleGroupitem.notifyDataSetChanged();

                        break;
                    // Checking a row marks it selected and raises a 0 quantity to 1. Unchecking
                    // deselects it, resets its quantity to "0" and hides the shared quantity row.
                    // Parse or lookup errors are logged, and the adapter is still told to redraw.
                    case R.id.cb_grit:
                        try {
                            int p = Integer.parseInt(v.getTag() + "");
                            View vparent = mListViewproduct.getChildAt(p - mListViewproduct.getFirstVisiblePosition());
                            CheckBox cb_product = vparent.findViewById(R.id.cb_grit);
                            CustomEditText tv_product_quantity = vparent.findViewById(R.id.tv_product_quantity);
                            // Reads the checkbox's state after the tap, so isChecked reflects the
                            // new value the user just chose.
                            if (cb_product.isChecked()) {
                                mGroupofDetailsubproductList.get(p).setSelected(true);
                                int productqtt = Integer.parseInt(mGroupofDetailsubproductList.get(p).getProductQty());
                                if (productqtt == 0) {
                                    mGroupofDetailsubproductList.get(p).setProductQty("1");
                                    tv_product_quantity.setText("" + productqtt);
                                }
                            } else {
                                mGroupofDetailsubproductList.get(p).setSelected(false);
                                mLinearlinearplusminus.setVisibility(View.GONE);
                                mLinearlinearplusminus.setEnabled(false);
                                mLinearlinearplusminus.setClickable(false);
                                mLinearlinearplusminus.setFocusable(false);
                                tv_product_quantity.setText("0");
                                mGroupofDetailsubproductList.get(p).setProductQty("0");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after either branch so the list redraws from the updated model
                        // rather than keeping the edits made directly on the row views.
                        adapterExpandebleGroupitem.notifyDataSetChanged();
                        break;
                    // Row add button. Both login states call ws_registerQuote with the row's
                    // product id and the quantity typed in that row, so adding a single row always
                    // goes to the quote list.
                    case R.id.img_product_add_cart: {
                        int p = Integer.parseInt(v.getTag() + "");
                        View vparent = mListViewproduct.getChildAt(p - mListViewproduct.getFirstVisiblePosition());
                        CustomEditText tv_product_quantity = vparent.findViewById(R.id.tv_product_quantity);
                        if (SessionClass.getUserId(getContext()).equalsIgnoreCase("")) {
                            ws_registerQuote(mGroupofDetailsubproductList.get(p).getmStrProductid(), tv_product_quantity.getText().toString());
                        } else {
                            ws_registerQuote(mGroupofDetailsubproductList.get(p).getmStrProductid(), tv_product_quantity.getText().toString());
                        }

                        break;
                    }


                }
            }
        };
        // Requested only after every view and listener above is bound, because the response
        // handler writes to them.
        getProductDetail();

    }

    /**
     * Fetches the product for mStrProductId and the session user id, then fills prices, labels,
     * images, options, upsell and associated rows. On success it starts the related-products
     * request. Offline, nothing is shown or sent.
     */
    private void getProductDetail() {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            Call<ProductDetailAPIResponse> call = ApiClient.getClient(getActivity()).create(ProductAPIEndPoint.class).getProductDetail(mStrProductId, SessionClass.getUserId(getActivity()));
            call.enqueue(new Callback<ProductDetailAPIResponse>() {
                @Override
                public void onResponse(Call<ProductDetailAPIResponse> call, Response<ProductDetailAPIResponse> response) {
                    // The loader is dismissed before the status is checked, so it closes on any
                    // response, including errors.
                    mTransparentProgressDialog.dismiss();
                    if (response.code() == 200) {
                        ProductDetailAPIResponse singleProductAPIResponse = response.body();
                        // Errorcode 0 means success. Any other code leaves the screen as it was,
                        // and related products and reviews are never requested.
                        if (singleProductAPIResponse.getErrorcode() == 0) {
                            Data mData = singleProductAPIResponse.getData();
                            Product mProduct = singleProductAPIResponse.getData().getProduct();
                            // A parent product with at least one associated product is bought
                            // through its rows. The single-item quantity row and add button are
                            // hidden in that case and shown otherwise.
                            if (mProduct.getIsParent() == 1 && mProduct.getAssociatedProducts() != null && mProduct.getAssociatedProducts().size() > 0) {
                                mLayoutplusminus.setVisibility(View.GONE);
                                mBtnAdd.setVisibility(View.GONE);
                            } else {
                                mLayoutplusminus.setVisibility(View.VISIBLE);
                                mBtnAdd.setVisibility(View.VISIBLE);
                            }
                            productId = mProduct.getProductid();
                            // A missing or empty average shows 0 stars. Otherwise the string is
                            // parsed as a float, so "4.5" gives four and a half stars.
                            if (mProduct.getAverageRating() == null || mProduct.getAverageRating().equalsIgnoreCase("")) {
                                mRatingdetails.setRating(0);
                            } else {
                                mRatingdetails.setRating(Float.parseFloat(mProduct.getAverageRating()));

                            }
                            mRatingdetails.setClickable(false);
                            mTvPName.setText(mProduct.getProductname());
                            // The literal string "false" means there is no shipping label. Any
                            // other value is shown as the label text.
                            if (!mProduct.getShippinglabel().equalsIgnoreCase("false")) {
                                mTvLabel.setVisibility(View.VISIBLE);
                                mTvLabel.setText(mProduct.getShippinglabel());
                            } else {
                                mTvLabel.setVisibility(View.GONE);
                            }
                            sku = mProduct.getSku();

                            // An empty percent hides the badge here, but the stock check that
                            // follows runs afterwards and can still change its visibility or text.
                            if (mProduct.getPercentoff() == null || mProduct.getPercentoff().equalsIgnoreCase("")) {
                                mTvPerOff.setVisibility(View.GONE);
                            } else {
                                mTvPerOff.setVisibility(View.VISIBLE);
                                mTvPerOff.setText(mProduct.getPercentoff() + "% Off");
                            }
                            // An out-of-stock product shows no discount badge.
                            if (mProduct.getInstock() != null && !mProduct.getInstock()) {
                                mTvPerOff.setVisibility(View.GONE);
                            } else {
                                mTvPerOff.setText(mProduct.getPercentoff() + "% Off");
                            }

                            // The button label is state that onClick relies on. Logged out, it is
                            // always ADD TO QUOTE. Logged in and out of stock, it reads OUT OF
                            // STOCK. Otherwise a custom price flag of 0 gives ADD TO CART when
                            // associated products exist and ADD TO QUOTE when they do not, and any
                            // other flag gives ADD TO CART.
                            if(SessionClass.getUserId(getContext()).equalsIgnoreCase("")) {
                                mBtnAdd.setText("ADD TO QUOTE");
                                mBtnAdd.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_add_to_cart_button));
                            } else {
                                if (mProduct.getInstock() != null && !mProduct.getInstock()) {
                                    mBtnAdd.setText("OUT OF STOCK");
                                } else {
                                    // Stored for the wishlist button. It is set only on this
                                    // logged-in, in-stock path, so in every other case it keeps
                                    // its previous value, which starts at -1.
                                    customPriceFlag = mProduct.getCustomPriceFlag();
                                    if(mProduct.getCustomPriceFlag() ==0){
                                        if(mProduct.getAssociatedProducts() != null && mProduct.getAssociatedProducts().size()>0){
                                            mBtnAdd.setText("ADD TO CART");
                                        } else {
                                            mBtnAdd.setText("ADD TO QUOTE");
                                        }

                                    } else {
                                        mBtnAdd.setText("ADD TO CART");
                                    }
                                }
                            }

                            // An empty link is replaced by fallback text, so after a response the
                            // share button has something to send.
                            mStrProductLink = (!mProduct.getLink().equalsIgnoreCase("") ? mProduct.getLink() : "No Link Available");
                            // Logged-out users see no price at all.
                            if(SessionClass.getUserId(getContext()).equalsIgnoreCase("")) {
                                mTvSplPrice.setVisibility(View.GONE);
                                mTvPPrice.setVisibility(View.GONE);
                            } else {
                                // A null special price, "Rs. 0" or "$0.00" counts as no special
                                // price, and so does "No" below. Any other value is shown to
                                // non-wholesalers as the special price next to the struck-through
                                // regular price. Wholesalers see the special price in the main
                                // price field, with no second price.
                                if (mProduct.getSpecialprice() == null || mProduct.getSpecialprice().equalsIgnoreCase("Rs. 0") || mProduct.getSpecialprice().equalsIgnoreCase("$0.00")) {
                                    mTvPPrice.setText(mProduct.getPrice());
                                    mTvSplPrice.setVisibility(View.GONE);
                                } else {
                                    if (!mProduct.getSpecialprice().equalsIgnoreCase("No")) {
                                        if (!SessionClass.getUSER_TYPEName(getActivity()).equalsIgnoreCase("wholesaler")) {
                                            mTvSplPrice.setVisibility(View.VISIBLE);
                                            mTvSplPrice.setText(mProduct.getSpecialprice());
                                            mTvPPrice.setText(mProduct.getPrice());
                                            // setPaintFlags replaces the view's paint flags with
                                            // strike-through alone.
                                            mTvPPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        } else {
                                            mTvPPrice.setText(mProduct.getSpecialprice());
                                            mTvSplPrice.setVisibility(View.GONE);

                                        }
                                    } else {
                                        mTvPPrice.setText(mProduct.getPrice());
                                        mTvSplPrice.setVisibility(View.GONE);
                                    }
                                }
                            }

                            mTvPDesc.setText(mProduct.getDescription());

                            // The short description is parsed as HTML. Empty text, or text that
                            // fails to render, hides the field.
                            if (!mProduct.getShortDescription().equals("")) {
                                try {
                                    mTvPSDesc.setText(Html.fromHtml(mProduct.getShortDescription()));
                                    mTvPSDesc.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    mTvPSDesc.setVisibility(View.GONE);
                                }
                            } else {
                                mTvPSDesc.setVisibility(View.GONE);
                            }

                            // The brand field shows the product name.
                            mTvBRand.setText(mProduct.getProductname());

                            // Glide loads the base image asynchronously and shows the placeholder
                            // until it arrives.
                            Glide.with(getActivity()).load(mProduct.getBaseimage()).placeholder(R.drawable.images).into(mIvProduct);
                            try {
                                // The option list is cleared before refilling, because a reload
                                // from a related or upsell tap would otherwise append the new
                                // options to the old ones.
                                if (mData.getCustomoptions() != null) {
                                    mSpnLayout.setVisibility(View.VISIBLE);
                                    mArrayList.clear();
                                    setSpinnerData(mData.getCustomoptions());
                                } else {
                                    mSpnLayout.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Upsell rows are rebuilt with quantity "0". When the response has no
                            // upsell list, neither the rows nor the adapter change, so the
                            // previous product's upsell items stay on screen.
                            if (mProduct.getUpsellProducts() != null) {
                                List<UpsellProduct> mLstupsellProduct = mProduct.getUpsellProducts();
                                mUpsellProductList.clear();
                                for (int j = 0; j < mLstupsellProduct.size(); j++) {
                                    GroupofDetailsubproduct groupofDetailsubproducts = new GroupofDetailsubproduct();

                                    groupofDetailsubproducts.setmStrproductname(mLstupsellProduct.get(j).getProductname());
                                    groupofDetailsubproducts.setProductimage(mLstupsellProduct.get(j).getBaseimage());
                                    groupofDetailsubproducts.setmStrsku(mLstupsellProduct.get(j).getSku());
                                    groupofDetailsubproducts.setmStrcustompriceflag(mLstupsellProduct.get(j).getCustomPriceFlag() + "");
                                    groupofDetailsubproducts.setProductQty("0");

                                    groupofDetailsubproducts.setmStrProductprice(mLstupsellProduct.get(j).getPrice() + "");
                                    groupofDetailsubproducts.setmStrProductid(mLstupsellProduct.get(j).getProductid() + "");
                                    mUpsellProductList.add(groupofDetailsubproducts);

                                }
                                setupsellAdapter(mUpsellProductList);
                            }

                            // Associated rows are rebuilt with an empty rating shown as "0", a
                            // missing or empty grit stored as "", quantity "0" and nothing
                            // selected.
                            if (mProduct.getAssociatedProducts() != null) {
                                List<AssociatedProduct> mLstsubProduct = mProduct.getAssociatedProducts();
                                mGroupofDetailsubproductList.clear();

                                if (mLstsubProduct.size() > 0) {
                                    for (int i = 0; i < mLstsubProduct.size(); i++) {
                                        GroupofDetailsubproduct groupofDetailsubproducts = new GroupofDetailsubproduct();
                                        groupofDetailsubproducts.setmStrproductname(mLstsubProduct.get(i).getName());
                                        if (mLstsubProduct.get(i).getRating().equalsIgnoreCase("")) {
                                            groupofDetailsubproducts.setmStrrating("0");
                                        } else {
                                            groupofDetailsubproducts.setmStrrating(mLstsubProduct.get(i).getRating());

                                        }
                                        groupofDetailsubproducts.setProductimage(mLstsubProduct.get(i).getImage());

                                        if (mLstsubProduct.get(i).getGrit() != null && !mLstsubProduct.get(i).getGrit().equalsIgnoreCase("")) {
                                            groupofDetailsubproducts.setmStrGritvalue(mLstsubProduct.get(i).getGrit());
                                        } else {
                                            groupofDetailsubproducts.setmStrGritvalue("");
                                        }

                                        groupofDetailsubproducts.setmStrsku(mLstsubProduct.get(i).getSku());
                                        groupofDetailsubproducts.setmStrcustompriceflag(mLstsubProduct.get(i).getCustomPriceFlag() + "");
                                        groupofDetailsubproducts.setProductQty("0");
                                        groupofDetailsubproducts.setmStrProductprice(mLstsubProduct.get(i).getPrice());
                                        groupofDetailsubproducts.setmStrProductid(mLstsubProduct.get(i).getProductid());


                                        groupofDetailsubproducts.setSelected(false);
                                        // The shared quantity row's visibility is set once per
                                        // associated row, so the last row decides. For example,
                                        // flags [1, 0] leave it hidden.
                                        if (mLstsubProduct.get(i).getCustomPriceFlag() == 0) {
                                            mLinearlinearplusminus.setVisibility(View.GONE);
                                        } else {
                                            mLinearlinearplusminus.setVisibility(View.VISIBLE);
                                        }
                                        mGroupofDetailsubproductList.add(groupofDetailsubproducts);
                                    }
                                    setGroupAdapter(mGroupofDetailsubproductList);
                                } else {
                                    view.findViewById(R.id.txt_no_associated_product_found).setVisibility(View.VISIBLE);
                                    view.findViewById(R.id.expandlistview).setVisibility(View.GONE);
                                }

                            } else {
                                view.findViewById(R.id.txt_no_associated_product_found).setVisibility(View.VISIBLE);
                                view.findViewById(R.id.expandlistview).setVisibility(View.GONE);
                            }
                            // Related products, and the reviews requested after them.
                            getRelatedProduct();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProductDetailAPIResponse> call, Throwable t) {
                    // On a network failure only the loader is closed. Related products and reviews
                    // are not requested.
                    mTransparentProgressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Requests related products for mStrProductId and stores each one as a map for the horizontal
     * strip. Both errorcode branches go on to request reviews, so reviews load only after this
     * call gets an HTTP 200.
     */
    private void getRelatedProduct() {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            Call<LatestProductAPIResponse> callRelatedProduct=ApiClient.getClient(getActivity()).create(ProductAPIEndPoint.class).getReletedProduct(mStrProductId,SessionClass.getUserId(getActivity()));
            callRelatedProduct.enqueue(new Callback<LatestProductAPIResponse>() {
                @Override
                public void onResponse(Call<LatestProductAPIResponse> call, Response<LatestProductAPIResponse> response) {
                    if(response.code() == 200){
                        LatestProductAPIResponse latestProductAPIResponse=response.body();
                        if(latestProductAPIResponse.getErrorcode() == 0){
                            List<LatestProduct> mLstproduct=latestProductAPIResponse.getLatestProduct();
                            // Cleared before refilling so a reload for another product does not
                            // mix its related items with the old ones.
                            mArrayRelated.clear();
                            for(int i=0;i<mLstproduct.size();i++){
                                HashMap<String,String>mHashmap=new HashMap<>();
                                mHashmap.put("productid",mLstproduct.get(i).getProductid());
                                mHashmap.put("name",mLstproduct.get(i).getName());
                                mHashmap.put("specialprice", mLstproduct.get(i).getSpecialPrice());
                                mHashmap.put("percentoff", mLstproduct.get(i).getPercentOff());
                                mHashmap.put("image", mLstproduct.get(i).getImage());
                                mHashmap.put("sku", mLstproduct.get(i).getSku());
                                mHashmap.put("price", mLstproduct.get(i).getPrice());
                                mHashmap.put("instock", mLstproduct.get(i).getInstock());
                                mHashmap.put("specialpriceflag", mLstproduct.get(i).getSpecialPriceFlag());
                                mArrayRelated.add(mHashmap);
                            }
                            // Reviews are requested before the strip is drawn. The request is
                            // asynchronous, so its result always arrives after the drawing below.
                            getRatingReviews();
                            mLayoutRelatedproduct.setVisibility(View.VISIBLE);
                            setHorizontaldata(mArrayRelated);
                        } else {
                            mLayoutRelatedproduct.setVisibility(View.GONE);
                            getRatingReviews();
                        }
                    }
                }

                @Override
                public void onFailure(Call<LatestProductAPIResponse> call, Throwable t) {

                }
            });

        }
    }

    /**
     * Requests reviews for mStrProductId and keeps the first two for the inline list. The "view
     * more" link appears as soon as a third review exists. For example, 5 reviews keep indices 0
     * and 1, and indices 2 to 4 show the link; with 2 reviews the link stays hidden.
     */
    private void getRatingReviews() {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            Call<GetProductReviewAPIResponse> callProductReview = ApiClient.getClient(getActivity()).create(ProductAPIEndPoint.class).getProductReview(mStrProductId);
            callProductReview.enqueue(new Callback<GetProductReviewAPIResponse>() {
                @Override
                public void onResponse(Call<GetProductReviewAPIResponse> call, Response<GetProductReviewAPIResponse> response) {
                    if (response.code() == 200) {
                        GetProductReviewAPIResponse reviewAPIResponse = response.body();
                        if (reviewAPIResponse.getErrorcode() == 0) {
                            List<ProductReview> mLstProductReview = reviewAPIResponse.getmProductReview();
                            mArrayRatingReview.clear();
                            for (int i = 0; i < mLstProductReview.size(); i++) {
                                HashMap<String, String> mHashmap = new HashMap<>();
                                if (i < 2) {
                                    // Hidden while the first two reviews are read. A later index
                                    // above 1 turns it back on, so the order of these two branches
                                    // sets the final state.
                                    mTxtViewMore.setVisibility(View.GONE);
                                    mHashmap.put("title", mLstProductReview.get(i).getTitle());
                                    mHashmap.put("detail", mLstProductReview.get(i).getDetail());
                                    mHashmap.put("rating", mLstProductReview.get(i).getRating());
                                    mHashmap.put("name", mLstProductReview.get(i).getName());
                                    mHashmap.put("date", mLstProductReview.get(i).getDate());
                                    mArrayRatingReview.add(mHashmap);
                                } else {
                                    mTxtViewMore.setVisibility(View.VISIBLE);
                                }
                            }
                            mLayoutRatingreviews.setVisibility(View.VISIBLE);
                            // Called even when the list is empty, so the "no data" text replaces
                            // an older product's reviews.
                            setAdapter();
                        } else {
                            mLayoutRatingreviews.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetProductReviewAPIResponse> call, Throwable t) {

                }
            });
        }

    }

    /**
     * A new adapter is set in both branches, so the list never keeps an older product's reviews.
     * An empty list shows the "no data found" text instead of the list.
     */
    private void setAdapter() {
        if(mArrayRatingReview.size()>0) {
            mTxtnodatafound.setVisibility(View.GONE);
            mListRatinglist.setVisibility(View.VISIBLE);
            RatingReviewAdapter mRatingReviewAdapter = new RatingReviewAdapter(getActivity(), mArrayRatingReview);
            mListRatinglist.setAdapter(mRatingReviewAdapter);
        } else {
            mTxtnodatafound.setVisibility(View.VISIBLE);
            mListRatinglist.setVisibility(View.GONE);
            RatingReviewAdapter mRatingReviewAdapter = new RatingReviewAdapter(getActivity(), mArrayRatingReview);
            mListRatinglist.setAdapter(mRatingReviewAdapter);
        }
    }

    /**
     * Rebuilds the related strip from scratch: removes the old cards, then inflates one card per
     * map with name, price and image. Inside the loop the local view hides the fragment's root
     * view field.
     */
    private void setHorizontaldata(ArrayList<HashMap<String, String>> mArrayRelated) {
        mLayoutmain.removeAllViews();
        for (int i = 0; i < mArrayRelated.size(); i++) {

            View view = getActivity().getLayoutInflater().inflate(R.layout.singleitemrelateview, null);
            ImageView imgProduct = view.findViewById(R.id.imgproduct);
            CustomTextView mProductname = view.findViewById(R.id.txtproductname);
            CustomTextView mProductprice = view.findViewById(R.id.txtprice);
            mProductname.setText(mArrayRelated.get(i).get("name"));
            mProductprice.setText(mArrayRelated.get(i).get("price"));
            Glide.with(getActivity()).load(mArrayRelated.get(i).get("image")).placeholder(R.drawable.images).into(imgProduct);
            // The card index is stored in the image tag so the click handler can find its map
            // without capturing the loop variable.
            imgProduct.setTag(i);
            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    // Changing mStrProductId before reloading makes the later related, review and
                    // rating calls use the tapped product too.
                    mStrProductId = mArrayRelated.get(pos).get("productid");
                    getProductDetail();
                }
            });
            mLayoutmain.addView(view);
        }
    }


    /**
     * Posts mJsonObj with an empty second argument. On success it stores the returned shopping
     * cart id, refreshes the badge when a customer cart id exists, and shows an alert with flag 1,
     * which leaves the screen after OK.
     */
    private void addToCart() {

        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            Call<AddToCartAPIResponse> callCartResponse = ApiClient.getClient(getActivity()).create(PlaceOrder.class).addToCart(mJsonObj, "");
            callCartResponse.enqueue(new Callback<AddToCartAPIResponse>() {
                @Override
                public void onResponse(Call<AddToCartAPIResponse> call, Response<AddToCartAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();
                    if (response.code() == 200) {
                        AddToCartAPIResponse addToCartAPIResponse = response.body();
                        if (addToCartAPIResponse.getErrorcode() == 0) {
                            SessionClass.setUrerCartId(getActivity(), addToCartAPIResponse.getAddCartItems().getShoppingcartid());
                            // Checks the customer shopping cart id, which is separate from the
                            // user cart id just stored; getCartCount queries the customer id.
                            if(!SessionClass.getCustomerShoppingCartID(getActivity()).equalsIgnoreCase("")) {
                                getCartCount();
                            }
                            showAlert("Item added to cart successfully.", 1);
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

    /**
     * Same flow as addToCart, but sends the grouped payload. Its success flag 2 keeps the user on
     * this screen after OK.
     */
    private void addToCartgroupitem() {

        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            Call<AddToCartAPIResponse> callCartResponse = ApiClient.getClient(getActivity()).create(PlaceOrder.class).addToCartGroupItem(mJsonObjProductgroup);
            callCartResponse.enqueue(new Callback<AddToCartAPIResponse>() {
                @Override
                public void onResponse(Call<AddToCartAPIResponse> call, Response<AddToCartAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();
                    if (response.code() == 200) {
                        AddToCartAPIResponse addToCartAPIResponse = response.body();
                        if (addToCartAPIResponse.getErrorcode() == 0) {
                            SessionClass.setUrerCartId(getActivity(), addToCartAPIResponse.getAddCartItems().getShoppingcartid());
                            if(!SessionClass.getCustomerShoppingCartID(getActivity()).equalsIgnoreCase("")) {
                                getCartCount();
                            }
                            showAlert("Item added to cart successfully.", 2);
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

    /**
     * Posts the grouped payload to the wishlist. Success uses flag 1, so the screen closes after
     * OK; an error keeps it open.
     */
    private void addtoWishlistgroupitem(JSONObject jsonObjectProductgroup) {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            Call<AddToWishlistAPIResponse> addTowishlistgroupcall = ApiClient.getClient(getActivity()).create(PlaceOrder.class).addToWishListGroupItem(jsonObjectProductgroup);
            addTowishlistgroupcall.enqueue(new Callback<AddToWishlistAPIResponse>() {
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

    /**
     * Sends the session user id, product id and quantity string to the wishlist. Success closes
     * the screen after OK.
     */
    private void addToWishList(String productid, String stringqty) {

        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            Call<AddToWishlistAPIResponse> callWishlistResponse = ApiClient.getClient(getActivity()).create(PlaceOrder.class).addToWishList(SessionClass.getUserId(getActivity()), productid, stringqty);
            callWishlistResponse.enqueue(new Callback<AddToWishlistAPIResponse>() {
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


    /**
     * The dialog cannot be cancelled, so the OK button is the only way out and the follow-up in
     * setNxtFlg always runs.
     */
    private void showAlert(String message, final int flg) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setCancelable(false);
        alert.setMessage(message);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setNxtFlg(flg);
            }
        });
        alert.create();
        alert.show();
    }

    /**
     * Only flag 1 acts: it presses Back on the activity. The other flags used here, -1, 0, 2 and
     * 6, just close the dialog.
     */
    private void setNxtFlg(int flg) {

        if (flg == 1) {
            getActivity().onBackPressed();
        }

    }

    /**
     * A new adapter shares the list and the row listener. Row edits go into that list, then
     * notifyDataSetChanged redraws it.
     */
    private void setGroupAdapter(ArrayList<GroupofDetailsubproduct> mGroupofDetailsubproductList) {
        adapterExpandebleGroupitem = new AdapterExpandebleGroupitem(getContext(), mGroupofDetailsubproductList, listner);
        mListViewproduct.setAdapter(adapterExpandebleGroupitem);
    }

    /**
     * Upsell items show only when the list is non-empty; otherwise the "no up sell products" text
     * takes their place. The fragment is the item listener, see onItemClick.
     */
    private void setupsellAdapter(ArrayList<GroupofDetailsubproduct> mUpsellProductList) {
        if (mUpsellProductList != null && mUpsellProductList.size() > 0) {
            adapterupSellProductRecycler = new AdapterupSellProductRecycler(getContext(), mUpsellProductList, this);
            recyclerView.setAdapter(adapterupSellProductRecycler);
            recyclerView.setVisibility(View.VISIBLE);
            view.findViewById(R.id.txt_no_up_sell_products).setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            view.findViewById(R.id.txt_no_up_sell_products).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Flattens the values of every custom option into one spinner list, each entry with its title,
     * value and price. name ends up holding the last option's name. An exception in one option
     * skips the rest of its values, and the loop continues.
     */
    private void setSpinnerData(List<CustomOptions> mData) {
        for (int i = 0; i < mData.size(); i++) {
            try {
                name = mData.get(i).getName();
                List<OptionValues> mLstOPtion = mData.get(i).getmLstOptionValue();

                for (int j = 0; j < mLstOPtion.size(); j++) {
                    SpinnerDataClass spinnerDataClass = new SpinnerDataClass();
                    spinnerDataClass.setName(mLstOPtion.get(j).getTitle());
                    spinnerDataClass.setValue(mLstOPtion.get(j).getValue());
                    spinnerDataClass.setPrice(mLstOPtion.get(j).getPrice());
                    mArrayList.add(spinnerDataClass);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The adapter is set again after each option, so the spinner ends up showing all
            // values collected across the options.
            mSpnPQty.setAdapter(new SpinnerAdapter(mArrayList, getActivity()));
        }
    }

    /**
     * A pick shows that option's price as both price and subtotal and stores its value for the
     * cart "options" object. Android normally reports the first entry once an adapter is laid out,
     * so the first option's price appears without a tap.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (parent.getId() == R.id.spn_product_quantity) {
            mTvPPrice.setText(mArrayList.get(position).getPrice().toString());
            value = mArrayList.get(position).getValue();
            mTvSubTot.setText(mArrayList.get(position).getPrice().toString());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    /**
     * Adds a product to the quote list. The quantity falls back to 1 when it is 0 or does not
     * parse: "" gives 1, "0" gives 1, "4" gives 4. The current session quote id is sent with the
     * request. On success the returned quote id is stored, so later adds go to the same quote.
     */
    private void ws_registerQuote(String productid, String strQty) {
        int qty = 1;
        try {
            qty = Integer.parseInt(strQty);
            if (qty == 0) {
                qty = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            try {
                mTransparentProgressDialog.show();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("quote_id", SessionClass.getquote_id(getContext()));
                jsonObject.put("product_id", productid);
                jsonObject.put("qty", qty);
                Call<AddQuoteAPIResponse> callws_registerQuote = ApiClient.getClient(getActivity()).create(PlaceOrder.class).addQutoe(jsonObject);
                callws_registerQuote.enqueue(new Callback<AddQuoteAPIResponse>() {
                    @Override
                    public void onResponse(Call<AddQuoteAPIResponse> call, Response<AddQuoteAPIResponse> response) {
                        mTransparentProgressDialog.dismiss();
                        if (response.code() == 200) {
                            try {
                                AddQuoteAPIResponse addQuoteAPIResponse = response.body();
                                if (addQuoteAPIResponse.getErrorcode() == 0) {
                                    SessionClass.setquote_id(getContext(), addQuoteAPIResponse.getAddQuote().getQuoteId());
                                    // Flag 6 keeps the user on this screen after OK.
                                    showAlert("Product added successfully in quote list.", 6);
                                } else {
                                    // On an error, the server's own message is shown.
                                    showAlert(addQuoteAPIResponse.getMsg(), -1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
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

    /**
     * Minus never goes below 1, and plus counts up from 0 when the field is empty. For example,
     * "3" minus gives "2", "1" minus stays "1", and "" plus gives "1". Both then recompute the
     * subtotal.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pd_minus:
                int Quantitiy = 0;
                if (!mTvPdQuan.getText().toString().trim().equalsIgnoreCase("")) {
                    Quantitiy = Integer.parseInt("" + Integer.parseInt(mTvPdQuan.getText().toString().trim()));
                }
                if (Quantitiy > 1) {
                    mTvPdQuan.setText(Quantitiy - 1 + "");
                } else {
                    mTvPdQuan.setText("" + 1);
                }
                calculatePrice();
                break;
            case R.id.tv_pd_plus:
                int iQuantitiy = 0;
                if (!mTvPdQuan.getText().toString().trim().equalsIgnoreCase("")) {
                    iQuantitiy = Integer.parseInt("" + Integer.parseInt(mTvPdQuan.getText().toString().trim()));
                }
                iQuantitiy++;
                mTvPdQuan.setText("" + iQuantitiy);
                calculatePrice();
                break;
            // Logged out, the add button always makes a quote. Logged in, the label set by the
            // detail callback decides: ADD TO QUOTE goes to the quote, anything else builds the
            // cart payload.
            case R.id.btn_add:
                if (SessionClass.getUserId(getContext()).equalsIgnoreCase("")) {
                    ws_registerQuote(productId, mTvPdQuan.getText().toString());
                } else {
                    if (mBtnAdd.getText().toString().equalsIgnoreCase("ADD TO QUOTE")) {
                        ws_registerQuote(productId, mTvPdQuan.getText().toString());
                    } else {
                        mJsonObj = new JSONObject();
                        try {
                            mJsonObj.put("productid", productId);
                            mJsonObj.put("qty", mTvPdQuan.getText().toString());
                            // A user cart id saved by an earlier add is preferred. Without one,
                            // the customer shopping cart id from the session is used.
                            if (SessionClass.getUrerCartId(getActivity()).equalsIgnoreCase("")) {
                                mJsonObj.put("shoppingcartid", SessionClass.getCustomerShoppingCartID(getActivity()) + "");
                            } else {
                                mJsonObj.put("shoppingcartid", SessionClass.getUrerCartId(getActivity()));
                            }
                            mJsonObj.put("customerid", SessionClass.getUserId(getActivity()) + "");
                            mJsonObj.put("sku", sku);
                            JSONObject mOptJsnobj = new JSONObject();
                            // name and value come from setSpinnerData and onItemSelected, so the
                            // options object reflects the last option name and the last picked
                            // value.
                            mOptJsnobj.put(name, value);
                            mJsonObj.put("options", mOptJsnobj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Grouped product path. flgExist becomes true as soon as any row has a
                        // non-empty grit value and a quantity above 0. Without one, nothing is sent
                        // and the user is asked to select a grit.
                        if (mGroupofDetailsubproductList.size() > 0) {
                            boolean flgExist = false;
                            for (int i = 0; i < mGroupofDetailsubproductList.size(); i++) {
                                try {
                                    int qty = Integer.parseInt(mGroupofDetailsubproductList.get(i).getProductQty());
                                    if (!mGroupofDetailsubproductList.get(i).getmStrGritvalue().equals("") && qty > 0) {
                                        flgExist = true;
                                        break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (flgExist) {
                                mJsonObjProductgroup = new JSONObject();
                                JSONArray mJsonarray=new JSONArray();
                                try {
                                    if (SessionClass.getUrerCartId(getActivity()).equalsIgnoreCase("")) {
                                        mJsonObjProductgroup.put("shoppingcartid", SessionClass.getCustomerShoppingCartID(getActivity()) + "");
                                    } else {
                                        mJsonObjProductgroup.put("shoppingcartid", SessionClass.getUrerCartId(getActivity()));
                                    }
                                    mJsonObjProductgroup.put("customerid", SessionClass.getUserId(getActivity()) + "");
                                    for (int i = 0; i < mGroupofDetailsubproductList.size(); i++) {
                                        // Only rows whose quantity string is not "0" are sent. For
                                        // example, quantities "0", "2" and "1" give two products.
                                        if(!mGroupofDetailsubproductList.get(i).getProductQty().equalsIgnoreCase("0")) {
                                            jsonObjectproduct = new JSONObject();
                                            jsonObjectproduct.put("productid",mGroupofDetailsubproductList.get(i).getmStrProductid());
                                            jsonObjectproduct.put("qty",mGroupofDetailsubproductList.get(i).getProductQty());
                                            jsonObjectproduct.put("sku",mGroupofDetailsubproductList.get(i).getmStrsku());
                                            mJsonarray.put(jsonObjectproduct);
                                        }

                                    }
                                    mJsonObjProductgroup.put("products",mJsonarray);


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                addToCartgroupitem();
                            } else {
                                showAlert("Please select the grit", -1);
                            }
                        } else {
                            // With no associated rows the product is added as a single item using
                            // mJsonObj.
                            addToCart();
                        }

                    }
                }

                break;
            // The wishlist button always builds the grouped payload, but uses it only when
            // associated rows exist. The main quantity field must be neither empty nor "0".
            case R.id.btn_addo:

                mJsonObjProductgroup = new JSONObject();
                JSONArray mJsonarray=new JSONArray();
                try {
                    if (SessionClass.getUrerCartId(getActivity()).equalsIgnoreCase("")) {
                        mJsonObjProductgroup.put("shoppingcartid", SessionClass.getCustomerShoppingCartID(getActivity()) + "");
                    } else {
                        mJsonObjProductgroup.put("shoppingcartid", SessionClass.getUrerCartId(getActivity()));
                    }
                    mJsonObjProductgroup.put("customerid", SessionClass.getUserId(getActivity()) + "");
                    for (int i = 0; i < mGroupofDetailsubproductList.size(); i++) {
                        if(!mGroupofDetailsubproductList.get(i).getProductQty().equalsIgnoreCase("0")) {
                            jsonObjectproduct = new JSONObject();
                            jsonObjectproduct.put("productid",mGroupofDetailsubproductList.get(i).getmStrProductid());
                            jsonObjectproduct.put("qty",mGroupofDetailsubproductList.get(i).getProductQty());
                            jsonObjectproduct.put("sku",mGroupofDetailsubproductList.get(i).getmStrsku());
                            mJsonarray.put(jsonObjectproduct);
                        }

                    }
                    mJsonObjProductgroup.put("products",mJsonarray);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // For a single product, a custom price flag of 1 sends the typed quantity; any
                // other flag, including -1 when none was stored, sends "1".
                if (!mTvPdQuan.getText().toString().equalsIgnoreCase("0") && !mTvPdQuan.getText().toString().equalsIgnoreCase("")) {
                    if (mGroupofDetailsubproductList.size() > 0) {
                        addtoWishlistgroupitem(mJsonObjProductgroup);
                    } else {
                        if(customPriceFlag == 1) {
                            addToWishList(productId, mTvPdQuan.getText().toString() + "");
                        } else
                            addToWishList(productId, "1");
                    }

                } else {
                    // Flag 6 only closes the alert and keeps the screen.
                    showAlert("Quantity must be greater than zero.", 6);
                }
                break;
            // Opens the full review list for the current product id under the "productID" extra.
            case R.id.txtviewmore:
                Intent in = new Intent(getActivity(), ActivityRatinglist.class);
                in.putExtra("productID", mStrProductId);
                startActivity(in);
                break;
            case R.id.btnreviews:
                openRatingDialogue();
                break;


        }
    }

    /**
     * Builds the review dialog with the nickname prefilled from the session first name. Submit
     * validates first, then sends the review and closes the dialog; the close icon just dismisses.
     */
    private void openRatingDialogue() {
        mDialogue = new Dialog(getActivity());
        mDialogue.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogue.setContentView(R.layout.layout_dialoguerating);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        int width = displaymetrics.widthPixels;
        // Multiplying by 6 and dividing by 6 gives the full screen width, so 1080 pixels stays
        // 1080.
        int iWidth = width * 6 / 6;
        mDialogue.getWindow().setLayout(iWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        mImgDialogueClose = mDialogue.findViewById(R.id.img_close);
        mTxtShortDesc = mDialogue.findViewById(R.id.txt_short_description);
        mTxtLongDesc = mDialogue.findViewById(R.id.txt_detail_Description);
        mTxtSubmit = mDialogue.findViewById(R.id.txtsubmitrating);
        mRatingBr = mDialogue.findViewById(R.id.rtb_add_rating);
        mTxtNickname = mDialogue.findViewById(R.id.txtnickname);
        mTxtNickname.setText(SessionClass.getUserFname(getActivity()));
        mImgDialogueClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogue.dismiss();
            }
        });
        mTxtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkValidation()) {
                    wsSaveRating(mTxtShortDesc.getText().toString(), mTxtLongDesc.getText().toString(), mRatingBr.getRating(), mTxtNickname.getText().toString());
                    mDialogue.dismiss();
                }
            }
        });

        mDialogue.show();
    }

    /**
     * Checks the fields in order and stops at the first failure: title, then description, then
     * nickname, then a non-zero rating. Each empty field gets an inline error and focus; a zero
     * rating shows an alert instead.
     */
    public boolean checkValidation() {

        boolean ret = true;
        // Old errors on the title and description are cleared first, so fixing a field removes its
        // mark on the next submit.
        mTxtShortDesc.setError(null);
        mTxtLongDesc.setError(null);
        if (mTxtShortDesc.getText().toString().equalsIgnoreCase("")) {
            mTxtShortDesc.setError("Please enter review title.");
            mTxtShortDesc.requestFocus();
            ret = false;
        } else if (mTxtLongDesc.getText().toString().equalsIgnoreCase("")) {
            mTxtLongDesc.setError("Please enter review description.");
            mTxtLongDesc.requestFocus();
            ret = false;
        } else if (mTxtNickname.getText().toString().equalsIgnoreCase("")) {
            mTxtNickname.setError("Please enter your Nickname.");
            mTxtNickname.requestFocus();
            ret = false;
        } else if (mRatingBr.getRating() == 0) {
            showAlert("Please give rating.", -1);
            ret = false;
        }

        return ret;
    }

    /**
     * Sends the review for mStrProductId with the session user id. The float rating is sent as
     * text, so 4 stars becomes "4.0". Success shows the server message with flag 0, which keeps
     * the screen.
     */
    private void wsSaveRating(String headline, String description, float rating, String nickName) {


        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            Call<AddRatingAPIResponse> callSaveRating = ApiClient.getClient(getActivity()).create(PlaceOrder.class).addReviewAndRating(mStrProductId, SessionClass.getUserId(getActivity()), rating + "", description, headline, nickName);
            callSaveRating.enqueue(new Callback<AddRatingAPIResponse>() {
                @Override
                public void onResponse(Call<AddRatingAPIResponse> call, Response<AddRatingAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();
                    if (response.code() == 200) {
                        AddRatingAPIResponse addRatingAPIResponse = response.body();
                        if (addRatingAPIResponse.getErrorcode() == 0) {
                            showAlert(addRatingAPIResponse.getMsg(), 0);
                        } else {
                            mTransparentProgressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddRatingAPIResponse> call, Throwable t) {
                    mTransparentProgressDialog.dismiss();
                }
            });
        }


    }

    /**
     * The price text, which a picked custom option sets, must parse as a plain number. If either
     * parse fails, the subtotal is left unchanged. Example: quantity 3 and price "12.5" give
     * "₹37.5". The ".##" pattern drops a leading zero and trailing zeros, so 0.5 shows as "₹.5"
     * and 40.0 as "₹40".
     */
    private void calculatePrice() {
        int qty = Integer.parseInt("" + mTvPdQuan.getText().toString());
        double d_price = 0.0;
        String str_price = mTvPPrice.getText().toString();
        try {
            str_price.split("$");

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            d_price = Double.parseDouble("" + str_price);
            d_price = qty * d_price;
            DecimalFormat df = new DecimalFormat(".##");
            mTvSubTot.setText("₹" + df.format(d_price));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Custom price flag of the loaded product. -1 until a logged-in, in-stock detail response sets
     * it; the wishlist button reads it.
     */
    private int customPriceFlag = -1;

    /**
     * Like related products, an upsell tap reloads this fragment in place. The position indexes
     * mUpsellProductList, the list handed to the upsell adapter.
     */
    @Override
    public void onItemClick(int position) {
        mStrProductId = mUpsellProductList.get(position).getmStrProductid();
        getProductDetail();
        Toast.makeText(getContext(), "Position" + position, Toast.LENGTH_SHORT).show();
    }
}
