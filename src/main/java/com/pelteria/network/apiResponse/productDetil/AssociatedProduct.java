/*
 * One entry of a product's "associated_products" array: id, name, image, sku and price as strings,
 * rating and grit as text, and an Integer custom price flag. Product holds a list of these
 * alongside its Integer isParent flag.
 */
package com.pelteria.network.apiResponse.productDetil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssociatedProduct {

    @SerializedName("productid")
    @Expose
    private String productid;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Rating is text, not a number; convert it with Float.parseFloat or similar only after
     * checking for null.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Grit has only a getter, so outside Gson parsing its value cannot be changed through this
     * class.
     */
    @SerializedName("grit")
    @Expose
    private String grit;
    @SerializedName("sku")
    @Expose
    private String sku;
    /**
     * A boxed Integer, so it is null when the key is absent; unboxing needs a check, and
     * comparisons should use equals rather than ==.
     */
    @SerializedName("custom_price_flag")
    @Expose
    private Integer customPriceFlag;
    @SerializedName("price")
    @Expose
    private String price;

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

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGrit() {
        return grit;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Integer getCustomPriceFlag() {
        return customPriceFlag;
    }

    public void setCustomPriceFlag(Integer customPriceFlag) {
        this.customPriceFlag = customPriceFlag;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
