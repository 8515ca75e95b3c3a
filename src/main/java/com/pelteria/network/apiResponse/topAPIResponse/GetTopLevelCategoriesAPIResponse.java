/*
 * Root of the top-level categories reply: an errorcode plus a "data" array of TopLevelCategory
 * objects, each with an image and its own list of this package's Child.
 */
package com.pelteria.network.apiResponse.topAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTopLevelCategoriesAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    @SerializedName("data")
    @Expose
    private List<TopLevelCategory> topLevelCategories = null;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public List<TopLevelCategory> getTopLevelCategories() {
        return topLevelCategories;
    }
}
