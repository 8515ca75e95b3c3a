/*
 * Supplies a flat list of drawer category rows, one per ExpListData entry in list order, each
 * showing only the title; as a BaseAdapter it has no child rows. Rows are reused through a
 * ViewHolder kept in the view tag.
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
 * Drawer category rows, one per entry of the list in its order, showing the title.
 */
public class ExapandableListAdapter extends BaseAdapter {

    private ArrayList<ExpListData> mArrayList;
    private Context mContext;
    private LayoutInflater mInflater;

    public ExapandableListAdapter(ArrayList<ExpListData> mArrayList, Context mContext) {
        this.mArrayList = mArrayList;
        this.mContext = mContext;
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
        // The position doubles as the id, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // Inflate and look up the title view only for a row not yet created; recycled rows bring
        // the holder in their tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_drawer_category, null);
            mHolder = new ViewHolder();
            mHolder.mTvTitle = convertView.findViewById(R.id.tv_drawer_cat_name);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Rewritten on every call, since recycled rows keep their old title.
        mHolder.mTvTitle.setText(mArrayList.get(position).getTitle());
        return convertView;
    }

    private class ViewHolder {
        CustomTextView mTvTitle;
    }
}
