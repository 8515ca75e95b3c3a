/*
 * Root of the slider reply: an errorcode plus the "data" array bound to SliderImage entries. The
 * list has only a getter, so only Gson parsing sets it.
 */
package com.pelteria.network.apiResponse.sliderImage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SliderImageAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    @SerializedName("data")
    @Expose
    private List<SliderImage> sliderImage = null;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public List<SliderImage> getSliderImage() {
        return sliderImage;
    }
}
