/*
 * One entry of the slider response: an image string and a title string, bound from JSON keys of
 * the same names. Keys absent from the JSON stay null.
 */
package com.pelteria.network.apiResponse.sliderImage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SliderImage {

    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("title")
    @Expose
    private String title;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
