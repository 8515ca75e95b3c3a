package com.pelteria.network.apiResponse.brandAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a brand-list response. Its list starts out null and stays null when the JSON has
 * no data field, so callers should check for null before iterating.
 */
public class BrandAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    @SerializedName("data")
    @Expose
    private List<Brand> brandList = null;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public List<Brand> getBrandList() {
        return brandList;
    }
}
