/*
 * Gson model for the detail of one placed order: identifiers and dates, shipping and billing
 * addresses, payment method, the ordered lines, totals with and without tax, discount, status,
 * delivery scheduling and invoice numbers. Each ordered line is an ItemsOrdered read from the
 * nested array, so one JSON reply yields this object plus its line list. All values are kept as
 * strings except the line list and the invoice-number list.
 */
package com.pelteria.network.apiResponse.plcacedOrderAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlacedUserOrderDetail {

    @SerializedName("realorderid")
    @Expose
    private String realorderid;
    /**
     * Dates are plain strings in whatever format the server sends; no parsing happens here.
     */
    @SerializedName("orderdate")
    @Expose
    private String orderdate;
    /**
     * Addresses arrive as single strings rather than structured objects.
     */
    @SerializedName("shipping_address")
    @Expose
    private String shippingAddress;
    @SerializedName("billing_address")
    @Expose
    private String billingAddress;
    @SerializedName("zip_code")
    @Expose
    private String zipCode;
    @SerializedName("payment_method")
    @Expose
    private String paymentMethod;
    /**
     * Null when "items_ordered" is absent, while an empty JSON array gives an empty list, so
     * callers must guard against both cases.
     */
    @SerializedName("items_ordered")
    @Expose
    private List<ItemsOrdered> itemsOrdered = null;
    /**
     * Totals are strings; any check that the lines add up to these figures must parse them first.
     */
    @SerializedName("subtotal_exc_tax")
    @Expose
    private String subtotalExcTax;
    @SerializedName("subtotal_inc_tax")
    @Expose
    private String subtotalIncTax;
    @SerializedName("grand_total")
    @Expose
    private String grandTotal;
    @SerializedName("tot_tax")
    @Expose
    private String totTax;
    @SerializedName("tot_exc_tax")
    @Expose
    private String totExcTax;
    @SerializedName("discount_total")
    @Expose
    private String discountTotal;
    /**
     * Status is a free string; no set of allowed values is enforced here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("scheduled_date")
    @Expose
    private String scheduledDate;
    @SerializedName("delivery_note")
    @Expose
    private String deliveryNote;
    /**
     * Holds one invoice number as a string; the field below carries a list under a separate key.
     */
    @SerializedName("upcrest_invoice_no")
    @Expose
    private String upcrestInvoiceNo;
    /**
     * Declared as ArrayList, so Gson creates an ArrayList for the JSON array; it stays null when
     * the key is missing.
     */
    @SerializedName("upcrest_invoice_no_all_invoices")
    @Expose
    private ArrayList<String> mArrListInvoiceNo;

    public String getRealorderid() {
        return realorderid;
    }

    public void setRealorderid(String realorderid) {
        this.realorderid = realorderid;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * Returns the stored list directly, which may be null.
     */
    public List<ItemsOrdered> getItemsOrdered() {
        return itemsOrdered;
    }

    public void setItemsOrdered(List<ItemsOrdered> itemsOrdered) {
        this.itemsOrdered = itemsOrdered;
    }

    public String getSubtotalExcTax() {
        return subtotalExcTax;
    }

    public void setSubtotalExcTax(String subtotalExcTax) {
        this.subtotalExcTax = subtotalExcTax;
    }

    public String getSubtotalIncTax() {
        return subtotalIncTax;
    }

    public void setSubtotalIncTax(String subtotalIncTax) {
        this.subtotalIncTax = subtotalIncTax;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getTotTax() {
        return totTax;
    }

    public void setTotTax(String totTax) {
        this.totTax = totTax;
    }

    public String getTotExcTax() {
        return totExcTax;
    }

    public void setTotExcTax(String totExcTax) {
        this.totExcTax = totExcTax;
    }

    public String getDiscountTotal() {
        return discountTotal;
    }

    public void setDiscountTotal(String discountTotal) {
        this.discountTotal = discountTotal;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus( String status ) {
        this.status = status;
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate( String scheduledDate ) {
        this.scheduledDate = scheduledDate;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public void setDeliveryNote( String deliveryNote ) {
        this.deliveryNote = deliveryNote;
    }

    public String getUpcrestInvoiceNo() {
        return upcrestInvoiceNo;
    }

    public void setUpcrestInvoiceNo( String upcrestInvoiceNo ) {
        this.upcrestInvoiceNo = upcrestInvoiceNo;
    }

    /**
     * Returns the held list itself, so changes made through it show up in this object.
     */
    public ArrayList<String> getmArrListInvoiceNo() {
        return mArrListInvoiceNo;
    }

    /**
     * Stores the given list reference without copying, so later changes by the caller are visible
     * here.
     */
    public void setmArrListInvoiceNo( ArrayList<String> mArrListInvoiceNo ) {
        this.mArrListInvoiceNo = mArrListInvoiceNo;
    }
}
