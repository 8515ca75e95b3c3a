/*
 * Shows the quote list from GroupofDetailsubproduct items, with product name, rating bar, editable
 * quantity and image per row. getView recycles rows through a ViewHolder and fills them from the
 * item at the position. It then stamps that position onto four clickable views and points them all
 * at the single listener passed in. The listener holds all quote logic; it can tell the four
 * actions apart only from the clicked view itself (for example its id) and learns the row by
 * parsing the tag string.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.pelteria.CustomView.CustomEditText;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.Data.GroupofDetailsubproduct;
import com.pelteria.R;

import java.util.ArrayList;

/**
 * Quote rows with name, rating, quantity and image. One listener from the caller handles minus,
 * plus, remove and add for every row; each of those views carries its row index as its tag.
 */
public class Adpatergetquote extends BaseAdapter {
    private ArrayList<GroupofDetailsubproduct> mArrayList;
    private Context mContext;
    private LayoutInflater mInflater;
    private View.OnClickListener listener;

    public Adpatergetquote(Context mContext, ArrayList<GroupofDetailsubproduct> mArrayList, View.OnClickListener listener) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
        this.listener = listener;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
            convertView = mInflater.inflate(R.layout.row_get_quote, null);
            mHolder = new ViewHolder();
            mHolder.mImgProduct = convertView.findViewById(R.id.iv_product);
            mHolder.mTxtProductName = convertView.findViewById(R.id.tv_product_title);
            mHolder.mRatingBar = convertView.findViewById(R.id.productrating);
            mHolder.mTvMinus = convertView.findViewById(R.id.tv_minus);
            mHolder.mTvPlus = convertView.findViewById(R.id.tv_plus);
            mHolder.mEdtQuantity = convertView.findViewById(R.id.tv_product_quantity);
            mHolder.mImgRemove = convertView.findViewById(R.id.iv_remove_quote_item);
            mHolder.mTxtAddQuote = convertView.findViewById(R.id.img_product_add_cart);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        GroupofDetailsubproduct mItem = mArrayList.get(position);
        mHolder.mTxtProductName.setText(mItem.getmStrproductname());
        // getmStrrating() must hold a number such as "4.5"; Float.parseFloat throws
        // NumberFormatException on other text and NullPointerException on null, which aborts
        // drawing the row.
        mHolder.mRatingBar.setRating(Float.parseFloat(mItem.getmStrrating()));
        // Overwrites whatever the quantity field shows, including anything typed into a row before
        // it was recycled.
        mHolder.mEdtQuantity.setText(mItem.getProductQty());

        // Tags are written on every bind, not only on inflation: a recycled row still carries the
        // index of its previous position, and a tap would act on the wrong item. The index is a
        // String such as "3", so the listener needs Integer.parseInt.
        mHolder.mTvMinus.setTag("" + position);
        mHolder.mTvPlus.setTag("" + position);
        mHolder.mImgRemove.setTag("" + position);
        mHolder.mTxtAddQuote.setTag("" + position);
        mHolder.mTvMinus.setOnClickListener(listener);
        mHolder.mTvPlus.setOnClickListener(listener);
        mHolder.mImgRemove.setOnClickListener(listener);
        mHolder.mTxtAddQuote.setOnClickListener(listener);

        // Glide replaces any load still pending for this ImageView, so a recycled row gets only
        // the current item's image, with the placeholder shown until it loads.
        Glide.with(mContext)
                .load(mItem.getProductimage())
                .placeholder(R.drawable.images)
                .into(mHolder.mImgProduct);
        return convertView;
    }

    /**
     * Minus and plus are ImageViews, and the add-to-quote control is a text view; the listener
     * sees them all as plain Views.
     */
    private class ViewHolder {
        CustomTextView mTxtProductName, mTxtAddQuote;
        CustomEditText mEdtQuantity;
        RatingBar mRatingBar;
        ImageView mImgProduct, mTvMinus, mTvPlus, mImgRemove;
    }
}
