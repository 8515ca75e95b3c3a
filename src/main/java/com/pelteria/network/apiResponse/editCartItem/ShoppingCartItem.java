/*
 * Gson model that holds only the cart identifier read from the "shoppingcartid" JSON key; the
 * field stays null when the key is absent.
 */
package com.pelteria.network.apiResponse.editCartItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShoppingCartItem {

    @SerializedName("shoppingcartid")
    @Expose
    private String shoppingcartid;

    public String getShoppingcartid() {
        return shoppingcartid;
    }

    public void setShoppingcartid(String shoppingcartid) {
        this.shoppingcartid = shoppingcartid;
    }

}
