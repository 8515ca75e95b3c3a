/*
 * Inflates the wishlist detail layout and binds its product name, description, price, quantity,
 * plus, minus, add-to-cart, wishlist and image views to fields. Setup also changes AQuery's
 * process-wide ajax settings.
 */
package com.pelteria.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.pelteria.Data.WishListdata;
import com.pelteria.R;

import java.util.ArrayList;

public class WishListDetails extends Fragment {
    private View view;
    TextView txtname,txdesc,txtprice,txtquantity,txtcount;
    TextView txtaddcart, txtaddwishlist;
    ImageView imgplus,imgminus;
    ImageView imagedetails;

    private AQuery aQuery;

    private ArrayList<WishListdata> wishDataclassesdetails ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view is inflated on each call with attachToRoot false, so the fragment manager
        // attaches it to the container.
        view = inflater.inflate(R.layout.wishlist_details,container,false);
        setui();
        return view;
    }
    private void setui(){

        aQuery = new AQuery(getContext());
        // These are static AjaxCallback settings, so they apply to every AQuery request in the
        // app.
        AjaxCallback.setNetworkLimit(24);
        AjaxCallback.setReuseHttpClient(true);
        // A fresh empty list is created each time the view is built.
        wishDataclassesdetails = new ArrayList<>();


        txtname=view.findViewById(R.id.blogname);
        txtname=view.findViewById(R.id.tv_product_name);
        txtprice=view.findViewById(R.id.tv_product_spl_price);
        txtquantity=view.findViewById(R.id.tv_pd_quantity);
        txdesc=view.findViewById(R.id.tv_product_descrition);
        txtaddcart=view.findViewById(R.id.btn_add);
        txtaddwishlist=view.findViewById(R.id.btn_addo);
        imgplus=view.findViewById(R.id.tv_pd_plus);
        imgminus =view.findViewById(R.id.tv_pd_minus);
        imagedetails=view.findViewById(R.id.iv_product_img);

    }
}
