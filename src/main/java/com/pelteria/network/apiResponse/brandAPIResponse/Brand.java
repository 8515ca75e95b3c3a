package com.pelteria.network.apiResponse.brandAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one brand, built from brand_id, base_image and name. Only name can be changed
 * after parsing; the other two fields have getters only.
 */
public class Brand {

    @SerializedName("brand_id")
    @Expose
    private String brandId;
    @SerializedName("base_image")
    @Expose
    private String baseImage;
    @SerializedName("name")
    @Expose
    private String name;

    public String getBrandId() {
        return brandId;
    }

    public String getBaseImage() {
        return baseImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
