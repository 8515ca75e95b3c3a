/*
 * Envelope for an address list: an errorcode and a data array whose elements Gson parses as
 * AddressList entries.
 */
package com.pelteria.network.apiResponse.getAddressDetailAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAddressDetailAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    /**
     * Initialised to null and left null if "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private List<AddressList> addressList = null;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public List<AddressList> getAddressList() {
        return addressList;
    }
}
