/*
 * One saved address: an address_id string that Gson fills and that has no setter, so code outside
 * parsing cannot change it, plus the address as one text string.
 */
package com.pelteria.network.apiResponse.userAddedAddressAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAddedAddress {

    @SerializedName("address_id")
    @Expose
    private String addressId;
    @SerializedName("address")
    @Expose
    private String address;

    public String getAddressId() {
        return addressId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
