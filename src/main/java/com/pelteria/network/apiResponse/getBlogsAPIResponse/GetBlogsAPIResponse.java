/*
 * Envelope for blogs: an errorcode and a data array parsed into Blog entries.
 */
package com.pelteria.network.apiResponse.getBlogsAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBlogsAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    /**
     * Stays null when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Blog> mLstBlogs = null;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public List<Blog> getmLstBlogs() {
        return mLstBlogs;
    }
}
