/*
 * Shows a list of string maps as grid cells, putting each map's "name" value into a text view and
 * reporting taps by adapter position to an optional listener. The RecyclerView calls
 * onCreateViewHolder to inflate the grid cell layout and look up its views once, then
 * onBindViewHolder to fill and wire a cell for a position. getItemCount sizes the grid from the
 * list passed to the constructor, which the adapter keeps as the same list object.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RecyclerAdapterBrands extends RecyclerView.Adapter<RecyclerAdapterBrands.Viewholder> {
    Context context;
    ArrayList<HashMap<String, String>> mArrayList;
    AQuery mAQuery;
    protected ItemListener mListener;

    /**
     * Callback supplied by the owner; it receives the adapter position of the cell that was
     * tapped.
     */
    public interface ItemListener {
        void onItemClick(int position);
    }

    public RecyclerAdapterBrands(Context context, ArrayList<HashMap<String, String>> mArrayList, ItemListener itemListener) {
        this.mArrayList = mArrayList;
        this.context = context;
        mListener = itemListener;

    }

    @Override
    public RecyclerAdapterBrands.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycleradapter_home_grid, parent, false);
        Viewholder viewHolder = new Viewholder(view);
        mAQuery = new AQuery(context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(Viewholder viewholder, final int position) {

        // Each row is a map, and only its "name" key is read here.
        viewholder.mTxtBrandName.setText(mArrayList.get(position).get("name"));

        // The click listener is set again on every bind, so a recycled cell reports the position
        // it was last bound to and not the one it held before.
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener supplied, taps on a cell do nothing.
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });


    }

    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView imageView;
        CustomTextView mTxtBrandName;
        public Viewholder(View itemView) {
            super(itemView);
            // The cell layout is shared with the home grid, so both the image view and the brand
            // name view are looked up here.
            imageView = itemView.findViewById(R.id.gridview_image);
            mTxtBrandName=itemView.findViewById(R.id.txtbrandname);
        }

    }

    @Override
    public int getItemCount() {

        return mArrayList.size();
    }
}
