/*
 * Shows a scrollable list of product rows for a category, a brand, or an id-based list such as
 * latest or most viewed, chosen from the fragment arguments, with sort and filter dialogs,
 * quantity controls and add-to-cart or add-to-quote buttons. setUI reads the arguments, records
 * the mode in mStatusFlag and starts one of three Retrofit loads. Each response becomes
 * ProductFruitClass records in mProductArrayList, and generateProductView inflates one row per
 * record into mLinearLayoutFruit while keeping that row's widgets in mArrayListView. Every row
 * control carries its index in mArrayListView as a tag, so mArrayListView and the children of
 * mLinearLayoutFruit are cleared together and refilled in the same order. Scrolling to the bottom
 * asks for the next page while the server total exceeds the loaded count, and the filter dialog
 * restarts at page one with the chosen price range. Cart clicks build a JSON body in mJObject,
 * getAddToCart sends it, and the cart badge in the activity is then refreshed.
 */
package com.pelteria.Fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelteria.Adapter.AdapterFilterBy;
import com.pelteria.Adapter.AdapterFruitDetail;
import com.pelteria.Adapter.AdapterSortBy;
import com.pelteria.Adapter.SpinnerAdapter;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.DataClassFruitDetail;
import com.pelteria.Data.ProductDynamicView;
import com.pelteria.Data.ProductFruitClass;
import com.pelteria.Data.SortNFilterDataclass;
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
import com.pelteria.network.apiResponse.addToCartAPIResponse.AddToCartAPIResponse;
import com.pelteria.network.apiResponse.getCartItemCount.GetCartItemCountAPIResponse;
import com.pelteria.network.apiResponse.latestProductAPIResponse.LatestProduct;
import com.pelteria.network.apiResponse.latestProductAPIResponse.LatestProductAPIResponse;
import com.pelteria.network.apiResponse.mainCategory.MainCategoryAPIResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Registers itself as an item-selected and click listener, but the rows and dialogs attach their
 * own anonymous listeners for most events.
 */
public class FragmentFruitsDetail extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Scroll container whose scroll position drives paging; it is hidden while the shimmer shows
     * during a load and shown again when the load ends.
     */
    private ScrollView scrollViewpage;
    private View view;
    /**
     * mLinearLayoutFruit holds one inflated row per product, in the same order as mArrayListView.
     */
    private LinearLayout mLinearLayoutFruit, mLinearplusminusproduct, mLinearlayoutsort;
    private TransparentProgressDialog mTransparentProgressDialog;
    private Spinner mSpinner;
    /**
     * Gets one DataClassFruitDetail holding the product id for each row that generateProductView
     * builds.
     */
    private ArrayList<DataClassFruitDetail> mArrLstFruitDetail;
    private ArrayList<SpinnerDataClass> mArrayListSpn;
    /**
     * Widget holders for the rows in mLinearLayoutFruit, kept in the same order; a row's index
     * here is the tag on its spinner, plus, minus and cart controls and on the row view itself.
     */
    private ArrayList<ProductDynamicView> mArrayListView;
    /**
     * dataClassFruitDetail and viewProduct are overwritten by each generateProductView call, so
     * after a load they refer to the last row built; the spinner listeners write price text
     * through viewProduct.
     */
    DataClassFruitDetail dataClassFruitDetail;
    ProductDynamicView viewProduct;
    /**
     * Product records from every page loaded so far; its size is compared with mTotalCount to
     * decide whether to page, and the sort dialog reorders it and redraws all rows from it.
     */
    private ArrayList<ProductFruitClass> mProductArrayList;
    private TextView tvHomeTitle;
    private CustomTextView mTxtSortBy;
    private CustomTextView mTxtFilterBy;
    private TextView mTxtFixedProductPrice;
    private CustomTextView mTxtCartCount;
    private ListView mLstViewFruitDetail;
    private AdapterFruitDetail mAdapterFruitDetail;
    private AQuery mAQuery;
    private MainDashboardInterface mainDashboardInterface;
    /**
     * Add-to-cart request body, rebuilt by the cart button listener just before getAddToCart reads
     * it.
     */
    private JSONObject mJObject;
    /**
     * mStatusFlag records the loading mode: "1" for a category_id argument, "2" for the brand
     * list, "0" for the id-based list; openFilter uses it to pick the reload call.
     */
    private String name, mStatusFlag;
    /**
     * counter is the page number sent with paged requests; each load or filter starts it at 1.
     * mTotalCount is the server-reported total that paging compares against.
     */
    private int counter = 1, mTotalCount = 0;
    private JSONArray mJsonArray;
    private TextView mTvExpressProduct, mTvNewProduct, mTvAllProduct, mTvNoPFound;
    private String mStrGetProduct = "", mStrExpressData = "", mStrNewData = "", mStrAddToCart = "";
    private View mViewExp, mViewNew, mViewAll;
    CustomTextView mTxtDone, mTxtDoneFilter;
    /**
     * The list views inside the sort and filter dialogs; the checkbox handlers use them to find
     * which child row was tapped.
     */
    ListView mSortByList, mFilterByPrice, mFilterBycategory;
    Dialog popDialogSpecificDays, popDialogFilter;
    AdapterSortBy adapterSortBy;
    /**
     * mArrayListSort holds the three sort options, mArrayListPrice the four price ranges,
     * mArrayCategory the filter categories; each entry carries its own checked state.
     */
    ArrayList<SortNFilterDataclass> mArrayListSort;
    ArrayList<SortNFilterDataclass> mArrayListPrice;
    ArrayList<SortNFilterDataclass> mArrayCategory;
    AdapterFilterBy adapterFilterBy, adapterFilterBycat;
    /**
     * Category or list id sent to the paged endpoints; mVProductId is not assigned in this class.
     */
    private String mCatID = "", mVProductId;
    String mStrCartURL, splitStrVal1, splitStrVal2;
    /**
     * Filter state: openFilter resets all three to "" and its Done handler fills them from the
     * checked entries; until then they are null and paging passes them as they are.
     */
    String mStrMinPrice, mStrMaxPrice, mStrCategoryID;
    /**
     * Loading shimmer shown in place of the scroll view while a product request runs.
     */
    private ShimmerFrameLayout mShimmer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout parameters are not applied to the
        // root.
        view = inflater.inflate(R.layout.fragment_fruitsdetail, null);
        // setUI runs after view is assigned because it looks up the fragment's widgets through it.
        setUI();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the dashboard interface again on each resume, since the field belongs to the
        // hosting MainDashBoard activity.
        mainDashboardInterface = ((MainDashBoard) getActivity()).mainDashBoard;
        // The root view must be focusable and hold focus, otherwise the key listener below
        // receives no Back events.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {

                // Acts only on key release; the press event returns false so it is not consumed.
                // Back on release pops the fragment back stack and returns true so the activity
                // does not also handle it.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        FragmentManager fm = getFragmentManager();
                        fm.popBackStack();
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
    }

    private void setUI() {
        // The cart count badge lives in the activity layout, so it is looked up through
        // getActivity rather than view.
        mTxtCartCount = getActivity().findViewById(R.id.txtcartcount);
        mLinearlayoutsort = view.findViewById(R.id.linearsort);
        scrollViewpage = view.findViewById(R.id.scroll_pagination);
        mShimmer = view.findViewById(R.id.shrimmer_product_listing);
        mAQuery = new AQuery(getActivity());
        mArrayListSort = new ArrayList<>();
        mArrayListPrice = new ArrayList<>();
        mArrayCategory = new ArrayList<>();
        mProductArrayList = new ArrayList<>();
        // Modal progress dialog used by the cart and quote requests; the list loads show the
        // shimmer instead.
        mTransparentProgressDialog = new TransparentProgressDialog(getActivity(), R.drawable.ic_loader_image);
        mainDashboardInterface = ((MainDashBoard) getActivity()).mainDashBoard;
        // Paging starts at page 1 on every setUI call.
        counter = 1;
        // Title comes from the "key" argument; for id "2" or "1" it is overwritten below.
        mainDashboardInterface.setTitle(getArguments().getString("key"));
        mLinearLayoutFruit = view.findViewById(R.id.linear_layout_vertical_scroll);
        tvHomeTitle = getActivity().findViewById(R.id.tv_home_title);
        mTvNoPFound = view.findViewById(R.id.tv_no_product_found);
        // The activity's home title is hidden while this list is shown.
        tvHomeTitle.setVisibility(View.GONE);
        mArrLstFruitDetail = new ArrayList<>();
        mArrayListSpn = new ArrayList<>();
        mArrayListView = new ArrayList<>();
        // The Done handler in openSortDialogue checks these by index: 0 sorts by name, 1 by price
        // ascending, 2 by price descending.
        String mStrSortName[] = {"Name", "Low to High price", "High to low Price"};
        // A non-empty user id means logged in: all three options are clickable. When logged out
        // only index 0, Name, is clickable, so the price sorts cannot be chosen.
        if (!SessionClass.getUserId(getActivity()).equalsIgnoreCase("")) {
            for (int i = 0; i < mStrSortName.length; i++) {
                SortNFilterDataclass dataClassSortName = new SortNFilterDataclass();
                dataClassSortName.setmStrname(mStrSortName[i]);
                dataClassSortName.setmStrCheck(false);
                dataClassSortName.setClicableflag(true);
                dataClassSortName.setIsclickenable(true);
                mArrayListSort.add(dataClassSortName);
            }
        } else {
            for (int i = 0; i < mStrSortName.length; i++) {
                SortNFilterDataclass dataClassSortName = new SortNFilterDataclass();
                dataClassSortName.setmStrname(mStrSortName[i]);
                dataClassSortName.setmStrCheck(false);
                dataClassSortName.setmStrCheck(false);
                dataClassSortName.setIsclickenable(false);
                mArrayListSort.add(dataClassSortName);
            }
            mArrayListSort.get(0).setClicableflag(true);
            mArrayListSort.get(0).setIsclickenable(true);
        }
        // The three arrays are read by the same index; for example index 1 gives label "101 to
        // 500", min "101" and max "500". The last range sends the text "above" as its maximum.
        String mStrPrice[] = {"0 to 100", "101 to 500", "501 to 1500", "1501 to above"};
        String mStrMinPricearry[] = {"0", "101", "501", "1501"};
        String mStrMaxPricearry[] = {"100", "500", "1500", "above"};
        for (int i = 0; i < mStrPrice.length; i++) {
            SortNFilterDataclass dataClassPrice = new SortNFilterDataclass();
            dataClassPrice.setmStrPricelimit(mStrPrice[i]);
            dataClassPrice.setmStrCheck(false);
            dataClassPrice.setmStrMinPrice(mStrMinPricearry[i]);
            dataClassPrice.setmStrMaxPrice(mStrMaxPricearry[i]);
            mArrayListPrice.add(dataClassPrice);
        }
        SessionClass.getUserId(getContext()).equalsIgnoreCase("");
        // Initial category entries; wsGetmainCategories clears and replaces them with server
        // categories when its request succeeds.
        String mStrCategory[] = {"Electric", "interior", "car Nevigation",
                "car Nevigation", "car Nevigation", "car Nevigation", "car Nevigation", "interior", "interior",
                "interior", "interior", "interior", "interior"};
        for (int i = 0; i < mStrCategory.length; i++) {
            String mstrSpinname = "" + mStrCategory[i];
            SortNFilterDataclass dataClassCategory = new SortNFilterDataclass();
            dataClassCategory.setmStrname(mstrSpinname);
            dataClassCategory.setmStrCheck(false);
            mArrayCategory.add(dataClassCategory);
        }
        // A category_id argument selects mode "1", loaded through getAllProductData with empty
        // price bounds.
        if (getArguments().containsKey("category_id")) {
            mCatID = "";
            mCatID = getArguments().getString("category_id");
            mStatusFlag = "1";
            getAllProductData(mCatID, "", "");
        } else {
            // Without category_id, an id of "6" selects brand mode "2", which loads by the
            // brand_id argument and sends no page number.
            if (getArguments().getString("id").equalsIgnoreCase("6")) {
                getAllProductDataBrand(getArguments().getString("brand_id"), "", "");
                mStatusFlag = "2";

            } else {
                mCatID = "";
                // Any other id is used as the list id for getAllProductData1 in mode "0"; ids "2"
                // and "1" also replace the title.
                mCatID = getArguments().getString("id");

                if (mCatID.equalsIgnoreCase("2")) {
                    mainDashboardInterface.setTitle("Latest Product");

                } else if (mCatID.equalsIgnoreCase("1")) {
                    mainDashboardInterface.setTitle("Most Viewed");
                }
                mStatusFlag = "0";
                getAllProductData1(mCatID, "", "", "");

            }
        }
        // Requests the next page when the scroll view reaches its end.
        scrollViewpage.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Zero means the view is scrolled exactly to the end; for example a content bottom
                // of 3000 with a height of 1800 and scrollY of 1200 gives 3000 - 3000 = 0.
                if (scrollViewpage.getChildAt(scrollViewpage.getChildCount() - 1).getBottom()
                        - (scrollViewpage.getHeight() + scrollViewpage.getScrollY()) == 0) {
                    // More pages exist only while the server total exceeds the records held; with
                    // 40 in total and 20 loaded, the next page is requested.
                    if (mTotalCount > mProductArrayList.size()) {
                        Toast.makeText(getActivity(), "Load more items...", Toast.LENGTH_SHORT).show();

                        // The page number is raised before the request because the load methods
                        // read counter when they build the call.
                        counter++;
                        if (getArguments().containsKey("category_id")) {

                            mCatID = "";
                            mCatID = getArguments().getString("category_id");
                            mStatusFlag = "1";
                            // Passes the current filter bounds so later pages match the filtered
                            // first page.
                            getAllProductData(mCatID, mStrMaxPrice, mStrMinPrice);

                        } else {
                            mCatID = "";
                            mCatID = getArguments().getString("id");
                            if (mCatID.equalsIgnoreCase("2")) {
                                mainDashboardInterface.setTitle("Latest Product");

                            } else if (mCatID.equalsIgnoreCase("1")) {
                                mainDashboardInterface.setTitle("Most Viewed");

                            }
                            mStatusFlag = "0";
                            getAllProductData1(mCatID, "", mStrMaxPrice, mStrMinPrice);

                        }
                    }
                }
            }
        });

        // Sort is offered either way; when logged out, the filter button only shows a login
        // message instead of opening the filter dialog.
        if (SessionClass.getUserId(getContext()).equalsIgnoreCase("")) {
            mLinearlayoutsort.setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvsortby).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSortDialogue();
                }
            });
            view.findViewById(R.id.tvfilterby).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlert("Kindly login to see filters", 2);

                }
            });
        } else {
            mLinearlayoutsort.setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvsortby).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSortDialogue();
                }
            });
            view.findViewById(R.id.tvfilterby).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFilter();

                }
            });
        }
    }

    /**
     * Loads a brand's products in one request with no page number. On success it clears the rows
     * and rebuilds them from the response, adding each record to mProductArrayList.
     */
    private void getAllProductDataBrand(String mStrCategoryid, String mStrMaxPrice, String mStrMinPrice) {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mShimmer.setVisibility(View.VISIBLE);
            mShimmer.animate();
            mShimmer.startShimmer();
            scrollViewpage.setVisibility(View.GONE);

            Retrofit mRetrofit = ApiClient.getClient(getActivity());
            ProductAPIEndPoint wsProduct = mRetrofit.create(ProductAPIEndPoint.class);
            // The call takes minimum before maximum, the reverse of this method's parameter order,
            // plus the session user id.
            Call<LatestProductAPIResponse> mCall = wsProduct.getAllBrandProduct(mStrCategoryid, mStrMinPrice, mStrMaxPrice, SessionClass.getUserId(getActivity()));
            mCall.enqueue(new Callback<LatestProductAPIResponse>() {
                @Override
                public void onResponse(Call<LatestProductAPIResponse> call, Response<LatestProductAPIResponse> response) {

                    if (response.code() == 200) {
                        LatestProductAPIResponse mBestSellerLatestProductResponse = response.body();
                        // An errorcode of 0 marks success; any other code just restores the scroll
                        // view.
                        if (mBestSellerLatestProductResponse.getErrorcode() == 0) {
                            List<LatestProduct> mBestSellerLatestProductList = mBestSellerLatestProductResponse.getLatestProduct();
                            // Stored for the paging check in the scroll listener.
                            mTotalCount = mBestSellerLatestProductResponse.getTotalCount();
                            mLinearLayoutFruit.setVisibility(View.VISIBLE);
                            mTvNoPFound.setVisibility(View.GONE);
                            mArrayListView.clear();
                            // Clearing the holders and the rows together keeps each new row's tag
                            // equal to its index in mArrayListView.
                            mLinearLayoutFruit.removeAllViews();
                            for (int i = 0; i < mBestSellerLatestProductList.size(); i++) {
                                ProductFruitClass mProductFruitClass = new ProductFruitClass();
                                mProductFruitClass.setmStrProductName(mBestSellerLatestProductList.get(i).getName());
                                mProductFruitClass.setmStrProductID(mBestSellerLatestProductList.get(i).getProductid());
                                mProductFruitClass.setmStrProductImage(mBestSellerLatestProductList.get(i).getImage());
                                mProductFruitClass.setmStrInstock(mBestSellerLatestProductList.get(i).getInstock());
                                mProductFruitClass.setmStrOptions(mBestSellerLatestProductList.get(i).getOptions());
                                mProductFruitClass.setmStrPrice(mBestSellerLatestProductList.get(i).getPrice());
                                // Stored as text; generateProductView treats "0" or "0.0" as no
                                // listed price and offers a quote instead of a cart.
                                mProductFruitClass.setmStrCustompriceflag("" + mBestSellerLatestProductList.get(i).getCustomPriceFlag());
                                // A null percent-off is stored as "100", which generateProductView
                                // reads as "no offer" and so hides the offer label.
                                if (mBestSellerLatestProductList.get(i).getPercentOff() != null) {
                                    mProductFruitClass.setmStrPercentOFF(mBestSellerLatestProductList.get(i).getPercentOff());
                                    mProductFruitClass.setmStrSpecialprice(mBestSellerLatestProductList.get(i).getSpecialPrice());
                                    mProductFruitClass.setmStrSpecialpriceflag(mBestSellerLatestProductList.get(i).getSpecialPriceFlag());
                                } else {
                                    mProductFruitClass.setmStrPercentOFF("100");
                                }
                                mProductFruitClass.setmStrIsParent("" + mBestSellerLatestProductList.get(i).getIsParent());
                                if (mBestSellerLatestProductList.get(i).getIsParent().equals("0")) {
                                    mLinearplusminusproduct.setVisibility(View.GONE);
                                }
                                mProductFruitClass.setmStrSKU(mBestSellerLatestProductList.get(i).getSku());
                                mProductFruitClass.setmStrProductRating(mBestSellerLatestProductList.get(i).getRating());
                                mProductArrayList.add(mProductFruitClass);
                                // i is the index within this response only; the row's tags come
                                // from the size of mArrayListView.
                                generateProductView(mProductFruitClass, i);
                            }
                            mShimmer.setVisibility(View.GONE);
                            mShimmer.animate();
                            mShimmer.stopShimmer();
                            scrollViewpage.setVisibility(View.VISIBLE);
                        } else {
                            mShimmer.setVisibility(View.GONE);
                            mShimmer.animate();
                            mShimmer.stopShimmer();
                            scrollViewpage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-200 status leaves the scroll view hidden, unlike the errorcode
                        // branch above.
                        mShimmer.setVisibility(View.GONE);
                        mShimmer.animate();
                        mShimmer.stopShimmer();
                        scrollViewpage.setVisibility(View.GONE);
                    }
                }

                // On a network failure only the progress dialog is dismissed.
                @Override
                public void onFailure(Call<LatestProductAPIResponse> call, Throwable t) {
                    mTransparentProgressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Opens the sort options as a full-width dialog anchored to the bottom of the window.
     */
    private void openSortDialogue() {
        popDialogSpecificDays = new Dialog(getActivity(), R.style.ShowOptionsYesNo);
        popDialogSpecificDays.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popDialogSpecificDays.setContentView(R.layout.dialog_options_sortby);
        popDialogSpecificDays.getWindow().setGravity(Gravity.BOTTOM);
        popDialogSpecificDays.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mTxtDone = popDialogSpecificDays.findViewById(R.id.txt_done);
        // This listener is replaced by the anonymous Done listener set further down.
        mTxtDone.setOnClickListener(this);
        mSortByList = popDialogSpecificDays.findViewById(R.id.listsortby);
        // The adapter receives onClickListener, which handles checkbox taps inside the list.
        adapterSortBy = new AdapterSortBy(getActivity(), mArrayListSort, onClickListener);
        mSortByList.setAdapter(adapterSortBy);
        mTxtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Options are checked in index order and the first checked one decides the sort;
                // with none checked the order stays as loaded.
                if (mArrayListSort.get(0).ismStrCheck()) {
                    Collections.sort(mProductArrayList, new Comparator<ProductFruitClass>() {
                        @Override
                        public int compare(ProductFruitClass collideItem1, ProductFruitClass collideItem2) {
                            // String.compareTo is case-sensitive, so for example "Zucchini" sorts
                            // before "apple" because uppercase letters have lower code points.
                            return collideItem1.getmStrProductName().compareTo(collideItem2.getmStrProductName());
                        }
                    });
                } else if (mArrayListSort.get(1).ismStrCheck()) {
                    Collections.sort(mProductArrayList, new Comparator<ProductFruitClass>() {
                        @Override
                        public int compare(ProductFruitClass collideItem1, ProductFruitClass collideItem2) {
                            int cnt = 0;
                            int a = 0;
                            int b = 0;
                            try {
                                // The currency symbol is removed, the text parsed as a double and
                                // truncated to int; for example a price of 120.75 becomes 120.
                                a = (int) Double.parseDouble(collideItem1.getmStrPrice().replace("\u20b9", ""));
                                b = (int) Double.parseDouble(collideItem2.getmStrPrice().replace("\u20b9", ""));

                            } catch (Exception e) {
                                e.printStackTrace();
                                // If either price cannot be parsed the pair is treated as equal
                                // and keeps its relative order.
                                return 0;
                            }
                            // Ascending by whole units: 99 against 120 gives -21, so 99 comes
                            // first. Prices that differ only in their fraction, such as 120.2 and
                            // 120.9, compare equal.
                            cnt = a - b;
                            return cnt;
                        }
                    });
                } else if (mArrayListSort.get(2).ismStrCheck()) {
                    Collections.sort(mProductArrayList, new Comparator<ProductFruitClass>() {
                        @Override
                        public int compare(ProductFruitClass collideItem1, ProductFruitClass collideItem2) {
                            int cnt = 0;
                            int a = 0;
                            int b = 0;
                            try {
                                a = (int) Double.parseDouble(collideItem1.getmStrPrice().replace("\u20b9", ""));
                                b = (int) Double.parseDouble(collideItem2.getmStrPrice().replace("\u20b9", ""));

                            } catch (Exception e) {
                                e.printStackTrace();
                                return 0;
                            }
                            // Reversed subtraction gives descending order: 99 against 120 gives
                            // 21, so 120 comes first.
                            cnt = b - a;
                            return cnt;

                        }
                    });
                }
                // All rows are rebuilt in the new order; clearing both lists first keeps every tag
                // equal to the row's new index.
                mArrayListView.clear();
                mLinearLayoutFruit.removeAllViews();
                for (int i = 0; i < mProductArrayList.size(); i++) {
                    generateProductView(mProductArrayList.get(i), i);
                }
                popDialogSpecificDays.dismiss();
            }
        });
        popDialogSpecificDays.show();
    }

    /**
     * Handles a checkbox tap in the sort list. The tag is parsed as the option's position, and the
     * tap is acted on only when that row is currently on screen.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.cb_sortname) {
                int mIntPosition = Integer.parseInt("" + v.getTag());
                int mIntFirstListItemPosition = mSortByList.getFirstVisiblePosition();
                // ListView keeps children only for visible rows; with the first visible position 0
                // and 3 children, positions 0 to 2 are on screen.
                int mIntLastListItemPosition = mIntFirstListItemPosition + mSortByList.getChildCount() - 1;
                if (mIntPosition < mIntFirstListItemPosition || mIntPosition > mIntLastListItemPosition) {
                } else {
                    // Converts the list position to a child index; with first visible 2 and
                    // position 3, the child index is 1.
                    final int indexView = mIntPosition - mSortByList.getFirstVisiblePosition();
                    final View view = mSortByList.getChildAt(indexView);
                    if (view != null) {
                        CheckBox checkBox = view.findViewById(R.id.cb_sortname);
                        for (int i = 0; i < mArrayListSort.size(); i++) {
                            // Only clickable options are changed, so when logged out the two price
                            // options are never checked here.
                            if (mArrayListSort.get(i).isClicableflag()) {
                                // The tapped option toggles and every other clickable option is
                                // unchecked, so at most one sort is checked at a time.
                                if (i != mIntPosition) {
                                    // checkBox is the tapped row's box, so only its enabled state
                                    // changes here; the other rows are redrawn from the model by
                                    // the refresh below.
                                    checkBox.setEnabled(false);
                                    mArrayListSort.get(i).setmStrCheck(false);
                                } else {
                                    checkBox.setEnabled(true);
                                    if (mArrayListSort.get(mIntPosition).ismStrCheck()) {
                                        mArrayListSort.get(i).setmStrCheck(false);
                                    } else {
                                        mArrayListSort.get(i).setmStrCheck(true);
                                    }
                                }
                            }
                        }
                        // Redraws the list so each checkbox matches its entry's checked state.
                        adapterSortBy.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    /**
     * Same one-choice toggle as the sort handler, for the price ranges; it has no clickable flag,
     * so all four ranges can be chosen.
     */
    View.OnClickListener onClickListenernew = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.cb_sortname) {
                int mIntPosition = Integer.parseInt("" + v.getTag());
                int mIntFirstListItemPosition = mFilterByPrice.getFirstVisiblePosition();
                int mIntLastListItemPosition = mIntFirstListItemPosition + mFilterByPrice.getChildCount() - 1;
                if (mIntPosition < mIntFirstListItemPosition || mIntPosition > mIntLastListItemPosition) {
                } else {
                    final int indexView = mIntPosition - mFilterByPrice.getFirstVisiblePosition();
                    final View view = mFilterByPrice.getChildAt(indexView);
                    if (view != null) {
                        CheckBox checkBox = view.findViewById(R.id.cb_sortname);
                        for (int i = 0; i < mArrayListPrice.size(); i++) {
                            // Every entry except the tapped one is unchecked; tapping a checked
                            // range unchecks it, leaving no price bound.
                            if (i != mIntPosition) {
                                checkBox.setClickable(false);
                                mArrayListPrice.get(i).setmStrCheck(false);
                            } else {
                                if (mArrayListPrice.get(mIntPosition).ismStrCheck()) {
                                    mArrayListPrice.get(i).setmStrCheck(false);
                                } else {
                                    mArrayListPrice.get(i).setmStrCheck(true);
                                }
                            }
                        }
                        adapterFilterBy.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    /**
     * Same one-choice toggle for the category list in the filter dialog.
     */
    View.OnClickListener onClickListenernewcategory = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.cb_sortname) {
                int mIntPosition = Integer.parseInt("" + v.getTag());
                int mIntFirstListItemPosition = mFilterBycategory.getFirstVisiblePosition();
                int mIntLastListItemPosition = mIntFirstListItemPosition + mFilterBycategory.getChildCount() - 1;
                if (mIntPosition < mIntFirstListItemPosition || mIntPosition > mIntLastListItemPosition) {
                } else {
                    final int indexView = mIntPosition - mFilterBycategory.getFirstVisiblePosition();
                    final View view = mFilterBycategory.getChildAt(indexView);
                    if (view != null) {
                        CheckBox checkBox = view.findViewById(R.id.cb_sortname);
                        // The tapped category toggles and all others are unchecked, so at most one
                        // category is selected.
                        for (int i = 0; i < mArrayCategory.size(); i++) {
                            if (i != mIntPosition) {
                                mArrayCategory.get(i).setmStrCheck(false);
                            } else {
                                if (mArrayCategory.get(mIntPosition).ismStrCheck()) {
                                    mArrayCategory.get(i).setmStrCheck(false);
                                } else {
                                    mArrayCategory.get(i).setmStrCheck(true);
                                }
                            }
                        }
                        adapterFilterBycat.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    /**
     * Opens the filter dialog. The bounds are reset to "" first, so a range left unchecked sends
     * empty bounds rather than an earlier choice.
     */
    private void openFilter() {
        mStrCategoryID = "";
        mStrMinPrice = "";
        mStrMaxPrice = "";
        popDialogFilter = new Dialog(getActivity(), R.style.ShowOptionsYesNo);
        popDialogFilter.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popDialogFilter.setContentView(R.layout.dialog_options_filterby);
        popDialogFilter.getWindow().setGravity(Gravity.BOTTOM);
        popDialogFilter.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mTxtDoneFilter = popDialogFilter.findViewById(R.id.txt_done);
        mFilterByPrice = popDialogFilter.findViewById(R.id.listprice);
        mFilterBycategory = popDialogFilter.findViewById(R.id.listcategory);
        // The category request runs asynchronously and replaces mArrayCategory when its response
        // arrives.
        wsGetmainCategories();
        // The price list's adapter receives onClickListenernew for its checkbox taps; the final
        // argument is passed to AdapterFilterBy as is.
        adapterFilterBy = new AdapterFilterBy(getActivity(), mArrayListPrice, onClickListenernew, 0);
        mFilterByPrice.setAdapter(adapterFilterBy);
        mTxtDoneFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The loops do not stop at the first match, so the last checked entry wins;
                    // the toggle handlers keep at most one checked.
                    if (mArrayCategory.size() > 0) {
                        for (int j = 0; j < mArrayCategory.size(); j++) {
                            if (mArrayCategory.get(j).ismStrCheck()) {
                                mStrCategoryID = mArrayCategory.get(j).getmCategortyID();
                            }
                        }
                    }
                    if (mArrayListPrice.size() > 0) {
                        for (int j = 0; j < mArrayListPrice.size(); j++) {
                            if (mArrayListPrice.get(j).ismStrCheck()) {
                                // For example the checked range "501 to 1500" sets min "501" and
                                // max "1500".
                                mStrMinPrice = mArrayListPrice.get(j).getmStrMinPrice();
                                mStrMaxPrice = mArrayListPrice.get(j).getmStrMaxPrice();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The filtered list starts again from page 1. Brand mode reloads its brand; any
                // other mode than "1" reloads through getAllProductData1.
                counter = 1;
                // Records and rows are cleared so the paging comparison and the row tags start
                // from the filtered results alone.
                mProductArrayList.clear();
                mArrayListView.clear();
                mLinearLayoutFruit.removeAllViews();
                if (mStatusFlag.equalsIgnoreCase("1")) {
                    // getAllProductData takes maximum before minimum, matching the argument order
                    // here.
                    getAllProductData(mCatID, mStrMaxPrice, mStrMinPrice);
                } else if (mStatusFlag.equalsIgnoreCase("2")) {
                    getAllProductDataBrand(getArguments().getString("brand_id"), mStrMaxPrice, mStrMinPrice);
                } else {
                    getAllProductData1(mCatID, "", mStrMaxPrice, mStrMinPrice);
                }
                popDialogFilter.dismiss();
            }
        });
        popDialogFilter.show();
    }

    //GetAllMainCategories
    private void wsGetmainCategories() {
        // Fetches the top-level categories with an empty argument. On a 200 response with
        // errorcode 0 the filter categories are replaced by the server's names and ids, all
        // unchecked; offline, on failure or on an error code the existing entries stay.
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {

            Retrofit mRetrofit = ApiClient.getClient(getActivity());
            ProductAPIEndPoint wsProduct = mRetrofit.create(ProductAPIEndPoint.class);
            Call<MainCategoryAPIResponse> mCall = wsProduct.getHighLevelCategories("");
            mCall.enqueue(new Callback<MainCategoryAPIResponse>() {
                @Override
                public void onResponse(Call<MainCategoryAPIResponse> call, Response<MainCategoryAPIResponse> response) {
                    if (response.code() == 200) {
                        MainCategoryAPIResponse mMainCategoryApiResponse = response.body();
                        if (mMainCategoryApiResponse.getErrorcode() == 0) {
                            // Clearing first drops the earlier entries and any category the user
                            // had checked.
                            mArrayCategory.clear();
                            for (int i = 0; i < mMainCategoryApiResponse.getMainCategory().size(); i++) {
                                SortNFilterDataclass dataClassCategory = new SortNFilterDataclass();
                                dataClassCategory.setmStrCategoryName(mMainCategoryApiResponse.getMainCategory().get(i).getName());
                                dataClassCategory.setmCategortyID(mMainCategoryApiResponse.getMainCategory().get(i).getId());
                                dataClassCategory.setmStrCheck(false);
                                mArrayCategory.add(dataClassCategory);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<MainCategoryAPIResponse> call, Throwable t) {

                }
            });
        }
    }

    //ApiLatestProductList
    private void getAllProductData(String mStrCategoryid, String mStrMaxPrice, String mStrMinPrice) {
        // Loads one page of a category, sending counter as the page number. Rows and records are
        // appended, never cleared here, so a fresh list relies on the caller having cleared them,
        // as the filter Done handler does.
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mShimmer.setVisibility(View.VISIBLE);
            mShimmer.animate();
            mShimmer.startShimmer();
            scrollViewpage.setVisibility(View.GONE);
            Retrofit mRetrofit = ApiClient.getClient(getActivity());
            ProductAPIEndPoint wsProduct = mRetrofit.create(ProductAPIEndPoint.class);
            // The endpoint takes minimum before maximum, the reverse of this method's parameters,
            // followed by the page number and the user id.
            Call<LatestProductAPIResponse> mCall = wsProduct.getAllProduct(mStrCategoryid, mStrMinPrice, mStrMaxPrice, "" + counter, SessionClass.getUserId(getActivity()));
            mCall.enqueue(new Callback<LatestProductAPIResponse>() {
                @Override
                public void onResponse(Call<LatestProductAPIResponse> call, Response<LatestProductAPIResponse> response) {
                    if (response.code() == 200) {
                        LatestProductAPIResponse mBestSellerLatestProductResponse = response.body();
                        if (mBestSellerLatestProductResponse.getErrorcode() == 0) {
                            List<LatestProduct> mBestSellerLatestProductList = mBestSellerLatestProductResponse.getLatestProduct();
                            mTotalCount = mBestSellerLatestProductResponse.getTotalCount();
                            // A null or empty page adds nothing and leaves the rows already shown.
                            if (mBestSellerLatestProductList != null && mBestSellerLatestProductList.size() > 0) {
                                mTvNoPFound.setVisibility(View.GONE);
                                mLinearLayoutFruit.setVisibility(View.VISIBLE);
                                for (int i = 0; i < mBestSellerLatestProductList.size(); i++) {
                                    ProductFruitClass mProductFruitClass = new ProductFruitClass();
                                    mProductFruitClass.setmStrProductName(mBestSellerLatestProductList.get(i).getName());
                                    mProductFruitClass.setmStrProductID(mBestSellerLatestProductList.get(i).getProductid());
                                    mProductFruitClass.setmStrProductImage(mBestSellerLatestProductList.get(i).getImage());
                                    mProductFruitClass.setmStrInstock(mBestSellerLatestProductList.get(i).getInstock());
                                    mProductFruitClass.setmStrOptions(mBestSellerLatestProductList.get(i).getOptions());
                                    mProductFruitClass.setmStrPrice(mBestSellerLatestProductList.get(i).getPrice());
                                    mProductFruitClass.setmStrCustompriceflag("" + mBestSellerLatestProductList.get(i).getCustomPriceFlag());
                                    if (mBestSellerLatestProductList.get(i).getPercentOff() != null) {
                                        mProductFruitClass.setmStrPercentOFF(mBestSellerLatestProductList.get(i).getPercentOff());
                                        mProductFruitClass.setmStrSpecialprice(mBestSellerLatestProductList.get(i).getSpecialPrice());
                                        mProductFruitClass.setmStrSpecialpriceflag(mBestSellerLatestProductList.get(i).getSpecialPriceFlag());
                                    } else {
                                        mProductFruitClass.setmStrPercentOFF("100");
                                    }
                                    mProductFruitClass.setmStrIsParent("" + mBestSellerLatestProductList.get(i).getIsParent());
                                    if (mBestSellerLatestProductList.get(i).getIsParent().equals("1")) {
                                        mLinearplusminusproduct.setVisibility(View.GONE);
                                    }
                                    mProductFruitClass.setmStrSKU(mBestSellerLatestProductList.get(i).getSku());
                                    mProductFruitClass.setmStrProductRating(mBestSellerLatestProductList.get(i).getRating());
                                    mProductArrayList.add(mProductFruitClass);
                                    generateProductView(mProductFruitClass, i);
                                }
                            }
                            mLinearLayoutFruit.setVisibility(View.VISIBLE);
                            mShimmer.setVisibility(View.GONE);
                            mShimmer.animate();
                            mShimmer.stopShimmer();
                            scrollViewpage.setVisibility(View.VISIBLE);
                        } else {
                            // A non-zero errorcode replaces the list with the no-product message.
                            mTvNoPFound.setVisibility(View.VISIBLE);
                            mLinearLayoutFruit.setVisibility(View.GONE);
                            mShimmer.setVisibility(View.GONE);
                            mShimmer.animate();
                            mShimmer.stopShimmer();
                            scrollViewpage.setVisibility(View.VISIBLE);

                        }
                    } else {
                        // On a non-200 status or a network failure the shimmer is stopped and the
                        // scroll view shown again, with the rows unchanged.
                        mShimmer.setVisibility(View.GONE);
                        mShimmer.animate();
                        mShimmer.stopShimmer();
                        scrollViewpage.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<LatestProductAPIResponse> call, Throwable t) {
                    mShimmer.setVisibility(View.GONE);
                    mShimmer.animate();
                    mShimmer.stopShimmer();
                    scrollViewpage.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    //ApiLatestProductList1
    private void getAllProductData1(String mStrGetCategoryID, String mCategoryURL, String mStrMaxPrice, String mStrMinPrice) {
        // Loads one page of the id-based list, sending counter as the page number. Page 1 replaces
        // the rows while later pages append, and mProductArrayList only grows here.
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mShimmer.setVisibility(View.VISIBLE);
            mShimmer.animate();
            mShimmer.stopShimmer();
            scrollViewpage.setVisibility(View.GONE);
            Retrofit mRetrofit = ApiClient.getClient(getActivity());
            ProductAPIEndPoint wsProduct = mRetrofit.create(ProductAPIEndPoint.class);
            // mCategoryURL is passed through as the second argument; all callers in this class
            // pass "".
            Call<LatestProductAPIResponse> mCall = wsProduct.getLatestProduct("" + mStrGetCategoryID, mCategoryURL, mStrMinPrice, mStrMaxPrice, "" + counter, SessionClass.getUserId(getActivity()));
            mCall.enqueue(new Callback<LatestProductAPIResponse>() {
                @Override
                public void onResponse(Call<LatestProductAPIResponse> call, Response<LatestProductAPIResponse> response) {
                    if (response.code() == 200) {
                        LatestProductAPIResponse mBestSellerLatestProductResponse = response.body();
                        if (mBestSellerLatestProductResponse.getErrorcode() == 0) {
                            List<LatestProduct> mBestSellerLatestProductList = mBestSellerLatestProductResponse.getLatestProduct();
                            mTotalCount = mBestSellerLatestProductResponse.getTotalCount();
                            mLinearLayoutFruit.setVisibility(View.VISIBLE);
                            mTvNoPFound.setVisibility(View.GONE);
                            // Only the first page clears the rows, so scrolling to more pages adds
                            // to the list instead of replacing it.
                            if (counter == 1) {
                                mArrayListView.clear();
                                mLinearLayoutFruit.removeAllViews();
                            }
                            for (int i = 0; i < mBestSellerLatestProductList.size(); i++) {
                                ProductFruitClass mProductFruitClass = new ProductFruitClass();
                                mProductFruitClass.setmStrProductName(mBestSellerLatestProductList.get(i).getName());
                                mProductFruitClass.setmStrProductID(mBestSellerLatestProductList.get(i).getProductid());
                                mProductFruitClass.setmStrProductImage(mBestSellerLatestProductList.get(i).getImage());
                                mProductFruitClass.setmStrInstock(mBestSellerLatestProductList.get(i).getInstock());
                                mProductFruitClass.setmStrOptions(mBestSellerLatestProductList.get(i).getOptions());
                                mProductFruitClass.setmStrPrice(mBestSellerLatestProductList.get(i).getPrice());
                                mProductFruitClass.setmStrCustompriceflag("" + mBestSellerLatestProductList.get(i).getCustomPriceFlag());
                                if (mBestSellerLatestProductList.get(i).getPercentOff() != null) {
                                    mProductFruitClass.setmStrPercentOFF(mBestSellerLatestProductList.get(i).getPercentOff());
                                    mProductFruitClass.setmStrSpecialprice(mBestSellerLatestProductList.get(i).getSpecialPrice());
                                    mProductFruitClass.setmStrSpecialpriceflag(mBestSellerLatestProductList.get(i).getSpecialPriceFlag());
                                } else {
                                    mProductFruitClass.setmStrPercentOFF("100");
                                }
                                mProductFruitClass.setmStrIsParent("" + mBestSellerLatestProductList.get(i).getIsParent());
                                if (mBestSellerLatestProductList.get(i).getIsParent().equals("0")) {
                                    mLinearplusminusproduct.setVisibility(View.GONE);
                                }
                                mProductFruitClass.setmStrSKU(mBestSellerLatestProductList.get(i).getSku());
                                mProductFruitClass.setmStrProductRating(mBestSellerLatestProductList.get(i).getRating());
                                mProductArrayList.add(mProductFruitClass);
                                generateProductView(mProductFruitClass, i);
                            }
                            mShimmer.setVisibility(View.GONE);
                            mShimmer.animate();
                            mShimmer.stopShimmer();
                            scrollViewpage.setVisibility(View.VISIBLE);
                        } else {
                            // On an error code or a non-200 status the scroll view and the rows
                            // are hidden and the no-product message is shown.
                            mShimmer.setVisibility(View.GONE);
                            mShimmer.animate();
                            mShimmer.stopShimmer();
                            scrollViewpage.setVisibility(View.GONE);
                            mLinearLayoutFruit.setVisibility(View.GONE);
                            mTvNoPFound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mShimmer.setVisibility(View.GONE);
                        mShimmer.animate();
                        mShimmer.stopShimmer();
                        scrollViewpage.setVisibility(View.GONE);
                        mLinearLayoutFruit.setVisibility(View.GONE);
                        mTvNoPFound.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<LatestProductAPIResponse> call, Throwable t) {
                    // Also dismisses the progress dialog before the shimmer is hidden and the
                    // scroll view restored.
                    mTransparentProgressDialog.dismiss();
                    mShimmer.setVisibility(View.GONE);
                    mShimmer.animate();
                    mShimmer.stopShimmer();
                    scrollViewpage.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    /**
     * Sends mJObject as built by the cart button listener, so that listener must fill it before
     * calling this. The progress dialog blocks the screen until a response or failure arrives.
     */
    private void getAddToCart() {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            Retrofit mRetrofit = ApiClient.getClient(getActivity());
            PlaceOrder wsProduct = mRetrofit.create(PlaceOrder.class);
            // The second argument is sent as "".
            Call<AddToCartAPIResponse> mCall = wsProduct.addToCart(mJObject, "");

            mCall.enqueue(new Callback<AddToCartAPIResponse>() {
                @Override
                public void onResponse(Call<AddToCartAPIResponse> call, Response<AddToCartAPIResponse> response) {
                    mTransparentProgressDialog.dismiss();
                    if (response.code() == 200) {
                        AddToCartAPIResponse mAddToCartAPIResponse = response.body();
                        if (mAddToCartAPIResponse.getErrorcode() == 0) {
                            // The returned shopping cart id is stored both as the user cart id,
                            // which the next cart body reads, and as the customer shopping cart id
                            // used for the count.
                            SessionClass.setUrerCartId(getActivity(), mAddToCartAPIResponse.getAddCartItems().getShoppingcartid());
                            SessionClass.setCustomerShopppingCartID(getActivity(), mAddToCartAPIResponse.getAddCartItems().getShoppingcartid());
                            showAlert("Item added to cart successfully.", -1);
                            String mStrCustomerShoppingCartID = SessionClass.getCustomerShoppingCartID(getActivity());
                            // The badge is refreshed only when a customer shopping cart id is
                            // stored.
                            if (!mStrCustomerShoppingCartID.equalsIgnoreCase("")) {
                                getCartCount();
                            }
                        } else {
                            // A 200 response with a non-zero errorcode shows a failure message;
                            // other statuses only dismiss the progress dialog.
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
     * Shows a message that cannot be dismissed by Back or an outside tap; its Ok button only
     * closes it.
     */
    private void showAlert(String mStrMessage, final int mStatusCode) {
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(getActivity());
        mAlertDialog.setCancelable(false);
        mAlertDialog.setMessage(mStrMessage);
        mAlertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mAlertDialog.create();
        mAlertDialog.show();
    }

    /**
     * Asks for the item count of the customer shopping cart stored in the session and shows the
     * returned text in the activity's cart badge. A failed call leaves the badge as it was; being
     * offline shows an alert.
     */
    private void getCartCount() {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            Retrofit mRetrofit = ApiClient.getClient(getActivity());
            Login wsLogin = mRetrofit.create(Login.class);
            Call<GetCartItemCountAPIResponse> mCall = wsLogin.getCartCount(SessionClass.getCustomerShoppingCartID(getActivity()));
            mCall.enqueue(new Callback<GetCartItemCountAPIResponse>() {
                @Override
                public void onResponse(Call<GetCartItemCountAPIResponse> call, Response<GetCartItemCountAPIResponse> response) {
                    if (response.code() == 200) {
                        GetCartItemCountAPIResponse mCartItemCountAPIResponse = response.body();
                        if (mCartItemCountAPIResponse.getErrorcode() == 0) {
                            mTxtCartCount.setText(mCartItemCountAPIResponse.getData());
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

    private void setProductData(ArrayList<ProductFruitClass> mProductArrayList) {
        mArrayListView.clear();
        mLinearLayoutFruit.removeAllViews();
        for (int i = 0; i < mProductArrayList.size(); i++) {
        }
    }

    /**
     * Inflates one product row, fills it from the record, wires its controls and appends it to
     * mLinearLayoutFruit and mArrayListView. An exception is printed and the rest of that row's
     * setup is skipped.
     */
    private void generateProductView(ProductFruitClass mProductFruitClass, int position) {
        try {
            dataClassFruitDetail = new DataClassFruitDetail();
            viewProduct = new ProductDynamicView();
            View view = getActivity().getLayoutInflater().inflate(R.layout.singlefruitsdetail, null);
            viewProduct.setmTvTitle(view.findViewById(R.id.tv_product_title));
            viewProduct.setmProductRating(view.findViewById(R.id.productrating));
            viewProduct.setmTvPrice(view.findViewById(R.id.tv_product_price));
            viewProduct.setmTvBrand(view.findViewById(R.id.tv_product_brand));
            viewProduct.setmTvPercentOff(view.findViewById(R.id.tv_percent_off));
            viewProduct.setmTvSplPrice(view.findViewById(R.id.tv_product_spl_price));
            viewProduct.setmTvQuantity(view.findViewById(R.id.tv_product_quantity));
            viewProduct.setmTvSubTot(view.findViewById(R.id.tv_product_subtotal));
            viewProduct.setmImageViewProduct(view.findViewById(R.id.iv_product));
            viewProduct.setmIvCart(view.findViewById(R.id.img_product_add_cart));
            viewProduct.setmTxtseepricetologin(view.findViewById(R.id.tv_seeprice));
            viewProduct.setmIvPlus(view.findViewById(R.id.tv_plus));
            viewProduct.setmTvProductID(view.findViewById(R.id.tv_id));
            viewProduct.setmIvMinus(view.findViewById(R.id.tv_minus));
            viewProduct.setmTvNameSpn(view.findViewById(R.id.tv_name));
            viewProduct.setmTvSku(view.findViewById(R.id.tv_sku));
            viewProduct.setmTxtTitleDescription(view.findViewById(R.id.tv_product_title_description));
            viewProduct.setmLinearnQtyHandler(view.findViewById(R.id.linearcount));
            RelativeLayout mRelativeLayoutContainSpinner = view.findViewById(R.id.spinner);
            viewProduct.setmSpinner(view.findViewById(R.id.spn_product_quantity));
            // The tag is the current size of mArrayListView, which is the index this row's holder
            // will get when added at the end.
            viewProduct.getmSpinner().setTag("" + mArrayListView.size());

            // Logged-out users see neither the price nor the offer label.
            if (SessionClass.getUserId(getContext()).equalsIgnoreCase("")) {
                viewProduct.getmTvPercentOff().setVisibility(View.GONE);
                viewProduct.getmTvPrice().setVisibility(View.GONE);
            } else {
                // "100" marks no offer; otherwise an offer is shown unless the special price flag
                // is "No", in which case both the label and the price are hidden.
                if (!mProductFruitClass.getmStrPercentOFF().equalsIgnoreCase("100")) {
                    if (!mProductFruitClass.getmStrSpecialpriceflag().equalsIgnoreCase("No")) {
                        viewProduct.getmTvPercentOff().setVisibility(View.VISIBLE);
                        viewProduct.getmTvPercentOff().setText("ON OFFER");
                        viewProduct.getmTvPrice().setText(mProductFruitClass.getmStrPrice());
                        // The offer state strikes through the regular price text.
                        viewProduct.getmTvPrice().setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        viewProduct.getmTvPercentOff().setVisibility(View.GONE);
                        viewProduct.getmTvPrice().setVisibility(View.GONE);
                    }
                } else {
                    view.findViewById(R.id.tv_percent_off).setVisibility(View.GONE);
                }
            }
            try {
                // A rating that cannot be parsed leaves the rating bar at its default.
                viewProduct.getmProductRating().setRating(Float.parseFloat(mProductFruitClass.getmStrProductRating()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Logged out, the button always reads "ADD TO QUOTE" and the price is replaced by a
            // login prompt.
            if (SessionClass.getUserId(getContext()).equalsIgnoreCase("")) {
                viewProduct.getmTvPrice().setVisibility(View.GONE);
                viewProduct.getmIvCart().setText("ADD TO QUOTE");
                viewProduct.getmTxtseepricetologin().setText("Login to see Price");
            } else {
                // A custom price flag of "0" or "0.0" means quote-only: the price is hidden and
                // the button asks for a quote. Any other value shows the price and a cart button.
                if (!mProductFruitClass.getmStrCustompriceflag().equalsIgnoreCase("0") && !mProductFruitClass.getmStrCustompriceflag().equalsIgnoreCase("0.0")) {
                    viewProduct.getmIvCart().setVisibility(View.VISIBLE);
                    viewProduct.getmTvPrice().setVisibility(View.VISIBLE);
                    viewProduct.getmTvPrice().setText(mProductFruitClass.getmStrPrice());
                    viewProduct.getmIvCart().setText("ADD TO CART");
                } else {
                    viewProduct.getmIvCart().setVisibility(View.VISIBLE);
                    viewProduct.getmTvPrice().setVisibility(View.GONE);
                    viewProduct.getmIvCart().setText("ADD TO QUOTE");
                    viewProduct.getmTxtseepricetologin().setVisibility(View.GONE);
                }
                // This check runs after the price branch, so an in-stock row shows its price even
                // in the quote case. Out-of-stock rows get a red, disabled button labelled "OUT OF
                // STOCK".
                if (mProductFruitClass.getmStrInstock().equalsIgnoreCase("1")) {
                    viewProduct.getmTvPrice().setVisibility(View.VISIBLE);
                    viewProduct.getmTxtseepricetologin().setVisibility(View.GONE);
                    viewProduct.getmIvCart().setBackgroundResource(R.drawable.drawable_add_to_cart_button);
                } else {
                    viewProduct.getmTxtseepricetologin().setVisibility(View.GONE);
                    viewProduct.getmIvCart().setText("OUT OF STOCK");
                    viewProduct.getmIvCart().setBackgroundResource(R.drawable.drawable_add_to_cart_red_button);
                    viewProduct.getmIvCart().setClickable(false);
                    viewProduct.getmIvCart().setEnabled(false);
                }
                // Only rows whose parent flag is "0" keep the quantity controls and the button;
                // parent rows hide both.
                if(mProductFruitClass.getmStrIsParent().equalsIgnoreCase("0")){
                    viewProduct.getmLinearnQtyHandler().setVisibility(View.VISIBLE);
                    viewProduct.getmIvCart().setVisibility(View.VISIBLE);
                }else{
                    viewProduct.getmLinearnQtyHandler().setVisibility(View.GONE);
                    viewProduct.getmIvCart().setVisibility(View.GONE);

                }
            }
            viewProduct.getmTvTitle().setText(mProductFruitClass.getmStrProductName());
            viewProduct.getmTvTitle().setVisibility(View.VISIBLE);
            try {
                viewProduct.getmTvSku().setText(mProductFruitClass.getmStrSKU());
                viewProduct.getmTvSku().setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                viewProduct.getmTvProductID().setText(mProductFruitClass.getmStrProductID());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The brand text shows the SKU.
            viewProduct.getmTvBrand().setText(mProductFruitClass.getmStrSKU());
            // Each control is tagged with the same index as the spinner, letting the listeners
            // find this row in mArrayListView.
            setOnItemCLickListnerTospinner(viewProduct.getmSpinner());
            setOnItemCLickListnerToTextView(viewProduct.getmIvPlus());
            viewProduct.getmIvMinus().setTag("" + mArrayListView.size());
            ssetOnItemClickListnerToMinus(viewProduct.getmIvMinus());
            setOnCLickListnerCart(viewProduct.getmIvCart());
            viewProduct.getmIvCart().setTag("" + mArrayListView.size());
            viewProduct.getmIvPlus().setTag("" + mArrayListView.size());
            // Glide shows the images drawable until the product image loads.
            Glide.with(this).load(mProductFruitClass.getmStrProductImage()).placeholder(R.drawable.images).into(viewProduct.getmImageViewProduct());
            dataClassFruitDetail.setmStrFruitID(mProductFruitClass.getmStrProductID());
            // An options value of "no" hides the option spinner and "Yes" shows it; any other
            // value leaves the layout's default.
            if (mProductFruitClass.getmStrOptions().equalsIgnoreCase("no")) {
                mRelativeLayoutContainSpinner.setVisibility(View.GONE);
            } else if (mProductFruitClass.getmStrOptions().equalsIgnoreCase("Yes")) {
                mRelativeLayoutContainSpinner.setVisibility(View.VISIBLE);
            }
            mArrLstFruitDetail.add(dataClassFruitDetail);
            // The row is added, tagged with its index and then its holder appended, so the tag
            // equals the holder's position in mArrayListView.
            mLinearLayoutFruit.addView(view);
            view.setTag(mArrayListView.size());
            mArrayListView.add(viewProduct);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the product id and title from the row's widgets and opens
                    // ProductDetailFragment, added to the back stack so Back returns to this list.
                    int mPosition = Integer.parseInt("" + view.getTag());
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    Fragment fragment = new ProductDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("key", mArrayListView.get(mPosition).getmTvProductID().getText().toString());
                    bundle.putString("name", mArrayListView.get(mPosition).getmTvTitle().getText().toString());
                    fragment.setArguments(bundle);
                    fragmentManager.beginTransaction()
                            .replace(R.id.content_frame, fragment)
                            .addToBackStack("tag")
                            .commit();
                }
            });
            // The container's tag ends up holding the position of the last row built.
            mLinearLayoutFruit.setTag(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires a row's cart button; the tag gives the row index used to read its id, SKU, quantity
     * and option.
     */
    private void setOnCLickListnerCart(TextView mIvCart) {
        mIvCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mTag = Integer.parseInt("" + v.getTag());
                // When the button text compares equal to "ADD TO QUOTE" the row's id and quantity
                // go to ws_registerQuote; otherwise a cart request is built.
                if (mIvCart.getText().toString() == "ADD TO QUOTE") {
                    ws_registerQuote(mArrayListView.get(mTag).getmTvProductID().getText().toString(), mArrayListView.get(mTag).getmTvQuantity().getText().toString());

                } else {
                    JSONObject jsonOptions = new JSONObject();

                    try {
                        // A new body is built on every tap, so nothing from an earlier row carries
                        // over.
                        mJObject = new JSONObject();
                        mJObject.put("productid", mArrayListView.get(mTag).getmTvProductID().getText().toString());
                        mJObject.put("sku", mArrayListView.get(mTag).getmTvSku().getText().toString());
                        mJObject.put("qty", mArrayListView.get(mTag).getmTvQuantity().getText().toString());
                        if (mArrayListView.get(mTag).getmArrayListSpinner() != null) {
                            try {
                                // The option name is read from the row's name text only when the
                                // row has an option list.
                                name = mArrayListView.get(mTag).getmTvNameSpn().getText().toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        try {
                            if (mArrayListView.get(mTag).getmArrayListSpinner().size() > 0) {
                                // The options object maps the option name to the value of the
                                // entry selected in the row's spinner; with no entries it stays
                                // empty.
                                jsonOptions.put(name, mArrayListView.get(mTag).getmArrayListSpinner().get(mArrayListView.get(mTag).getmSpinner().getSelectedItemPosition()).getValue());

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mJObject.put("options", jsonOptions);
                        mJObject.put("customerid", "" + SessionClass.getUserId(getActivity()));
                        // The shopping cart id comes from the session, set by an earlier
                        // successful add.
                        mJObject.put("shoppingcartid", SessionClass.getUrerCartId(getActivity()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A quantity of "0" or empty text shows a message and sends nothing.
                    if (mArrayListView.get(mTag).getmTvQuantity().getText().toString().equalsIgnoreCase("0") || mArrayListView.get(mTag).getmTvQuantity().getText().toString().equalsIgnoreCase("")) {
                        showAlert("Quantity must be greater than zero.", 5);
                    } else {
                        getAddToCart();
                    }
                }
            }
        });
    }

    /**
     * Adds a product to the quote stored in the session. On success the returned quote id is
     * saved, so later additions go to the same quote; an error code shows the server's message,
     * and other statuses or failures only dismiss the progress dialog.
     */
    private void ws_registerQuote(String mProductID, String mStrproductQty) {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            try {
                JSONObject jobjQuote = new JSONObject();
                // The session's quote id is sent as is, including when no quote has been created
                // yet.
                jobjQuote.put("quote_id", SessionClass.getquote_id(getContext()));
                jobjQuote.put("product_id", mProductID);
                jobjQuote.put("qty", mStrproductQty);
                Retrofit mRetrofit = ApiClient.getClient(getActivity());
                PlaceOrder wsProduct = mRetrofit.create(PlaceOrder.class);
                Call<AddQuoteAPIResponse> mCall = wsProduct.addQutoe(jobjQuote);

                mCall.enqueue(new Callback<AddQuoteAPIResponse>() {
                    @Override
                    public void onResponse(Call<AddQuoteAPIResponse> call, Response<AddQuoteAPIResponse> response) {
                        mTransparentProgressDialog.dismiss();
                        if (response.code() == 200) {
                            AddQuoteAPIResponse mAddQuoteResponse = response.body();
                            if (mAddQuoteResponse.getErrorcode() == 0) {
                                SessionClass.setquote_id(getContext(), mAddQuoteResponse.getAddQuote().getQuoteId());
                                showAlert("Product added successfully in quote list.", 6);
                            } else {
                                showAlert(mAddQuoteResponse.getMsg(), -1);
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
     * Lowers the row's quantity by one, with empty text read as 0, stopping at 0: 3 becomes 2 and
     * 1 becomes 0.
     */
    private void ssetOnItemClickListnerToMinus(final ImageView mImageViewminus) {
        mImageViewminus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mTag = Integer.parseInt("" + v.getTag());
                int mIntProductQty = mArrayListView.get(mTag).getmTvQuantity().getText().toString().trim().equalsIgnoreCase("") ? 0 : Integer.parseInt("" + mArrayListView.get(mTag).getmTvQuantity().getText().toString());
                if (mIntProductQty > 1) {
                    mIntProductQty = mIntProductQty - 1;
                    mArrayListView.get(mTag).getmTvQuantity().setText("" + mIntProductQty);
                } else {
                    mArrayListView.get(mTag).getmTvQuantity().setText("" + 0);
                }
            }
        });
    }

    /**
     * Raises the row's quantity by one, reading empty text as 0, so an empty field becomes 1 and 4
     * becomes 5; there is no upper limit.
     */
    private void setOnItemCLickListnerToTextView(final ImageView mImageviewPlus) {
        mImageviewPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mTag = Integer.parseInt("" + v.getTag());
                int mIntProductQty = mArrayListView.get(mTag).getmTvQuantity().getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt("" + mArrayListView.get(mTag).getmTvQuantity().getText().toString());
                mIntProductQty = mIntProductQty + 1;
                mArrayListView.get(mTag).getmTvQuantity().setText("" + mIntProductQty);
            }
        });
    }

    /**
     * Adds one spinner entry per JSON element, reading its "title" as name and "value" as value;
     * an element missing either is skipped. The adapter is set again after each element, so it
     * ends up holding the full list.
     */
    private void setSpinnerData(JSONArray mJsonArray, ProductDynamicView viewProduct) {
        for (int i = 0; i < mJsonArray.length(); i++) {
            try {
                JSONObject c = mJsonArray.getJSONObject(i);
                SpinnerDataClass mSpinnerDataClass = new SpinnerDataClass();
                mSpinnerDataClass.setName(c.getString("title"));
                mSpinnerDataClass.setValue(c.getString("value"));
                viewProduct.getmArrayListSpinner().add(mSpinnerDataClass);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            viewProduct.getmSpinner().setAdapter(new SpinnerAdapter(viewProduct.getmArrayListSpinner(), getActivity()));
        }
    }

    /**
     * On selection, the parent's tag gives the row index and the selected entry's price is copied
     * into that row's price and subtotal texts.
     */
    private void setOnItemCLickListnerTospinner(Spinner mSpinner) {
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int mSelectedPosition, long id) {
                int mIntTag = Integer.parseInt("" + parent.getTag());
                String mStrInitial = mArrayListView.get(mIntTag).getmArrayListSpinner().get(mSelectedPosition).getPrice();
                // This line writes to viewProduct, the last row built, rather than to the row
                // found by the tag.
                viewProduct.getmTvPrice().setText(mArrayListView.get(mIntTag).getmArrayListSpinner().get(mSelectedPosition).getPrice());
                mArrayListView.get(mIntTag).getmTvSubTot().setText(mArrayListView.get(mIntTag).getmArrayListSpinner().get(mSelectedPosition).getPrice());
                mArrayListView.get(mIntTag).getmTvPrice().setText(mStrInitial);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Multiplies the row's quantity by a parsed price and shows the result with the currency
     * symbol; the quantity text must be a whole number or parseInt throws.
     */
    private void calculateSubTotal(int mIntTag) {
        int qty = Integer.parseInt("" + mArrayListView.get(mIntTag).getmTvQuantity().getText().toString());
        String mStrPrice = mArrayListView.get(mIntTag).getmTvPrice().getText().toString().trim();
        try {
            splitStrVal1 = mStrPrice.replace("$", "").trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            double subTotal = 0;
            // For example quantity 3 with a price of 12.5 gives 37.5, which DecimalFormat ".##"
            // renders as "37.5"; a parse failure is printed and the subtotal is left unchanged.
            subTotal = subTotal + qty * Double.parseDouble(splitStrVal2);
            DecimalFormat df = new DecimalFormat(".##");
            mArrayListView.get(mIntTag).getmTvSubTot().setText("₹" + df.format(subTotal));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // For the product quantity spinner, the selected entry's price from mArrayListSpn is
        // written to the fixed price text and to the subtotal of the last row built.
        if (parent.getId() == R.id.spn_product_quantity) {
            mTxtFixedProductPrice.setText(mArrayListSpn.get(position).getPrice().toString());
            viewProduct.getmTvSubTot().setText(mArrayListSpn.get(position).getPrice().toString());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
