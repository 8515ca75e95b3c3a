/*
 * Envelope for product reviews: an errorcode and a data array parsed into ProductReview entries.
 */
package com.pelteria.network.apiResponse.getProductReviewAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProductReviewAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    /**
     * Null, not empty, if "data" is missing.
     */
    @SerializedName("data")
    @Expose
    private List<ProductReview> mProductReview = null;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public List<ProductReview> getmProductReview() {
        return mProductReview;
    }
}
