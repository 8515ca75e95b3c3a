/*
 * Holds one product record as plain String fields with matching getters and setters, plus a list
 * of further ProductFruitClass records nested under it. No method converts or checks a value: each
 * getter returns exactly what the last setter stored. Numbers such as prices or quantity stay as
 * text for callers to parse. Because both the class and ArrayList are Serializable, a record and
 * its nested list can be serialized together.
 */
package com.pelteria.Data;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductFruitClass implements Serializable {


    /**
     * Several fields differ only in case or prefix (productname, mStrproductname, mStrProductName;
     * mStrProductID and mStrProductid; mStrrating and mStrProductRating), and each is stored
     * separately, so setting one leaves the others unchanged. mStrOptions and mStrIsParent start
     * non-null, while every other String here is null until its setter runs.
     */
    private String productimage,productname,mStrCustompriceflag,mStrInstock,mStrPercentOFF,productQty,mStrPrice,mStrSpecialprice,mStrproductstatus,mStrproductname,mStrProductImage,mStrProductName,mStrSKU,mStrProductID,mStrProductprice,mStrrating,mStrProductRating,mStrSpecialpriceflag,mStrOptions="",mStrIsParent="",mStrProductid,mStrTotalcount,mStrSortPrice;
    /**
     * Starts as an empty list rather than null, so callers can add to the list from
     * getmArrayListAssociated() without calling the setter first.
     */
    private ArrayList<ProductFruitClass> mArrayListAssociated=new ArrayList<>();

    public String getmStrProductRating() {
        return mStrProductRating;
    }

    public void setmStrProductRating(String mStrProductRating) {
        this.mStrProductRating = mStrProductRating;
    }

    public String getmStrTotalcount() {
        return mStrTotalcount;
    }

    public void setmStrTotalcount(String mStrTotalcount) {
        this.mStrTotalcount = mStrTotalcount;
    }

    public String getmStrCustompriceflag() {
        return mStrCustompriceflag;
    }

    public void setmStrCustompriceflag(String mStrCustompriceflag) {
        this.mStrCustompriceflag = mStrCustompriceflag;
    }

    public String getmStrSpecialpriceflag() {
        return mStrSpecialpriceflag;
    }

    public void setmStrSpecialpriceflag(String mStrSpecialpriceflag) {
        this.mStrSpecialpriceflag = mStrSpecialpriceflag;
    }

    public String getmStrSortPrice() {
        return mStrSortPrice;
    }

    public void setmStrSortPrice(String mStrSortPrice) {
        this.mStrSortPrice = mStrSortPrice;
    }

    public String getmStrPercentOFF() {
        return mStrPercentOFF;
    }

    public String getmStrIsParent() {
        return mStrIsParent;
    }

    public void setmStrIsParent(String mStrIsParent) {
        this.mStrIsParent = mStrIsParent;
    }

    public void setmStrPercentOFF(String mStrPercentOFF) {
        this.mStrPercentOFF = mStrPercentOFF;
    }

    public String getmStrSpecialprice() {
        return mStrSpecialprice;
    }

    public void setmStrSpecialprice(String mStrSpecialprice) {
        this.mStrSpecialprice = mStrSpecialprice;
    }

    public String getmStrPrice() {
        return mStrPrice;
    }

    public void setmStrPrice(String mStrPrice) {
        this.mStrPrice = mStrPrice;
    }

    public String getmStrInstock() {
        return mStrInstock;
    }

    public void setmStrInstock(String mStrInstock) {
        this.mStrInstock = mStrInstock;
    }

    /**
     * Reads mStrProductName, which is a different field from the ones behind getmStrproductname()
     * and getProductname(), so reads must use the same accessor pair that wrote the value.
     */
    public String getmStrProductName() {
        return mStrProductName;
    }

    public void setmStrProductName(String mStrProductName) {
        this.mStrProductName = mStrProductName;
    }

    public String getmStrSKU() {
        return mStrSKU;
    }

    public void setmStrSKU(String mStrSKU) {
        this.mStrSKU = mStrSKU;
    }

    public String getmStrProductID() {
        return mStrProductID;
    }

    public void setmStrProductID(String mStrProductID) {
        this.mStrProductID = mStrProductID;
    }

    public String getmStrProductImage() {
        return mStrProductImage;
    }

    public void setmStrProductImage(String mStrProductImage) {
        this.mStrProductImage = mStrProductImage;
    }

    public String getmStrOptions() {
        return mStrOptions;
    }

    public void setmStrOptions(String mStrOptions) {
        this.mStrOptions = mStrOptions;
    }

    /**
     * Reads mStrProductid, which is separate from mStrProductID behind getmStrProductID(), so the
     * two can hold different values.
     */
    public String getmStrProductid() {
        return mStrProductid;
    }

    public void setmStrProductid(String mStrProductid) {
        this.mStrProductid = mStrProductid;
    }

    public String getmStrproductstatus() {
        return mStrproductstatus;
    }

    public void setmStrproductstatus(String mStrproductstatus) {
        this.mStrproductstatus = mStrproductstatus;
    }

    public String getmStrproductname() {
        return mStrproductname;
    }

    public void setmStrproductname(String mStrproductname) {
        this.mStrproductname = mStrproductname;
    }

    public String getProductimage() {
        return productimage;
    }

    public void setProductimage(String productimage) {
        this.productimage = productimage;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductQty() {
        return productQty;
    }

    public void setProductQty(String productQty) {
        this.productQty = productQty;
    }

    public String getmStrProductprice() {
        return mStrProductprice;
    }

    public void setmStrProductprice(String mStrProductprice) {
        this.mStrProductprice = mStrProductprice;
    }

    /**
     * mStrrating here and mStrProductRating behind getmStrProductRating() are independent fields,
     * and setting one does not fill the other.
     */
    public String getmStrrating() {
        return mStrrating;
    }

    public void setmStrrating(String mStrrating) {
        this.mStrrating = mStrrating;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this record's contents.
     */
    public ArrayList<ProductFruitClass> getmArrayListAssociated() {
        return mArrayListAssociated;
    }

    /**
     * Replaces the list reference outright, and the caller's list is shared rather than copied.
     * Passing null makes the getter return null afterwards.
     */
    public void setmArrayListAssociated(ArrayList<ProductFruitClass> mArrayListAssociated) {
        this.mArrayListAssociated = mArrayListAssociated;
    }

}
