/*
 * Fills one row per BlogsDataclass entry with the blog's name, date and short content as plain
 * text. Rows are reused through a ViewHolder kept in the view tag, so each layout is inflated and
 * searched once and afterwards only has its three texts replaced.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelteria.CustomView.CustomTextView;
import com.pelteria.Data.BlogsDataclass;
import com.pelteria.R;

import java.util.ArrayList;

/**
 * Blog rows with name, date and short content.
 */
public class BlogsAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<BlogsDataclass> mArrayList;
    private LayoutInflater mInflater;

    public BlogsAdapter(Context mContext, ArrayList<BlogsDataclass> mArrayList) {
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
        // New rows only: the three text views are found once and cached in the holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_blogs, null);
            mHolder = new ViewHolder();
            mHolder.mTvName = convertView.findViewById(R.id.tv_blog_name);
            mHolder.mTvDate = convertView.findViewById(R.id.tv_blog_date);
            mHolder.mTvContent = convertView.findViewById(R.id.tv_blog_short_content);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // All three texts are reset on each call, since a recycled row still shows the previous
        // entry. The date string is shown exactly as stored, with no formatting here.
        mHolder.mTvName.setText(mArrayList.get(position).getName());
        mHolder.mTvDate.setText(mArrayList.get(position).getDate());
        mHolder.mTvContent.setText(mArrayList.get(position).getShortcontent());
        return convertView;
    }

    private class ViewHolder {
        CustomTextView mTvName, mTvDate, mTvContent;
    }
}
