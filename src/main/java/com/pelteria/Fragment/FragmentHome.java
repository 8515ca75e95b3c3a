/*
 * Builds the dashboard's home screen: a banner slider that advances by itself, a horizontal strip
 * of top-level category tiles, and a list of three fixed tiles, each of which opens another
 * fragment in content_frame. setUI runs on the first inflate and again on every resume. Each run
 * rebuilds the list, resets mArrayList and mArr, and starts an AQuery request whose JSON is parsed
 * into mArrayListCate. onResume then asks Retrofit for the slider images. Only a successful slider
 * response installs the pager adapter, starts the swipe timer in init, and calls
 * getShopByCategory, which fills the strip and mArrayList. Tapping the activity's home title opens
 * a popup showing the address.
 */
package com.pelteria.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelteria.Adapter.ImageSliderAdapter;
import com.pelteria.Adapter.RecycleradapterHome;
import com.pelteria.CustomView.CirclePageIndicator;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.CustomView.ExpandableHeightGridView;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.ExpListData;
import com.pelteria.Data.ShopByCategory;
import com.pelteria.Data.SubCategoryData;
import com.pelteria.GPSTracker;
import com.pelteria.Interface.MainDashboardInterface;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.SelectLocationActivity;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.Utility.GridSpacingItemDecoration;
import com.pelteria.network.api.ProductAPIEndPoint;
import com.pelteria.network.apiResponse.sliderImage.SliderImage;
import com.pelteria.network.apiResponse.sliderImage.SliderImageAPIResponse;
import com.pelteria.network.apiResponse.topAPIResponse.Child;
import com.pelteria.network.apiResponse.topAPIResponse.GetTopLevelCategoriesAPIResponse;
import com.pelteria.network.apiResponse.topAPIResponse.TopLevelCategory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the activity's home title and as the item listener of the home
 * list adapter, which reports taps through onItemClick.
 */
public class FragmentHome extends Fragment implements View.OnClickListener, RecycleradapterHome.ItemListener {


    private Context context;
    private AQuery mAQuery;
    /**
     * mArrayList gets one entry per top-level category tile, in strip order, followed by an "All
     * Categories" entry. mArrayListCate gets one entry per category in the all-categories JSON.
     */
    private ArrayList<ExpListData> mArrayList, mArrayListCate;
    private TransparentProgressDialog mTransparentProgressDialog;
    private TextView mTvTitle, mTvTitleHome;
    float dp;
    private String productID;
    /**
     * These three fields are static, so every instance of this fragment shares them. currentPage
     * is the index of the next page the timer will show, and NUM_PAGES is the slide count taken
     * from the last slider response.
     */
    private static ViewPager mPager;
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;
    private Timer swipeTimer;
    private static final Integer[] IMAGES = {R.drawable.grocery_store, R.drawable.organic_banner, R.drawable.grocery_store, R.drawable.organic_banner};
    private ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Each map describes one slide, with the keys "Image" and "Name" taken from the slider
     * response. ImageSliderAdapter receives this list directly.
     */
    private ArrayList<HashMap<String, String>> ImagesArray = new ArrayList<HashMap<String, String>>();
    private ArrayList<ShopByCategory> mArrayListCat = new ArrayList<ShopByCategory>();
    private ArrayList<ShopByCategory> mArrayListGridView = new ArrayList<ShopByCategory>();
    private String mStrSLiderImages = "", mStrGetSHopByCat = "", mStrGetOffers = "";
    /**
     * Both arrays hold the same three drawable ids. Positions 0, 1 and 2 are the pos values that
     * onItemClick routes on.
     */
    private int[] mgridimage = {R.drawable.latestproducts, R.drawable.mostviewed, R.drawable.blogs};
    private int[] mgridimageWholesaler = {R.drawable.latestproducts, R.drawable.mostviewed, R.drawable.blogs};
    String mStrtemp;
    String[] newString;
    /**
     * Holds the chosen drawable ids as decimal strings, one per tile.
     */
    private ArrayList<String> mArr = new ArrayList<>();
    private String mStrGetCategories = "";
    private TextView mTvHome;
    private LinearLayout mLinearLayout;
    private View view;
    private ExpandableHeightGridView mGrdView;
    private RecyclerView
            recyclerView;
    private RecycleradapterHome recycleradapter;
    RecyclerView.LayoutManager recyclerViewLayoutManager;

    /**
     * Converts density-independent pixels to whole pixels for this display, rounding to the
     * nearest pixel. For example, 10 dp at density 2.0 gives 20 px, and at density 1.5 it gives 15
     * px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }


    private GPSTracker gps;
    private Geocoder geocoder;
    private List<Address> addressesList;
    private String address, name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so setUI runs from here only on the first inflate.
        // Later calls hand back the same view tree.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_home, null);
            setUI();
        } else {
            ((ViewGroup) container.getParent()).removeView(view);
        }
        return view;
    }

    private MainDashboardInterface mainDashboardInterface;

    /**
     * Finds the views, builds the home tile list, sets the titles and starts the all-categories
     * request. It runs from onCreateView and again from onResume, so every step here has to
     * tolerate running more than once on the same view.
     */
    private void setUI() {
        recyclerView = view.findViewById(R.id.recycler_grid);
        shimmerFrameLayout = view.findViewById(R.id.shrimmer);
        // The cast requires the host activity to be MainDashBoard; any other host makes it throw
        // ClassCastException.
        mainDashboardInterface = ((MainDashBoard) getActivity()).mainDashBoard;
        mainDashboardInterface.setTitle("Home");
        mAQuery = new AQuery(getActivity());
        mTransparentProgressDialog = new TransparentProgressDialog(getActivity(), R.drawable.ic_loader_image);
        // This title, like txt_title below, lives in the activity's layout rather than in this
        // fragment's view, so the lookup goes through getActivity.
        mTvTitleHome = getActivity().findViewById(R.id.tv_home_title);
        mArrayListCate = new ArrayList<>();
        // Both branches below replace this grid manager with a linear one before the adapter is
        // attached. The spacing decoration added here stays, and is added once only, as setUI
        // runs again on every resume.
        recyclerViewLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));


        // An empty user id from the session is the sign-in test used here and in onItemClick. The
        // two branches pass different arrays, but those arrays hold the same ids.
        if (SessionClass.getUserId(getActivity()).equalsIgnoreCase("")) {
            //not registered
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recycleradapter = new RecycleradapterHome(getContext(), mgridimage, this);
        } else {
            //registered
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recycleradapter = new RecycleradapterHome(getContext(), mgridimageWholesaler, this);
        }

        // Setting a new adapter on each run replaces the one from the previous resume, so the list
        // does not accumulate items.
        recyclerView.setAdapter(recycleradapter);


        mPager = view.findViewById(R.id.pager);
        mLinearLayout = view.findViewById(R.id.linear_layout_horizontal_scroll);
        mTvTitle = getActivity().findViewById(R.id.txt_title);
        mTvTitle.setText("Home");
        // Routes taps on the activity title to onClick, which opens the address popup.
        mTvTitleHome.setOnClickListener(this);

        // This fresh list is the one that getShopByCategory later fills. Click positions in the
        // strip index into it, so it has to start empty before the strip is rebuilt.
        mArrayList = new ArrayList<>();
        // Shows the address field; the popup from changeAddressDialog shows the same field.
        mTvTitleHome.setText(address);

        // mArr is cleared first because setUI runs again on every resume; without the clear, the
        // drawable ids would be appended again each time.
        mArr.clear();
        // The wholesaler test compares the user type name without regard to case.
        if (SessionClass.getUSER_TYPEName(getActivity()).equalsIgnoreCase("Wholesaler")) {
            for (int i = 0; i < mgridimageWholesaler.length; i++) {
                mArr.add(String.valueOf(mgridimageWholesaler[i]));
            }

        } else {
            for (int i = 0; i < mgridimage.length; i++) {
                mArr.add(String.valueOf(mgridimage[i]));
            }
        }


        getAllCategories();
    }

    /**
     * Asks GPSTracker for the position and turns it into address fields through the platform
     * Geocoder. If location is unavailable, the tracker's settings alert is shown instead.
     */
    private void getCurrentLocation() {
        gps = new GPSTracker(getActivity());
        geocoder = new Geocoder(getActivity());
        // check if GPS enabled
        if (gps.canGetLocation()) {

            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();
            try {
                // Requests at most one address for the coordinates; only the first entry is read
                // below.
                addressesList = geocoder.getFromLocation(latitude, longitude, 1);
                String addres = addressesList.get(0).getLocality();
                String referencestatetype = addressesList.get(0).getAdminArea();
                String resultcountry = addressesList.get(0).getCountryName();
                String pincode = addressesList.get(0).getPostalCode();
                String name = addressesList.get(0).getFeatureName();


            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            gps.showSettingsAlert();
        }
    }

    //for change address dialog
    private void changeAddressDialog() {
        // Inflates the popup layout, fills it with the address, and wires its edit control to open
        // SelectLocationActivity.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_change_user_address,  null);
        TextView tv_userAddress = layout.findViewById(R.id.tv_dialog_address);
        TextView img_editaddress = layout.findViewById(R.id.img_edit_address);
        tv_userAddress.setText(address);


        img_editaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SelectLocationActivity.class);
                // The "map" extra tells SelectLocationActivity where it was opened from.
                intent.putExtra("map","main");
                startActivity(intent);
            }
        });

        // The PopupWindow constructor takes sizes in pixels, so the popup spans the full width and
        // is 170 px tall on any display density.
        PopupWindow pw = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, 170);
        // Making the popup focusable and touchable outside lets a tap outside it dismiss it.
        // Giving it a background drawable is what lets outside touches reach the popup on older
        // platform levels.
        pw.setTouchable(true);
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);
        pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With NO_GRAVITY, the 130 and 130 offsets are pixels measured from the window's top-left
        // corner.
        pw.showAtLocation(layout, Gravity.NO_GRAVITY, 130, 130);

    }


    @Override
    public void onResume() {
        // mImgHome is a static icon on MainDashBoard. It is marked selected here and unmarked in
        // onDestroy, so the bottom bar reflects that the home screen is showing.
        MainDashBoard.mImgHome.setSelected(true);
        if (!mTvTitleHome.isShown())
            mTvTitleHome.setVisibility(View.VISIBLE);


        // setUI runs before getSliderImages so that mArrayList is a fresh list before the slider
        // response leads to getShopByCategory appending to it.
        setUI();
        getSliderImages();
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainDashBoard.mImgHome.setSelected(false);
        // Stopping the timer here ends the auto-swipe ticks for this fragment.
        if (swipeTimer != null)
            swipeTimer.cancel();

    }

    /**
     * Fetches the top-level categories through Retrofit and builds one tile per category in the
     * horizontal strip, plus a trailing "All Categories" tile. It is called only from a successful
     * slider response. Without a connection it does nothing.
     */
    private void getShopByCategory() {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            // The strip is hidden and the shimmer placeholder shown until the response arrives.
            // Each outcome handled below restores the strip and stops the shimmer.
            view.findViewById(R.id.scr_home_category).setVisibility(View.GONE);
            view.findViewById(R.id.shrimmer).setVisibility(View.VISIBLE);
            shimmerFrameLayout.animate();
            shimmerFrameLayout.startShimmer();
            ApiClient.getClient(getActivity()).create(ProductAPIEndPoint.class).getTopLevelCategories("").enqueue(new Callback<GetTopLevelCategoriesAPIResponse>() {
                @Override
                public void onResponse(Call<GetTopLevelCategoriesAPIResponse> call, Response<GetTopLevelCategoriesAPIResponse> response) {
                    if (response.code() == 200) {
                        GetTopLevelCategoriesAPIResponse getTopLevelCategoriesAPIResponse = response.body();
                        // An errorcode of 0 in the body marks success; any other value only
                        // restores the strip.
                        if (getTopLevelCategoriesAPIResponse.getErrorcode() == 0) {
                            mArrayListCat.clear();
                            // The strip is emptied before the tiles are added, because this
                            // request runs again after every resume.
                            mLinearLayout.removeAllViews();
                            List<TopLevelCategory>topLevelCategoryList=getTopLevelCategoriesAPIResponse.getTopLevelCategories();
                            for (int i = 0; i < topLevelCategoryList.size(); i++) {
                                // Each category is built inside its own try block, so an exception
                                // in one tile is printed and the remaining categories are still
                                // added.
                                try {
                                    ExpListData expListData = new ExpListData();
                                    View inflatedView = getActivity().getLayoutInflater().inflate(R.layout.most_viewed_product_single, null);
                                    CustomTextView tvPrice = inflatedView.findViewById(R.id.tv_home_grid_price);
                                    ImageView imageView = inflatedView.findViewById(R.id.img_category);
                                    // Hides the limited-edition badge on category tiles.
                                    inflatedView.findViewById(R.id.txt_limited_edition).setVisibility(View.INVISIBLE);
                                    inflatedView.findViewById(R.id.txt_limited_edition).setVisibility(View.INVISIBLE);
                                    tvPrice.setText(topLevelCategoryList.get(i).getName());
                                    expListData.setProductId(topLevelCategoryList.get(i).getId());
                                    expListData.setTitle(topLevelCategoryList.get(i).getName());
                                    List<Child> childList=topLevelCategoryList.get(i).getChildren();
                                    // The image is resized to the full device width by the
                                    // SIZE_150 height before centerCrop. For example, on a 1080 px
                                    // wide display it is loaded at 1080 by the pixel value of that
                                    // dimension.
                                    int reqHeight = (int) getActivity().getResources().getDimension(R.dimen.SIZE_150);
                                    int reqWidth = (int) getWidth();
                                    RequestOptions options = new RequestOptions();
                                    options.placeholder(R.drawable.images);
                                    options.override(reqWidth, reqHeight);
                                    options.centerCrop();
                                    // The image URL is the category image base path from the
                                    // string resources followed by the category's image name.
                                    Glide.with(getActivity()).load(getString(R.string.WS_CATGORY_IMG_PATH) + topLevelCategoryList.get(i).getImage()).apply(options).into(imageView);
                                    mLinearLayout.addView(inflatedView);
                                    // The tile's loop index is stored as its tag. The click
                                    // handler reads it back as an index into mArrayList, which
                                    // lines up because mArrayList starts empty and gains one entry
                                    // per tile in the same order.
                                    inflatedView.setTag(i);
                                    mArrayList.add(expListData);
                                    // Each child category becomes a SubCategoryData in the list of
                                    // the entry just added, which is the last element of
                                    // mArrayList.
                                    for (int j = 0; j < childList.size(); j++) {
                                        SubCategoryData subCategoryData = new SubCategoryData();
                                        subCategoryData.setCatId(childList.get(j).getCategoryId());
                                        subCategoryData.setName(childList.get(j).getCategoryName());
                                        mArrayList.get(mArrayList.size() - 1).getmArrayList().add(subCategoryData);
                                    }

                                    inflatedView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            try {
                                                // Turns the tag back into an int by way of its
                                                // string form; any parse or lookup failure is caught
                                                // and printed below.
                                                int pos = Integer.parseInt("" + view.getTag());
                                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                                                // A category with children opens
                                                // SubCategoryFragment, which receives the whole list
                                                // and the tapped position. A category without
                                                // children opens the product list directly, using
                                                // that category's id and name.
                                                if (mArrayList.get(pos).getmArrayList().size() > 0) {
                                                    SubCategoryFragment subCategoryFragment = new SubCategoryFragment();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("array_object", mArrayList);
                                                    bundle.putInt("position", pos);
                                                    subCategoryFragment.setArguments(bundle);
                                                    fragmentManager.beginTransaction().replace(R.id.content_frame, subCategoryFragment).addToBackStack("tag").commit();
                                                } else {
                                                    FragmentFruitsDetail fragmentFruitsDetail = new FragmentFruitsDetail();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("category_id", mArrayList.get(pos).getProductId());
                                                    bundle.putString("key", mArrayList.get(pos).getTitle());
                                                    fragmentFruitsDetail.setArguments(bundle);
                                                    fragmentManager.beginTransaction().replace(R.id.content_frame, fragmentFruitsDetail).addToBackStack("tag").commit();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    mLinearLayout.setTag(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Appends a final tile that opens FragmentOurCategories instead of a
                            // single category. Its ExpListData carries only a title.
                            try {
                                ExpListData expListData = new ExpListData();
                                View inflatedView = getActivity().getLayoutInflater().inflate(R.layout.most_viewed_product_single, null);
                                TextView tvPrice = inflatedView.findViewById(R.id.tv_home_grid_price);
                                ImageView imageView = inflatedView.findViewById(R.id.iv_home_grid_img);
                                inflatedView.findViewById(R.id.txt_limited_edition).setVisibility(View.INVISIBLE);
                                expListData.setTitle("All Categories");
                                tvPrice.setText("All Categories");
                                // AQuery loads from the base image path itself, with memory and
                                // file caching off, a target width of 150, and the images drawable
                                // as fallback.
                                mAQuery.id(imageView).image(getString(R.string.WS_CATGORY_IMG_PATH), false,
                                        false, 150, R.drawable.images);
                                mLinearLayout.addView(inflatedView);
                                inflatedView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new FragmentOurCategories()).addToBackStack("tag").commit();
                                    }
                                });
                                // This entry is added after all the category entries, so when
                                // every category succeeded its index equals the number of
                                // top-level categories.
                                mArrayList.add(expListData);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            view.findViewById(R.id.scr_home_category).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.shrimmer).setVisibility(View.GONE);
                            shimmerFrameLayout.stopShimmer();
                        } else {
                            view.findViewById(R.id.scr_home_category).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.shrimmer).setVisibility(View.GONE);
                            shimmerFrameLayout.stopShimmer();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetTopLevelCategoriesAPIResponse> call, Throwable t) {
                    // Skips all view and resource access once the fragment is detached, since
                    // getString needs an attached fragment.
                    if (!isAdded()) return;
                    view.findViewById(R.id.scr_home_category).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.shrimmer).setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    // Reports the failed request in a dialog after the strip has been restored.
                    showAlert(getString(R.string.no_server_connection), -1);
                }
            });
        }
    }

    /**
     * Returns the display width in pixels, for example 1080.0 on a 1080 px wide screen, or 0 when
     * the fragment has no activity.
     */
    private double getWidth() {
        double deviceWidth = 0;
        if (getActivity() != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            deviceWidth = displayMetrics.widthPixels;
        }
        return deviceWidth;
    }

    /**
     * Requests the banner slides. On a response with code 200 and errorcode 0, it rebuilds
     * ImagesArray, sets a new pager adapter, restarts the swipe timer and then requests the
     * category strip. A failed call does nothing, so in that case the strip is not requested at
     * all.
     */
    private void getSliderImages() {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            ApiClient.getClient(getActivity()).create(ProductAPIEndPoint.class).getSliderImage("").enqueue(new Callback<SliderImageAPIResponse>() {
                @Override
                public void onResponse(Call<SliderImageAPIResponse> call, Response<SliderImageAPIResponse> response) {
                    if (response.code() == 200) {
                        SliderImageAPIResponse sliderImageAPIResponse = response.body();
                        if (sliderImageAPIResponse.getErrorcode() == 0) {
                            List<SliderImage> sliderImageList = sliderImageAPIResponse.getSliderImage();
                            // The previous slides are cleared first, so every resume replaces the
                            // slides rather than adding to them.
                            ImagesArray.clear();
                            for (int i = 0; i < sliderImageList.size(); i++) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("Image", sliderImageList.get(i).getImage());
                                map.put("Name", sliderImageList.get(i).getTitle());
                                ImagesArray.add(map);
                            }
                            mPager.setAdapter(new ImageSliderAdapter(getActivity(), ImagesArray));
                            // init has to follow the adapter change, because it reads the slide
                            // count from ImagesArray and attaches the indicator to the pager.
                            init();
                            getShopByCategory();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SliderImageAPIResponse> call, Throwable t) {

                }
            });
        }
    }


    /**
     * Shows a dialog that cannot be cancelled by back or an outside tap; only its Ok button
     * dismisses it.
     */
    private void showAlert(String message, int flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.create();
        builder.show();
    }

    /**
     * Attaches the page indicator to the pager and starts a timer that advances the slides.
     */
    private void init() {

        final CirclePageIndicator circlePageIndicator = view.findViewById(R.id.indicator);
        circlePageIndicator.setViewPager(mPager);

        final float density = getResources().getDisplayMetrics().density;
        // The radius is 4 dp converted to pixels; at density 2.0, for example, this is 8 px.
        circlePageIndicator.setRadius(4 * density);
        NUM_PAGES = ImagesArray.size();

        // Auto start of viewpager
        final Handler handler = new Handler();
        // Shows currentPage and then increments it, wrapping to 0 once it reaches NUM_PAGES. With
        // 3 slides, the ticks show pages 0, 1, 2, then 0 again. onPageSelected also sets
        // currentPage, which keeps the sequence in step with the selected page.
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        // Each slider response calls init, so the timer of the previous one is cancelled first;
        // onDestroy cancels the last.
        if (swipeTimer != null)
            swipeTimer.cancel();
        swipeTimer = new Timer();
        // The first advance comes after 2000 ms, and later ones follow every 5000 ms.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 2000, 5000);

        // Pager listener over indicator
        circlePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPage one past the page reported as selected, including pages the
                // user swipes to, so the next timer tick moves on from there.
                currentPage = position + 1;

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        // Only the activity's home title is handled, and it opens the address popup.
        switch (view.getId()) {
            case R.id.tv_home_title:
                changeAddressDialog();
                break;
        }
    }

    /**
     * Opens the screen for a tapped home tile. Position 0 opens FragmentFruitsDetail with id "2",
     * position 1 opens it with id "1", and position 2 opens BlogsFragment with id "3". The
     * signed-in and guest branches route the same way, and any other position does nothing.
     */
    @Override
    public void onItemClick(int pos) {
        if (SessionClass.getUserId(getContext()).equalsIgnoreCase("")) {
            //not registered
            switch (pos) {
                case 0:
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    Fragment fragment = new FragmentFruitsDetail();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "2");
                    fragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack("tag").commit();
                    break;
                case 1:

                    FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
                    Fragment fragment1 = new FragmentFruitsDetail();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id", "1");
                    fragment1.setArguments(bundle1);
                    fragmentManager1.beginTransaction().replace(R.id.content_frame, fragment1).addToBackStack("tag").commit();

                    break;
                case 2:

                    FragmentManager fragmentManager3 = getActivity().getSupportFragmentManager();
                    Fragment fragment3 = new BlogsFragment();
                    fragmentManager3.beginTransaction().replace(R.id.content_frame, fragment3).addToBackStack("tag").commit();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("id", "3");
                    fragment3.setArguments(bundle3);
                    break;
            }
        } else {
            //registered
            switch (pos) {
                case 0:

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    Fragment fragment = new FragmentFruitsDetail();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "2");
                    fragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack("tag").commit();
                    break;
                case 1:

                    FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
                    Fragment fragment1 = new FragmentFruitsDetail();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id", "1");
                    fragment1.setArguments(bundle1);
                    fragmentManager1.beginTransaction().replace(R.id.content_frame, fragment1).addToBackStack("tag").commit();

                    break;
                case 2:

                    FragmentManager fragmentManager3 = getActivity().getSupportFragmentManager();
                    Fragment fragment3 = new BlogsFragment();
                    fragmentManager3.beginTransaction().replace(R.id.content_frame, fragment3).addToBackStack("tag").commit();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("id", "3");
                    fragment3.setArguments(bundle3);
                    break;
            }
        }

    }
    private void getAllCategories() {
        // The request URL is the host string followed by the all-categories path. The callback
        // compares against this field to recognise the response.
        mStrGetCategories = getString(R.string.WS_HOST) + getString(R.string.WS_GET_ALL_CATEGORIES);
        HashMap<String, Object> params = new HashMap<>();
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            // Sends the request with an empty parameter map; the result arrives in ajaxCallback.
            mAQuery.ajax(mStrGetCategories, params, JSONObject.class, ajaxCallback);
        } else {
            showAlert(getString(R.string.no_internet_connection), -1);
        }
    }
    /**
     * Handles AQuery responses. Only status 200 is acted on: a null body shows the no-server
     * alert, and a matching URL with errorcode "0" hands the data array to setCategoryData. Any
     * other status is ignored.
     */
    AjaxCallback<JSONObject> ajaxCallback = new AjaxCallback<JSONObject>() {

        @Override
        public void callback(String url, JSONObject object, AjaxStatus status) {
            super.callback(url, object, status);
            if (status.getCode() == 200) {
                if (object != null) {
                    if (url.equalsIgnoreCase(mStrGetCategories)) {
                        try {
                            // errorcode is read as a string and compared with "0", unlike the
                            // integer check used on the Retrofit responses.
                            if (object.getString("errorcode").equalsIgnoreCase("0")) {
                                setCategoryData(object.getJSONArray("data"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showAlert(getString(R.string.no_server_connection), -1);
                }
            }
        }
    };
    /**
     * Appends one ExpListData per category object, titled with category_name and holding a
     * SubCategoryData for each child's category_id and category_name. An object that fails to
     * parse is skipped, while the others are still added. No duplicates build up across resumes,
     * because setUI gives mArrayListCate a new list each time.
     */
    private void setCategoryData(JSONArray data) {
        ExpListData expListData;
        SubCategoryData subCategoryData;
        JSONArray childJsnArray;
        JSONObject mJsnObject;
        for (int i = 0; i < data.length(); i++) {
            try {
                JSONObject jsnObject = data.getJSONObject(i);
                expListData = new ExpListData();
                expListData.setTitle(jsnObject.getString("category_name"));
                childJsnArray = jsnObject.getJSONArray("children");
                for (int j = 0; j < childJsnArray.length(); j++) {
                    mJsnObject = childJsnArray.getJSONObject(j);
                    subCategoryData = new SubCategoryData();
                    subCategoryData.setCatId(mJsnObject.getString("category_id"));
                    subCategoryData.setName(mJsnObject.getString("category_name"));
                    expListData.getmArrayList().add(subCategoryData);
                }
                mArrayListCate.add(expListData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private void setGridViewData() {
    }

    private void setOffersData(JSONArray data) {
    }


}
