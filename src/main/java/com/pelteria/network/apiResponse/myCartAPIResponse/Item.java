/*
 * Gson binds one cart line to this class, with nested Option objects built from the "options"
 * array. Every other value arrives as a String, including subtotal, weight and quantity, so
 * callers convert before doing arithmetic. Setters let code build or edit an item outside of
 * parsing as well.
 */
package com.pelteria.network.apiResponse.myCartAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item {

    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_id")
    @Expose
    private String productId;
    /**
     * Read from "item_id", a key distinct from "product_id"; the class never derives one value
     * from the other.
     */
    @SerializedName("item_id")
    @Expose
    private String itemId;
    /**
     * Subtotal stays text as sent; Double.parseDouble throws on null or non-numeric text, so guard
     * before converting it.
     */
    @SerializedName("subtotal")
    @Expose
    private String subtotal;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("shipping_label")
    @Expose
    private String shippingLabel;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("sku")
    @Expose
    private String sku;
    /**
     * Starts as null, and Gson assigns it only when the JSON holds "options", so check for null
     * before iterating.
     */
    @SerializedName("options")
    @Expose
    private List<Option> options = null;
    @SerializedName("weight")
    @Expose
    private String weight;
    /**
     * Quantity is a String here, unlike the Integer quantity in WishListProduct, so code shared by
     * both types must convert it.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShippingLabel() {
        return shippingLabel;
    }

    public void setShippingLabel(String shippingLabel) {
        this.shippingLabel = shippingLabel;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

}
