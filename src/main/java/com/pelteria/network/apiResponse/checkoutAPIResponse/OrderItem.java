/*
 * One checkout line item: name, unit price, quantity, row total and SKU, all kept as strings from
 * the JSON.
 */
package com.pelteria.network.apiResponse.checkoutAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderItem {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Filled from the JSON key "qty" but exposed as quantity. Renaming this key breaks the
     * mapping.
     */
    @SerializedName("qty")
    @Expose
    private String quantity;
    /**
     * The row total comes straight from the server. It is not computed here from price times
     * quantity, so the two can disagree if the server sends them so.
     */
    @SerializedName("rowtotal")
    @Expose
    private String rowtotal;
    @SerializedName("sku")
    @Expose
    private String sku;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getRowtotal() {
        return rowtotal;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
