/*
 * Parses a data-privacy reply: an error code, the body text in data, and a heading from the key
 * "Title".
 */
package com.pelteria.network.apiResponse.dataPrivacy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataPrivacyAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    @SerializedName("data")
    @Expose
    private String data;
    /**
     * The JSON key is capitalised "Title". Gson matches names case-sensitively, so a lowercase
     * "title" key in the payload would leave this null.
     */
    @SerializedName("Title")
    @Expose
    private String title;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
