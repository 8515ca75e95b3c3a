/*
 * Gson target for one cross-sell entry, carrying product name, image and product id as raw strings
 * exactly as the JSON gives them.
 */
package com.pelteria.network.apiResponse.myCartAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CrossSellProduct {

    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The id is a String rather than a number, so matching it against other product ids in these
     * classes needs equals, not ==.
     */
    @SerializedName("product_id")
    @Expose
    private String productId;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

}
