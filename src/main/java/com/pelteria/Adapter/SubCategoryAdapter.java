/*
 * Lists sub-category entries, showing each ExpListData title in a single text view per row. Rows
 * are built by getView, which inflates a row layout when there is no recycled view and otherwise
 * reuses the holder kept in the view's tag.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelteria.Data.ExpListData;
import com.pelteria.R;

import java.util.ArrayList;

public class SubCategoryAdapter extends BaseAdapter {
    private ArrayList<ExpListData> mExpListDataArrayList;
    private Context mContext;

    public SubCategoryAdapter(ArrayList<ExpListData> subCategoryArrayList, Context mContext) {
        this.mExpListDataArrayList = subCategoryArrayList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mExpListDataArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mExpListDataArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The inflater is looked up from the context on every getView call.
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder mHolder;
        // A fresh row caches its text view in a holder stored as the tag, and a recycled row reads
        // that holder back instead.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.sub_cat_single_row, null);
            mHolder = new ViewHolder();
            mHolder.mTvCat = convertView.findViewById(R.id.tv_cat_name);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // The title is set on every call, so a reused row always shows the entry at its new
        // position.
        mHolder.mTvCat.setText(mExpListDataArrayList.get(position).getTitle());
        return convertView;
    }

    private class ViewHolder {
        AppCompatTextView mTvCat;
    }
}
