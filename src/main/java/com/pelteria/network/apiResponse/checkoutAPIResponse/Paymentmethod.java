/*
 * One selectable payment method parsed from JSON, with a code and a display title.
 */
package com.pelteria.network.apiResponse.checkoutAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Paymentmethod {

    /**
     * code and title are separate keys. Only the JSON decides which value is meant for display.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("title")
    @Expose
    private String title;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
