/*
 * Holds the user record returned in login and user-detail replies. It includes a shopping cart id,
 * an entity id, the name parts, contact details, two group values and address parts, all kept as
 * strings. Gson fills each field from its key. Setters exist only for the cart id, contact fields
 * and address parts. The remaining fields change only through Gson's field writes during parsing.
 */
package com.pelteria.network.apiResponse.loginAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginUserDetail {

    /**
     * The cart id is read from "shoppingcartid". Its setter lets the stored value be replaced
     * after parsing.
     */
    @SerializedName("shoppingcartid")
    @Expose
    private String shoppingcartid;
    /**
     * Filled from "entity_id". It has no setter and is kept as text even if sent as a number.
     */
    @SerializedName("entity_id")
    @Expose
    private String entityId;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    /**
     * middlename is its own key. It may be null when absent, so guard it before joining name
     * parts.
     */
    @SerializedName("middlename")
    @Expose
    private String middlename;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("telephone")
    @Expose
    private String telephone;
    /**
     * group_id and cust_group are separate keys, and this class does not relate one to the other.
     */
    @SerializedName("group_id")
    @Expose
    private String groupId;
    @SerializedName("cust_group")
    @Expose
    private String custGroup;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("street")
    @Expose
    private String street;
    /**
     * The postal code comes from the key "pincode" and is read-only here, unlike the other address
     * parts.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;

    public String getShoppingcartid() {
        return shoppingcartid;
    }

    public void setShoppingcartid(String shoppingcartid) {
        this.shoppingcartid = shoppingcartid;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMiddlename() {
        return middlename;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getCustGroup() {
        return custGroup;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPincode() {
        return pincode;
    }
}
