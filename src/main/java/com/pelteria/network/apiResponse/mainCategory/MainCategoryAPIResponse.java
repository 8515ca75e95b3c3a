/*
 * Gson model for a category list reply: an integer error code plus the entries under the JSON key
 * "data". Both fields stay null when their keys are missing, so callers check them before use.
 */
package com.pelteria.network.apiResponse.mainCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainCategoryAPIResponse {
    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    @SerializedName("data")
    @Expose
    private List<MainCategory> mainCategory = null;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public List<MainCategory> getMainCategory() {
        return mainCategory;
    }

    public void setMainCategory(List<MainCategory> mainCategory) {
        this.mainCategory = mainCategory;
    }
}
