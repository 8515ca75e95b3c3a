/*
 * Parses a cart count reply with three parts: a numeric error code, a message, and a data value
 * that holds the count as a string.
 */
package com.pelteria.network.apiResponse.getCartItemCount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCartItemCountAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * data is a String, so a numeric JSON value arrives as its text form, for example 3 becomes
     * "3". Parse it before doing arithmetic, and expect null if the key is absent.
     */
    @SerializedName("data")
    @Expose
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
