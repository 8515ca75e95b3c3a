/*
 * Envelope for discounts: an errorcode and a data array whose elements Gson parses into
 * AppDiscount, a type resolved from this same package.
 */
package com.pelteria.network.apiResponse.getAllDiscountAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAppDiscountAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    /**
     * Null, not empty, when the "data" key is missing.
     */
    @SerializedName("data")
    @Expose
    private List<AppDiscount> mLstAppDiscount = null;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public List<AppDiscount> getmLstAppDiscount() {
        return mLstAppDiscount;
    }
}
