/*
 * A Serializable holder of a category id and a name, both Strings, with plain getters and setters.
 */
package com.pelteria.Data;

import java.io.Serializable;

public class SubCategoryData implements Serializable {

    private String catId;
    private String name;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
