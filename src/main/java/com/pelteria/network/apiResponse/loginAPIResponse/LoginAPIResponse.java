/*
 * Envelope for the login reply. It pairs an errorcode with a data object parsed into
 * LoginUserDetail.
 */
package com.pelteria.network.apiResponse.loginAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    /**
     * Null when login data is absent. setData replaces the whole reference.
     */
    @SerializedName("data")
    @Expose
    private LoginUserDetail data;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public LoginUserDetail getData() {
        return data;
    }

    public void setData(LoginUserDetail data) {
        this.data = data;
    }

}
