/*
 * The "data" object of a product detail response: one Product plus a list of CustomOptions. A
 * caller reads getData().getProduct() and should check each level for null.
 */
package com.pelteria.network.apiResponse.productDetil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("product")
    @Expose
    private Product product;
    @SerializedName("customoptions")
    @Expose
    private List<CustomOptions> customoptions = null;

    public Product getProduct() {
        return product;
    }

    public List<CustomOptions> getCustomoptions() {
        return customoptions;
    }

    public void setCustomoptions(List<CustomOptions> customoptions) {
        this.customoptions = customoptions;
    }
}
