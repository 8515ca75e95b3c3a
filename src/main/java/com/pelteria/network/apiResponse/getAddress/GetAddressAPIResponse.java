/*
 * Envelope pairing an errorcode with one data object parsed into the Data contact record.
 */
package com.pelteria.network.apiResponse.getAddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAddressAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    /**
     * Null when "data" is missing; setData replaces the whole record reference.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

}
