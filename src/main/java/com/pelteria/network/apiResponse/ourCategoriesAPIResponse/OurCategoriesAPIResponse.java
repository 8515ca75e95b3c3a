/*
 * Top-level Gson target for the categories call: an Integer errorcode beside the "data" array,
 * which becomes a list of OurCategory objects, each with its own Child list.
 */
package com.pelteria.network.apiResponse.ourCategoriesAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OurCategoriesAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    @SerializedName("data")
    @Expose
    private List<OurCategory> ourCategories = null;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public List<OurCategory> getOurCategories() {
        return ourCategories;
    }
}
