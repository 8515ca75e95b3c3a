/*
 * Feeds a spinner-style list from a list of SpinnerDataClass items, showing each item's name in
 * one text view per row. getCount, getItem and getItemId read straight from the list or the
 * position, and getView either builds a new row or reuses a recycled one through a tag holder.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelteria.Data.SpinnerDataClass;
import com.pelteria.R;

import java.util.ArrayList;

public class SpinnerAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<SpinnerDataClass> mArrayList;
    private LayoutInflater mLayoutInflater;

    public SpinnerAdapter(ArrayList<SpinnerDataClass> mArrayList, Context mContext) {
        this.mArrayList = mArrayList;
        this.mContext = mContext;
        // The inflater is fetched once here and reused by every getView call.
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Row ids are simply positions, so they change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        View view;
        // A new row is inflated only when no recycled view is offered, and its holder is stored as
        // the view's tag so later reuse skips the lookup.
        if (convertView == null) {
            mHolder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.single_spinner_data, null);
            mHolder.mTvQuan = view.findViewById(R.id.txt_spinner_item);
            view.setTag(mHolder);
        } else {
            // A recycled view must have been built by this method, or its tag would not be a
            // ViewHolder.
            mHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // Only the name text changes per position, so reused rows just need this one update.
        mHolder.mTvQuan.setText(mArrayList.get(position).getName());

        return view;
    }

    private class ViewHolder {
        AppCompatTextView mTvId, mTvQuan;
    }
}
