/*
 * Maps one entry of a cart item's "options" array, keeping only its "title" text; Gson skips any
 * other keys in the element.
 */
package com.pelteria.network.apiResponse.myCartAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Option {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
