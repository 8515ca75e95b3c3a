/*
 * Describes one search result item as String fields with paired accessors, plus a list of child
 * SearchitemData records. Accessors store and return values unchanged, so prices, quantity, weight
 * and flags stay as text that callers must parse or compare. The class is Serializable and its
 * child list is an ArrayList of the same type, so an item and its children serialize together.
 */
package com.pelteria.Data;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchitemData implements Serializable{
    private String price;
    private String image;
    private String option;
    /**
     * Fields named with a capital letter are assigned in their setters without this., which works
     * only because each parameter name starts in lower case. Giving a parameter the field's exact
     * name would turn that line into a self-assignment and leave the field unchanged.
     */
    private String Weight;
    private String Custompriceflag;
    private String optiondata;
    private String Shipping_label;
    private String instock;
    private String specitialpriceflag;
    private String NameSpn;
    private String PercentOff;
    private String SplPrice;
    private String Quantity;
    /**
     * SubTot is stored exactly as given and is not recomputed from price or Quantity when either
     * of them changes.
     */
    private String SubTot;
    private String ImageViewProduct;
    private String Cart;
    private String Plus;
    private String ProductID;
    private String Minus;
    private String Sku;

    private String Brand;
    private String IsParent;

    /**
     * Package-private rather than private, so classes in com.pelteria.Data can read or replace it
     * directly without the accessors. It starts as an empty list, not null.
     */
    ArrayList<SearchitemData> searchitem =new ArrayList<>();

    public String getIsParent() {
        return IsParent;
    }

    public void setIsParent(String isParent) {
        IsParent = isParent;
    }

    public String getCustompriceflag() {
        return Custompriceflag;
    }

    public void setCustompriceflag(String custompriceflag) {
        Custompriceflag = custompriceflag;
    }

    public String getSpecitialpriceflag() {
        return specitialpriceflag;
    }

    public void setSpecitialpriceflag(String specitialpriceflag) {
        this.specitialpriceflag = specitialpriceflag;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getOptiondata() {
        return optiondata;
    }

    public void setOptiondata(String optiondata) {
        this.optiondata = optiondata;
    }

    public String getShipping_label() {
        return Shipping_label;
    }

    public void setShipping_label(String shipping_label) {
        Shipping_label = shipping_label;
    }

    public String getInstock() {
        return instock;
    }

    public void setInstock(String instock) {
        this.instock = instock;
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in this item.
     */
    public ArrayList<SearchitemData> getSearchitem() {
        return searchitem;
    }

    /**
     * Stores the given reference as is, so passing null here makes getSearchitem() return null.
     */
    public void setSearchitem(ArrayList<SearchitemData> searchitem) {
        this.searchitem = searchitem;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getPercentOff() {
        return PercentOff;
    }

    public void setPercentOff(String percentOff) {
        PercentOff = percentOff;
    }

    public String getSplPrice() {
        return SplPrice;
    }

    public void setSplPrice(String splPrice) {
        SplPrice = splPrice;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getSubTot() {
        return SubTot;
    }

    public void setSubTot(String subTot) {
        SubTot = subTot;
    }

    public String getImageViewProduct() {
        return ImageViewProduct;
    }

    public void setImageViewProduct(String imageViewProduct) {
        ImageViewProduct = imageViewProduct;
    }

    public String getCart() {
        return Cart;
    }

    public void setCart(String cart) {
        Cart = cart;
    }

    public String getPlus() {
        return Plus;
    }

    public void setPlus(String plus) {
        Plus = plus;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public String getMinus() {
        return Minus;
    }

    public void setMinus(String minus) {
        Minus = minus;
    }

    public String getNameSpn() {
        return NameSpn;
    }

    public void setNameSpn(String nameSpn) {
        NameSpn = nameSpn;
    }

    public String getSku() {
        return Sku;
    }

    public void setSku(String sku) {
        Sku = sku;
    }
}
