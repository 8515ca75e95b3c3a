/*
 * Gson model for one discount entry, binding four JSON keys to string fields that are read and
 * written through plain accessors. Every value, including the product count, is kept as the raw
 * string received, so callers parse any numbers themselves.
 */
package com.pelteria.network.apiResponse.getAllDiscountAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppDiscount {

    @SerializedName("discount_id")
    @Expose
    private String discountId;
    @SerializedName("discount_title")
    @Expose
    private String discountTitle;
    /**
     * Held as a String even though it is a count; a caller turning it into a number must handle
     * null or non-numeric text.
     */
    @SerializedName("total_products")
    @Expose
    private String totalProducts;
    @SerializedName("discount_image")
    @Expose
    private String discountImage;

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }

    public String getTotalProducts() {
        return totalProducts;
    }

    public void setTotalProducts(String totalProducts) {
        this.totalProducts = totalProducts;
    }

    public String getDiscountImage() {
        return discountImage;
    }

    public void setDiscountImage(String discountImage) {
        this.discountImage = discountImage;
    }

}
