/*
 * Runs the app's main screen: a side drawer with a category list and menu entries, a bottom bar of
 * icons, and a content frame in which each tap swaps in a fragment. onCreate calls setUI once,
 * which binds the views, routes their clicks to onClick, sets visibility from session values,
 * shows FragmentHome and starts the category and cart-count requests. getAllCategories fills
 * mArrayListCat, the list that onItemClick later passes to SubCategoryFragment along with the
 * tapped position. onClick first clears the selected state of the bottom icons, then replaces the
 * content frame and, for navigation entries, adds a back-stack entry that onBackPressed pops; with
 * the stack empty, back asks whether to exit.
 */
package com.pelteria;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.pelteria.Adapter.ExapandableListAdapter;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.CustomView.ExpandableHeightListView;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.ExpListData;
import com.pelteria.Data.SubCategoryData;
import com.pelteria.Fragment.BlogsFragment;
import com.pelteria.Fragment.BrandFragment;
import com.pelteria.Fragment.FragmentAccountUser;
import com.pelteria.Fragment.FragmentAlert;
import com.pelteria.Fragment.FragmentExpressDeliveryFAQ;
import com.pelteria.Fragment.FragmentFruitsDetail;
import com.pelteria.Fragment.FragmentGetQuote;
import com.pelteria.Fragment.FragmentHome;
import com.pelteria.Fragment.FragmentOurCategories;
import com.pelteria.Fragment.FragmentSearch;
import com.pelteria.Fragment.FragmentTrackOrder;
import com.pelteria.Fragment.GelAllDiscountFragment;
import com.pelteria.Fragment.MyCartFragment;
import com.pelteria.Fragment.BundleProductFragment;
import com.pelteria.Fragment.PrivacypolicyFragment;
import com.pelteria.Fragment.PromotionsFragment;
import com.pelteria.Fragment.ShippingpolicyFragment;
import com.pelteria.Fragment.SubCategoryFragment;
import com.pelteria.Interface.MainDashboardInterface;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.network.api.Login;
import com.pelteria.network.api.ProductAPIEndPoint;
import com.pelteria.network.apiResponse.getCartItemCount.GetCartItemCountAPIResponse;
import com.pelteria.network.apiResponse.getGetCategoryResponse.CatagoryList;
import com.pelteria.network.apiResponse.getGetCategoryResponse.Child;
import com.pelteria.network.apiResponse.getGetCategoryResponse.GetCategoryListAPIResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The activity is its own click handler for every bound view and for the drawer list, so all
 * navigation goes through onClick and onItemClick.
 */
public class MainDashBoard extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ExapandableListAdapter mAdapter;
	/**
	 * These icon fields are static, so they belong to the class, not to one activity instance, and
	 * are overwritten each time setUI runs.
	 */
	public static ImageView mImgHome, mImgSearch, mIvMenu, mTvCart, mImgAccountUser, mImgAlert;
	private TextView mTvHome, mTxtMostViewed, mTxtWishList, mTxtTrackOrder, mTvExpressDeliveryFAQ;
	private ExpandableHeightListView mListView;
	/**
	 * Holds one ExpListData per top-level category, each carrying its children as SubCategoryData;
	 * its order matches the drawer list rows, which lets onItemClick index it by row position.
	 */
	private ArrayList<ExpListData> mArrayListCat;
	private DrawerLayout mDrawerLayout;
	private TextView mTvTitle, mTvHomeTitle, mTvHomeDashboard, mTvDiscount, mTvPromotions, mTvBundle,
			mTvLOgOut, mTvTitleHome, mTvUser, mTxtourcategory, mTxtLatestProduct, mTxtBlog;
	private CustomTextView mTxtBlogs, mTxtaccount, mTxtCartCount;
	private TransparentProgressDialog mTransparentProgressDialog;
	private AQuery mAQuery;
	private String  mStrGetCategories = "";
	/**
	 * Static; onItemClick sets it to the tapped category's title before showing
	 * SubCategoryFragment.
	 */
	public static String subCatTitle;
	private SearchView mSearchView;
	FragmentManager mFragmentManager;
	/**
	 * Labels under the bottom-bar icons; the bottom-bar cases in onClick colour the tapped label
	 * colornavblue and the rest navigationmenu.
	 */
	public TextView textcartt, textwishlistt, texthomee, textsearchh, textaccc;
	public LinearLayout linearLayout;
	String mStrCartURL;
	private List<Address> addresses;
	private ImageView imgfacebook, imggplus, imginsta, imgutube;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before setUI, since every findViewById there searches this
		// content view.
		setContentView(R.layout.activity_main_dashboard);
		setUI();
	}

	private void setUI() {

		linearLayout = findViewById(R.id.homethree);
		texthomee = findViewById(R.id.txthome);
		textsearchh = findViewById(R.id.txtsearch);
		textaccc = findViewById(R.id.txtaccount);
		mTxtourcategory = findViewById(R.id.tv_our_category);
		mTxtourcategory.setOnClickListener(this);
		textcartt = findViewById(R.id.txtcart);
		textwishlistt = findViewById(R.id.txtwishlist);
		mTxtCartCount = findViewById(R.id.txtcartcount);
		mTxtaccount=findViewById(R.id.tv_account);
		mTxtLatestProduct=findViewById(R.id.latest_product);
		mTxtMostViewed=findViewById(R.id.most_viewed);
		mTxtWishList=findViewById(R.id.tv_wishlist);
		mTxtBlog=findViewById(R.id.tv_blogs);

		mTxtaccount.setOnClickListener(this);

		mAQuery = new AQuery(this);

		mTransparentProgressDialog = new TransparentProgressDialog(this, R.drawable.ic_loader_image);
		mListView = findViewById(R.id.lv_left_drawer);
		mListView.setExpanded(true);
		mListView.setFocusable(false);
		mIvMenu = findViewById(R.id.img_main_nav_menu);
		mDrawerLayout = findViewById(R.id.drawer_layout);
		mImgHome = findViewById(R.id.img_maindash_home);
		// Home starts selected to match the FragmentHome placed in the content frame at the end of
		// setUI.
		mImgHome.setSelected(true);
		mImgSearch = findViewById(R.id.img_maindash_search);
		mImgAlert = findViewById(R.id.img_alert);
		mImgAccountUser = findViewById(R.id.img_accountuser);
		mSearchView = findViewById(R.id.searchView1);
		mTvUser = findViewById(R.id.tv_log_in_user);
		mTxtBlogs = findViewById(R.id.tv_Blogs);
		mTvTitleHome = findViewById(R.id.tv_home_title);
		mTvTitle = findViewById(R.id.txt_title);
		mTvCart = findViewById(R.id.my_cart);
		mTvHomeDashboard = findViewById(R.id.tv_home_dashboard);
		mTvDiscount = findViewById(R.id.tv_discount);
		mTvDiscount.setVisibility(View.GONE);
		mTvPromotions = findViewById(R.id.tv_promotions);
		mTvBundle = findViewById(R.id.tv_bundle);
		mTvLOgOut = findViewById(R.id.tv_log_out);
		mTvExpressDeliveryFAQ = findViewById(R.id.tv_express_delivery);
		mTxtTrackOrder = findViewById(R.id.trackorder);

		mListView.setOnItemClickListener(this);
		mTvTitleHome.setOnClickListener(this);
		mTvHomeDashboard.setOnClickListener(this);
		mTvDiscount.setOnClickListener(this);
		mTvPromotions.setOnClickListener(this);
		mTvBundle.setOnClickListener(this);
		mTvLOgOut.setOnClickListener(this);
		mTxtLatestProduct.setOnClickListener(this);
		mTxtMostViewed.setOnClickListener(this);
		mTxtWishList.setOnClickListener(this);
		mTxtBlog.setOnClickListener(this);
		findViewById(R.id.img_facebook).setOnClickListener(this);
		findViewById(R.id.img_gplus).setOnClickListener(this);
		findViewById(R.id.img_utube).setOnClickListener(this);
		findViewById(R.id.img_insta).setOnClickListener(this);
		findViewById(R.id.img_you_tube).setOnClickListener(this);
		findViewById(R.id.homethree).setOnClickListener(this);
		findViewById(R.id.tv_brands).setOnClickListener(this);
		mTvExpressDeliveryFAQ.setOnClickListener(this);
		findViewById(R.id.tv_all_discounts).setOnClickListener(this);
		findViewById(R.id.tv_promotion_list).setOnClickListener(this);
		findViewById(R.id.tv_bundle_products).setOnClickListener(this);


		// The list must exist before getAllCategories is called below, because its response
		// callback appends to it.
		mArrayListCat = new ArrayList<>();
		mTxtBlogs.setOnClickListener(this);
		mIvMenu.setOnClickListener(this);
		mImgHome.setOnClickListener(this);
		mImgSearch.setOnClickListener(this);
		mTvCart.setOnClickListener(this);
		mImgAlert.setOnClickListener(this);
		mImgAccountUser.setOnClickListener(this);
		mTxtTrackOrder.setOnClickListener(this);
		if (SessionClass.getUSER_TYPEName(getApplicationContext()).equalsIgnoreCase("Wholesaler")) {
			mTvDiscount.setVisibility(View.GONE);
			mTxtBlogs.setVisibility(View.GONE);
		} else {
			mTvDiscount.setVisibility(View.GONE);
			mTxtBlogs.setVisibility(View.GONE);
		}

		// The wish-list row and its divider show only when a user id is stored; an empty id, as
		// for a visitor who has not logged in, hides both.
		if (SessionClass.getUserId(getApplicationContext()).equalsIgnoreCase("")) {
			findViewById(R.id.layout_wish_list).setVisibility(View.GONE);
			findViewById(R.id.view_wish_list).setVisibility(View.GONE);
		} else {
			findViewById(R.id.layout_wish_list).setVisibility(View.VISIBLE);
			findViewById(R.id.view_wish_list).setVisibility(View.VISIBLE);
		}

		// Joins first and last name with one space, so with both empty the label is just a single
		// space.
		mTvUser.setText(SessionClass.getUserFname(this) + " " + SessionClass.getUserLname(this));
		// This first fragment is not added to the back stack, so on the home screen the stack
		// count is 0 and onBackPressed shows the exit prompt instead of popping.
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new FragmentHome()).commit();
		// The request is asynchronous; the drawer list stays empty until its callback sets the
		// adapter.
		getAllCategories();
		// The count is requested only when a shopping-cart id is stored; with an empty id the
		// count label keeps its layout text.
		if (!SessionClass.getCustomerShoppingCartID(getApplicationContext()).equalsIgnoreCase(""))
			getCartCount();

	}

	@Override
	public void onBackPressed() {
		// An open drawer is closed first, so back never leaves a screen while the drawer covers
		// it.
		if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
			mDrawerLayout.closeDrawers();
		} else {
			// An empty back stack means the user is on the first fragment shown in setUI, so back
			// asks to exit rather than closing at once.
			if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
				showAlert("Do You Want To Exit?");
			} else {
				super.onBackPressed();
			}
		}
	}

	/**
	 * Exit prompt: YES finishes the activity, NO only dismisses.
	 */
	private void showAlert(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		// Not cancelable, so neither back nor a tap outside closes it; only a button does.
		builder.setCancelable(false);
		builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				finish();
			}
		});
		builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
		builder.show();
	}

	/**
	 * Fetches the category tree through Retrofit and turns it into ExpListData rows for the
	 * drawer; only an HTTP 200 whose errorcode is "0" changes the list.
	 */
	private void getAllCategories() {
		Retrofit retrofit = ApiClient.getClient(MainDashBoard.this);
		ProductAPIEndPoint apiEndPoint = retrofit.create(ProductAPIEndPoint.class);
		Call<GetCategoryListAPIResponse> call = apiEndPoint.getCategory("");

		call.enqueue(new Callback<GetCategoryListAPIResponse>() {
			@Override
			public void onResponse(Call<GetCategoryListAPIResponse> call, Response<GetCategoryListAPIResponse> response) {
				// Any other HTTP status leaves the drawer list as it was.
				if (response.code() == 200) {
					GetCategoryListAPIResponse categoryListAPIResponse = response.body();
					String code = categoryListAPIResponse.getErrorcode();
					if (code.equals("0")) {
						List<CatagoryList> catagoryList = categoryListAPIResponse.getCatagoryList();
						for (int i = 0; i < catagoryList.size(); i++) {
							// Each category is built inside its own try, so one that throws is
							// skipped while the rest still load. For example, with three
							// categories where the second's children list is null, size() throws,
							// the catch logs it, and mArrayListCat ends with two entries, the
							// third now at position 1.
							try {
								ExpListData expListData = new ExpListData();
								expListData.setTitle(catagoryList.get(i).getCategoryName());

								List<Child> children = catagoryList.get(i).getChildren();
								for (int j = 0; j < children.size(); j++) {
									SubCategoryData subCategoryData = new SubCategoryData();
									subCategoryData.setCatId(children.get(j).getCategoryId());
									subCategoryData.setName(children.get(j).getCategoryName());
									expListData.getmArrayList().add(subCategoryData);
								}
								// The category is appended only after all its children are copied,
								// so a failure partway through a category's children drops that
								// whole category.
								mArrayListCat.add(expListData);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						// The adapter is rebuilt over the whole list; entries are appended without
						// clearing it first, and setUI is the caller shown here, so the list is
						// filled once per activity creation.
						mAdapter = new ExapandableListAdapter(mArrayListCat, MainDashBoard.this);
						mListView.setAdapter(mAdapter);

					}
				}
			}

			// A failed request leaves the drawer list empty, with no message to the user.
			@Override
			public void onFailure(Call<GetCategoryListAPIResponse> call, Throwable t) {
			}
		});
	}

	/* async call to get cart count */
	public void getCartCount() {

		// With no connection no request is made and the label keeps its previous value.
		if (AvailableNetwork.isConnectingToInternet(this)) {
			Retrofit retrofit = ApiClient.getClient(MainDashBoard.this);
			Login apiEndPoint = retrofit.create(Login.class);
			// The stored shopping-cart id identifies the cart whose item count is asked for.
			Call<GetCartItemCountAPIResponse> call = apiEndPoint.getCartCount(SessionClass.getCustomerShoppingCartID(getApplicationContext()));

			call.enqueue(new Callback<GetCartItemCountAPIResponse>() {
				@Override
				public void onResponse(Call<GetCartItemCountAPIResponse> call, Response<GetCartItemCountAPIResponse> response) {
					// Only HTTP 200 with errorcode 0 updates the label; other statuses and
					// failures leave it unchanged.
					if (response.code() == 200) {
						GetCartItemCountAPIResponse countAPIResponse = response.body();
						int code = countAPIResponse.getErrorcode();
						if (code == 0) {
							mTxtCartCount.setText(countAPIResponse.getData());
						}
					}
				}

				@Override
				public void onFailure(Call<GetCartItemCountAPIResponse> call, Throwable t) {
				}
			});

		}

	}

	private void setCategoryData(JSONArray jsonArray) {
		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				ExpListData expListData = new ExpListData();
				expListData.setTitle(jsonObject.getString("category_name"));

				JSONArray jsonChildren = jsonObject.getJSONArray("children");
				for (int j = 0; j < jsonChildren.length(); j++) {
					JSONObject jsonChild = jsonChildren.getJSONObject(j);
					SubCategoryData subCategoryData = new SubCategoryData();
					subCategoryData.setCatId(jsonChild.getString("category_id"));
					subCategoryData.setName(jsonChild.getString("category_name"));
					expListData.getmArrayList().add(subCategoryData);
				}
				mArrayListCat.add(expListData);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		mAdapter = new ExapandableListAdapter(mArrayListCat, this);
		mListView.setAdapter(mAdapter);
	}

	/*Ajax callback for the category list*/
	AjaxCallback<JSONObject> ajaxCallback = new AjaxCallback<JSONObject>() {
		@Override
		public void callback(String url, JSONObject object, AjaxStatus status) {
			super.callback(url, object, status);
			if (status.getCode() == 200) {
				if (object != null) {
					if (url.equalsIgnoreCase(mStrGetCategories)) {
						try {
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

	private void showAlert(String message, final int errorcode) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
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

	/*Interface implemented to set title*/
	public MainDashboardInterface mainDashBoard = new MainDashboardInterface() {
		@Override
		public void setTitle(String title) {
			// Showing a title hides the search view, so the header shows either a title or the
			// search box, not both.
			mTvTitle.setVisibility(View.VISIBLE);
			mSearchView.setVisibility(View.GONE);
			mTvTitle.setText(title);
		}

		@Override
		public void setTitleHome() {
			// Hides the home title label.
			mTvTitleHome.setVisibility(View.GONE);
		}

		@Override
		public void setIcon(int resurceId) {

		}

	};

	@Override
	public void onClick(View view) {

		// Clears every bottom icon's selected state first, so at most the icon set selected by the
		// matching case below stays highlighted; drawer entries leave all icons unselected.
		setSelectedFalse();
		switch (view.getId()) {

			case R.id.tv_our_category:
				mFragmentManager = getSupportFragmentManager();
				// Each navigation entry replaces the content frame and adds a back-stack entry
				// under the same name "tag", so back returns to the previous fragment one step at
				// a time.
				mFragmentManager.beginTransaction().replace(R.id.content_frame, new FragmentOurCategories()).addToBackStack("tag").commit();
				mDrawerLayout.closeDrawers();
				break;

			// The menu icon toggles the drawer: closes it if open, otherwise opens it from the
			// start edge.
			case R.id.img_main_nav_menu:
				if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
					mDrawerLayout.closeDrawers();
				} else {
					mDrawerLayout.openDrawer(Gravity.START);
				}
				break;

			// Unlike the first FragmentHome shown in setUI, this one adds a back-stack entry, so
			// back from it returns to the previous fragment instead of prompting to exit.
			case R.id.img_maindash_home:
				texthomee.setTextColor(getResources().getColor(R.color.colornavblue));
				textsearchh.setTextColor(getResources().getColor(R.color.navigationmenu));
				textwishlistt.setTextColor(getResources().getColor(R.color.navigationmenu));
				textwishlistt.setTextColor(getResources().getColor(R.color.navigationmenu));
				textaccc.setTextColor(getResources().getColor(R.color.navigationmenu));
				textcartt.setTextColor(getResources().getColor(R.color.navigationmenu));
				mImgHome.setSelected(true);
				mFragmentManager = getSupportFragmentManager();
				mFragmentManager.beginTransaction().replace(R.id.content_frame, new FragmentHome()).addToBackStack("tag").commit();

				break;

			case R.id.img_maindash_search:

				mImgSearch.setSelected(true);
				textsearchh.setTextColor(getResources().getColor(R.color.colornavblue));
				texthomee.setTextColor(getResources().getColor(R.color.navigationmenu));
				textwishlistt.setTextColor(getResources().getColor(R.color.navigationmenu));
				textcartt.setTextColor(getResources().getColor(R.color.navigationmenu));
				textaccc.setTextColor(getResources().getColor(R.color.navigationmenu));
				mFragmentManager = getSupportFragmentManager();
				FragmentSearch fragmentSearch = new FragmentSearch();
				Bundle bundle = new Bundle();
				// FragmentSearch gets "id" set to "2" as its argument.
				bundle.putString("id", "2");
				fragmentSearch.setArguments(bundle);
				mFragmentManager.beginTransaction().replace(R.id.content_frame, fragmentSearch).addToBackStack("tag").commit();
				break;

			case R.id.img_facebook:

				// The try logs an exception, such as no app able to handle the view intent,
				// instead of letting it leave onClick.
				try {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.setData(Uri.parse("https://www.facebook.com/sampleshop"));
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			// Opens an external page in a browsing app through a view intent; the cases that
			// follow do the same with other addresses.
			case R.id.img_gplus:
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setData(Uri.parse("https://www.linkedin.com/company/sample-shop/"));
				startActivity(intent);
				break;

			case R.id.img_utube:
				Intent intent1 = new Intent();
				intent1.setAction(Intent.ACTION_VIEW);
				intent1.addCategory(Intent.CATEGORY_BROWSABLE);
				intent1.setData(Uri.parse("https://twitter.com/SampleShop"));
				startActivity(intent1);
				break;

			case R.id.img_insta:
				Intent intent2 = new Intent();
				intent2.setAction(Intent.ACTION_VIEW);
				intent2.addCategory(Intent.CATEGORY_BROWSABLE);
				intent2.setData(Uri.parse("https://instagram.com/sampleshop"));
				startActivity(intent2);
				break;

			case R.id.img_you_tube:
				Intent intent3 = new Intent();
				intent3.setAction(Intent.ACTION_VIEW);
				intent3.addCategory(Intent.CATEGORY_BROWSABLE);
				intent3.setData(Uri.parse("https://www.youtube.com/channel/SAMPLE_CHANNEL_ID"));
				startActivity(intent3);
				break;

			// Latest products and most viewed both use FragmentFruitsDetail and differ only in the
			// "id" argument, "2" here and "1" for most viewed.
			case R.id.latest_product:
				mFragmentManager = getSupportFragmentManager();
				FragmentFruitsDetail latestProductFragment = new FragmentFruitsDetail();
				bundle = new Bundle();
				bundle.putString("id", "2");
				latestProductFragment.setArguments(bundle);
				mFragmentManager.beginTransaction().
						replace(R.id.content_frame, latestProductFragment).addToBackStack("tag").commit();
				mDrawerLayout.closeDrawers();
				break;

			case R.id.most_viewed:
				mFragmentManager = getSupportFragmentManager();
				FragmentFruitsDetail mostViewedFragment = new FragmentFruitsDetail();
				bundle = new Bundle();
				mDrawerLayout.closeDrawers();
				bundle.putString("id", "1");
				mostViewedFragment.setArguments(bundle);
				mFragmentManager.beginTransaction().
						replace(R.id.content_frame, mostViewedFragment).addToBackStack("tag").commit();
				mDrawerLayout.closeDrawers();
				break;

			case R.id.tv_brands:
				mFragmentManager = getSupportFragmentManager();
				mFragmentManager.beginTransaction().replace(R.id.content_frame, new BrandFragment()).addToBackStack("tag").commit();
				mDrawerLayout.closeDrawers();
				break;

			// Two separate views, tv_Blogs and tv_blogs, share this case and open the same blogs
			// screen.
			case R.id.tv_Blogs:
			case R.id.tv_blogs:
				mFragmentManager = getSupportFragmentManager();
				BlogsFragment blogsFragment = new BlogsFragment();
				mFragmentManager.beginTransaction().replace(R.id.content_frame, blogsFragment).addToBackStack("tag").commit();
				bundle = new Bundle();
				bundle.putString("id", "3");
				blogsFragment.setArguments(bundle);
				mDrawerLayout.closeDrawers();
				break;

			// The account icon in the bottom bar opens FragmentGetQuote, while the drawer's
			// tv_account entry below opens FragmentAccountUser.
			case R.id.img_accountuser:
				mImgAccountUser.setSelected(true);
				textaccc.setTextColor(getResources().getColor(R.color.colornavblue));
				texthomee.setTextColor(getResources().getColor(R.color.navigationmenu));
				textwishlistt.setTextColor(getResources().getColor(R.color.navigationmenu));
				textcartt.setTextColor(getResources().getColor(R.color.navigationmenu));
				textsearchh.setTextColor(getResources().getColor(R.color.navigationmenu));
				FragmentGetQuote getQuoteFragment = new FragmentGetQuote();
				mFragmentManager = getSupportFragmentManager();
				mFragmentManager.beginTransaction().replace(R.id.content_frame, getQuoteFragment).addToBackStack("tag").commit();
				break;

			// The homethree layout and the alert icon share this case; it highlights textwishlistt
			// and opens FragmentAlert, the same fragment the drawer's tv_wishlist entry opens.
			case R.id.homethree:
			case R.id.img_alert:
				mImgAlert.setSelected(true);
				textwishlistt.setTextColor(getResources().getColor(R.color.colornavblue));
				texthomee.setTextColor(getResources().getColor(R.color.navigationmenu));
				textsearchh.setTextColor(getResources().getColor(R.color.navigationmenu));
				textaccc.setTextColor(getResources().getColor(R.color.navigationmenu));
				textcartt.setTextColor(getResources().getColor(R.color.navigationmenu));
				mFragmentManager = getSupportFragmentManager();
				mFragmentManager.beginTransaction().replace(R.id.content_frame, new FragmentAlert()).addToBackStack("tag").commit();
				break;

			case R.id.trackorder:
				mFragmentManager = getSupportFragmentManager();
				mFragmentManager.beginTransaction().replace(R.id.content_frame, new FragmentTrackOrder()).addToBackStack("tag").commit();
				mDrawerLayout.closeDrawers();
				break;

			case R.id.tv_account:
				mFragmentManager = getSupportFragmentManager();
				mFragmentManager.beginTransaction().replace(R.id.content_frame, new FragmentAccountUser()).addToBackStack("tag").commit();
				mDrawerLayout.closeDrawers();
				break;

			// The drawer's home entry highlights the home label and opens FragmentHome with a
			// back-stack entry, but does not set mImgHome selected, so after setSelectedFalse no
			// icon is selected.
			case R.id.tv_home_dashboard:
				texthomee.setTextColor(getResources().getColor(R.color.colornavblue));
				textsearchh.setTextColor(getResources().getColor(R.color.navigationmenu));
				textcartt.setTextColor(getResources().getColor(R.color.navigationmenu));
				textwishlistt.setTextColor(getResources().getColor(R.color.navigationmenu));
				textaccc.setTextColor(getResources().getColor(R.color.navigationmenu));
				mFragmentManager = getSupportFragmentManager();
				mFragmentManager.beginTransaction().replace(R.id.content_frame, new FragmentHome()).addToBackStack("tag").commit();
				mDrawerLayout.closeDrawers();
				break;

			case R.id.tv_discount:
				mFragmentManager = getSupportFragmentManager();
				FragmentFruitsDetail discountFragment = new FragmentFruitsDetail();
				mFragmentManager.beginTransaction().replace(R.id.content_frame, discountFragment).addToBackStack("tag").commit();
				bundle = new Bundle();
				bundle.putString("id", "4");
				discountFragment.setArguments(bundle);
				mDrawerLayout.closeDrawers();
				break;

			// tv_promotions opens PrivacypolicyFragment with page_id "10", and tv_bundle below
			// opens ShippingpolicyFragment with page_id "8"; only the page_id argument and
			// fragment class set them apart.
			case R.id.tv_promotions:
				mFragmentManager = getSupportFragmentManager();
				PrivacypolicyFragment privacypolicyFragment = new PrivacypolicyFragment();
				mFragmentManager.beginTransaction().replace(R.id.content_frame, privacypolicyFragment).addToBackStack("tag").commit();
				bundle = new Bundle();
				bundle.putString("page_id", "10");
				privacypolicyFragment.setArguments(bundle);
				mDrawerLayout.closeDrawers();
				break;

			case R.id.tv_bundle:
				mFragmentManager = getSupportFragmentManager();
				ShippingpolicyFragment shippingpolicyFragment = new ShippingpolicyFragment();
				mFragmentManager.beginTransaction().replace(R.id.content_frame, shippingpolicyFragment).addToBackStack("tag").commit();
				bundle = new Bundle();
				bundle.putString("page_id", "8");
				shippingpolicyFragment.setArguments(bundle);
				mDrawerLayout.closeDrawers();
				break;

			case R.id.tv_wishlist:
				mFragmentManager = getSupportFragmentManager();
				mFragmentManager.beginTransaction().replace(R.id.content_frame, new FragmentAlert()).addToBackStack("tag").commit();
				mDrawerLayout.closeDrawers();
				break;

			// The cart icon highlights the cart label and opens MyCartFragment, closing the drawer
			// too.
			case R.id.my_cart:
				mTvCart.setSelected(true);
				textcartt.setTextColor(getResources().getColor(R.color.colornavblue));
				texthomee.setTextColor(getResources().getColor(R.color.navigationmenu));
				textwishlistt.setTextColor(getResources().getColor(R.color.navigationmenu));
				textaccc.setTextColor(getResources().getColor(R.color.navigationmenu));
				textsearchh.setTextColor(getResources().getColor(R.color.navigationmenu));
				mFragmentManager = getSupportFragmentManager();
				mFragmentManager.beginTransaction().replace(R.id.content_frame, new MyCartFragment()).addToBackStack("tag").commit();
				mDrawerLayout.closeDrawers();
				break;

			// Logout asks for confirmation first; this dialog is cancelable, unlike the exit
			// prompt.
			case R.id.tv_log_out:
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("Are you sure, you want to logout?");
				builder.setCancelable(true);
				builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// The Firebase token is read before logout and written back right after,
						// so wiping the session keeps the device's push token.
						String FcmTokenId = SessionClass.getFirebasetoken(MainDashBoard.this);
						SessionClass.logout(MainDashBoard.this);
						SessionClass.setFirebaseTokenId(MainDashBoard.this, FcmTokenId);
						// The stored cart id is cleared, so the next session's setUI skips the
						// cart-count request until a new id is stored.
						SessionClass.clearshoppingcartid(MainDashBoard.this);
						Intent intent = new Intent(MainDashBoard.this, LogInActivity.class);
						intent.putExtra("key", "1");
						// These flags start LogInActivity in a fresh task and clear the old one,
						// so back from the login screen cannot return to this dashboard.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);  //To clear entire stack
						startActivity(intent);
					}
				});
				builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

				builder.create();
				builder.show();
				break;

			case R.id.tv_express_delivery:
				mFragmentManager = getSupportFragmentManager();
				mFragmentManager.beginTransaction().replace(R.id.content_frame, new FragmentExpressDeliveryFAQ()).addToBackStack("tag").commit();
				mDrawerLayout.closeDrawers();
				break;

			case R.id.tv_all_discounts:
				mFragmentManager = getSupportFragmentManager();
				mFragmentManager.beginTransaction().replace(R.id.content_frame, new GelAllDiscountFragment()).addToBackStack("tag").commit();
				mDrawerLayout.closeDrawers();
				break;

			case R.id.tv_promotion_list:
				mFragmentManager = getSupportFragmentManager();
				mFragmentManager.beginTransaction().replace(R.id.content_frame, new PromotionsFragment()).addToBackStack("tag").commit();
				mDrawerLayout.closeDrawers();
				break;

			case R.id.tv_bundle_products:
				mFragmentManager = getSupportFragmentManager();
				mFragmentManager.beginTransaction().replace(R.id.content_frame, new BundleProductFragment()).addToBackStack("tag").commit();
				mDrawerLayout.closeDrawers();
				break;
		}

	}

	/**
	 * Clears the selected state of all five bottom-bar icons; onClick calls it before every case.
	 */
	private void setSelectedFalse() {
		mImgHome.setSelected(false);
		mImgAccountUser.setSelected(false);
		mImgAlert.setSelected(false);
		mImgSearch.setSelected(false);
		mTvCart.setSelected(false);

	}

	/**
	 * Opens the tapped category's subcategory screen by passing the whole category list plus the
	 * row position, so SubCategoryFragment can read that category's children from the list.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		mFragmentManager = getSupportFragmentManager();
		SubCategoryFragment subCategoryFragment = new SubCategoryFragment();
		Bundle bundle = new Bundle();
		// The position indexes mArrayListCat directly, which holds because the adapter was built
		// over this same list in the same order.
		bundle.putInt("position", position);
		bundle.putSerializable("array_object", mArrayListCat);
		// subCatTitle is set before the transaction, so it already holds the new title when the
		// fragment is created.
		subCatTitle = mArrayListCat.get(position).getTitle().toString();
		mFragmentManager.beginTransaction().replace(R.id.content_frame, subCategoryFragment).addToBackStack("tag").commit();
		subCategoryFragment.setArguments(bundle);
		mDrawerLayout.closeDrawers();
	}

}
