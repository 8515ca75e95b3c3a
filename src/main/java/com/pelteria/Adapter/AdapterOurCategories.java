/*
 * Supplies one row view per entry of an ExpListData list, filling a single text view with that
 * entry's title. Rows are recycled through a ViewHolder stored in the view's tag, and the list is
 * read on each call, so changes show after notifyDataSetChanged.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelteria.CustomView.CustomTextView;
import com.pelteria.Data.ExpListData;
import com.pelteria.R;

import java.util.ArrayList;

/**
 * One row per top-level category, showing its title.
 */
public class AdapterOurCategories extends BaseAdapter {

    private Context mContext;
    private ArrayList<ExpListData> mArrayList;
    private LayoutInflater mInflater;

    public AdapterOurCategories(Context mContext, ArrayList<ExpListData> mArrayList) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A recycled row already holds its looked-up text view in the tag, so inflation and
        // findViewById happen only for new rows.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_our_categories, null);
            mHolder = new ViewHolder();
            mHolder.mTvCatName = convertView.findViewById(R.id.tv_our_cat_name);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // The title is set on every call because a recycled row still shows the title of the
        // position it last held.
        mHolder.mTvCatName.setText(mArrayList.get(position).getTitle());
        return convertView;
    }

    private class ViewHolder {
        CustomTextView mTvCatName;
    }
}
