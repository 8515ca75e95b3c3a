/*
 * Lists BuyerOrderData orders, one row each with order number, date, total, status and ship-to
 * text. getView recycles rows through a ViewHolder and fills the texts. It then tags two clickable
 * views with the row index and hands both to the one listener from the caller. Because both
 * targets share that listener, it can tell which action happened only from the clicked view.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.pelteria.CustomView.CustomTextView;
import com.pelteria.Data.BuyerOrderData;
import com.pelteria.R;

import java.util.ArrayList;

/**
 * The user's orders. A tap on the details block (lyt_order_detail) or on the cancel button
 * (btn_cancel) goes to the caller's listener with the row index as the tag.
 */
public class BuyerOrderAdapter extends BaseAdapter {

    private ArrayList<BuyerOrderData> mArrayList;
    private Context mContext;
    private View.OnClickListener listener;
    private LayoutInflater mInflater;

    public BuyerOrderAdapter(ArrayList<BuyerOrderData> mArrayList, Context mContext, View.OnClickListener listener) {
        this.mArrayList = mArrayList;
        this.mContext = mContext;
        this.listener = listener;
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
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_buyer_order, null);
            mHolder = new ViewHolder();
            mHolder.mLytOrderDetail = convertView.findViewById(R.id.lyt_order_detail);
            mHolder.mTvOrderNo = convertView.findViewById(R.id.tv_buyer_order_no);
            mHolder.mTvOrderDate = convertView.findViewById(R.id.tv_buyer_order_date);
            mHolder.mTvOrderTotal = convertView.findViewById(R.id.tv_buyer_order_total);
            mHolder.mTvOrderStatus = convertView.findViewById(R.id.tv_buyer_order_status);
            mHolder.mTvShipTo = convertView.findViewById(R.id.tv_buyer_order_ship_to);
            mHolder.mBtnCancel = convertView.findViewById(R.id.btn_cancel);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Number and ship-to get fixed prefixes, e.g. "Order No: 1001"; date, total and status are
        // shown unchanged, so any currency or date format must already be in the data.
        BuyerOrderData mOrder = mArrayList.get(position);
        mHolder.mTvOrderNo.setText("Order No: " + mOrder.getmStrOrderNo());
        mHolder.mTvOrderDate.setText(mOrder.getmStrOrderDate());
        mHolder.mTvOrderTotal.setText(mOrder.getmStrOrderTot());
        mHolder.mTvOrderStatus.setText(mOrder.getmStrOrderStatus());
        mHolder.mTvShipTo.setText("Ship To: " + mOrder.getmStrOrderShipTo());

        // Re-tagged on every bind so a recycled row never reports the index of its earlier order;
        // the tag is a String such as "2", so the listener parses it back with Integer.parseInt.
        mHolder.mLytOrderDetail.setTag("" + position);
        mHolder.mBtnCancel.setTag("" + position);
        mHolder.mLytOrderDetail.setOnClickListener(listener);
        // Cancel is wired for every row; this adapter does not look at the order status before
        // wiring it.
        mHolder.mBtnCancel.setOnClickListener(listener);
        return convertView;
    }

    private class ViewHolder {
        LinearLayout mLytOrderDetail;
        /**
         * The cancel control is a CustomTextView, so it is found and clicked like the other text
         * views.
         */
        CustomTextView mTvOrderNo, mTvOrderDate, mTvOrderTotal, mTvOrderStatus, mTvShipTo, mBtnCancel;
    }
}
