/*
 * Carries the checkout payload: a list of available payment methods, the order line items, and
 * four monetary figures as strings. Gson fills the lists from JSON arrays and the figures from
 * string or number values. No totals are recomputed here, so grandtotal is whatever the server
 * reports.
 */
package com.pelteria.network.apiResponse.checkoutAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckoutItems {

    /**
     * Both lists start as null, and Gson leaves them null when the key is absent. An empty JSON
     * array yields an empty list, so code must handle null and empty separately.
     */
    @SerializedName("paymentmethods")
    @Expose
    private List<Paymentmethod> paymentmethods = null;
    @SerializedName("orderitems")
    @Expose
    private List<OrderItem> orderItems = null;
    /**
     * Shipping, subtotal, discount and grand total are text. Nothing here checks that subtotal
     * plus shipping minus discount equals grandtotal.
     */
    @SerializedName("shippingamount")
    @Expose
    private String shippingamount;
    @SerializedName("subtotal")
    @Expose
    private String subtotal;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("grandtotal")
    @Expose
    private String grandtotal;

    public List<Paymentmethod> getPaymentmethods() {
        return paymentmethods;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public String getShippingamount() {
        return shippingamount;
    }

    public void setShippingamount(String shippingamount) {
        this.shippingamount = shippingamount;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getGrandtotal() {
        return grandtotal;
    }
}
