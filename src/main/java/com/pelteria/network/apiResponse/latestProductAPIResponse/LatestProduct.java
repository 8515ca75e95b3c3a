/*
 * Holds one product listing entry parsed from JSON. It carries identity and display data, stock
 * and option values, a base price, and a separate set of special-price and percent-off fields,
 * plus SKU, rating, brand, quantity, weight and shipping label. Most values are strings.
 * customPriceFlag and isParent are Integers, so the two kinds need different checks. The class
 * stores what Gson reads and derives nothing, so choosing which price to show is left to the code
 * using it.
 */
package com.pelteria.network.apiResponse.latestProductAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LatestProduct {

    @SerializedName("productid")
    @Expose
    private String productid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The stock state is text, not a boolean. Checks must compare the exact string received.
     */
    @SerializedName("instock")
    @Expose
    private String instock;
    /**
     * options arrives as a single string and is not parsed into a list here.
     */
    @SerializedName("options")
    @Expose
    private String options;
    /**
     * The base price as text. It is kept apart from specialPrice, and no discount is applied here.
     */
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * An Integer flag: it is null if the key is absent. Unboxing it in a comparison such as
     * getCustomPriceFlag() == 1 then throws NullPointerException.
     */
    @SerializedName("custom_price_flag")
    @Expose
    private Integer customPriceFlag;
    /**
     * percentOff, specialPrice and specialPriceFlag are independent strings. Nothing here derives
     * one from another or from price.
     */
    @SerializedName("percentoff")
    @Expose
    private String percentOff;
    @SerializedName("specialprice")
    @Expose
    private String specialPrice;
    /**
     * Unlike customPriceFlag, this flag is a String, so test it with string equality rather than
     * numerically.
     */
    @SerializedName("specialpriceflag")
    @Expose
    private String specialPriceFlag;
    /**
     * The key is the camelCase "isParent", unlike the snake_case keys around it. The mapping must
     * match it exactly.
     */
    @SerializedName("isParent")
    @Expose
    private Integer isParent;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("brand")
    @Expose
    private String brand;
    /**
     * Quantity and weight are text. Parse them before any arithmetic.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("weight")
    @Expose
    private String weight;
    /**
     * Filled from "shipping_label". The Java field keeps the underscore, so its accessors are
     * named getShipping_label and setShipping_label.
     */
    @SerializedName("shipping_label")
    @Expose
    private String shipping_label;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInstock() {
        return instock;
    }

    public void setInstock(String instock) {
        this.instock = instock;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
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

    public String getPercentOff() {
        return percentOff;
    }

    public void setPercentOff(String percentOff) {
        this.percentOff = percentOff;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public String getSpecialPriceFlag() {
        return specialPriceFlag;
    }

    public Integer getIsParent() {
        return isParent;
    }

    public void setIsParent(Integer isParent) {
        this.isParent = isParent;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getShipping_label() {
        return shipping_label;
    }

    public void setShipping_label(String shipping_label) {
        this.shipping_label = shipping_label;
    }
}
