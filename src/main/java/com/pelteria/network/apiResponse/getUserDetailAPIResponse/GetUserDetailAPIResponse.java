/*
 * Envelope for user details. It pairs an errorcode with a data object parsed into LoginUserDetail,
 * the same type the login reply uses, so both replies expose identical user fields.
 */
package com.pelteria.network.apiResponse.getUserDetailAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelteria.network.apiResponse.loginAPIResponse.LoginUserDetail;

public class GetUserDetailAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    /**
     * Null when "data" is absent or JSON null.
     */
    @SerializedName("data")
    @Expose
    private LoginUserDetail loginUserDetail;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public LoginUserDetail getLoginUserDetail() {
        return loginUserDetail;
    }
}
