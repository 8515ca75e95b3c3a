/*
 * Renders sort options as checkboxes whose label, checked state and enabled state come from the
 * matching SortNFilterDataclass entry. Clicks are not handled here: every checkbox gets the
 * caller's listener, which finds the row through the checkbox tag. The checked state shown after
 * the next bind comes from the data, not from the click.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.pelteria.Data.SortNFilterDataclass;
import com.pelteria.R;

import java.util.ArrayList;

/**
 * Checkbox list of sort options labelled with getmStrname(). A row is enabled only when
 * isIsclickenable() is true.
 */
public class AdapterSortBy extends BaseAdapter {
    LayoutInflater layoutInflater;
    Context context;
    ArrayList<SortNFilterDataclass> mArrayList;
    View.OnClickListener onClickListener;

    public AdapterSortBy(Context context, ArrayList<SortNFilterDataclass> mArrayList, View.OnClickListener onClickListener) {
        this.context = context;
        this.mArrayList = mArrayList;
        this.onClickListener = onClickListener;
        layoutInflater = LayoutInflater.from(context);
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

    private class ViewHolder {
        private CheckBox mCbSortName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.row_sort_by, null);
            holder = new ViewHolder();
            holder.mCbSortName = convertView.findViewById(R.id.cb_sortname);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener reads the position back from the tag.
        holder.mCbSortName.setTag(position);
        // The tag set just above is an Integer (the autoboxed position), unlike the String tags in
        // Adpatergetquote and BuyerOrderAdapter, so the listener has to cast it to Integer.
        holder.mCbSortName.setOnClickListener(onClickListener);
        holder.mCbSortName.setText(mArrayList.get(position).getmStrname());
        // Checked state is reapplied from the data on each bind; a recycled row would otherwise
        // keep the state of the option it last showed.
        holder.mCbSortName.setChecked(mArrayList.get(position).ismStrCheck());
        // A disabled box still shows its label and checked state but takes no clicks, so the
        // listener never fires for that row.
        holder.mCbSortName.setEnabled(mArrayList.get(position).isIsclickenable());
        return convertView;
    }
}
