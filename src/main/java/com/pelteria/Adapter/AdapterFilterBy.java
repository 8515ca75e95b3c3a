/*
 * Shows a list of checkboxes for sort or filter choices held in SortNFilterDataclass items. The
 * flag passed to the constructor picks the label: 1 shows the category name, and any other value
 * shows the price limit. Each checkbox carries its position as an Integer tag and reports clicks
 * to the shared listener. Its checked state is read back from the item on every bind.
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

public class AdapterFilterBy extends BaseAdapter {
    LayoutInflater layoutInflater;
    Context context;
    ArrayList<SortNFilterDataclass> mArrayList;
    View.OnClickListener onClickListener;
    private int flag = 0;

    public AdapterFilterBy(Context applicationContext, ArrayList<SortNFilterDataclass> mArrayList,
                           View.OnClickListener onClickListener, int flag) {
        this.context = applicationContext;

        this.mArrayList = mArrayList;
        layoutInflater = (LayoutInflater.from(applicationContext));
        this.onClickListener = onClickListener;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the SortNFilterDataclass at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private class ViewHolder {
        private CheckBox mCbFilterValue;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.single_item_single_sort, null);
            holder = new ViewHolder();
            holder.mCbFilterValue = convertView.findViewById(R.id.cb_sortname);
            convertView.setTag(holder);
            // The checkbox is also stored under its own id as a keyed tag, separate from the plain
            // tag that holds the holder and that getView reads back.
            convertView.setTag(R.id.cb_sortname, holder.mCbFilterValue);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // This is set on every bind so a recycled checkbox reports its current position, for
        // example Integer 2 for the third row.
        holder.mCbFilterValue.setTag(position);
        holder.mCbFilterValue.setOnClickListener(onClickListener);
        if (flag == 1) {
            holder.mCbFilterValue.setText(mArrayList.get(position).getmStrCategoryName());
        } else {

            holder.mCbFilterValue.setText(mArrayList.get(position).getmStrPricelimit());
        }
        // Restores the checked state from the item because a recycled checkbox still carries the
        // state of the row it showed before.
        holder.mCbFilterValue.setChecked(mArrayList.get(position).ismStrCheck());
        return convertView;
    }
}
