/*
 * Models one order in an order listing as Gson parses it. Identifiers, dates, total, recipient and
 * status are plain strings. The shipping_address object is parsed into a nested ShippingAddress.
 * Nothing here validates or converts a value, so callers get exactly what the JSON held.
 */
package com.pelteria.network.apiResponse.buyerOrderListingAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserOrder {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("order_no")
    @Expose
    private String orderNo;
    /**
     * Both dates stay as raw strings. No date format is parsed or checked in this class.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("scheduled_date")
    @Expose
    private String scheduledDate;
    /**
     * The total arrives as text. Any arithmetic needs parsing first, and a missing key leaves it
     * null rather than zero.
     */
    @SerializedName("order_total")
    @Expose
    private String orderTotal;
    @SerializedName("ship_to")
    @Expose
    private String shipTo;
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    /**
     * Filled from the nested shipping_address JSON object. It is null when that key is absent or
     * JSON null, so check it before reading fields through it.
     */
    @SerializedName("shipping_address")
    @Expose
    private ShippingAddress shipiingAddress;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(String scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getShipTo() {
        return shipTo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public ShippingAddress getShipiingAddress() {
        return shipiingAddress;
    }
}
