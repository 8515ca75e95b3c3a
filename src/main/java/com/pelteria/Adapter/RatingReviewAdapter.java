/*
 * Shows reviews held as string maps, one row per map with title, star rating, detail text,
 * reviewer name and date. getView reuses recycled rows through a ViewHolder in the view tag and
 * rewrites all five fields from the map at that position. Keys are looked up exactly as spelled,
 * so a map built with other key names gives blank texts.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;

import com.pelteria.CustomView.CustomTextView;
import com.pelteria.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Review rows. Each map carries the keys title, detail, rating (a number), name and date.
 */
public class RatingReviewAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<HashMap<String, String>> mArrayList;
    private LayoutInflater mInflater;

    public RatingReviewAdapter(Context mContext, ArrayList<HashMap<String, String>> mArrayList) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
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
            convertView = mInflater.inflate(R.layout.row_rating_review, null);
            mHolder = new ViewHolder();
            mHolder.mTvTitle = convertView.findViewById(R.id.tv_review_title);
            mHolder.mRatingBar = convertView.findViewById(R.id.rb_review_rating);
            mHolder.mTvDetail = convertView.findViewById(R.id.tv_review_detail);
            mHolder.mTvName = convertView.findViewById(R.id.tv_review_name);
            mHolder.mTvDate = convertView.findViewById(R.id.tv_review_date);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        HashMap<String, String> mMap = mArrayList.get(position);
        // TextView shows null as empty text, so a missing title, detail, name or date leaves that
        // field blank.
        mHolder.mTvTitle.setText(mMap.get("title"));
        // The rating must be numeric text such as "4" or "3.5"; Float.parseFloat throws on null or
        // on other text. The RatingBar then draws the value against the star count and step size
        // set in the row layout.
        mHolder.mRatingBar.setRating(Float.parseFloat(mMap.get("rating")));
        mHolder.mTvDetail.setText(mMap.get("detail"));
        mHolder.mTvName.setText(mMap.get("name"));
        mHolder.mTvDate.setText(mMap.get("date"));
        return convertView;
    }

    private class ViewHolder {
        CustomTextView mTvTitle, mTvDetail, mTvName, mTvDate;
        RatingBar mRatingBar;
    }
}
