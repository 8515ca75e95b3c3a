/*
 * One saved address entry from an address-detail list. Names, street, city, postcode, mobile
 * number, state and country come as separate strings, plus billing and shipping values. Gson fills
 * each field from its snake_case or plain key. The class does not interpret or validate any value,
 * so every comparison or format check belongs to the code reading it.
 */
package com.pelteria.network.apiResponse.getAddressDetailAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressList {

    /**
     * First and last name are separate keys. No full-name field is built here.
     */
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("postcode")
    @Expose
    private String postcode;
    /**
     * Filled from "mobile_no". It is read-only here, like the name fields.
     */
    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;
    /**
     * State and country are free text as sent. Nothing maps them to codes.
     */
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * billing and shipping are both strings with no setters. This class does not turn them into
     * booleans, so any check must compare the exact text the server sends.
     */
    @SerializedName("billing")
    @Expose
    private String billing;
    @SerializedName("shipping")
    @Expose
    private String shipping;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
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

    public String getMobileNo() {
        return mobileNo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getBilling() {
        return billing;
    }

    public String getShipping() {
        return shipping;
    }
}
