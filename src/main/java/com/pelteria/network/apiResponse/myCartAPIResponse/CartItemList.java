/*
 * Wraps the "items" array of a cart response into Item objects through Gson; a response without
 * that key leaves getItems returning null.
 */
package com.pelteria.network.apiResponse.myCartAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartItemList {

    @SerializedName("items")
    @Expose
    private List<Item> items = null;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

}
