/*
 * Envelope for checkout details: an error code plus a data object that Gson parses into
 * CheckoutItems.
 */
package com.pelteria.network.apiResponse.checkoutAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckoutDetailAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    /**
     * The JSON key is "data". Its object body becomes the CheckoutItems holding methods, items and
     * totals.
     */
    @SerializedName("data")
    @Expose
    private CheckoutItems checkoutItems;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public CheckoutItems getCheckoutItems() {
        return checkoutItems;
    }
}
