/*
 * Fetches the promotion list each time the fragment resumes and shows it with PromotionsAdapter.
 * getPromotionsList calls the host's "product/getpromotions" path through AQuery, which shows the
 * progress dialog during the request. setPromotionsData turns the "data" JSON array into
 * PromotionsDataClass rows. onResume also takes over the Back key to pop the back stack. Offline,
 * or with no JSON body, the fragment shows an alert instead.
 */
package com.pelteria.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.pelteria.Adapter.PromotionsAdapter;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.PromotionsDataClass;
import com.pelteria.Interface.MainDashboardInterface;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.Utility.AvailableNetwork;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PromotionsFragment extends Fragment implements AdapterView.OnItemClickListener
{
	private View view;
	private AQuery mAQuery;
	private TransparentProgressDialog mTransparentProgressDialog;
	private ListView mListView;

	/**
	 * Rebuilt from scratch by setPromotionsData on every successful load.
	 */
	private ArrayList<PromotionsDataClass>mArrayList;
	private MainDashboardInterface mainDashboardInterface;
	private String mStrGetPromotions="";


	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.fragment_promotions_list, null);
		setUI();
		return view;
	}

	private void setUI()
	{
		mainDashboardInterface = ((MainDashBoard) getActivity()).mainDashBoard;
		mainDashboardInterface.setTitle("Promotion List");

		mAQuery = new AQuery(getActivity());
		mTransparentProgressDialog = new TransparentProgressDialog(getActivity(),
				R.drawable.ic_loader_image);

		mListView = view.findViewById(R.id.lv_get_promotions);
		mArrayList = new ArrayList<PromotionsDataClass>();
		mListView.setOnItemClickListener(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		// The root view must be focusable and focused to get key events. On release of Back, the
		// listener pops the back stack and consumes the event.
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

		// Runs on every resume, so the list reloads whenever the fragment comes back into view.
		getPromotionsList();
	}


	private void getPromotionsList()
	{
		// Only the host comes from resources; the path is fixed in code.
		mStrGetPromotions = getString(R.string.WS_HOST) + "product/getpromotions";

		if (AvailableNetwork.isConnectingToInternet(getActivity())) {
		mAQuery.progress(mTransparentProgressDialog).ajax(mStrGetPromotions, JSONObject.class, new AjaxCallback<JSONObject>()
			{
				@Override public void callback(String url, JSONObject json, AjaxStatus status) {
				super.callback(url, json, status);
				// The status code is not checked; only a null JSON body counts as a failure.
				if (json != null)
				{
					try
					{
						// getString returns a number as text, so an errorcode sent as 0 or as "0"
						// both match here.
						if (json.getString("errorcode").equalsIgnoreCase("0")) {

							// A missing "data" key throws, and the catch below drops the whole
							// result without changing the list.
							setPromotionsData(json.getJSONArray("data"));
						}
					}

					catch (Exception e)
					{
					   e.printStackTrace();
					}
				}
				else
				{
					showAlert(getString(R.string.no_server_connection), -1);
				}
				}
			});

		}
		else
		{
			showAlert(getString(R.string.no_internet_connection), -1);
		}
	}

	private void setPromotionsData(JSONArray response)
	{
		// Clearing first keeps rows from piling up across repeated resumes.
		mArrayList.clear();

		for (int i = 0; i < response.length(); i++)
		{
			try
			{
				// Each entry needs all four keys. A missing key throws JSONException, and only
				// that entry is skipped.
				JSONObject jo = response.getJSONObject(i);

				PromotionsDataClass dataClass = new PromotionsDataClass();
				dataClass.setmStrPromotionId(jo.getString("promotion_id"));
				dataClass.setmStrProductName(jo.getString("promotion_name"));
				dataClass.setmStrProductDesc(jo.getString("description"));
				dataClass.setmStrProductImage(jo.getString("promotion_image"));

				mArrayList.add(dataClass);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}


			mListView.setAdapter(new PromotionsAdapter(mArrayList,getActivity()));

		}

	}

	private void showAlert(String message, final int flag)
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

		// Because the dialog is not cancelable, only its Ok button closes it.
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

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{

	}
}
