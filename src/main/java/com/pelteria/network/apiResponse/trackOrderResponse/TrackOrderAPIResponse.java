/*
 * Tracking reply with an errorcode, a "msg" string and a "data" object bound to TrackOrderData,
 * which carries the order id, the order number and the item list.
 */
package com.pelteria.network.apiResponse.trackOrderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackOrderAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Null when "data" is absent, so check it before calling getData().getItems().
     */
    @SerializedName("data")
    @Expose
    private TrackOrderData data;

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

    public TrackOrderData getData() {
        return data;
    }

    public void setData(TrackOrderData data) {
        this.data = data;
    }

}
