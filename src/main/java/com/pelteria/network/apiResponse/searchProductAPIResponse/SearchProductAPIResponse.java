/*
 * Holds a search reply: an errorcode, the "data" array bound to SearchProduct items, and an
 * Integer total_count. The count is read separately from the list, so it is whatever the server
 * sends, not the list's size.
 */
package com.pelteria.network.apiResponse.searchProductAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchProductAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    @SerializedName("data")
    @Expose
    private List<SearchProduct> searchProduct = null;
    /**
     * Null when absent; unbox it only after a check.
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

    public List<SearchProduct> getSearchProduct() {
        return searchProduct;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
