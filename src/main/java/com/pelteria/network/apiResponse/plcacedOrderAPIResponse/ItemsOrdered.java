/*
 * Gson model for one line of a placed order: product name and SKU, per-unit and line prices with
 * and without tax, the tax rate and amount, the ordered quantity and how many units have shipped.
 * Fields are bound by JSON key and exposed through plain accessors, and prices stay strings as
 * received.
 */
package com.pelteria.network.apiResponse.plcacedOrderAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemsOrdered {

    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * Typed as Object, so Gson fills it with whatever shape the JSON has: a map for an object, a
     * list for an array, a String, a Double for any number, a Boolean, or null; callers must check
     * the runtime type.
     */
    @SerializedName("customoptions")
    @Expose
    private Object customoptions;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("price_inc_tax")
    @Expose
    private String priceIncTax;
    @SerializedName("subtotal_inc_tax")
    @Expose
    private String subtotalIncTax;
    @SerializedName("price_exc_tax")
    @Expose
    private String priceExcTax;
    @SerializedName("subtotal_exc_tax")
    @Expose
    private String subtotalExcTax;
    @SerializedName("tax_percent")
    @Expose
    private String taxPercent;
    @SerializedName("tax_amount")
    @Expose
    private String taxAmount;
    /**
     * Unlike the amounts, quantity is a boxed Integer, and it is null when the key is absent.
     */
    @SerializedName("qty")
    @Expose
    private Integer qty;
    /**
     * Also an untyped Object, filled the same way as the custom options.
     */
    @SerializedName("custom_note")
    @Expose
    private Object customNote;
    /**
     * The "shipped" key feeds this field; the "0" default survives only when the key is missing,
     * since Gson creates the object through its no-argument constructor before setting fields.
     */
    @SerializedName("shipped")
    @Expose
    private String mStrShippedQty = "0";

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Object getCustomoptions() {
        return customoptions;
    }

    public void setCustomoptions(Object customoptions) {
        this.customoptions = customoptions;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getPriceIncTax() {
        return priceIncTax;
    }

    public void setPriceIncTax(String priceIncTax) {
        this.priceIncTax = priceIncTax;
    }

    public String getSubtotalIncTax() {
        return subtotalIncTax;
    }

    public void setSubtotalIncTax(String subtotalIncTax) {
        this.subtotalIncTax = subtotalIncTax;
    }

    public String getPriceExcTax() {
        return priceExcTax;
    }

    public void setPriceExcTax(String priceExcTax) {
        this.priceExcTax = priceExcTax;
    }

    public String getSubtotalExcTax() {
        return subtotalExcTax;
    }

    public void setSubtotalExcTax(String subtotalExcTax) {
        this.subtotalExcTax = subtotalExcTax;
    }

    public String getTaxPercent() {
        return taxPercent;
    }

    public void setTaxPercent(String taxPercent) {
        this.taxPercent = taxPercent;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public Object getCustomNote() {
        return customNote;
    }

    public void setCustomNote(Object customNote) {
        this.customNote = customNote;
    }

    public String getmStrShippedQty() {
        return mStrShippedQty;
    }

    public void setmStrShippedQty( String mStrShippedQty ) {
        this.mStrShippedQty = mStrShippedQty;
    }
}
