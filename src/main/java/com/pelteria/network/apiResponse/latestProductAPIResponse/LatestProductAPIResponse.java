/*
 * Envelope for a product listing with three parts: an errorcode, a data array of LatestProduct
 * entries, and a separate total_count.
 */
package com.pelteria.network.apiResponse.latestProductAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LatestProductAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    /**
     * Null, not empty, when "data" is missing.
     */
    @SerializedName("data")
    @Expose
    private List<LatestProduct> latestProduct = null;
    /**
     * Read separately from the data array, so it need not equal the list size. Nothing here checks
     * one against the other, and it is null if the key is absent.
     */
    @SerializedName("total_count")
    @Expose
    private Integer totalCount;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public List<LatestProduct> getLatestProduct() {
        return latestProduct;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
