/*
 * One top-level category: its name plus a nested children array, parsed into Child entries.
 */
package com.pelteria.network.apiResponse.getGetCategoryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatagoryList {

    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * Null when "children" is absent. setChildren swaps the list reference, and it is not copied
     * here.
     */
    @SerializedName("children")
    @Expose
    private List<Child> children = null;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<Child> getChildren() {
        return children;
    }

    public void setChildren(List<Child> children) {
        this.children = children;
    }

}
