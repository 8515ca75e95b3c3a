/*
 * Binds GroupofDetailsubproduct items to RecyclerView cards, each showing a product name and an
 * image loaded by Glide. onCreateViewHolder inflates a card and its holder caches the two views.
 * onBindViewHolder fills them for a position and installs a click handler that reports that
 * position through ItemListener. The list is kept by reference, so the owner must notify the
 * adapter after changing it.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.Data.GroupofDetailsubproduct;
import com.pelteria.R;

import java.util.ArrayList;

/**
 * Upsell products with a name and an image. A tap reports the row position to the listener.
 */
public class AdapterupSellProductRecycler extends RecyclerView.Adapter<AdapterupSellProductRecycler.UpsellViewHolder> {
    /**
     * May be null, in which case taps on a card do nothing.
     */
    protected ItemListener itemListener;
    private Context mContext;
    private ArrayList<GroupofDetailsubproduct> mArrayList;

    public AdapterupSellProductRecycler(Context context, ArrayList<GroupofDetailsubproduct> mArrayList, ItemListener itemListener) {
        mContext = context;
        this.mArrayList = mArrayList;
        this.itemListener = itemListener;
    }

    /**
     * Receives the position of a tapped card; the host maps it back to its own list.
     */
    public interface ItemListener {
        void onItemClick(int position);
    }

    @Override
    public UpsellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false: RecyclerView adds the view itself,
        // while the parent still supplies the layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_upsell_product, parent, false);
        return new UpsellViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UpsellViewHolder holder, final int position) {
        holder.mTxtproductname.setText(mArrayList.get(position).getmStrproductname());
        // Glide cancels any earlier load aimed at the same ImageView, so a reused holder does not
        // end up with the previous product's image; the placeholder shows until the new image
        // arrives.
        Glide.with(mContext)
                .load(mArrayList.get(position).getProductimage())
                .placeholder(R.drawable.images)
                .into(holder.mImgproduct);

        // A new listener is created on every bind and captures the position passed to this call.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public class UpsellViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView mTxtproductname;
        private ImageView mImgproduct;

        public UpsellViewHolder(View itemView) {
            super(itemView);
            mTxtproductname = itemView.findViewById(R.id.txtproductname);
            mImgproduct = itemView.findViewById(R.id.imgproduct);
        }
    }
}
