/*
 * Maps a wish-list reply into an integer errorcode and a "data" array turned into WishListProduct
 * objects. Both stay null when their key is absent, while an empty array yields an empty list, so
 * callers check for null before iterating.
 */
package com.pelteria.network.apiResponse.wishListAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetWishListAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    @SerializedName("data")
    @Expose
    private List<WishListProduct> wishListProduct = null;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public List<WishListProduct> getWishListProduct() {
        return wishListProduct;
    }

    public void setWishListProduct(List<WishListProduct> wishListProduct) {
        this.wishListProduct = wishListProduct;
    }

}
