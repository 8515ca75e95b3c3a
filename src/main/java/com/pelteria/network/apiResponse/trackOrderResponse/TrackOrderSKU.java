/*
 * Holds a single "sku" string from JSON. Gson fills mStrSKU, and callers read or replace it
 * through the accessors.
 */
package com.pelteria.network.apiResponse.trackOrderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackOrderSKU {
    @SerializedName("sku")
    @Expose
    private String mStrSKU;

    public String getmStrSKU() {
        return mStrSKU;
    }

    public void setmStrSKU(String mStrSKU) {
        this.mStrSKU = mStrSKU;
    }
}
