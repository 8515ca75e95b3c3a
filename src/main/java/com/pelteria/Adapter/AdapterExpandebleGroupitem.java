/*
 * Renders the sub-products of a grouped product as list rows with image, name, rating, price,
 * quantity field, grit checkbox and plus/minus buttons. Every click inside a row goes to the
 * single OnClickListener passed in. Each clickable view carries its row position as a String tag,
 * so that listener can tell which item was hit. What a row shows depends on whether the session
 * user id is empty and on the item's selected state and custom-price flag. Items are only read
 * here, so changes made in the listener appear only after the rows are bound again.
 */
package com.pelteria.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.pelteria.CustomView.CustomEditText;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.Data.GroupofDetailsubproduct;
import com.pelteria.R;
import com.pelteria.Session.SessionClass;

import java.util.ArrayList;

public class AdapterExpandebleGroupitem extends BaseAdapter  {
    String[] arr;
    private Context mContext;
    private AQuery mAQuery;
    private LayoutInflater mInflater;
    private View.OnClickListener listener;
    private ArrayList<GroupofDetailsubproduct> mArrylistsubproducts;

    /**
     * Keeps the shared click listener and creates the AQuery helper and layout inflater once for
     * all rows.
     */
    public AdapterExpandebleGroupitem(Context mContext,
                                  ArrayList<GroupofDetailsubproduct> arrylistsubproducts,
                                      View.OnClickListener listener) {
        this.mContext = mContext;
        this.mArrylistsubproducts=arrylistsubproducts;
        this.listener = listener;

        mAQuery = new AQuery(mContext);

        mInflater=(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }



    @Override
    public int getCount() {
        return mArrylistsubproducts.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the GroupofDetailsubproduct, so item data has to
        // be read from the list itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ProductViewHolder holder;
        // Views are looked up only for a freshly inflated row; recycled rows reuse the holder from
        // the tag, so every setter below must reset its view for the current position.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.productsingleitemgroup, null);
            holder = new ProductViewHolder();
            holder.mLinearlinearplusminus = convertView.findViewById(R.id.linearplusminus);
            holder.mImgproduct = convertView.findViewById(R.id.iv_product);
            holder.mTxtproductname = convertView.findViewById(R.id.tv_product_title);
            holder.mTxtLogintoseeprice = convertView.findViewById(R.id.tv_seeprice);
            holder.mTxtAddtocart = convertView.findViewById(R.id.img_product_add_cart);
            holder.mImgPlus = convertView.findViewById(R.id.tv_plus);
            holder.mImgMinus = convertView.findViewById(R.id.tv_minus);
            holder.mEdtqty=convertView.findViewById(R.id.tv_product_quantity);
            holder.mRatingBar=convertView.findViewById(R.id.productrating);
            holder.checkBoxgrit=convertView.findViewById(R.id.cb_grit);
            holder.mTxtGrit=convertView.findViewById(R.id.txtgrit);
            holder.mTxtprice= convertView.findViewById(R.id.tv_product_price);
            holder.mLinearCheck = convertView.findViewById(R.id.relative_check);


            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }



        holder.mTxtproductname.setText(mArrylistsubproducts.get(position).getmStrproductname());
        // The tag is the position as a String, for example "3" for the fourth row, and the shared
        // listener gets it through getTag().
        holder.mTxtAddtocart.setTag("" + position);
        holder.mTxtAddtocart.setOnClickListener(listener);
        // An empty user id from the session shows the login-to-see-price label, and any other id
        // hides it.
        if (SessionClass.getUserId(mContext).equalsIgnoreCase(""))
        {
            holder.mTxtLogintoseeprice.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.mTxtLogintoseeprice.setVisibility(View.GONE);
        }

        // Selected items get the shared listener on plus and minus; unselected ones only have
        // those buttons marked unclickable, and their container is also hidden further down.
        if (mArrylistsubproducts.get(position).isSelected()){

            holder.mImgPlus.setTag("" + position);
            holder.mImgPlus.setOnClickListener(listener);

            holder.mImgMinus.setTag("" + position);
            holder.mImgMinus.setOnClickListener(listener);

        }else {

            holder.mImgPlus.setTag("" + position);
            holder.mImgPlus.setClickable(false);

            holder.mImgMinus.setTag("" + position);
            holder.mImgMinus.setClickable(false);
        }

        holder.checkBoxgrit.setTag("" + position);
        holder.checkBoxgrit.setOnClickListener(listener);

        holder.mEdtqty.setText(mArrylistsubproducts.get(position).getProductQty());

        holder.mTxtprice.setText(mArrylistsubproducts.get(position).getmStrProductprice());
        holder.mTxtGrit.setText(mArrylistsubproducts.get(position).getmStrGritvalue());
        // Float.parseFloat turns a rating string such as "4.5" into 4.5 stars, but throws
        // NumberFormatException for text that is not a number, including "".
        holder.mRatingBar.setRating(Float.parseFloat(mArrylistsubproducts.get(position).getmStrrating()));
        // An empty grit value hides the checkbox container, so the grit option appears only for
        // items that have one.
        if(mArrylistsubproducts.get(position).getmStrGritvalue().equalsIgnoreCase("")) {
            holder.mLinearCheck.setVisibility(View.GONE);
        }  else {
            holder.mLinearCheck.setVisibility(View.VISIBLE);
        }
        // The checkbox state comes from the item's selected flag each time, so a recycled row does
        // not keep the previous item's tick.
        holder.checkBoxgrit.setChecked(mArrylistsubproducts.get(position).isSelected());

        if(mArrylistsubproducts.get(position).isSelected()) {
            holder.mLinearlinearplusminus.setVisibility(View.VISIBLE);
            holder.mLinearlinearplusminus.setVisibility(View.VISIBLE);
        }
        else {
            holder.mLinearlinearplusminus.setVisibility(View.GONE);
            holder.mLinearlinearplusminus.setVisibility(View.GONE);
        }


        // Glide loads the product image asynchronously and shows the placeholder drawable until it
        // arrives.
        Glide.with(mContext).load(mArrylistsubproducts.get(position).getProductimage()).placeholder(R.drawable.images).into(holder.mImgproduct);


        // The price is made visible first, then hidden again by the branches below wherever the
        // row must not show it.
        holder.mTxtprice.setVisibility(View.VISIBLE);

        // Three outcomes: no user id gives "ADD TO QUOTE" with the price hidden; a user with
        // custom-price flag "0" gets the quote button shown and the price hidden; any other flag
        // hides the button, shows the price and sets the text to "ADD TO CART".
        if (SessionClass.getUserId(mContext).equalsIgnoreCase("")) {
            holder.mTxtAddtocart.setText("ADD TO QUOTE");
            holder.mTxtprice.setVisibility(View.GONE);
        } else {

            if (mArrylistsubproducts.get(position).getmStrcustompriceflag().equalsIgnoreCase("0")) {
                holder.mTxtAddtocart.setVisibility(View.VISIBLE);
                holder.mTxtprice.setVisibility(View.GONE);
                holder.mTxtAddtocart.setText("ADD TO QUOTE");
            } else {


                holder.mTxtAddtocart.setVisibility(View.GONE);
                holder.mTxtprice.setVisibility(View.VISIBLE);
               mArrylistsubproducts.get(position).isSelected();
               holder.mTxtAddtocart.setText("ADD TO CART");
            }
        }

        return convertView;


    }

    public class ProductViewHolder {
        private ImageView mImgproduct, mImgPlus, mImgMinus;
        private CustomTextView mTxtproductname, mTxtproductid, mTxtLogintoseeprice, mTxtprice, mTxtstockstatus, mTxtAddtocart,mTxtGrit;
        private CheckBox checkBoxgrit;
        private LinearLayout mLinearlinearplusminus,mLinearCheck;
        CustomEditText mEdtqty;
        private RatingBar mRatingBar;
    }


}
