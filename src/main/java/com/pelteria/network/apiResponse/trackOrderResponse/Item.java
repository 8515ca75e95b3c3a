/*
 * One item of a tracked order, reduced to its "sku" string; Gson skips any other keys in the
 * element.
 */
package com.pelteria.network.apiResponse.trackOrderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    @SerializedName("sku")
    @Expose
    private String sku;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

}
