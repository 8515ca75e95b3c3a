/*
 * Parses a reply whose only mapped key is errorcode. Gson drops any other keys in the body.
 */
package com.pelteria.network.apiResponse.deleteQuoteItemAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteQuoteItemAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

}
