/*
 * Shows the subcategories of one category, picked by the "position" argument from an ExpListData
 * list passed as "array_object", and opens FragmentFruitsDetail for a tapped subcategory. onResume
 * wires the back key and calls setUI, which reads the arguments, sets the dashboard title and
 * fills the list. onItemClick relies on mArrayListCat and mCurrentPosition staying as setUI left
 * them, because list rows are built in the same order as the category's subcategory list.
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelteria.Adapter.SubCategoryAdapter;
import com.pelteria.Data.ExpListData;
import com.pelteria.Data.ShopByCategory;
import com.pelteria.Data.SubCategoryData;
import com.pelteria.Interface.MainDashboardInterface;
import com.pelteria.MainDashBoard;
import com.pelteria.R;

import java.util.ArrayList;

public class SubCategoryFragment extends Fragment implements AdapterView.OnItemClickListener
{
	private View view;

	private ListView mListView;

	private TextView tvHomeTitle;
	private String title = "";

	private TextView mTvNoCatFound;

	private ArrayList<ExpListData> mArrayListCat;

	private ArrayList<ExpListData> mArraySubListCat;

	private Bundle bundle;

	private MainDashboardInterface mainDashboardInterface;

	private SubCategoryAdapter mAdapter;

	private int mCurrentPosition;

	private String mStrSubName;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The inflated view is kept in a field, so returning from the back stack reuses it; when
		// it already exists it is removed from the parent of container before being returned.
		if (view == null)
		{
			view=inflater.inflate(R.layout.activity_sub_category,null);
		}
		else
		{
			ViewGroup parent = (ViewGroup) container.getParent();
			parent.removeView(view);
		}
		return view;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		mainDashboardInterface = ((MainDashBoard) getActivity()).mainDashBoard;
		// A ShopByCategory argument is skipped; any other value is cast to an ExpListData list.
		// The field bundle is only assigned in setUI, so on the first resume this block does not
		// run.
		if (bundle != null && !(bundle.getSerializable("array_object") instanceof ShopByCategory))
		{
			mArrayListCat = (ArrayList<ExpListData>) bundle.getSerializable("array_object");
			mCurrentPosition = bundle.getInt("position");

			if (mArrayListCat.size() > 0)
			{
				title = mArrayListCat.get(mCurrentPosition).getTitle().toString();
				mainDashboardInterface.setTitle(title);
			}
		}
		// The view must be focused to receive key events, so the listener below can catch the back
		// key.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		view.setOnKeyListener(new View.OnKeyListener()
		{
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				// Only ACTION_UP is handled, so one back press pops the stack once rather than on
				// both down and up.
				if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK))
				{
					getFragmentManager().popBackStack();

					return true;
				}
				return false;
			}
		});
		setUI();
	}

	private void showAlert(String message, int status)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setCancelable(false);
		builder.setMessage(message);
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});
		builder.create();
		builder.show();
	}

	private void setUI()
	{
		mainDashboardInterface = ((MainDashBoard) getActivity()).mainDashBoard;
		mListView = view.findViewById(R.id.lv_sub_cat);
		tvHomeTitle = getActivity().findViewById(R.id.tv_home_title);
		mTvNoCatFound = view.findViewById(R.id.tv_no_cat_found);
		tvHomeTitle.setVisibility(View.GONE);

		mArrayListCat = new ArrayList<>();
		mArraySubListCat = new ArrayList<>();
		this.bundle = new Bundle();
		bundle = this.getArguments();
		if (bundle != null)
		{
			if (!(bundle.getSerializable("array_object") instanceof ShopByCategory))
			{
				mArrayListCat = (ArrayList<ExpListData>) bundle.getSerializable("array_object");
			}
			mCurrentPosition = bundle.getInt("position");

			if (mArrayListCat.size() > 0)
			{
				title = mArrayListCat.get(mCurrentPosition).getTitle().toString();
				mainDashboardInterface.setTitle(title);
			}
		}

		// Guards both the index and emptiness: with 3 categories and position 3, or a category
		// with no subcategories, the "No products found." text is shown instead. Missing arguments
		// leave mArrayListCat empty and land here too.
		if (mArrayListCat.size() > mCurrentPosition && mArrayListCat.get(mCurrentPosition).getmArrayList().size() > 0)
		{
			mTvNoCatFound.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
			// Each entry of the selected category's list is cast to SubCategoryData, and only its
			// name is copied into a new ExpListData for the adapter.
			for (int i=0; i < mArrayListCat.get(mCurrentPosition).getmArrayList().size(); i++)
			{
				ExpListData expListData = new ExpListData();
				mStrSubName = ((SubCategoryData) mArrayListCat.get(mCurrentPosition).getmArrayList().get(i)).getName();

				expListData.setTitle(((SubCategoryData) mArrayListCat.get(mCurrentPosition).getmArrayList().get(i)).getName());
				mArraySubListCat.add(expListData);
			}
			mAdapter = new SubCategoryAdapter(mArraySubListCat, getActivity());
			mListView.setAdapter(mAdapter);
			mListView.setOnItemClickListener(this);
		}
		else
		{
			mTvNoCatFound.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
			mTvNoCatFound.setText("No products found.");
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
		FragmentFruitsDetail fragmentFruitsDetail = new FragmentFruitsDetail();
		Bundle bundle = new Bundle();
		// The tapped row index maps straight back to the original SubCategoryData, since rows were
		// added in list order.
		bundle.putString("category_id", ((SubCategoryData) mArrayListCat.get(mCurrentPosition).getmArrayList().get(position)).getCatId());
		bundle.putString("key", ((SubCategoryData) mArrayListCat.get(mCurrentPosition).getmArrayList().get(position)).getName());
		fragmentFruitsDetail.setArguments(bundle);
		// Added to the back stack so popping the detail screen returns here.
		fragmentManager.beginTransaction().replace(R.id.content_frame, fragmentFruitsDetail).addToBackStack("tag").commit();
	}
}
