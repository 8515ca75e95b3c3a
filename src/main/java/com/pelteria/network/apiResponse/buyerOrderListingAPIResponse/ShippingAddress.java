/*
 * Holds one shipping address parsed by Gson from a JSON object, keeping street, region, city,
 * postcode and telephone as text exactly as the server sends them. Each field is filled from the
 * JSON key in its @SerializedName, and any key missing from the payload leaves that field null.
 */
package com.pelteria.network.apiResponse.buyerOrderListingAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShippingAddress {

    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * Kept as a String, so a postcode sent as a JSON string keeps any leading zeros, and a numeric
     * JSON value is stored in its text form.
     */
    @SerializedName("postcode")
    @Expose
    private String postcode;
    @SerializedName("telephone")
    @Expose
    private String telephone;

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * region has no setter here, so it changes only when Gson writes the field during parsing.
     */
    public String getRegion() {
        return region;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
