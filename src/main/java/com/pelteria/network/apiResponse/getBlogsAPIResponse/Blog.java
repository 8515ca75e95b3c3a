/*
 * One blog summary entry parsed from JSON: id, name, date, author and short content, all as
 * strings with getters only.
 */
package com.pelteria.network.apiResponse.getBlogsAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Blog {

    /**
     * The id is kept as text even if the server sends a number.
     */
    @SerializedName("id")
    @Expose
    private String blogID;
    @SerializedName("name")
    @Expose
    private String blogName;
    @SerializedName("date")
    @Expose
    private String blogDate;
    @SerializedName("posted_by")
    @Expose
    private String postedBy;
    /**
     * Filled from "short_content". It holds only what the server sends; no trimming happens here.
     */
    @SerializedName("short_content")
    @Expose
    private String shortContent;

    public String getBlogID() {
        return blogID;
    }

    public String getBlogName() {
        return blogName;
    }

    public String getBlogDate() {
        return blogDate;
    }

    public String getPostedBy() {
        return postedBy;
    }

    public String getShortContent() {
        return shortContent;
    }
}
