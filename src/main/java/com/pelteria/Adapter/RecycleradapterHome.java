/*
 * Shows a fixed array of ints as a grid of images, one cell per element, each used as a drawable
 * resource id. Cells reuse the same grid cell layout as the brand grid, and a tap passes the
 * cell's position to the listener given to the constructor, if there is one.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.R;

public class RecycleradapterHome extends RecyclerView.Adapter<RecycleradapterHome.Viewholder> {
    int[] values;

    Context context;
    protected ItemListener mListener;

    public interface ItemListener {
        void onItemClick(int position);
    }

    public RecycleradapterHome(Context context, int[] values, ItemListener itemListener) {
        this.values = values;
        this.context = context;
        mListener = itemListener;
    }

    @Override
    public RecycleradapterHome.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycleradapter_home_grid, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(Viewholder viewholder, final int position) {
        // The element is turned into text and parsed back, which gives the same int, and that int
        // is set as the image resource.
        viewholder.imageView.setImageResource(Integer.parseInt(String.valueOf(values[position])));
        // Rebinding replaces the listener, so a recycled cell reports its current position.
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {

        // Each array element yields exactly one cell, so an empty array shows an empty grid.
        return values.length;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public Viewholder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.gridview_image);
        }

    }
}
