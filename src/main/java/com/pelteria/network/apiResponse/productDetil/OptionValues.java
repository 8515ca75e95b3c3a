/*
 * One selectable value of a custom option, carrying title, value and price as strings read
 * straight from the JSON.
 */
package com.pelteria.network.apiResponse.productDetil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionValues {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * Price is kept as text and is neither parsed nor summed here; callers that add it to a base
     * price must parse it and handle null.
     */
    @SerializedName("price")
    @Expose
    private String price;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
