/*
 * Gson model for the cart reply, pairing a status code and message with the cart contents,
 * cross-sell products and the money figures shown with them. All amounts arrive and stay as
 * strings, so formatting and arithmetic happen elsewhere. Gson fills the fields by JSON key, and
 * the setters let other code build or adjust a reply by hand.
 */
package com.pelteria.network.apiResponse.myCartAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCartAPIResponse {

    /**
     * Shipping, discount and subtotal figures are raw strings; parse them with null and blank
     * handling.
     */
    @SerializedName("shippingamount")
    @Expose
    private String shippingamount;
    @SerializedName("discount_amount")
    @Expose
    private String discountAmount;
    /**
     * Boxed Integer, so it is null when the key is absent; unboxing it into an int comparison
     * without a check throws.
     */
    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    @SerializedName("shoppingcartid")
    @Expose
    private String shoppingcartid;
    @SerializedName("subtotal")
    @Expose
    private String subtotal;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Here the JSON key "data" holds a single object, read into CartItemList, not an array.
     */
    @SerializedName("data")
    @Expose
    private CartItemList cartItemList;
    /**
     * The explicit null matches the default; an absent key leaves it null, so callers guard before
     * iterating.
     */
    @SerializedName("crosssell_products")
    @Expose
    private List<CrossSellProduct> crosssellProducts = null;
    @SerializedName("including_tax_amount")
    @Expose
    private String includingTaxAmount;
    @SerializedName("tax_amount")
    @Expose
    private String taxAmount;
    @SerializedName("excluding_tax_amount")
    @Expose
    private String excludingTaxAmount;
    /**
     * Starts as an empty string because Gson builds the object with its no-argument constructor,
     * so a reply without "tax_label" keeps "" rather than null; a key present with a JSON null
     * still overwrites it with null.
     */
    @SerializedName("tax_label")
    @Expose
    private String taxLabel="";

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public CartItemList getCartItemList() {
        return cartItemList;
    }

    public void setCartItemList(CartItemList cartItemList) {
        this.cartItemList = cartItemList;
    }

    public List<CrossSellProduct> getCrosssellProducts() {
        return crosssellProducts;
    }

    public void setCrosssellProducts(List<CrossSellProduct> crosssellProducts) {
        this.crosssellProducts = crosssellProducts;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getShippingamount() {
        return shippingamount;
    }

    public void setShippingamount(String shippingamount) {
        this.shippingamount = shippingamount;
    }

    public String getShoppingcartid() {
        return shoppingcartid;
    }

    public void setShoppingcartid(String shoppingcartid) {
        this.shoppingcartid = shoppingcartid;
    }

    public String getIncludingTaxAmount() {
        return includingTaxAmount;
    }

    public void setIncludingTaxAmount(String includingTaxAmount) {
        this.includingTaxAmount = includingTaxAmount;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getExcludingTaxAmount() {
        return excludingTaxAmount;
    }

    public void setExcludingTaxAmount(String excludingTaxAmount) {
        this.excludingTaxAmount = excludingTaxAmount;
    }

    public String getTaxLabel() {
        return taxLabel;
    }

    public void setTaxLabel(String taxLabel) {
        this.taxLabel = taxLabel;
    }
}
