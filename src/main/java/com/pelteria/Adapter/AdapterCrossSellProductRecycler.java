/*
 * Feeds a RecyclerView with cart-style product entries, each row showing a product name and an
 * image loaded by Picasso. onCreateViewHolder inflates a row and the holder looks up its views
 * once. onBindViewHolder fills those views for each position and wires a row click that forwards
 * the position to an optional ItemListener. Only the three-argument constructor sets that
 * listener, so rows built through the two-argument constructor ignore taps.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.squareup.picasso.Picasso;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.Data.MyCartData;
import com.pelteria.R;

import java.util.ArrayList;

public class AdapterCrossSellProductRecycler extends RecyclerView.Adapter<AdapterCrossSellProductRecycler.CrosssellViewHolder> {
    protected ItemListener itemListener;
    private Context mContext;
    private AQuery mAQuery;
    private ArrayList<MyCartData> myCartDataArrayLists;


    public AdapterCrossSellProductRecycler(Context context, ArrayList<MyCartData> mCrossAryDatalist) {
        mContext = context;
        this.myCartDataArrayLists = mCrossAryDatalist;

    }

    public AdapterCrossSellProductRecycler(Context context, ArrayList<MyCartData> myCartDataArrayList, ItemListener itemListener) {
        mContext = context;
        this.myCartDataArrayLists = myCartDataArrayList;
        this.itemListener = itemListener;
    }

    /**
     * Callback that receives the adapter position of the tapped row.
     */
    public interface ItemListener {
        void onItemClick(int position);
    }

    @Override
    public CrosssellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the RecyclerView to attach it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_upsellproduct, parent, false);
        return new CrosssellViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CrosssellViewHolder holder, final int position) {
        MyCartData mpdata = myCartDataArrayLists.get(position);
        holder.mTxtproductname.setText(mpdata.getmStrProductName());
        // Picasso fetches the image off the main thread and scales it to 100 by 60 pixels before
        // setting it on the row's image view.
        Picasso.get()
                .load(myCartDataArrayLists.get(position).getmStrProductImage())
                .resize(100, 60)
                .into(holder.mImgproduct);

        // A fresh listener is set on every bind and captures the bound position; the null check
        // makes taps a no-op when no ItemListener was supplied.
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
        return myCartDataArrayLists.size();

    }

    public class CrosssellViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView mTxtproductname, mTxtproductid, mTxtprice, mTxtstockstatus, mTxtAddtocart;
        private ImageView mImgproduct;


        public CrosssellViewHolder(View itemView) {
            super(itemView);
            mTxtproductname = itemView.findViewById(R.id.txtproductname);
            mImgproduct = itemView.findViewById(R.id.imgproduct);
        }
    }
}
