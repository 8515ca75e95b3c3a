/*
 * Lists fruit entries from DataClassFruitDetail with a name, a fixed-quantity text, a price and an
 * image. The inflater and an AQuery helper are created once in the constructor. getView inflates a
 * row only when no recycled view is supplied and keeps its four views in a ViewHolder tag. It then
 * fills all four for the current position, so reused rows get the current item's text and image.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.androidquery.AQuery;
import com.pelteria.Data.DataClassFruitDetail;
import com.pelteria.R;

import java.util.ArrayList;

public class AdapterFruitDetail extends BaseAdapter {

    private Context mContext;
    private AQuery mAQuery;
    private ArrayList<DataClassFruitDetail> mArrFruitDetail;
    private LayoutInflater mInflater;

    public AdapterFruitDetail(Context mContext, ArrayList<DataClassFruitDetail> mArrFruitDetail) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mArrFruitDetail = mArrFruitDetail;
        this.mContext = mContext;
        mAQuery = new AQuery(mContext);
    }

    @Override
    public int getCount() {
        return mArrFruitDetail.size();
    }

    @Override
    public Object getItem(int position) {
        return mArrFruitDetail.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.singlefruitsdetail, null);

            holder = new ViewHolder();

            holder.mTvProductName = convertView.findViewById(R.id.tv_product_title);
            holder.mTvFixQuantity = convertView.findViewById(R.id.tv_fixed_quantitiy);
            holder.mTvProductPrice = convertView.findViewById(R.id.tv_product_price);
            holder.mIvProduct = convertView.findViewById(R.id.iv_product);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvProductName.setText(mArrFruitDetail.get(position).getmStrFruitName());
        // The fixed-quantity view is filled from getmStrFixPrice, while the price view below
        // receives getmStrFruitPrice.
        holder.mTvFixQuantity.setText(mArrFruitDetail.get(position).getmStrFixPrice());
        holder.mTvProductPrice.setText(mArrFruitDetail.get(position).getmStrFruitPrice());
        // AQuery loads the image URL with memory and file caching on (the two true flags), targets
        // a width of 150 pixels and shows R.drawable.images if the load fails.
        mAQuery.id(holder.mIvProduct).image(mArrFruitDetail.get(position).getmStrImage(), true, true, 150, R.drawable.images);
        return convertView;

    }


    /**
     * Holds the four looked-up views of one row so recycled rows skip findViewById.
     */
    private class ViewHolder {
        AppCompatTextView mTvProductName;
        AppCompatTextView mTvFixQuantity;
        AppCompatTextView mTvProductPrice;
        ImageView mIvProduct;

    }
}
