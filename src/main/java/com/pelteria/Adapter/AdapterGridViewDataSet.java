/*
 * Fills a grid with local drawable images whose resource ids arrive as an Integer list. Each cell
 * is inflated once and its ImageView is kept in a ViewHolder tag. On every call the cell receives
 * the id at its position, so the cell at index 2 shows the third id in the list.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.pelteria.R;

import java.util.ArrayList;

public class AdapterGridViewDataSet extends BaseAdapter {

    private Context mContext;
    private AQuery mAQuery;
    private ArrayList<Integer> mArrImagesOffers;
    private LayoutInflater mInflater;
    private ViewHolder mHolder;

    public AdapterGridViewDataSet(Context context, ArrayList<Integer> mArrImagesOffers) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mArrImagesOffers = mArrImagesOffers;
        mAQuery = new AQuery(mContext);
    }

    @Override
    public int getCount() {
        return mArrImagesOffers.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Integer drawable resource id for that cell, not a view or bitmap.
        return mArrImagesOffers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.singlegridviewiage, null);
            holder.mImg = convertView.findViewById(R.id.img_gridview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // setImageResource decodes the drawable synchronously on the calling thread, unlike the
        // URL loaders in the other adapters.
        holder.mImg.setImageResource(mArrImagesOffers.get(position));
        return convertView;
    }

    private class ViewHolder {
        private ImageView mImg;
    }

}
