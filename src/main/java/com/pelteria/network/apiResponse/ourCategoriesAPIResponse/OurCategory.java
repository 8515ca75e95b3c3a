/*
 * One category node: id and name strings plus a "children" array bound to the Child class of this
 * package, giving a tree two levels deep and no deeper.
 */
package com.pelteria.network.apiResponse.ourCategoriesAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OurCategory {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Null unless the JSON has "children"; an empty array yields an empty list instead, so callers
     * need both checks.
     */
    @SerializedName("children")
    @Expose
    private List<Child> children = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Child> getChildren() {
        return children;
    }

    public void setChildren(List<Child> children) {
        this.children = children;
    }

}
