/*
 * Holds one contact record parsed from the data object: name, email, a single address string,
 * phone and fax, all stored exactly as received.
 */
package com.pelteria.network.apiResponse.getAddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The whole address is one string. It is not split into street, city or postcode here.
     */
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * fax has getters only, as does phone, so both change only through Gson's reflective field
     * writes.
     */
    @SerializedName("fax")
    @Expose
    private String fax;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public String getFax() {
        return fax;
    }
}
