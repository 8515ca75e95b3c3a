/*
 * Shows the list of app discounts, and tapping one opens its product list. On each onResume the
 * fragment takes over the Back key and calls getAllDiscount. That method fires an AQuery request
 * whose callback only reacts to a missing body, plus a Retrofit request whose success result
 * setDiscountData turns into DiscountDataClass rows for DiscountAdapter. mArrayList is shared
 * between setDiscountData and onItemClick, so list positions map straight to entries. onItemClick
 * passes the chosen discount's ID and title to DiscountProductListFragment.
 */
package com.pelteria.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.pelteria.Adapter.DiscountAdapter;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.DiscountDataClass;
import com.pelteria.Interface.MainDashboardInterface;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.network.api.PlaceOrder;
import com.pelteria.network.apiResponse.getAllDiscountAPIResponse.AppDiscount;
import com.pelteria.network.apiResponse.getAllDiscountAPIResponse.GetAppDiscountAPIResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GelAllDiscountFragment extends Fragment implements AdapterView.OnItemClickListener
{
	private View view;
	private AQuery mAQuery;
	private TransparentProgressDialog mTransparentProgressDialog;
	private ListView mListView;

	private ArrayList<DiscountDataClass>mArrayList;
	private MainDashboardInterface mainDashboardInterface;
	/**
	 * Holds the full URL of the AQuery request so the callback can tell that request apart by its
	 * URL.
	 */
	private String mStrGetAllDisc="";

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// With a null root, the layout is inflated without parent layout params; the fragment
		// manager attaches it later.
		view = inflater.inflate(R.layout.activity_discount_list, null);
		setUI();
		return view;
	}

	private void setUI()
	{
		mainDashboardInterface = ((MainDashBoard) getActivity()).mainDashBoard;
		mainDashboardInterface.setTitle("Discount");

		mAQuery = new AQuery(getActivity());
		mTransparentProgressDialog = new TransparentProgressDialog(getActivity(),
				R.drawable.ic_loader_image);

		mListView = view.findViewById(R.id.lv_get_discount);
		// setDiscountData fills this list, and onItemClick reads from it using the adapter
		// position.
		mArrayList = new ArrayList<DiscountDataClass>();
		mListView.setOnItemClickListener(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		// The root view must be focusable and focused to receive key events. On release of Back,
		// the listener pops the back stack and consumes the event; every other key falls through.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		view.setOnKeyListener(new View.OnKeyListener()
		{
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK)
				{
					getFragmentManager().popBackStack();
					return true;
				}
				return false;
			}
		});

		// Runs on every resume, so coming back from a discount's product list reloads the data.
		getAllDiscount();
	}

	AjaxCallback<JSONObject> ajaxCallback = new AjaxCallback<JSONObject>()
	{
		@Override
		public void callback(String url, JSONObject json, AjaxStatus status)
		{
			super.callback(url, json, status);
			Log.e("Get discount", "Url-->" + url);
			Log.e("Get discount", "Responce-->" + json);
			// Responses whose status is not 200 are ignored.
			if(status.getCode() == 200)
			{
				if(json!=null)
				{
					// The callback reacts only to the request whose URL matches mStrGetAllDisc.
					if (url.equalsIgnoreCase(mStrGetAllDisc))
					{
						try
						{
							if(json.getString("errorcode").equalsIgnoreCase("0")){
							}
						}
						catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				else{
					// A 200 status with no parsable JSON body is reported as a server connection
					// problem.
					showAlert(getString(R.string.no_server_connection), -1);
				}
			}
		}
	};

	private void getAllDiscount()
	{
		// The endpoint is built from two string resources, host plus path.
		mStrGetAllDisc= getString(R.string.WS_HOST) + getString(R.string.WS_GET_ALL_DISCOUNT);

		HashMap<String, Object> params = new HashMap<String, Object>();
		if (AvailableNetwork.isConnectingToInternet(getActivity()))
		{
			mAQuery.progress(mTransparentProgressDialog).ajax(mStrGetAllDisc, params, JSONObject.class, ajaxCallback);
		}
		else
		{
			// The offline alert comes only from this first check; the second check just skips the
			// Retrofit call.
			showAlert(getString(R.string.no_internet_connection), -1);
		}

		if (AvailableNetwork.isConnectingToInternet(getActivity()))
		{
			ApiClient.getClient(getActivity()).create(PlaceOrder.class).getAllDiscount("").enqueue(new Callback<GetAppDiscountAPIResponse>() {
				@Override
				public void onResponse(Call<GetAppDiscountAPIResponse> call, Response<GetAppDiscountAPIResponse> response)
				{
					if (response.code() == 200) {
						GetAppDiscountAPIResponse body = response.body();
						// Only errorcode 0 fills the list; other values leave it as it was.
						if (body.getErrorcode() == 0) {
							setDiscountData(body.getmLstAppDiscount());
						}
					}
				}

				@Override
				public void onFailure(Call<GetAppDiscountAPIResponse> call, Throwable t)
				{
					// The isAdded check comes first because getString needs an attached fragment.
					if (!isAdded()) return;
					showAlert(getString(R.string.no_server_connection), -1);
				}
			});
		}
	}


	private void showAlert(String message, final int flag)
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

		alertDialog.setCancelable(false);
		alertDialog.setMessage(message);
		alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener()
		{
			@Override public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});

		AlertDialog alert = alertDialog.create();
		alert.show();
	}

	private void setDiscountData(List<AppDiscount> response) {
		// Clearing first means repeated resumes replace the rows instead of appending to them.
		mArrayList.clear();
		for (int i = 0; i < response.size(); i++)
		{
			try
			{
				DiscountDataClass dataClass = new DiscountDataClass();

				dataClass.setId(response.get(i).getDiscountId());
				dataClass.setDiscount(response.get(i).getDiscountTitle());
				// The count becomes display text; for example, a total of 5 becomes "5 products".
				dataClass.setTotProd(response.get(i).getTotalProducts() + " products");
				dataClass.setImg(response.get(i).getDiscountImage());

				mArrayList.add(dataClass);

			}
			catch (Exception e)
			{
				// A failure while mapping one entry is logged, and only that entry is left out.
				e.printStackTrace();
			}

			mListView.setAdapter(new DiscountAdapter(mArrayList,getActivity()));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Uses the activity's support fragment manager to replace content_frame, with a back stack
		// entry so Back returns here.
		final FragmentManager fm = getActivity().getSupportFragmentManager();
		DiscountProductListFragment discountProductListFragment = new DiscountProductListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("discount_id", mArrayList.get(position).getId());
		// The name passed on is the discount title stored by setDiscountData.
		bundle.putString("discount_name",mArrayList.get(position).getDiscount().toString());
		discountProductListFragment.setArguments(bundle);
		fm.beginTransaction().replace(R.id.content_frame, discountProductListFragment)
				.addToBackStack("tag").commit();
	}
}
