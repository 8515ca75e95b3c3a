package com.pelteria.network.apiResponse.trackOrderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Order details inside a tracking reply: id and order_no as strings plus an "items" array of this
 * package's Item, each of which holds only a sku.
 */
public class TrackOrderData {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * order_no has only a getter, so its value comes solely from Gson.
     */
    @SerializedName("order_no")
    @Expose
    private String order_no;
    @SerializedName("items")
    @Expose
    private List<Item> items = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
