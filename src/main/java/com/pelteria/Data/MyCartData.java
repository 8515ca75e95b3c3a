/*
 * Holds one cart line: product id, name, image, SKU, brand, weight, quantity, unit price, subtotal
 * and item id, together with tax and shipping label text and a list of SpinnerDataClass options.
 * Every value is a string stored as given; the subtotal is set directly and never computed from
 * quantity and unit price here.
 */
package com.pelteria.Data;

import java.util.ArrayList;

public class MyCartData {
    private String mstrTaxLable;
    private String mStrShippingLabel;
    /**
     * Starts as an empty list, so the getter returns null only if a setter was given null; the
     * setter stores the caller's reference rather than a copy.
     */
    private ArrayList<SpinnerDataClass> mArrayList=new ArrayList<>();

    private String sku;
   public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Declared below its accessors; Java field order does not affect them, and like the other
     * strings it starts null.
     */
    private String weight;
    private String brand;

    private String mStrProductName;
    private String mStrProductImage;
   public String getmStrShippingLabel() {
        return mStrShippingLabel;
    }

    public void setmStrShippingLabel(String mStrShippingLabel) {
        this.mStrShippingLabel = mStrShippingLabel;
    }

    public String getMstrTaxLable() {
        return mstrTaxLable;
    }

    public void setMstrTaxLable(String mstrTaxLable) {
        this.mstrTaxLable = mstrTaxLable;
    }

    public ArrayList<SpinnerDataClass> getmArrayList() {
        return mArrayList;
    }

    public void setmArrayList(ArrayList<SpinnerDataClass> mArrayList) {
        this.mArrayList = mArrayList;
    }



    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    private String mStrProductId;
    private String mStrQty;
    private String mStrUnitPrice;
    /**
     * A caller that changes the quantity or unit price must update this subtotal as well, since
     * nothing here links the three.
     */
    private String mStrSubTotal;
    private String mStrItemId;

    public String getmStrProductId() {
        return mStrProductId;
    }

    public void setmStrProductId(String mStrProductId) {
        this.mStrProductId = mStrProductId;
    }

    public String getmStrProductName() {
        return mStrProductName;
    }

    public void setmStrProductName(String mStrProductName) {
        this.mStrProductName = mStrProductName;
    }

    public String getmStrProductImage() {
        return mStrProductImage;
    }

    public void setmStrProductImage(String mStrProductImage) {
        this.mStrProductImage = mStrProductImage;
    }

    public String getmStrQty() {
        return mStrQty;
    }

    public void setmStrQty(String mStrQty) {
        this.mStrQty = mStrQty;
    }

    public String getmStrUnitPrice() {
        return mStrUnitPrice;
    }

    public void setmStrUnitPrice(String mStrUnitPrice) {
        this.mStrUnitPrice = mStrUnitPrice;
    }

    public String getmStrSubTotal() {
        return mStrSubTotal;
    }

    public void setmStrSubTotal(String mStrSubTotal) {
        this.mStrSubTotal = mStrSubTotal;
    }

    public String getmStrItemId() {
        return mStrItemId;
    }

    public void setmStrItemId(String mStrItemId) {
        this.mStrItemId = mStrItemId;
    }
}
