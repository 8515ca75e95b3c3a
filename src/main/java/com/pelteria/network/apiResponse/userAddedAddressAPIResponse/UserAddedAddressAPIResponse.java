/*
 * Root of the saved-address reply: an errorcode plus the "data" array bound to UserAddedAddress
 * entries. The list has only a getter and is null when the key is absent.
 */
package com.pelteria.network.apiResponse.userAddedAddressAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserAddedAddressAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    @SerializedName("data")
    @Expose
    private List<UserAddedAddress> userAddedAddress = null;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public List<UserAddedAddress> getUserAddedAddress() {
        return userAddedAddress;
    }
}
