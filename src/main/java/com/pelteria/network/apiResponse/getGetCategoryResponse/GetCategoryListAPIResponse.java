/*
 * Envelope for the category tree: an errorcode and a data array of top-level CatagoryList entries.
 */
package com.pelteria.network.apiResponse.getGetCategoryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCategoryListAPIResponse {

    /**
     * Unlike the other envelopes, errorcode here is a String. Checks must compare text, for
     * example "0".equals(...), not integers.
     */
    @SerializedName("errorcode")
    @Expose
    private String errorcode;
    @SerializedName("data")
    @Expose
    private List<CatagoryList> catagoryList = null;

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public List<CatagoryList> getCatagoryList() {
        return catagoryList;
    }
}
