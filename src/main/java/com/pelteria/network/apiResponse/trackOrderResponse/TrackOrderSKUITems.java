/*
 * Pairs an id string with a list of SKU entries that Gson reads from the JSON "quote_id" array,
 * turning each element into a TrackOrderSKU.
 */
package com.pelteria.network.apiResponse.trackOrderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackOrderSKUITems {

    @SerializedName("quote_id")
    @Expose
    private List<TrackOrderSKU> mLstTrackOrderSKU;
    /**
     * Stays "" when the key is missing, but an explicit JSON null overwrites it with null.
     */
    @SerializedName("id")
    @Expose
    private String mStrId = "";

    public List<TrackOrderSKU> getmLstTrackOrderSKU() {
        return mLstTrackOrderSKU;
    }

    public void setmLstTrackOrderSKU(List<TrackOrderSKU> mLstTrackOrderSKU) {
        this.mLstTrackOrderSKU = mLstTrackOrderSKU;
    }

    public String getmStrId() {
        return mStrId;
    }

    public void setmStrId(String mStrId) {
        this.mStrId = mStrId;
    }
}
