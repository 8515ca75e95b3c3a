/*
 * Shows wish list products as list rows with name, SKU, quantity, image, price and a button that
 * either asks for a quote, adds to cart, or is disabled when out of stock. One click listener from
 * the constructor handles the remove, plus, minus and button views of every row, each tagged with
 * its row position as text. getView inflates or reuses a row through a tag holder, then rebinds
 * every field and all button state for the current position.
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
import com.bumptech.glide.Glide;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.Data.WishListdata;
import com.pelteria.R;

import java.util.ArrayList;

public class WishListAdapter extends BaseAdapter {
    private ArrayList<WishListdata> mArrListMywish;
    private Context mContext;
    private LayoutInflater mInflater;

    private View.OnClickListener listener;
    private AQuery mAQuery;

    /**
     * The same listener is attached to four controls in every row, so it must tell them apart by
     * the view it receives.
     */
    public WishListAdapter(Context mContext, ArrayList<WishListdata> mArrListMywish, View.OnClickListener listener) {

        this.mArrListMywish = mArrListMywish;
        this.mContext = mContext;
        this.listener = listener;
        mAQuery = new AQuery(mContext);
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mArrListMywish.size();
    }

    @Override
    public Object getItem(int position) {
        return mArrListMywish.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.wishlistitem, null);
            mHolder = new ViewHolder();
            mHolder.mTxtProductName = convertView.findViewById(R.id.tv_product_brand);
            mHolder.mTxtUnitPrice = convertView.findViewById(R.id.tv_product_spl_price);
            mHolder.mTvMinus = convertView.findViewById(R.id.tv_minus);
            mHolder.mTvPLus = convertView.findViewById(R.id.tv_plus);
            mHolder.mTxtSubTotal = convertView.findViewById(R.id.tv_product_quantity);
            mHolder.mImgProduct = convertView.findViewById(R.id.iv_product);
            mHolder.btnaddcaart = convertView.findViewById(R.id.img_product_add_cart);
            mHolder.mIVRemoveCartItem = convertView.findViewById(R.id.iv_remove_cart_item);

            mHolder.mTxtproductbrandname = convertView.findViewById(R.id.tv_product_brandtype);

            mHolder.mTxtPrice = convertView.findViewById(R.id.tv_price);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.mTxtProductName.setText(mArrListMywish.get(position).getName());
        // Positions are stored as strings, so the listener has to parse the tag back to an int to
        // find the tapped item.
        mHolder.mIVRemoveCartItem.setTag("" + position);
        mHolder.btnaddcaart.setTag("" + position);
        // Quantity is shown by joining it to an empty string, which works whatever type the getter
        // returns.
        mHolder.mTxtSubTotal.setText("" + mArrListMywish.get(position).getQuantity());
        mHolder.mTvPLus.setTag("" + position);
        mHolder.mTvMinus.setTag("" + position);

        mHolder.mIVRemoveCartItem.setOnClickListener(listener);
        mHolder.mTvPLus.setOnClickListener(listener);
        mHolder.mTvMinus.setOnClickListener(listener);
        mHolder.btnaddcaart.setOnClickListener(listener);


        mHolder.mTxtProductName.setText(mArrListMywish.get(position).getName());

        // A custom price flag of "0" turns the button into a quote request and hides the price
        // without checking stock. Every branch resets background, text, enabled state and price
        // visibility, so a recycled row never keeps another item's button state.
        if (mArrListMywish.get(position).getCustompriceflag().equalsIgnoreCase("0")) {
            mHolder.btnaddcaart.setBackgroundResource(R.drawable.drawable_add_to_cart_button);
            mHolder.btnaddcaart.setText("Add To Quote");
            mHolder.btnaddcaart.setEnabled(true);

            mHolder.mTxtPrice.setVisibility(View.GONE);

        } else {
            // Stock "0" turns the button red, labels it out of stock, disables it and hides the
            // price. Any other value enables it, restores the normal style and shows the price.
            if (mArrListMywish.get(position).getInstock().equalsIgnoreCase("0")) {
                mHolder.btnaddcaart.setBackgroundResource(R.drawable.drawable_add_to_cart_red_button);
                mHolder.btnaddcaart.setText("OUT OF STOCK");
                mHolder.btnaddcaart.setEnabled(false);
                mHolder.mTxtPrice.setVisibility(View.GONE);

            } else {
                mHolder.btnaddcaart.setBackgroundResource(R.drawable.drawable_add_to_cart_button);
                mHolder.btnaddcaart.setText("Add To Cart");
                mHolder.btnaddcaart.setEnabled(true);
                mHolder.mTxtPrice.setVisibility(View.VISIBLE);
                mHolder.mTxtPrice.setText(mArrListMywish.get(position).getPrice());
            }
        }

        // The SKU, not a brand, is what fills the brand type text view.
        mHolder.mTxtproductbrandname.setText(mArrListMywish.get(position).getSku());

        // Glide shows the placeholder until the item's image arrives, and loading into the reused
        // image view replaces whatever image that view showed before.
        Glide.with(mContext)
                .load(mArrListMywish.get(position).getImage())
                .placeholder(R.drawable.images)
                .into(mHolder.mImgProduct);

        return convertView;
    }

    private class ViewHolder {
        AppCompatTextView mTxtProductName, mTxtSubTotal, mTxtQty, mTvWeight,
                mTvShippingLabel, btnaddcaart, mTvBrand;

        CustomTextView mTxtUnitPrice, mTxtproductbrandname, mTxtPrice;
        ImageView mTvPLus, mTvMinus, mImgProduct, mImgRemove, mImgAdd, mIVRemoveCartItem;
    }
}
