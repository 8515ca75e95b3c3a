/*
 * Gathers references to the widgets that show one product, such as title, price, special price,
 * percent off, brand, SKU, rating, quantity controls, cart control and image, plus a Context and
 * the spinner options. Each widget is stored through its setter and read back through its getter
 * unchanged, so one product's widgets can be kept together and reached later. Every widget field
 * starts null until set; only the spinner option list starts non-null. No listeners or layout
 * logic live here; the object only holds references.
 */
package com.pelteria.Data;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.pelteria.CustomView.CustomEditText;
import com.pelteria.CustomView.CustomTextView;

import java.util.ArrayList;

public class ProductDynamicView {
    /**
     * Each widget field refers to a view created elsewhere; replacing it through a setter only
     * changes the stored reference and leaves the old view untouched.
     */
    private CustomTextView mTvTitle;
    private Spinner mSpinner;
    private CustomTextView mTvPrice;
    /**
     * A read-only quantity text view, distinct from mTvQuantity below, which is an editable
     * CustomEditText; the two names differ only by letter case, so the right accessor must be
     * chosen.
     */
    private CustomTextView mTvQuanTIty;

    private CustomTextView mTvBrand;
    /**
     * The only field given a value at construction: it starts empty, and the setter keeps the
     * caller's list itself rather than copying it.
     */
    private ArrayList<SpinnerDataClass> mArrayListSpinner = new ArrayList<>();
    private ImageView mImageViewProduct;
    private CustomTextView mTxtTitleDescription;
    private ImageView mIvPlus;

    private CustomTextView mTvPercentOff;

    private CustomTextView mTvSplPrice;
    private CustomTextView mTvProductID;
    private CustomTextView mTxtseepricetologin;


    public RatingBar getmProductRating() {
        return mProductRating;
    }

    public void setmProductRating(RatingBar mProductRating) {
        this.mProductRating = mProductRating;
    }

    /**
     * Declared after its accessors; like the other widgets it stays null until setmProductRating
     * is called.
     */
    private RatingBar mProductRating;
    public CustomTextView getmTvPercentOff() {
        return mTvPercentOff;
    }

    public void setmTvPercentOff(CustomTextView mTvPercentOff) {
        this.mTvPercentOff = mTvPercentOff;
    }

    public CustomTextView getmTvSplPrice() {
        return mTvSplPrice;
    }

    public void setmTvSplPrice(CustomTextView mTvSplPrice) {
        this.mTvSplPrice = mTvSplPrice;
    }

    private CustomTextView mTvSku;

    public CustomTextView getmTvNameSpn() {
        return mTvNameSpn;
    }

    public void setmTvNameSpn(CustomTextView mTvNameSpn) {
        this.mTvNameSpn = mTvNameSpn;
    }

    /**
     * Another text widget declared after its accessors; it stays null until setmTvNameSpn runs.
     */
    private CustomTextView mTvNameSpn;

    public CustomTextView getmTvSku() {
        return mTvSku;
    }

    public void setmTvSku(CustomTextView mTvSku) {
        this.mTvSku = mTvSku;
    }

    public CustomTextView getmTvProductID() {
        return mTvProductID;
    }

    public void setmTvProductID(CustomTextView mTvProductID) {
        this.mTvProductID = mTvProductID;
    }

    public CustomTextView getmIvCart() {
        return mIvCart;
    }

    public void setmIvCart(CustomTextView mIvCart) {
        this.mIvCart = mIvCart;
    }

    /**
     * Holds a CustomTextView, so its getter and setter take and return that type, not an ImageView
     * like mIvPlus and mIvMinus.
     */
    private CustomTextView mIvCart;

    public CustomTextView getmTvShippingLabel() {
        return mTvShippingLabel;
    }

    public void setmTvShippingLabel(CustomTextView mTvShippingLabel) {
        this.mTvShippingLabel = mTvShippingLabel;
    }

    private CustomTextView mTvShippingLabel;
    public CustomTextView getmTvSubTot() {
        return mTvSubTot;
    }

    public void setmTvSubTot(CustomTextView mTvSubTot) {
        this.mTvSubTot = mTvSubTot;
    }

    private CustomTextView mTvSubTot;

    public ImageView getmIvPlus() {
        return mIvPlus;
    }

    public void setmIvPlus(ImageView mIvPlus) {
        this.mIvPlus = mIvPlus;
    }

    public ImageView getmIvMinus() {
        return mIvMinus;
    }

    public void setmIvMinus(ImageView mIvMinus) {
        this.mIvMinus = mIvMinus;
    }

    private ImageView mIvMinus;

    public CustomEditText getmTvQuantity() {
        return mTvQuantity;
    }

    public void setmTvQuantity(CustomEditText mTvQuantity) {
        this.mTvQuantity = mTvQuantity;
    }

    /**
     * Editable quantity field, separate from the read-only mTvQuanTIty text; this holder stores it
     * but never reads or changes the quantity it shows.
     */
    private CustomEditText mTvQuantity;

    public CustomTextView getmTvBrand() {
        return mTvBrand;
    }

    public void setmTvBrand(CustomTextView mTvBrand) {
        this.mTvBrand = mTvBrand;
    }

    public ArrayList<SpinnerDataClass> getmArrayListSpinner() {
        return mArrayListSpinner;
    }

    public void setmArrayListSpinner(ArrayList<SpinnerDataClass> mArrayListSpinner) {
        this.mArrayListSpinner = mArrayListSpinner;
    }

    public ImageView getmImageViewProduct() {
        return mImageViewProduct;
    }

    public void setmImageViewProduct(ImageView mImageViewProduct) {
        this.mImageViewProduct = mImageViewProduct;
    }

    public CustomTextView getmTvTitle() {
        return mTvTitle;
    }

    public void setmTvTitle(CustomTextView mTvTitle) {
        this.mTvTitle = mTvTitle;
    }

    public Spinner getmSpinner() {
        return mSpinner;
    }

    public void setmSpinner(Spinner mSpinner) {
        this.mSpinner = mSpinner;
    }

    public CustomTextView getmTvPrice() {
        return mTvPrice;
    }

    public void setmTvPrice(CustomTextView mTvPrice) {
        this.mTvPrice = mTvPrice;
    }

    public CustomTextView getmTvQuanTIty() {
        return mTvQuanTIty;
    }

    public void setmTvQuanTIty(CustomTextView mTvQuanTIty) {
        this.mTvQuanTIty = mTvQuanTIty;
    }

    public LinearLayout getmLinearnQtyHandler() {
        return mLinearnQtyHandler;
    }

    public void setmLinearnQtyHandler(LinearLayout mLinearnQtyHandler) {
        this.mLinearnQtyHandler = mLinearnQtyHandler;
    }

    private LinearLayout mLinearnQtyHandler;
    /**
     * Stored as a strong reference, so the Context stays reachable for as long as this holder is.
     */
    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public CustomTextView getmTxtTitleDescription() {
        return mTxtTitleDescription;
    }

    public void setmTxtTitleDescription(CustomTextView mTxtTitleDescription) {
        this.mTxtTitleDescription = mTxtTitleDescription;
    }


    public CustomTextView getmTxtseepricetologin() {
        return mTxtseepricetologin;
    }

    public void setmTxtseepricetologin(CustomTextView mTxtseepricetologin) {
        this.mTxtseepricetologin = mTxtseepricetologin;
    }
}
