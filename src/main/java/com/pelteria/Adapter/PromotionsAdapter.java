/*
 * Builds promotion rows from PromotionsDataClass entries, with name and description as text and an
 * image loaded through Glide. getView inflates and caches views only for new rows. On every call
 * it overwrites both texts and starts a fresh image load, so a recycled row never keeps a previous
 * promotion once bound.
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
import com.pelteria.Data.PromotionsDataClass;
import com.pelteria.R;

import java.util.ArrayList;

/**
 * Promotion rows with name, description and image.
 */
public class PromotionsAdapter extends BaseAdapter {

    private ArrayList<PromotionsDataClass> mArrayList;
    private Context mContext;
    private LayoutInflater mInflater;

    public PromotionsAdapter(ArrayList<PromotionsDataClass> mArrayList, Context mContext) {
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
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_promotions, null);
            mHolder = new ViewHolder();
            mHolder.mImgPromotion = convertView.findViewById(R.id.iv_promotion);
            mHolder.mTvName = convertView.findViewById(R.id.tv_promotion_name);
            mHolder.mTvDesc = convertView.findViewById(R.id.tv_promotion_desc);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Name and description come straight from the getters; TextView shows a null value as
        // empty text.
        mHolder.mTvName.setText(mArrayList.get(position).getmStrProductName());
        mHolder.mTvDesc.setText(mArrayList.get(position).getmStrProductDesc());
        // The image URL from getmStrProductImage() goes to Glide, which cancels any load still
        // pending for this ImageView and shows the images placeholder until the new one arrives.
        Glide.with(mContext)
                .load(mArrayList.get(position).getmStrProductImage())
                .placeholder(R.drawable.images)
                .into(mHolder.mImgPromotion);
        return convertView;
    }

    private class ViewHolder {
        ImageView mImgPromotion;
        CustomTextView mTvName, mTvDesc;
    }
}
