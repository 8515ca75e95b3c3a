package com.pelteria.network.apiResponse.addToCartAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelteria.network.apiResponse.editCartItem.ShoppingCartItem;

/**
 * Gson model of a response to adding to the cart: an errorcode, a msg, and a data object. The data
 * object is mapped into ShoppingCartItem from the editCartItem package, so both responses share
 * one item shape. data has only a getter and is null when absent.
 */
public class AddToCartAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("data")
    @Expose
    private ShoppingCartItem addCartItems;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ShoppingCartItem getAddCartItems() {
        return addCartItems;
    }
}
