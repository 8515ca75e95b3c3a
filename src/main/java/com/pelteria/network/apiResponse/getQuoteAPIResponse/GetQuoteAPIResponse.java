/*
 * Envelope for quote items: an errorcode and a data array parsed into GetQuoteProduct entries.
 */
package com.pelteria.network.apiResponse.getQuoteAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetQuoteAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    /**
     * Stays null when the "data" key is missing.
     */
    @SerializedName("data")
    @Expose
    private List<GetQuoteProduct> getQuoteProduct = null;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public List<GetQuoteProduct> getGetQuoteProduct() {
        return getQuoteProduct;
    }
}
