/*
 * Feeds a ViewPager with one page per map in the list, each page an image loaded by Glide from the
 * map's URL. instantiateItem creates the page, adds it to the container and returns the view
 * itself as the page key. That is why isViewFromObject compares by identity and destroyItem can
 * cast the key back to a View.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.pelteria.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Home slider pages. Each map's "Image" entry is the URL of its page's image.
 */
public class ImageSliderAdapter extends PagerAdapter {

    private ArrayList<HashMap<String, String>> mArrayList;
    private Context mContext;
    private LayoutInflater mInflater;

    public ImageSliderAdapter(Context mContext, ArrayList<HashMap<String, String>> mArrayList) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the adapter adds the page itself with addView below, as
        // PagerAdapter expects; the container still supplies the layout parameters.
        View view = mInflater.inflate(R.layout.row_image_slider, container, false);
        ImageView mImgSlide = view.findViewById(R.id.img_slider);
        Glide.with(mContext)
                .load(mArrayList.get(position).get("Image"))
                .placeholder(R.drawable.images)
                .into(mImgSlide);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view matters: pages left in the container would pile up as the pager moves
        // on.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
