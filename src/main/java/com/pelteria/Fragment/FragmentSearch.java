/*
 * Runs the product search screen inside MainDashBoard. On each resume, the text in the search
 * field is loaded as a results page in a WebView, and links that page opens for product detail,
 * quote or add to cart are stopped and turned into a detail fragment or API calls instead. A
 * second, API-driven path (getSerachCall) fetches results page by page into itemsearch, and
 * setProductData rebuilds native rows from that whole list, with a scroll listener asking for the
 * next page at the bottom. Rows and their click handlers share state through mArrayListView, whose
 * index is stored as a string tag on each row's controls. Every cart request is first built into
 * the mJObject field and then sent by getAddToCart, and quote and cart ids returned by the server
 * are written back to SessionClass so later requests reuse them.
 */
package com.pelteria.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelteria.Adapter.SpinnerAdapter;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.DataClassFruitDetail;
import com.pelteria.Data.ProductDynamicView;
import com.pelteria.Data.SearchitemData;
import com.pelteria.Data.SpinnerDataClass;
import com.pelteria.Interface.MainDashboardInterface;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.network.api.PlaceOrder;
import com.pelteria.network.api.ProductAPIEndPoint;
import com.pelteria.network.apiResponse.addQuoteAPIResponse.AddQuoteAPIResponse;
import com.pelteria.network.apiResponse.addToCartAPIResponse.AddToCartAPIResponse;
import com.pelteria.network.apiResponse.latestProductAPIResponse.LatestProduct;
import com.pelteria.network.apiResponse.latestProductAPIResponse.LatestProductAPIResponse;
import com.pelteria.network.apiResponse.searchProductAPIResponse.SearchProduct;
import com.pelteria.network.apiResponse.searchProductAPIResponse.SearchProductAPIResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onClick handles the btn_start_shopping and searchView1 ids; rows, spinners and the WebView use
 * their own listeners set up in setUI and setProductData.
 */
public class FragmentSearch extends Fragment implements View.OnClickListener {
    private View view;
    private ImageView img;
    /**
     * Results gathered by getSerachCall across all loaded pages: a new search clears it and a
     * paging request appends to it. It is created only when null, so it keeps its items if setUI
     * runs again on this same fragment instance.
     */
    private ArrayList<SearchitemData> itemsearch;
    private AppCompatEditText mEdtSearch;
    private ArrayList<SearchitemData> mArrayTemp;
    private LinearLayout mLinearLayoutFruit;
    /**
     * Per-row holder for the product id, replaced in setProductData for each row before that row's
     * holder is added to mArrLstFruitDetail.
     */
    DataClassFruitDetail dataClassFruitDetail;
    private String name;
    private JSONArray mJsonArray;
    /**
     * One holder per built row, in the order the rows were added. The string tags on a row's
     * spinner, minus, plus and cart controls are indexes into this list, so it must be cleared
     * whenever the rows are rebuilt.
     */
    private ArrayList<ProductDynamicView> mArrayListView;
    /**
     * Holder of the row most recently built by setProductData; each new row replaces it.
     */
    ProductDynamicView viewProduct;
    /**
     * Product ids of the built rows, filled alongside mArrayListView and cleared with it.
     */
    private ArrayList<DataClassFruitDetail> mArrLstFruitDetail;
    private String mstrget;
    private ScrollView scrollView;
    private AppCompatTextView mTvTitle;
    /**
     * Request body for add to cart. addToCart or a cart button fills it, then getAddToCart sends
     * whatever it holds, so it must be filled before that call.
     */
    private JSONObject mJObject;
    private WebView mWebWiew;
    /**
     * Page number sent to the search API. It starts at 1, setUI resets it to 1 for a new query,
     * and each bottom-of-scroll load adds 1.
     */
    private int counter = 1;
    private String mStrGetSearch = "";
    private TransparentProgressDialog mTransparentProgressDialog;
    private String mStrAddToCart = "";
    private MainDashboardInterface mainDashboardInterface;
    /**
     * Query sent by getSerachCall and put back into the edit field by setUI. While it is empty,
     * setUI neither restores old rows nor starts a native search.
     */
    private String serachText = "";
    private CustomTextView mTvNodataFound;
    private String mCatID = "";
    private ShimmerFrameLayout mShrimmerLayout;
    /**
     * Total match count reported by the last search response. Paging stops once itemsearch holds
     * this many items; at 0, no further page is requested.
     */
    private int totalNumberOfProduct = 0;
    /**
     * Paging mode flag: 1 makes the next search response append to the lists, and any other value
     * (initially -1) makes it clear them first.
     */
    private int isScroolling = -1;
    /**
     * Last query as loaded in the WebView, with spaces replaced by '+'.
     */
    private String mStrSearchText = "";
    private ImageView mIvSearch, mIvSearchCancel;
    private SpeechRecognizer speechRecognizer;
    Intent speechRecognizerIntent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root must be stored in view before setUI runs, since setUI looks up every child
        // through it.
        view = inflater.inflate(R.layout.fragment_search, null);
        setUI();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Marks the dashboard search icon as selected while this screen is shown; onDestroy clears
        // it again.
        MainDashBoard.mImgSearch.setSelected(true);
        // Only the next statement depends on this check; the focus request and the key listener
        // below run on every resume.
        if (mArrayListView.size() == 0)
            view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Focus is requested first because the root view only receives key events while focused. A
        // released back key pops the back stack and is consumed; every other key passes on.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getFragmentManager().popBackStack();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Reruns the web search on each resume, so returning from a detail page shows a fresh
        // result page for the same field text.
        loadData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainDashBoard.mImgSearch.setSelected(false);
    }

    private void loadData() {
        // Spaces become '+', and Uri.encode is told to leave '+' as is, so the field text "red
        // apple" goes out as q=red+apple, which a query string reads as a space. Other reserved
        // characters are percent-encoded.
        mStrSearchText = mEdtSearch.getText().toString().replace(" ", "+");
        // An empty field loads nothing and shows no progress dialog.
        if (!mStrSearchText.equalsIgnoreCase("")) {
            // The current user id from SessionClass is sent along with the query and a mobile
            // flag.
            String url = "https://shop.example/catalogsearch/result/?q=" + Uri.encode(mStrSearchText, "+") + "&user_id=" + SessionClass.getUserId(getActivity()) + "&mobile=1";
            mWebWiew.loadUrl(url);
            // The dialog is closed again by onPageFinished or onReceivedError of the client set in
            // setUI.
            if (!mTransparentProgressDialog.isShowing())
                mTransparentProgressDialog.show();
        }
    }

    private void setUI() {

        // The host activity is cast to MainDashBoard, so this fragment must be attached to that
        // activity or the cast throws ClassCastException.
        mainDashboardInterface = ((MainDashBoard) getActivity()).mainDashBoard;
        mainDashboardInterface.setTitle("Search");


        // Created before any load, since loadData, the WebView client and the API callbacks all
        // show or dismiss it.
        mTransparentProgressDialog = new TransparentProgressDialog(getActivity(), R.drawable.ic_loader_image);
        this.img = view.findViewById(R.id.imgsearchhome);
        mTvNodataFound = view.findViewById(R.id.tv_no_data_found);
        mLinearLayoutFruit = view.findViewById(R.id.linear_layout_vertical_scroll);
        this.scrollView = view.findViewById(R.id.scroll_pagination);
        mTvTitle = getActivity().findViewById(R.id.txt_title);
        mShrimmerLayout = view.findViewById(R.id.shrimmer_search);
        mEdtSearch = view.findViewById(R.id.edt_query);

        // These lists start empty on each setUI call while itemsearch is kept, so restored rows
        // are rebuilt from itemsearch alone.
        mArrayTemp = new ArrayList<>();
        mArrLstFruitDetail = new ArrayList<>();
        mArrayListView = new ArrayList<>();


        // itemsearch is null only the first time. On later calls with a non-empty query, the saved
        // results are shown again without a network call.
        if (this.itemsearch == null) {
            itemsearch = new ArrayList<>();
        } else {

            if (!serachText.equalsIgnoreCase("")) {
                mEdtSearch.setText(serachText);
                this.img.setVisibility(View.GONE);
                mLinearLayoutFruit.removeAllViews();
                setProductData(itemsearch);
            }
        }


        mWebWiew = view.findViewById(R.id.web_search);
        // With JavaScript enabled the result page's scripts run, and wide viewport with overview
        // mode fits the page to the screen width.
        mWebWiew.getSettings().setJavaScriptEnabled(true);
        mWebWiew.getSettings().setLoadWithOverviewMode(true);
        mWebWiew.getSettings().setUseWideViewPort(true);
        mWebWiew.getSettings().setUseWideViewPort(true);
        mWebWiew.getSettings().setDefaultFontSize(10);
        mWebWiew.getSettings().setPluginState(WebSettings.PluginState.ON);
        // LOAD_NO_CACHE makes every load go to the network instead of reusing a cached copy.
        mWebWiew.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebWiew.getSettings().setBlockNetworkImage(false);
        mWebWiew.getSettings().setLoadsImagesAutomatically(true);
        mWebWiew.getSettings().setGeolocationEnabled(false);
        mWebWiew.getSettings().setNeedInitialFocus(false);
        mWebWiew.getSettings().setSaveFormData(false);
        mWebWiew.setWebViewClient(new WebViewClient() {

            // Shop links for product detail, quote and cart are handled natively instead of in the page
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress dialog is shown for every navigation, including links that are then
                // stopped below.
                mTransparentProgressDialog.show();
                // These checks are tried in order, so a URL matching "action=product_detail" never
                // reaches the quote or cart branch. A detail link is cut short and opened as
                // ProductDetailFragment with its product_id parameter and an empty name; without
                // that parameter the page keeps loading.
                if (url.contains("action=product_detail")) {

                    Uri uri = Uri.parse(url);
                    Set<String> params = uri.getQueryParameterNames();

                    for (String param : params) {
                        String value = "";
                        if (param.equalsIgnoreCase("product_id")) {
                            value = uri.getQueryParameter(param);
                            view.stopLoading();
                            navigateOnDetailPage(value, "");
                        }
                    }


                } else if (url.contains("addmobilequote")) {
                    // A quote link adds its product_id to the quote with quantity "1" instead of
                    // loading the page.
                    Uri uri = Uri.parse(url);
                    Set<String> params = uri.getQueryParameterNames();

                    for (String param : params) {
                        String value = "";
                        if (param.equalsIgnoreCase("product_id")) {
                            value = uri.getQueryParameter(param);
                            view.stopLoading();
                            ws_registerQuote(value, "1");
                        }
                    }
                } else if (url.contains("addtocart")) {
                    // Add to cart is intercepted only when both product_id and sku_id are present
                    // and non-empty. For example, a link carrying product_id=12 but no sku_id
                    // loads as a normal page.
                    Uri uri = Uri.parse(url);
                    Set<String> params = uri.getQueryParameterNames();
                    String product_id = "";
                    String sku_id = "";
                    for (String param : params) {

                        if (param.equalsIgnoreCase("product_id")) {
                            product_id = uri.getQueryParameter(param);
                        } else if (param.equalsIgnoreCase("sku_id")) {
                            sku_id = uri.getQueryParameter(param);
                        }
                    }


                    if (!product_id.equalsIgnoreCase("") && !sku_id.equalsIgnoreCase("")) {
                        view.stopLoading();
                        addToCart(product_id, sku_id);
                    }

                }
            }

            // These overrides only call the base WebViewClient, so each of these events gets the
            // default handling.
            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                super.onReceivedClientCertRequest(view, request);
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                return super.onRenderProcessGone(view, detail);
            }

            @Override

            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view, dontResend, resend);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
                super.onReceivedLoginRequest(view, realm, account, args);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
                super.onSafeBrowsingHit(view, request, threatType, callback);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
                super.onUnhandledKeyEvent(view, event);
            }

            // The request-based error callback is invoked for failed subresources as well as the
            // main page, and each call closes the progress dialog.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                mTransparentProgressDialog.dismiss();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Every finished page closes the dialog opened in onPageStarted or loadData.
                mTransparentProgressDialog.dismiss();
            }
        });

        if (mEdtSearch != null) {
            // The keyboard's search action runs the WebView search through loadData, not the API
            // search; other actions fall through to default handling.
            mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        loadData();
                        return true;
                    }
                    return false;
                }
            });
        }

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll view's last child is its content, and diff is the distance from the
                // visible bottom to the content's bottom. Example: a content bottom of 2400, a
                // view height of 1800 and scrollY 600 give 0, which counts as reaching the end.
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);

                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

                // Reached the bottom: load the next page if more products exist
                if (diff == 0) {
                    // Example: with 20 items loaded and totalNumberOfProduct at 45, counter goes
                    // from 1 to 2 and page 2 is appended. Once 45 items are held, nothing more is
                    // requested.
                    if (itemsearch.size() < totalNumberOfProduct) {
                        Toast.makeText(getActivity(), "Load more items...", Toast.LENGTH_SHORT).show();
                        counter = counter + 1;
                        // isScroolling = 1 makes the response append to itemsearch rather than
                        // clear it.
                        isScroolling = 1;
                        getSerachCall();
                    }
                }
            }
        });

        // The title view belongs to the activity layout, hence the lookup through getActivity().
        mTvTitle.setVisibility(View.VISIBLE);


        // A non-empty query also starts a fresh API search after any restore above, and its
        // response replaces the restored rows.
        if (!serachText.equalsIgnoreCase("")) {
            mEdtSearch.setText(serachText);
            this.img.setVisibility(View.GONE);
            // A new search starts again from the first page.
            counter = 1;
            isScroolling = -1;
            getSerachCall();
        }

    }

    /**
     * Opens ProductDetailFragment in content_frame with the product id under "key" and the name
     * under "name". The transaction goes on the back stack, so back returns here and onResume
     * reloads the search.
     */
    private void navigateOnDetailPage(String productId, String productName) {

        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        Fragment fragment = new ProductDetailFragment();
        Bundle args = new Bundle();
        args.putString("key", productId);
        args.putString("name", productName);
        fragment.setArguments(args);
        supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack("tag").commit();
    }

    /**
     * Fetches the product list with empty filters and the user id. On a 200 response with
     * errorcode 0 it replaces itemsearch with the mapped items; rows appear only when
     * setProductData next runs on itemsearch. No connection or a failed call leaves everything
     * unchanged.
     */
    private void getallproductdata() {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            ApiClient.getClient(getActivity()).create(ProductAPIEndPoint.class).getAllProduct("", "", "", "", SessionClass.getUserId(getActivity())).enqueue(new Callback<LatestProductAPIResponse>() {
                @Override
                public void onResponse(Call<LatestProductAPIResponse> call, Response<LatestProductAPIResponse> response) {
                    if (response.code() == 200) {
                        LatestProductAPIResponse body = response.body();
                        if (body.getErrorcode() == 0) {
                            mLinearLayoutFruit.setVisibility(View.VISIBLE);
                            itemsearch.clear();
                            List<LatestProduct> latestProductList = body.getLatestProduct();
                            for (int i = 0; i < latestProductList.size(); i++) {
                                SearchitemData searchitemData = new SearchitemData();
                                searchitemData.setBrand(latestProductList.get(i).getBrand());
                                searchitemData.setNameSpn(latestProductList.get(i).getName());
                                // A missing percent-off or special price becomes "", because
                                // setProductData compares percent-off with equalsIgnoreCase, which
                                // would throw on null.
                                searchitemData.setPercentOff(latestProductList.get(i).getPercentOff() != null ? latestProductList.get(i).getPercentOff() : "");
                                // String concatenation turns numbers into text, and a null into
                                // the text "null".
                                searchitemData.setQuantity("" + latestProductList.get(i).getQuantity());
                                searchitemData.setProductID("" + latestProductList.get(i).getProductid());
                                searchitemData.setSku("" + latestProductList.get(i).getSku());
                                searchitemData.setSplPrice(latestProductList.get(i).getSpecialPrice() != null ? latestProductList.get(i).getSpecialPrice() : "");
                                searchitemData.setOption(latestProductList.get(i).getOptions());
                                searchitemData.setWeight(latestProductList.get(i).getWeight());
                                searchitemData.setInstock(latestProductList.get(i).getInstock());
                                searchitemData.setShipping_label(latestProductList.get(i).getShipping_label());
                                searchitemData.setImage(latestProductList.get(i).getImage());
                                searchitemData.setPrice(latestProductList.get(i).getPrice());
                                searchitemData.setSpecitialpriceflag(latestProductList.get(i).getSpecialPriceFlag());

                                itemsearch.add(searchitemData);
                            }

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
     * Fetches one page of API search results for serachText at the current counter, hiding the
     * list behind a shimmer placeholder until the reply. Without a connection nothing is shown or
     * sent.
     */
    private void getSerachCall() {

        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            // scroll_pagination stays hidden from here until setProductData shows it again.
            view.findViewById(R.id.shrimmer_search).setVisibility(View.VISIBLE);
            view.findViewById(R.id.scroll_pagination).setVisibility(View.GONE);
            view.findViewById(R.id.imgsearchhome).setVisibility(View.GONE);
            mTvNodataFound.setVisibility(View.GONE);
            mShrimmerLayout.animate();
            mShrimmerLayout.startShimmer();

            // The query, page and user id go out as strings. The page is whatever counter holds,
            // so callers set counter and isScroolling before calling.
            ApiClient.getClient(getActivity()).create(ProductAPIEndPoint.class).getSearchProduct("" + serachText, "" + counter, SessionClass.getUserId(getActivity())).enqueue(new Callback<SearchProductAPIResponse>() {
                @Override
                public void onResponse(Call<SearchProductAPIResponse> call, Response<SearchProductAPIResponse> response) {

                    if (response.code() == 200) {
                        SearchProductAPIResponse body = response.body();
                        if (body.getErrorcode() == 0) {
                            // On a new search (isScroolling not 1), every list is emptied so row
                            // indexes start over. When paging, the earlier items stay and the new
                            // page is appended.
                            if (isScroolling != 1) {
                                itemsearch.clear();
                                mArrayTemp.clear();
                                mArrayListView.clear();
                                mArrLstFruitDetail.clear();

                            }
                            // The total is refreshed from each response and checked by the scroll
                            // listener before asking for another page.
                            totalNumberOfProduct = body.getTotalCount();
                            List<SearchProduct> searchProductList = body.getSearchProduct();
                            // A null product list is treated like an empty page: the lists are
                            // still rendered, and the no-data text shows if nothing was held
                            // before.
                            if (searchProductList != null) {
                                for (int i = 0; i < searchProductList.size(); i++) {
                                    SearchitemData searchitemData = new SearchitemData();
                                    if (searchProductList.get(i).getBrand() != null) {
                                        searchitemData.setBrand(searchProductList.get(i).getBrand());
                                    } else {
                                        searchitemData.setBrand("");
                                    }

                                    if (searchProductList.get(i).getProductname() != null) {
                                        searchitemData.setNameSpn(searchProductList.get(i).getProductname());
                                    } else {
                                        searchitemData.setNameSpn("");
                                    }

                                    searchitemData.setPercentOff(searchProductList.get(i).getPercentoff() != null ? searchProductList.get(i).getPercentoff() : "");
                                    searchitemData.setQuantity(searchProductList.get(i).getQuantity() != null ? searchProductList.get(i).getQuantity() : "");
                                    searchitemData.setProductID(searchProductList.get(i).getProductid());
                                    searchitemData.setSku(searchProductList.get(i).getSku());
                                    searchitemData.setSplPrice(searchProductList.get(i).getSpecialprice() != null ? searchProductList.get(i).getSpecialprice() : "");
                                    searchitemData.setOption(searchProductList.get(i).getOptions());
                                    // Concatenation turns a null option data, parent flag, price
                                    // or price flag into the text "null". setProductData then
                                    // treats a "null" parent flag like any value other than "0"
                                    // and hides the quantity and cart controls.
                                    searchitemData.setOptiondata("" + searchProductList.get(i).getOptiondata());
                                    searchitemData.setWeight(searchProductList.get(i).getWeight());
                                    searchitemData.setInstock(searchProductList.get(i).getInstock());
                                    searchitemData.setShipping_label(searchProductList.get(i).getShippingLabel());
                                    searchitemData.setImage(searchProductList.get(i).getThumbnail());
                                    searchitemData.setIsParent("" + searchProductList.get(i).getIsParent());
                                    searchitemData.setPrice("" + searchProductList.get(i).getPrice());
                                    searchitemData.setCustompriceflag("" + searchProductList.get(i).getCustomPriceFlag());
                                    searchitemData.setSpecitialpriceflag("" + searchProductList.get(i).getSpecialpriceflag());

                                    itemsearch.add(searchitemData);
                                }
                            }
                            // The whole accumulated list is rendered, not only the new page: after
                            // page 2 of 20-item pages, 40 rows are rebuilt.
                            setProductData(itemsearch);
                            if (itemsearch.size() > 0) {
                                mTvNodataFound.setVisibility(View.GONE);
                                mLinearLayoutFruit.setVisibility(View.VISIBLE);
                            } else {
                                mTvNodataFound.setVisibility(View.VISIBLE);
                                mLinearLayoutFruit.setVisibility(View.GONE);
                            }

                        } else {
                            // Server error codes and non-200 replies show the no-data text. The
                            // scroll view hidden at the start stays hidden, since setProductData
                            // is not called on these paths.
                            mTvNodataFound.setVisibility(View.VISIBLE);
                            mLinearLayoutFruit.setVisibility(View.GONE);
                        }
                    } else {
                        mTvNodataFound.setVisibility(View.VISIBLE);
                        mLinearLayoutFruit.setVisibility(View.GONE);
                    }

                    // The shimmer is stopped after every response, whatever its outcome.
                    view.findViewById(R.id.shrimmer_search).setVisibility(View.GONE);
                    mShrimmerLayout.stopShimmer();


                }

                @Override
                public void onFailure(Call<SearchProductAPIResponse> call, Throwable t) {
                    // A network failure ends like an empty result: the shimmer stops and the
                    // no-data text shows.
                    view.findViewById(R.id.shrimmer_search).setVisibility(View.GONE);
                    mShrimmerLayout.stopShimmer();
                    mTvNodataFound.setVisibility(View.VISIBLE);
                    mLinearLayoutFruit.setVisibility(View.GONE);
                }
            });

        }
    }


    /**
     * Adds a product to the server-side quote identified by the quote id in SessionClass, with the
     * given quantity sent as a string. Without a connection nothing is sent.
     */
    private void ws_registerQuote(String product_id, String qty) {

        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            try {
                mTransparentProgressDialog.show();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("quote_id", SessionClass.getquote_id(getContext()));
                jsonObject.put("product_id", product_id);
                jsonObject.put("qty", qty);
                ApiClient.getClient(getActivity()).create(PlaceOrder.class).addQutoe(jsonObject).enqueue(new Callback<AddQuoteAPIResponse>() {
                    @Override
                    public void onResponse(Call<AddQuoteAPIResponse> call, Response<AddQuoteAPIResponse> response) {
                        mTransparentProgressDialog.dismiss();
                        if (response.code() == 200) {
                            AddQuoteAPIResponse body = response.body();
                            if (body.getErrorcode() == 0) {
                                // Storing the returned quote id makes the next addition target the
                                // same quote.
                                SessionClass.setquote_id(getContext(), body.getAddQuote().getQuoteId());

                                showAlert("Product added successfully in quote list.", 6);
                                // Reloads the WebView results after a successful quote addition.
                                loadData();

                            } else {
                                // A non-zero errorcode shows the server's own message; a non-200
                                // reply only closes the dialog.
                                showAlert(body.getMsg(), -1);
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
     * Builds one row per item. The holder and detail lists and the layout are always rebuilt from
     * scratch, as a paging response hands in every item held, earlier pages included.
     */
    private void setProductData(ArrayList<SearchitemData> searchitemsList) {
        if (mLinearLayoutFruit.getChildCount() > 0) {
            mLinearLayoutFruit.removeAllViews();
        }

        // Clearing the holders keeps each row's index in mArrayListView equal to its position in
        // the rebuilt list.
        mArrayListView.clear();
        mArrLstFruitDetail.clear();


        if (searchitemsList.size() > 0) {
            for (int i = 0; i < searchitemsList.size(); i++) {
                try {
                    dataClassFruitDetail = new DataClassFruitDetail();
                    viewProduct = new ProductDynamicView();
                    // Each row is a separate inflation of singlefruitsdetail, added to the
                    // vertical layout.
                    final View view = getActivity().getLayoutInflater().inflate(R.layout.singlefruitsdetail, null);
                    viewProduct.setmTvTitle(view.findViewById(R.id.tv_product_title));
                    viewProduct.setmTvPrice(view.findViewById(R.id.tv_product_price));
                    viewProduct.setmTvBrand(view.findViewById(R.id.tv_product_brand));
                    viewProduct.setmTvPercentOff(view.findViewById(R.id.tv_percent_off));
                    viewProduct.setmTvSplPrice(view.findViewById(R.id.tv_product_spl_price));
                    viewProduct.setmTvQuantity(view.findViewById(R.id.tv_product_quantity));
                    viewProduct.setmTvSubTot(view.findViewById(R.id.tv_product_subtotal));
                    viewProduct.setmImageViewProduct(view.findViewById(R.id.iv_product));
                    viewProduct.setmIvCart(view.findViewById(R.id.img_product_add_cart));
                    viewProduct.setmIvPlus(view.findViewById(R.id.tv_plus));
                    viewProduct.setmTvProductID(view.findViewById(R.id.tv_id));
                    viewProduct.setmIvMinus(view.findViewById(R.id.tv_minus));
                    viewProduct.setmTvNameSpn(view.findViewById(R.id.tv_name));
                    viewProduct.setmLinearnQtyHandler(view.findViewById(R.id.linearcount));
                    viewProduct.setmTvSku(view.findViewById(R.id.tv_sku));


                    RelativeLayout mRllayout_spinner = view.findViewById(R.id.spinner);
                    viewProduct.setmSpinner(view.findViewById(R.id.spn_product_quantity));
                    viewProduct.setmTxtseepricetologin(view.findViewById(R.id.tv_seeprice));
                    viewProduct.setmTxtTitleDescription(view.findViewById(R.id.tv_product_title_description));


                    // Tags hold the size of mArrayListView before this row is added, which is the
                    // index the row gets when added below; for the third row that is "2". The
                    // minus, cart and plus tags use the same value.
                    viewProduct.getmSpinner().setTag("" + mArrayListView.size());

                    // An empty user id from SessionClass counts as logged out: the price is hidden
                    // and the button offers a quote. The cart click handler dispatches on this
                    // button text, so the label chosen here decides the action.
                    if (SessionClass.getUserId(getContext()).equalsIgnoreCase("")) {
                        viewProduct.getmTvPrice().setVisibility(View.GONE);
                        viewProduct.getmIvCart().setText("ADD TO QUOTE");
                        viewProduct.getmTxtseepricetologin().setText("Login to see price");


                    } else {
                        viewProduct.getmTxtseepricetologin().setVisibility(View.GONE);

                        // A custom price flag of "0" turns the button into a quote request and
                        // hides the price; any other value shows the price and offers add to cart.
                        if (searchitemsList.get(i).getCustompriceflag().equalsIgnoreCase("0")) {
                            viewProduct.getmIvCart().setVisibility(View.VISIBLE);
                            viewProduct.getmTvPrice().setVisibility(View.GONE);
                            viewProduct.getmIvCart().setText("ADD TO QUOTE");
                        } else {
                            viewProduct.getmIvCart().setVisibility(View.VISIBLE);
                            viewProduct.getmTvPrice().setVisibility(View.VISIBLE);
                            viewProduct.getmTvPrice().setText(searchitemsList.get(i).getPrice());
                            viewProduct.getmIvCart().setText("ADD TO CART");
                        }


                        // An item is in stock only when instock is exactly "1". Any other value
                        // relabels and disables the button, so its text then matches neither
                        // action.
                        if (searchitemsList.get(i).getInstock().equalsIgnoreCase("1")) {
                            viewProduct.getmTxtseepricetologin().setVisibility(View.GONE);
                            viewProduct.getmIvCart().setBackgroundResource(R.drawable.drawable_add_to_cart_button);
                        } else {
                            viewProduct.getmIvCart().setText("OUT OF STOCK");
                            viewProduct.getmIvCart().setBackgroundResource(R.drawable.drawable_add_to_cart_red_button);
                            viewProduct.getmIvCart().setClickable(false);
                            viewProduct.getmIvCart().setEnabled(false);
                        }

                        // Only items whose parent flag is "0" get quantity controls and a cart
                        // button; the visibility set here overrides the choices made above.
                        if (searchitemsList.get(i).getIsParent().equalsIgnoreCase("0")) {
                            viewProduct.getmLinearnQtyHandler().setVisibility(View.VISIBLE);
                            viewProduct.getmIvCart().setVisibility(View.VISIBLE);

                        } else {
                            viewProduct.getmLinearnQtyHandler().setVisibility(View.GONE);
                            viewProduct.getmIvCart().setVisibility(View.GONE);

                        }


                    }


                    // A non-empty percent-off shows an "ON OFFER" label rather than the number; an
                    // empty one hides the label.
                    if (!searchitemsList.get(i).getPercentOff().equalsIgnoreCase("")) {
                        viewProduct.getmTvPercentOff().setText("ON OFFER");
                    } else if (searchitemsList.get(i).getPercentOff().equalsIgnoreCase("")) {
                        view.findViewById(R.id.tv_percent_off).setVisibility(View.GONE);
                    }
                    viewProduct.getmTvTitle().setText(searchitemsList.get(i).getNameSpn());
                    viewProduct.getmTxtTitleDescription().setText(searchitemsList.get(i).getNameSpn());

                    // SKU and product id are set in their own try blocks, so a failure on one
                    // still lets the row finish.
                    try {
                        viewProduct.getmTvSku().setText(searchitemsList.get(i).getSku());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        viewProduct.getmTvProductID().setText(searchitemsList.get(i).getProductID());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    viewProduct.getmTvBrand().setText(searchitemsList.get(i).getSku());


                    // Listeners read the tags only when tapped, so setting some tags after
                    // attaching the listeners still works.
                    setOnItemCLickListnerTospinner(viewProduct.getmSpinner());
                    setOnItemCLickListnerToTextView(viewProduct.getmIvPlus());
                    viewProduct.getmIvMinus().setTag("" + mArrayListView.size());
                    ssetOnItemClickListnerToMinus(viewProduct.getmIvMinus());
                    setOnCLickListnerCart(viewProduct.getmIvCart());

                    viewProduct.getmIvCart().setTag("" + mArrayListView.size());
                    viewProduct.getmIvPlus().setTag("" + mArrayListView.size());


                    // Glide shows the placeholder drawable until the image URL loads into the
                    // row's image view.
                    Glide.with(getActivity()).load(searchitemsList.get(i).getImage()).placeholder(R.drawable.images).
                            into(viewProduct.getmImageViewProduct());
                    dataClassFruitDetail.setmStrFruitID(searchitemsList.get(i).getProductID());

                    // Option "no" hides the variant spinner and "Yes" shows it, ignoring case; any
                    // other value keeps the layout's own visibility.
                    if (searchitemsList.get(i).getOption().equalsIgnoreCase("no")) {
                        mRllayout_spinner.setVisibility(View.GONE);

                    } else if (searchitemsList.get(i).getOption().equalsIgnoreCase("Yes")) {
                        mRllayout_spinner.setVisibility(View.VISIBLE);

                    }

                    mArrLstFruitDetail.add(dataClassFruitDetail);
                    mLinearLayoutFruit.addView(view);
                    // The row tag is the item's position in searchitemsList, which the row click
                    // listener reads back.
                    view.setTag(i);
                    mArrayListView.add(viewProduct);

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A row tap opens ProductDetailFragment with the id and title read
                            // from that row's text views, and adds it to the back stack.
                            int index = Integer.parseInt("" + view.getTag());
                            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                            Fragment fragment = new ProductDetailFragment();
                            Bundle args = new Bundle();
                            args.putString("key", mArrayListView.get(index).getmTvProductID().getText().toString());
                            args.putString("name", mArrayListView.get(index).getmTvTitle().getText().toString());
                            fragment.setArguments(args);
                            supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack("tag").commit();
                        }
                    });


                    viewProduct.getmIvCart().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            try {

                                // The tag gives the row index. The button's current label then
                                // picks add to cart or add to quote, and any other label does
                                // nothing.
                                int index = Integer.parseInt("" + v.getTag());
                                if (mArrayListView.get(index).getmIvCart().getText().toString().equalsIgnoreCase("ADD TO CART")) {
                                    JSONObject jsonObjectOptions = new JSONObject();
                                    try {
                                        mJObject = new JSONObject();
                                        // The cart body takes the product id, SKU and quantity
                                        // from the row's text views as strings.
                                        mJObject.put("productid", mArrayListView.get(index).getmTvProductID().getText().toString());
                                        mJObject.put("sku", mArrayListView.get(index).getmTvSku().getText().toString());
                                        mJObject.put("qty", mArrayListView.get(index).getmTvQuantity().getText().toString());


                                        if (mArrayListView.get(index).getmArrayListSpinner() != null) {
                                            try {
                                                name = "" + mArrayListView.get(index).getmTvNameSpn().getText().toString();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }


                                        try {

                                            // With a spinner list, the option key is the text of
                                            // tv_name and the value is that of the selected
                                            // spinner entry. With an empty list, options is sent
                                            // as an empty object.
                                            if (mArrayListView.get(index).getmArrayListSpinner().size() > 0)
                                                jsonObjectOptions.put(name,
                                                        mArrayListView.get(index).getmArrayListSpinner().get(mArrayListView.get(index).getmSpinner().getSelectedItemPosition()).getValue());

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        mJObject.put("options", jsonObjectOptions);
                                        mJObject.put("customerid", "" + SessionClass.getUserId(getActivity()));
                                        // The user's cart id from SessionClass is used when set;
                                        // when it is empty, the customer shopping cart id is sent
                                        // instead.
                                        if (SessionClass.getUrerCartId(getActivity()).equalsIgnoreCase("")) {
                                            mJObject.put("shoppingcartid", "" + SessionClass.getCustomerShoppingCartID(getActivity()));
                                        } else {
                                            mJObject.put("shoppingcartid", SessionClass.getUrerCartId(getActivity()));
                                        }


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // The request is sent only when the quantity text is neither
                                    // "0" nor empty; otherwise an alert asks for a quantity above
                                    // zero.
                                    if (!mArrayListView.get(index).getmTvQuantity().getText().toString().equalsIgnoreCase("0") && !mArrayListView.get(index).getmTvQuantity().getText().toString().equalsIgnoreCase("")) {
                                        getAddToCart();
                                    } else {
                                        showAlert("Quantity must be greater than zero.", 6);
                                    }

                                } else if (mArrayListView.get(index).getmIvCart().getText().toString().equalsIgnoreCase("ADD TO QUOTE")) {

                                    try {
                                        // Quote path: sends this row's product id and its current
                                        // quantity text.
                                        ws_registerQuote(mArrayListView.get(index).getmTvProductID().getText().toString(), mArrayListView.get(index).getmTvQuantity().getText().toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    });
                    mLinearLayoutFruit.setTag(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // With at least one item, the placeholder image is hidden and the list is shown; an
            // empty list shows the image instead.
            view.findViewById(R.id.imgsearchhome).setVisibility(View.GONE);
            view.findViewById(R.id.linear_layout_vertical_scroll).setVisibility(View.VISIBLE);
            view.findViewById(R.id.scroll_pagination).setVisibility(View.VISIBLE);

        } else {
            view.findViewById(R.id.imgsearchhome).setVisibility(View.VISIBLE);
            view.findViewById(R.id.linear_layout_vertical_scroll).setVisibility(View.GONE);
            view.findViewById(R.id.scroll_pagination).setVisibility(View.GONE);

        }
    }

    /**
     * Builds the cart body for a link intercepted in the WebView. The quantity is fixed at "1" and
     * options is an empty object, with the same cart id choice as the row handler.
     */
    private void addToCart(String productid, String sku) {
        JSONObject jsonObjectOptions = new JSONObject();
        try {
            mJObject = new JSONObject();
            mJObject.put("productid", productid);
            mJObject.put("sku", "" + sku);
            mJObject.put("qty", "1");
            mJObject.put("options", jsonObjectOptions);
            mJObject.put("customerid", "" + SessionClass.getUserId(getActivity()));
            if (SessionClass.getUrerCartId(getActivity()).equalsIgnoreCase("")) {
                mJObject.put("shoppingcartid", "" + SessionClass.getCustomerShoppingCartID(getActivity()));
            } else {
                mJObject.put("shoppingcartid", SessionClass.getUrerCartId(getActivity()));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // getAddToCart reads the mJObject just filled, so this call must stay after the body is
        // built.
        getAddToCart();

    }

    /**
     * Posts mJObject to the cart API with an empty second argument, showing the progress dialog
     * until the reply. Without a connection nothing is sent.
     */
    private void getAddToCart() {

        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            ApiClient.getClient(getActivity()).create(PlaceOrder.class).addToCart(mJObject, "")
                    .enqueue(new Callback<AddToCartAPIResponse>() {
                        @Override
                        public void onResponse(Call<AddToCartAPIResponse> call, Response<AddToCartAPIResponse> response) {
                            mTransparentProgressDialog.dismiss();
                            if (response.code() == 200) {
                                AddToCartAPIResponse body = response.body();
                                if (body.getErrorcode() == 0) {
                                    showAlert("Item added to cart successfully.", -1);
                                    try {
                                        // The returned cart id is saved under both session keys.
                                        // The body builders check getUrerCartId first, so later
                                        // additions go to this cart.
                                        SessionClass.setUrerCartId(getActivity(), body.getAddCartItems().getShoppingcartid());
                                        SessionClass.setmShoppingcartid(getActivity(), body.getAddCartItems().getShoppingcartid());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // A non-zero errorcode shows a generic failure alert; non-200
                                    // replies and network failures only close the dialog.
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
     * Shows a message in a dialog that back presses and outside taps cannot dismiss; only its Ok
     * button closes it.
     */
    private void showAlert(String message, int flag) {
        AlertDialog.Builder alertBox = new AlertDialog.Builder(getActivity());
        alertBox.setCancelable(false);
        alertBox.setMessage(message);
        alertBox.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                dialog.dismiss();
            }
        });
        alertBox.create();
        alertBox.show();
    }


    @Override
    public void onClick(View view) {
        // btn_start_shopping clears the dashboard cart icon's selection and opens FragmentHome on
        // the back stack. searchView1 runs the API search with the current query and page state,
        // without resetting counter or isScroolling.
        switch (view.getId()) {
            case R.id.btn_start_shopping:
                if (MainDashBoard.mTvCart != null)
                    MainDashBoard.mTvCart.setSelected(false);
                FragmentHome fragmentHome = new FragmentHome();
                getFragmentManager().beginTransaction().replace(R.id.content_frame, fragmentHome).addToBackStack("tag").commit();


                break;
            case R.id.searchView1:

                getSerachCall();

                break;

        }
    }


    /**
     * Chooses between quote and cart by the button label, and builds the same cart body as the row
     * handler in setProductData, sending it only when the quantity is neither "0" nor empty.
     */
    private void setOnCLickListnerCart(CustomTextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = Integer.parseInt("" + v.getTag());

                if (textView.getText().toString() == "ADD TO QUETO") {

                    ws_registerQuote(mArrayListView.get(index).getmTvProductID().getText().toString(), mArrayListView.get(index).getmTvQuantity().getText().toString());
                } else if (textView.getText().toString() == "ADD TO CART") {

                    JSONObject jsonObjectOptions = new JSONObject();
                    try {
                        mJObject = new JSONObject();
                        mJObject.put("productid", mArrayListView.get(index).getmTvProductID().getText().toString());
                        mJObject.put("sku", mArrayListView.get(index).getmTvSku().getText().toString());
                        mJObject.put("qty", mArrayListView.get(index).getmTvQuantity().getText().toString());


                        if (mArrayListView.get(index).getmArrayListSpinner() != null) {
                            try {
                                name = "" + mArrayListView.get(index).getmTvNameSpn().getText().toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        try {

                            if (mArrayListView.get(index).getmArrayListSpinner().size() > 0)
                                jsonObjectOptions.put(name,
                                        mArrayListView.get(index).getmArrayListSpinner().get(mArrayListView.get(index).getmSpinner().getSelectedItemPosition()).getValue());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mJObject.put("options", jsonObjectOptions);
                        mJObject.put("customerid", "" + SessionClass.getUserId(getActivity()));
                        if (SessionClass.getUrerCartId(getActivity()).equalsIgnoreCase("")) {
                            mJObject.put("shoppingcartid", "" + SessionClass.getCustomerShoppingCartID(getActivity()));
                        } else {
                            mJObject.put("shoppingcartid", SessionClass.getUrerCartId(getActivity()));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (!mArrayListView.get(index).getmTvQuantity().getText().toString().equalsIgnoreCase("0") && !mArrayListView.get(index).getmTvQuantity().getText().toString().equalsIgnoreCase("")) {
                        getAddToCart();
                    } else {
                        showAlert("Quantity must be greater than zero.", 6);
                    }


                }

            }
        });

    }

    /**
     * Decrements the quantity text of the row named by the minus button's tag, never going below
     * 0.
     */
    private void ssetOnItemClickListnerToMinus(ImageView imageViewMinus) {

        imageViewMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int index = Integer.parseInt("" + view.getTag());
                // The "0" prefix reads an emptied field as 0. Example steps: 3 becomes 2, 1 becomes
                // 0, 0 stays 0.
                int counterQuantity = Integer.parseInt("0" + mArrayListView.get(index).getmTvQuantity().getText().toString());

                if (counterQuantity > 1) {
                    counterQuantity = counterQuantity - 1;
                    mArrayListView.get(index).getmTvQuantity().setText("" + counterQuantity);
                } else {
                    mArrayListView.get(index).getmTvQuantity().setText("" + 0);
                }

            }
        });

    }

    /**
     * Increments the row's quantity text by one. The "0" prefix makes an empty field count as 0,
     * so it becomes 1, and "5" becomes 6.
     */
    private void setOnItemCLickListnerToTextView(ImageView imageViewPlus) {
        imageViewPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = Integer.parseInt("" + v.getTag());
                int counterQuantity = Integer.parseInt("0" + mArrayListView.get(index).getmTvQuantity().getText().toString());
                counterQuantity = counterQuantity + 1;
                mArrayListView.get(index).getmTvQuantity().setText("" + counterQuantity);

            }
        });
    }

    /**
     * Appends one spinner entry per JSON object, taking its title, value and price strings, to the
     * holder's spinner list, which must already exist. An entry missing a key is skipped and the
     * rest still load. The adapter is reset after each entry, so the last one set holds the full
     * list.
     */
    private void setSpinnerData(JSONArray jsonArray, ProductDynamicView productDynamicView) {
        for (int j = 0; j < jsonArray.length(); j++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                SpinnerDataClass spinnerDataClass = new SpinnerDataClass();
                spinnerDataClass.setName(jsonObject.getString("title"));
                spinnerDataClass.setValue(jsonObject.getString("value"));
                spinnerDataClass.setPrice(jsonObject.getString("price"));
                productDynamicView.getmArrayListSpinner().add(spinnerDataClass);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            productDynamicView.getmSpinner().setAdapter(new SpinnerAdapter(productDynamicView.getmArrayListSpinner(), getActivity()));
        }

    }


    private void setOnItemCLickListnerTospinner(Spinner spinner) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The spinner's tag is the row index. The selected entry's price goes into that
                // row's subtotal with a rupee sign, and into its price view as bare text, the
                // value left after the last write.
                int index = Integer.parseInt("" + adapterView.getTag());
                String price = mArrayListView.get(index).getmArrayListSpinner().get(position).getPrice();
                viewProduct.getmTvPrice().setText("\u20B9" + mArrayListView.get(index).getmArrayListSpinner().get(position).getPrice());

                mArrayListView.get(index).getmTvSubTot().setText("\u20B9" + mArrayListView.get(index).getmArrayListSpinner().get(position).getPrice());
                mArrayListView.get(index).getmTvPrice().setText("" + price);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Multiplies the row's quantity by the price found after "Rs." in its price text, with commas
     * stripped, and shows the result with up to two decimals. Example: quantity 3 and "Rs.
     * 1,250.50" give 3751.5, shown as "₹3751.5".
     */
    private void calculateSubTotal(int pos) {
        // This parse has no "0" prefix, so an empty quantity throws NumberFormatException. Price
        // text without "Rs." makes the lookup of the second part throw. Both happen outside the
        // try block.
        int product_quantity = Integer.parseInt("" + mArrayListView.get(pos).getmTvQuantity().getText().toString());
        String s[] = mArrayListView.get(pos).getmTvPrice().getText().toString().split("Rs.");
        String strProductName = s[0];
        String strProductSplPrice = s[1];
        String strProductSplPriceBF = strProductSplPrice.replace(",", "").trim();
        double dubStrPrice = 0.0;

        try {
            dubStrPrice = Double.parseDouble(strProductSplPriceBF);
            double dubStrTotal = product_quantity * dubStrPrice + 0.0;
            // The pattern ".##" drops trailing zeros and has no minimum integer digits, so 0.5
            // prints as ".5" and 12.0 prints as "12".
            DecimalFormat decimalFormat = new DecimalFormat(".##");
            mArrayListView.get(pos).getmTvSubTot().setText("\u20B9" + decimalFormat.format(dubStrTotal));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
