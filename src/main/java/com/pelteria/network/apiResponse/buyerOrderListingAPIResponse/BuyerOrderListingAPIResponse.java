package com.pelteria.network.apiResponse.buyerOrderListingAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a buyer's order-list response. The data array maps into UserOrder objects, and the
 * list stays null when the JSON omits the field, so callers should check for null first.
 */
public class BuyerOrderListingAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    @SerializedName("data")
    @Expose
    private List<UserOrder> userOrder = null;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public List<UserOrder> getUserOrder() {
        return userOrder;
    }
}
