/*
 * Wraps an order detail response: an errorcode plus the "data" object bound to
 * PlacedUserOrderDetail. That object has only a getter here, so Gson's reflection is the only
 * thing that fills it.
 */
package com.pelteria.network.apiResponse.plcacedOrderAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlacedOrderAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    @SerializedName("data")
    @Expose
    private PlacedUserOrderDetail placedUserOrderDetail;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public PlacedUserOrderDetail getPlacedUserOrderDetail() {
        return placedUserOrderDetail;
    }
}
