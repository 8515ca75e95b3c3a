/*
 * One product in a quote list. It carries two identifiers, name, rating, quantity and image, all
 * as strings, and every field has a getter and a setter. Gson fills each from its key, and nothing
 * here converts or checks values.
 */
package com.pelteria.network.apiResponse.getQuoteAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetQuoteProduct {

    /**
     * productid and item_id are distinct keys. They hold separate values, so pass whichever one
     * the next request needs.
     */
    @SerializedName("productid")
    @Expose
    private String productid;
    @SerializedName("item_id")
    @Expose
    private String itemId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("rating")
    @Expose
    private String rating;
    /**
     * The quantity is text. Parse it before any arithmetic.
     */
    @SerializedName("qty")
    @Expose
    private String qty;
    /**
     * The image string is stored as received. No path or URL is resolved here.
     */
    @SerializedName("image")
    @Expose
    private String image;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
