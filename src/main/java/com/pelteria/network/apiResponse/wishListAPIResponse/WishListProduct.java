/*
 * One wish list entry as bound by Gson: name, id, prices, image, sku, weight and stock mostly as
 * strings, with an Integer quantity and an Integer custom price flag. Several fields share names
 * with Product but differ in type, so values cannot move between the two without conversion.
 */
package com.pelteria.network.apiResponse.wishListAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WishListProduct {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("productid")
    @Expose
    private String productid;
    /**
     * Boxed, so it is null when absent; unboxing it into an int needs a check first.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("specialprice")
    @Expose
    private String specialprice;
    @SerializedName("percentoff")
    @Expose
    private String percentoff;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Declared Object, so Gson builds whatever the JSON holds: a Map for an object, a List for an
     * array, a Double for any number, and a String or Boolean otherwise. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("optiondata")
    @Expose
    private Object optiondata;
    @SerializedName("custom_price_flag")
    @Expose
    private Integer customPriceFlag;
    /**
     * A String here, while Product stores instock as a Boolean; code shared by both must convert,
     * and the string holds whatever text the server sends.
     */
    @SerializedName("instock")
    @Expose
    private String instock;
    @SerializedName("sku")
    @Expose
    private String sku;
    /**
     * Options arrive as a single string here, unlike the list of Option objects on a cart Item; if
     * the JSON sends an array instead, Gson throws JsonSyntaxException during parsing.
     */
    @SerializedName("options")
    @Expose
    private String options;
    @SerializedName("weight")
    @Expose
    private String weight;
    /**
     * specialpriceflag is text, and this class never derives it from specialprice or percentoff.
     */
    @SerializedName("specialpriceflag")
    @Expose
    private String specialpriceflag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpecialprice() {
        return specialprice;
    }

    public void setSpecialprice(String specialprice) {
        this.specialprice = specialprice;
    }

    public String getPercentoff() {
        return percentoff;
    }

    public void setPercentoff(String percentoff) {
        this.percentoff = percentoff;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Object getOptiondata() {
        return optiondata;
    }

    public void setOptiondata(Object optiondata) {
        this.optiondata = optiondata;
    }

    public Integer getCustomPriceFlag() {
        return customPriceFlag;
    }

    public void setCustomPriceFlag(Integer customPriceFlag) {
        this.customPriceFlag = customPriceFlag;
    }

    public String getInstock() {
        return instock;
    }

    public void setInstock(String instock) {
        this.instock = instock;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSpecialpriceflag() {
        return specialpriceflag;
    }

    public void setSpecialpriceflag(String specialpriceflag) {
        this.specialpriceflag = specialpriceflag;
    }

}
