/*
 * Carries one product record parsed by Gson. Each field is filled from the JSON key in its
 * @SerializedName and is read or changed through plain getters and setters. Values such as price,
 * weight and stock stay as the text the server sent, so callers parse them before doing
 * arithmetic. Fields whose key is missing keep their initial value, which is null here, so any
 * getter can return null. The class holds no logic and no state beyond these fields.
 */
package com.pelteria.network.apiResponse.searchProductAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchProduct {

    @SerializedName("productid")
    @Expose
    private String productid;
    @SerializedName("productname")
    @Expose
    private String productname;
    @SerializedName("sku")
    @Expose
    private String sku;
    /**
     * Gson's string adapter also accepts a JSON number here, so a price sent as 12.5 arrives as
     * the text "12.5".
     */
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Read from either a JSON number or a numeric string, so "1" and 1 both give 1. Non-numeric
     * text makes Gson throw JsonSyntaxException.
     */
    @SerializedName("custom_price_flag")
    @Expose
    private Integer customPriceFlag;
    @SerializedName("specialprice")
    @Expose
    private String specialprice;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("options")
    @Expose
    private String options;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON shape: an object becomes a
     * map, an array a list and a number a Double.
     */
    @SerializedName("optiondata")
    @Expose
    private Object optiondata;
    @SerializedName("shipping_label")
    @Expose
    private String shippingLabel;
    @SerializedName("instock")
    @Expose
    private String instock;
    @SerializedName("isParent")
    @Expose
    private Integer isParent;
    /**
     * Elements have no declared type, so each JSON object inside becomes a map rather than a
     * product object. The explicit null matches the value the field keeps when the key is absent.
     */
    @SerializedName("associated_products")
    @Expose
    private List<Object> associatedProducts = null;
    @SerializedName("specialpriceflag")
    @Expose
    private String specialpriceflag;
    @SerializedName("brand")
    @Expose
    private String brand;

    @SerializedName("percentoff")
    @Expose
    private String percentoff;

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Declared after its accessors. Java and Gson ignore member order, so the "quantity" key still
     * binds.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getCustomPriceFlag() {
        return customPriceFlag;
    }

    public void setCustomPriceFlag(Integer customPriceFlag) {
        this.customPriceFlag = customPriceFlag;
    }

    public String getSpecialprice() {
        return specialprice;
    }

    public void setSpecialprice(String specialprice) {
        this.specialprice = specialprice;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public Object getOptiondata() {
        return optiondata;
    }

    public void setOptiondata(Object optiondata) {
        this.optiondata = optiondata;
    }

    public String getShippingLabel() {
        return shippingLabel;
    }

    public void setShippingLabel(String shippingLabel) {
        this.shippingLabel = shippingLabel;
    }

    public String getInstock() {
        return instock;
    }

    public void setInstock(String instock) {
        this.instock = instock;
    }

    public Integer getIsParent() {
        return isParent;
    }

    public void setIsParent(Integer isParent) {
        this.isParent = isParent;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object.
     */
    public List<Object> getAssociatedProducts() {
        return associatedProducts;
    }

    public void setAssociatedProducts(List<Object> associatedProducts) {
        this.associatedProducts = associatedProducts;
    }

    public String getSpecialpriceflag() {
        return specialpriceflag;
    }

    public void setSpecialpriceflag(String specialpriceflag) {
        this.specialpriceflag = specialpriceflag;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getPercentoff() {
        return percentoff;
    }

    public void setPercentoff(String percentoff) {
        this.percentoff = percentoff;
    }


}
