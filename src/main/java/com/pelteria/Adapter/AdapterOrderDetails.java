/*
 * Binds each order item map to a row of seven text views. getView reuses recycled rows through a
 * ViewHolder kept in the row's tag, rebuilds every label from the map at that position, and shows
 * or hides the shipped line by the flag fixed at construction. The list is kept by reference, so a
 * caller that changes it must call notifyDataSetChanged for the rows to refresh.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelteria.CustomView.CustomTextView;
import com.pelteria.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Items of one order. Each map carries the keys product_name, sku, price, qty, subtotal,
 * tax_percent, tax_amount, state and shipped. The shipped quantity is shown only when flag is not
 * "0" (tracking).
 */
public class AdapterOrderDetails extends BaseAdapter {

    /**
     * Positions index straight into this list, and getItemId returns the position itself, so ids
     * shift when entries are inserted or removed.
     */
    private ArrayList<HashMap<String, String>> mArrayList;
    private Context mContext;
    /**
     * Must be non-null, because getView calls equalsIgnoreCase on it for every row.
     */
    private String mFlag;
    private LayoutInflater mInflater;

    public AdapterOrderDetails(ArrayList<HashMap<String, String>> mArrayList, Context mContext, String mFlag) {
        this.mArrayList = mArrayList;
        this.mContext = mContext;
        this.mFlag = mFlag;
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
        // Only a fresh row needs inflating and view lookups; a recycled row brings its holder in
        // its tag, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_order_details, null);
            mHolder = new ViewHolder();
            mHolder.mTvProductName = convertView.findViewById(R.id.tv_order_product_name);
            mHolder.mTvSku = convertView.findViewById(R.id.tv_order_sku);
            mHolder.mTvPrice = convertView.findViewById(R.id.tv_order_price);
            mHolder.mTvQty = convertView.findViewById(R.id.tv_order_qty);
            mHolder.mTvSubTotal = convertView.findViewById(R.id.tv_order_subtotal);
            mHolder.mTvTax = convertView.findViewById(R.id.tv_order_tax);
            mHolder.mTvShipped = convertView.findViewById(R.id.tv_order_shipped);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // A missing key gives null, which string concatenation turns into the word null (e.g.
        // "SKU: null"), while setText(null) on the product name shows empty text.
        HashMap<String, String> mMap = mArrayList.get(position);
        mHolder.mTvProductName.setText(mMap.get("product_name"));
        mHolder.mTvSku.setText("SKU: " + mMap.get("sku"));
        mHolder.mTvPrice.setText("Price: " + mMap.get("price"));
        mHolder.mTvQty.setText("Qty: " + mMap.get("qty"));
        mHolder.mTvSubTotal.setText("Subtotal: " + mMap.get("subtotal"));
        // Within Maharashtra the tax is CGST + SGST, otherwise IGST.
        mHolder.mTvTax.setText(("true".equalsIgnoreCase(mMap.get("state")) ? "CGST + SGST " : "IGST ")
                + mMap.get("tax_percent") + "%: " + mMap.get("tax_amount"));
        mHolder.mTvShipped.setText("Shipped: " + mMap.get("shipped"));
        // GONE rather than INVISIBLE, so the row gives up the shipped line's space when the flag
        // is "0" (compared ignoring case).
        mHolder.mTvShipped.setVisibility(mFlag.equalsIgnoreCase("0") ? View.GONE : View.VISIBLE);
        return convertView;
    }

    private class ViewHolder {
        CustomTextView mTvProductName, mTvSku, mTvPrice, mTvQty, mTvSubTotal, mTvTax, mTvShipped;
    }
}
