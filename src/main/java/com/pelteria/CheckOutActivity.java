/*
 * Shows the signed-in user's saved addresses and lets them add one, edit one, or go on to
 * checkout. The list is fetched again on every resume: getAddress calls the address API with the
 * session user id, setUserAddress copies each returned entry into mArrayListAddressList, and
 * setAddressListingAdapter decides what is visible. That list is shared between the fetch callback
 * and onItemClick, so a tapped row's position is also its index in the list. Address taps, the add
 * button and the checkout button each start another activity with a left-slide transition.
 */
package com.pelteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.pelteria.Adapter.AdapterAddressListing;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.AddressListingDataClass;
import com.pelteria.Data.UserAddressData;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.network.api.PlaceOrder;
import com.pelteria.network.apiResponse.userAddedAddressAPIResponse.UserAddedAddress;
import com.pelteria.network.apiResponse.userAddedAddressAPIResponse.UserAddedAddressAPIResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CheckOutActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private ImageView mIvBack;
	private Button mBtnAdd, mBtnEdit, mBtnChkOut;
	private RadioGroup mRbnOption;
	private LinearLayout mLinearLayout;
	private ImageView ivLoad;
	private String id;

	private ListView mListViewAddress;
	private AdapterAddressListing mAdapter;
	/**
	 * Backs both the adapter and onItemClick; it is cleared and rebuilt on every fetch, and the
	 * same instance is reused for the life of the activity.
	 */
	private ArrayList<AddressListingDataClass> mArrayListAddressList;
	private AppCompatTextView mTvNoData;

	private UserAddressData mUserAddressData;
	private ArrayList<UserAddressData> mArrayList;

	private AQuery mAQuery;
	private String mStrGetAddress = "";
	private String addressID = "";
	private TransparentProgressDialog mTransparentProgressDialog;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_checkout);
		// Must follow setContentView, because every findViewById in setUI looks into that layout.
		setUI();
	}

	private void setUI() {

		mAQuery = new AQuery(CheckOutActivity.this);
		mTransparentProgressDialog = new TransparentProgressDialog(this, R.drawable.ic_loader_image);
		mBtnAdd = findViewById(R.id.btn_add_address);
		mBtnEdit = findViewById(R.id.btn_edit_address);
		mBtnChkOut = findViewById(R.id.btn_chk_out);
		mIvBack = findViewById(R.id.img_chkout_back);
		mListViewAddress = findViewById(R.id.lv_address_listing);
		mTvNoData = findViewById(R.id.tv_no_address_found);


		mBtnAdd.setOnClickListener(this);
		mBtnChkOut.setOnClickListener(this);
		mBtnEdit.setOnClickListener(this);
		mIvBack.setOnClickListener(this);


		// Hidden until setAddressListingAdapter lists at least one address.
		mBtnChkOut.setVisibility(View.GONE);

		// Created here, before onResume starts the first fetch, so the callbacks that clear or add
		// to it never meet a null list.
		mArrayListAddressList = new ArrayList<AddressListingDataClass>();
		mListViewAddress.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetching on every resume, not once in onCreate, means an address added or edited in
		// AddEditAddressActivity is listed as soon as the user comes back.
		getAddress();
	}

	/**
	 * AQuery reply handler: a 200 status dismisses the progress dialog if it is showing. When the
	 * URL matches and the reply has a "msg" other than "Success" with errorcode "2", it empties
	 * the list and shows the empty state. A null body or a non-200 status shows the no-connection
	 * alert.
	 */
	AjaxCallback<JSONObject> ajaxCallback = new AjaxCallback<JSONObject>() {

		@Override
		public void callback(String url, JSONObject responce, AjaxStatus status) {
			super.callback(url, responce, status);
			if (status.getCode() == 200) {
				if (mTransparentProgressDialog.isShowing()) {
					mTransparentProgressDialog.dismiss();
				}
				if (responce != null) {
					if (url.equalsIgnoreCase(mStrGetAddress)) {
						try {
							if (!responce.getString("msg").equalsIgnoreCase("Success")) {
								if (responce.getString("errorcode").equalsIgnoreCase("2")) {
									mArrayListAddressList.clear();
									setAddressListingAdapter();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				} else {
					showAlert(getString(R.string.no_server_connection), -1);
				}
			} else {
				showAlert(getString(R.string.no_server_connection), -1);
			}
		}
	};

	/**
	 * Does nothing and shows nothing when there is no connection. A 200 reply with errorcode 0
	 * fills the list, and any other errorcode empties it. A reply other than 200 leaves the screen
	 * as it was, and only a transport failure shows an alert.
	 */
	private void getAddress() {
		if (AvailableNetwork.isConnectingToInternet(CheckOutActivity.this)) {

			Retrofit retrofit = ApiClient.getClient(this);
			PlaceOrder placeOrder = retrofit.create(PlaceOrder.class);
			Call<UserAddedAddressAPIResponse> call = placeOrder.getAddressList(SessionClass.getUserId(this));
			call.enqueue(new Callback<UserAddedAddressAPIResponse>() {
				@Override
				public void onResponse(Call<UserAddedAddressAPIResponse> call, Response<UserAddedAddressAPIResponse> response) {
					if (response.code() == 200) {
						UserAddedAddressAPIResponse userAddedAddressAPIResponse = response.body();
						int error = userAddedAddressAPIResponse.getErrorcode();
						if (error == 0) {
							List<UserAddedAddress> data = userAddedAddressAPIResponse.getUserAddedAddress();
							setUserAddress(data);

						} else {
							mArrayListAddressList.clear();
							setAddressListingAdapter();
						}
					}
				}

				@Override
				public void onFailure(Call<UserAddedAddressAPIResponse> call, Throwable t) {
					showAlert(getString(R.string.no_server_connection), -1);

				}
			});
		}
	}

	/**
	 * Builds a dialog that cannot be cancelled by touching outside it or pressing back, so the
	 * user has to press Ok, which only dismisses it.
	 */
	private void showAlert(String message, final int flag) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CheckOutActivity.this);
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setMessage(message);

		alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int v) {
				dialog.dismiss();
			}
		});
		alertDialogBuilder.create();
		alertDialogBuilder.show();
	}


	@Override
	public void onClick(View view) {

		switch (view.getId()) {

			case R.id.btn_chk_out:
				Intent intent = new Intent(CheckOutActivity.this, CheckOutDetailActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
				break;

			case R.id.btn_add_address:
				Intent intent1 = new Intent(CheckOutActivity.this, AddEditAddressActivity.class);
				// Flag "2" with no "key" extra opens the form to add an address; onItemClick sends
				// flag "1" plus the address id to edit one.
				intent1.putExtra("flg", "2");
				startActivity(intent1);
				overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
				break;

			case R.id.btn_edit_address:

				break;

			case R.id.img_chkout_back:
				onBackPressed();
				break;

			default:
				break;

		}
	}

	/**
	 * Rebuilds the list from the API reply. A null address becomes "", so the adapter always gets
	 * text. An exception on one entry is logged and only that entry is skipped: with three entries
	 * where the second throws, the list ends up with two. The list is cleared first, so addresses
	 * from an earlier fetch do not pile up.
	 */
	private void setUserAddress(List<UserAddedAddress> data) {
		mArrayListAddressList.clear();

		String mStrAddress;

		for (int i = 0; i < data.size(); i++) {
			try {
				AddressListingDataClass addressListingDataClass = new AddressListingDataClass();
				addressListingDataClass.setmStrAddressID(data.get(i).getAddressId());


				if (data.get(i).getAddress() == null) {
					mStrAddress = "";
				} else {
					mStrAddress = data.get(i).getAddress();
				}
				addressListingDataClass.setmStrAddress(mStrAddress);
				mArrayListAddressList.add(addressListingDataClass);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		setAddressListingAdapter();

	}


	/**
	 * With at least one address, the list is shown and the empty-state text hidden. The checkout
	 * button appears only when the "from_screen" extra equals "My Cart", ignoring case. The extra
	 * is read with equalsIgnoreCase on its value, so callers that lead to a non-empty list are
	 * expected to supply it. With no addresses, the list and the checkout button are hidden and
	 * the empty text is shown.
	 */
	private void setAddressListingAdapter() {
		if (mArrayListAddressList != null && mArrayListAddressList.size() > 0) {

			if (getIntent().getStringExtra("from_screen").equalsIgnoreCase("My Cart")) {
				mBtnChkOut.setVisibility(View.VISIBLE);
			} else {
				mBtnChkOut.setVisibility(View.GONE);
			}
			mListViewAddress.setVisibility(View.VISIBLE);
			mTvNoData.setVisibility(View.GONE);
			// A new adapter is built over the same list on each refresh instead of notifying the
			// old one.
			mAdapter = new AdapterAddressListing(mArrayListAddressList, CheckOutActivity.this);
			mListViewAddress.setAdapter(mAdapter);

		} else {
			mListViewAddress.setVisibility(View.GONE);
			mTvNoData.setVisibility(View.VISIBLE);
			mBtnChkOut.setVisibility(View.GONE);
		}

	}


	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent2 = new Intent(CheckOutActivity.this, AddEditAddressActivity.class);
		intent2.putExtra("key", mArrayListAddressList.get(position).getmStrAddressID().toString());
		intent2.putExtra("flg", "1");
		startActivity(intent2);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);


	}
}
