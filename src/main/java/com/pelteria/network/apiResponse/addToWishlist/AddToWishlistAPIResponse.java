package com.pelteria.network.apiResponse.addToWishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a response that carries only an integer errorcode. It is a boxed Integer, so it
 * stays null when the JSON omits the field.
 */
public class AddToWishlistAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

}
