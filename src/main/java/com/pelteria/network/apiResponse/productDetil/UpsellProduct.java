/*
 * One "upsell_products" entry of a Product: id, name, image, sku and price as strings plus an
 * Integer custom price flag, all set by Gson and editable through setters.
 */
package com.pelteria.network.apiResponse.productDetil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpsellProduct {

    /**
     * The keys here are "productid", "productname" and "baseimage", matching Product's names
     * rather than the "name" and "image" keys of AssociatedProduct, so shared display code must
     * call different getters for each type.
     */
    @SerializedName("productid")
    @Expose
    private String productid;
    @SerializedName("productname")
    @Expose
    private String productname;
    @SerializedName("baseimage")
    @Expose
    private String baseimage;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("custom_price_flag")
    @Expose
    private Integer customPriceFlag;
    /**
     * Price stays text; parse it only after a null check.
     */
    @SerializedName("price")
    @Expose
    private String price;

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

    public String getBaseimage() {
        return baseimage;
    }

    public void setBaseimage(String baseimage) {
        this.baseimage = baseimage;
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
