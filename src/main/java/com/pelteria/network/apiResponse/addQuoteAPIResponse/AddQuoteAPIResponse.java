/*
 * Gson model of a response with an errorcode, a msg and a data object mapped into AddQuote. The
 * nested quote has a getter but no setter, so only Gson fills it in. Any field missing from the
 * JSON is left null, so callers should check errorcode before reading data.
 */
package com.pelteria.network.apiResponse.addQuoteAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddQuoteAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("data")
    @Expose
    private AddQuote addQuote;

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

    public AddQuote getAddQuote() {
        return addQuote;
    }
}
