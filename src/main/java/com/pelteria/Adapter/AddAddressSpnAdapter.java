/*
 * Provides the rows of a country spinner from a SpinnerDataClass list, one text view per item
 * showing getName(). getDropDownView is not overridden, so BaseAdapter uses this same getView for
 * the open dropdown, and the closed spinner and its list share one layout.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelteria.CustomView.CustomTextView;
import com.pelteria.Data.SpinnerDataClass;
import com.pelteria.R;

import java.util.ArrayList;

/**
 * Country spinner rows showing each item's name. Hosts recolour the selected row's
 * txt_add_address_spinner_item.
 */
public class AddAddressSpnAdapter extends BaseAdapter {

    private ArrayList<SpinnerDataClass> mArrayList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public AddAddressSpnAdapter(ArrayList<SpinnerDataClass> mArrayList, Context mContext) {
        this.mArrayList = mArrayList;
        this.mContext = mContext;
        // Fetches the same kind of inflater that LayoutInflater.from would return, through the
        // system service.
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
        return position;
    }

    private class ViewHolder {
        CustomTextView mTvName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is created and stored in the tag only for a newly inflated row; recycled rows
        // reuse it and just get new text.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.row_add_address_spinner, null);
            holder.mTvName = convertView.findViewById(R.id.txt_add_address_spinner_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvName.setText(mArrayList.get(position).getName());
        return convertView;
    }
}
