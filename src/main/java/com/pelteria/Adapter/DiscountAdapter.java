/*
 * Shows DiscountDataClass entries as rows with a title, a product count and an image fetched by
 * Glide. Each getView call reuses the recycled row offered through its tagged ViewHolder, or
 * inflates a new one. It then sets both texts and starts an image load into that row.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.Data.DiscountDataClass;
import com.pelteria.R;

import java.util.ArrayList;

/**
 * Discount rows with title, product count and image.
 */
public class DiscountAdapter extends BaseAdapter {

    private ArrayList<DiscountDataClass> mArrayList;
    private Context mContext;
    private LayoutInflater mInflater;

    public DiscountAdapter(ArrayList<DiscountDataClass> mArrayList, Context mContext) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // Only fresh rows are inflated and searched; the holder then travels in the row's tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_discount, null);
            mHolder = new ViewHolder();
            mHolder.mImgDiscount = convertView.findViewById(R.id.iv_discount);
            mHolder.mTvDiscount = convertView.findViewById(R.id.tv_discount_title);
            mHolder.mTvTotProd = convertView.findViewById(R.id.tv_discount_products);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.mTvDiscount.setText(mArrayList.get(position).getDiscount());
        // getTotProd() is passed to setText as given, with no label or wording added here.
        mHolder.mTvTotProd.setText(mArrayList.get(position).getTotProd());
        // Glide drops any earlier request on this ImageView before loading, so a recycled row does
        // not later receive the previous entry's image; the images drawable fills the view until
        // the load finishes.
        Glide.with(mContext)
                .load(mArrayList.get(position).getImg())
                .placeholder(R.drawable.images)
                .into(mHolder.mImgDiscount);
        return convertView;
    }

    private class ViewHolder {
        ImageView mImgDiscount;
        CustomTextView mTvDiscount, mTvTotProd;
    }
}
