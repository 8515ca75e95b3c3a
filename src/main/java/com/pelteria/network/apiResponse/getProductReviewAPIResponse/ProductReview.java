/*
 * One product review parsed from JSON. It holds a title, detail text, a rating, the reviewer's
 * name and a date, all kept as strings.
 */
package com.pelteria.network.apiResponse.getProductReviewAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductReview {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("detail")
    @Expose
    private String detail;
    /**
     * The rating is text. Any numeric display, such as stars, must parse it and handle null or
     * non-numeric values.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The date stays unparsed, in whatever format the server sends.
     */
    @SerializedName("date")
    @Expose
    private String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * detail has only a getter, so it changes only when Gson writes it during parsing.
     */
    public String getDetail() {
        return detail;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
