/*
 * Carries one buyer order as plain strings: identifiers, dates, status, ship-to name, total,
 * delivery address parts and phone. Each value is stored and returned exactly as given, so dates,
 * totals and postcodes are never parsed or checked here. A new instance starts with every field
 * null until the matching setter runs, and the object has no behaviour beyond its accessors.
 */
package com.pelteria.Data;

public class BuyerOrderData {

    private String mStrOrderId;

    private String mStrOrderNo;

    private String mStrOrderDate;

    private String mStrOrderStatus;

    private String mStrOrderShipTo;

    /**
     * The total is kept as text, so any sum or comparison must parse it first, and a non-numeric
     * value would only fail at that point.
     */
    private String mStrOrderTot;

    /**
     * Street, state, city and postcode are stored as separate parts; joining them into one address
     * is left to the caller.
     */
    private String mStrStreet;

    private String mStrState;

    private String mStrCity;

    private String mStrPostcode;

    private String mStrPhone;

    /**
     * A second date, separate from the order date; both are independent strings and nothing here
     * ties one to the other.
     */
    private String mStrscheduledate;

    public String getmStrscheduledate() {
        return mStrscheduledate;
    }

    public void setmStrscheduledate(String mStrscheduledate) {
        this.mStrscheduledate = mStrscheduledate;
    }

    public String getmStrOrderId() {
        return mStrOrderId;
    }

    public void setmStrOrderId(String mStrOrderId) {
        this.mStrOrderId = mStrOrderId;
    }

    public String getmStrOrderNo() {
        return mStrOrderNo;
    }

    public void setmStrOrderNo(String mStrOrderNo) {
        this.mStrOrderNo = mStrOrderNo;
    }

    public String getmStrOrderDate() {
        return mStrOrderDate;
    }

    public void setmStrOrderDate(String mStrOrderDate) {
        this.mStrOrderDate = mStrOrderDate;
    }

    public String getmStrOrderStatus() {
        return mStrOrderStatus;
    }

    public void setmStrOrderStatus(String mStrOrderStatus) {
        this.mStrOrderStatus = mStrOrderStatus;
    }

    public String getmStrOrderShipTo() {
        return mStrOrderShipTo;
    }

    public void setmStrOrderShipTo(String mStrOrderShipTo) {
        this.mStrOrderShipTo = mStrOrderShipTo;
    }

    public String getmStrOrderTot() {
        return mStrOrderTot;
    }

    public void setmStrOrderTot(String mStrOrderTot) {
        this.mStrOrderTot = mStrOrderTot;
    }

    public String getmStrStreet() {
        return mStrStreet;
    }

    public void setmStrStreet(String mStrStreet) {
        this.mStrStreet = mStrStreet;
    }

    public String getmStrState() {
        return mStrState;
    }

    public void setmStrState(String mStrState) {
        this.mStrState = mStrState;
    }

    public String getmStrCity() {
        return mStrCity;
    }

    public void setmStrCity(String mStrCity) {
        this.mStrCity = mStrCity;
    }

    public String getmStrPostcode() {
        return mStrPostcode;
    }

    public void setmStrPostcode(String mStrPostcode) {
        this.mStrPostcode = mStrPostcode;
    }

    public String getmStrPhone() {
        return mStrPhone;
    }

    public void setmStrPhone(String mStrPhone) {
        this.mStrPhone = mStrPhone;
    }
}
