/*
 * Binds a list of AddressListingDataClass items to rows that each show one address string. getView
 * inflates the row layout only when the list passes in no recycled view. It stores the text view
 * in a ViewHolder kept as the view's tag and reads that tag back for reused rows, so findViewById
 * runs once per row view.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelteria.Data.AddressListingDataClass;
import com.pelteria.R;

import java.util.ArrayList;

public class AdapterAddressListing extends BaseAdapter {
    private Context mContext;
    private ArrayList<AddressListingDataClass> mArrayList;

    public AdapterAddressListing(ArrayList<AddressListingDataClass> mArrayList, Context mContext) {
        this.mArrayList = mArrayList;
        this.mContext = mContext;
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
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        // The inflater is fetched on every call, even when a recycled view means it goes unused.
        LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (v == null) {
            v = inflater.inflate(R.layout.address_listing_single_row, null);
            holder = new ViewHolder();
            holder.mTvUserAddress = v.findViewById(R.id.tv_address_single);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // This runs for both new and recycled rows, so a reused view gets the address of the
        // current position rather than the one it showed before.
        holder.mTvUserAddress.setText(mArrayList.get(position).getmStrAddress());

        return v;

    }

    private class ViewHolder {
        AppCompatTextView mTvUserAddress;

    }
}
