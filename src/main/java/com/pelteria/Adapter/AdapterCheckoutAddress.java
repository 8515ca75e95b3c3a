/*
 * Backs an address picker with SpinnerDataClass items, showing each item's name in one text view
 * per row. The inflater is obtained once in the constructor and reused for every row. getView
 * follows the view-holder pattern: it inflates only when no recycled view is passed and otherwise
 * reads the holder back from the view's tag.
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

public class AdapterCheckoutAddress extends BaseAdapter {

    private ArrayList<SpinnerDataClass> mArrayList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public AdapterCheckoutAddress(ArrayList<SpinnerDataClass> mArrayList, Context mContext) {
        this.mArrayList = mArrayList;
        this.mContext = mContext;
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
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    private class ViewHolder {
        AppCompatTextView mTvAddress;
        AppCompatTextView mTvId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.single_item_address_checkout, null);
            holder.mTvAddress = convertView.findViewById(R.id.txt_add_address_spinner_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // This is set outside the inflate branch, so recycled rows show the name for the position
        // now being bound.
        holder.mTvAddress.setText(mArrayList.get(position).getName());
        return convertView;
    }

}
