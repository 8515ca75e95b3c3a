/*
 * Gson target for the full detail of one product, reached through ProductDetailAPIResponse and
 * then Data. It nests two lists, associated products and upsell products, beside scalar fields
 * that are mostly strings, so prices, percentages and ratings stay text until a caller parses
 * them. Some fields, such as link, description and average rating, have only getters and are
 * filled only by Gson.
 */
package com.pelteria.network.apiResponse.productDetil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product {

    /**
     * Integer rather than boolean, so the JSON value must be a number for Gson to bind it, and
     * null means the key was absent.
     */
    @SerializedName("isParent")
    @Expose
    private Integer isParent;
    /**
     * Filled from "associated_products"; it stays null when the key is missing, so check before
     * iterating.
     */
    @SerializedName("associated_products")
    @Expose
    private List<AssociatedProduct> associatedProducts = null;
    @SerializedName("productid")
    @Expose
    private String productid;
    @SerializedName("average_rating")
    @Expose
    private String averageRating;
    @SerializedName("productname")
    @Expose
    private String productname;
    @SerializedName("shippinglabel")
    @Expose
    private String shippinglabel;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("percentoff")
    @Expose
    private String percentoff;
    /**
     * A boxed Boolean, unlike the String instock in WishListProduct; writing if (getInstock())
     * throws NullPointerException when the key was absent.
     */
    @SerializedName("instock")
    @Expose
    private Boolean instock;
    /**
     * The same kind of Integer flag that AssociatedProduct and UpsellProduct carry, read
     * separately for this product; it is null if absent.
     */
    @SerializedName("custom_price_flag")
    @Expose
    private Integer customPriceFlag;
    @SerializedName("link")
    @Expose
    private String link;
    /**
     * specialprice and price are separate strings, and this class enforces no relation between
     * them; percentoff is likewise never computed from them here.
     */
    @SerializedName("specialprice")
    @Expose
    private String specialprice;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("short_description")
    @Expose
    private String shortDescription;
    @SerializedName("baseimage")
    @Expose
    private String baseimage;
    /**
     * Upsell entries use UpsellProduct, a different class from AssociatedProduct, though both
     * carry productid, sku, price and a custom price flag.
     */
    @SerializedName("upsell_products")
    @Expose
    private List<UpsellProduct> upsellProducts = null;

    public Integer getIsParent() {
        return isParent;
    }

    public void setIsParent(Integer isParent) {
        this.isParent = isParent;
    }

    public List<AssociatedProduct> getAssociatedProducts() {
        return associatedProducts;
    }

    public void setAssociatedProducts(List<AssociatedProduct> associatedProducts) {
        this.associatedProducts = associatedProducts;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getAverageRating() {
        return averageRating;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getShippinglabel() {
        return shippinglabel;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getPercentoff() {
        return percentoff;
    }

    public void setPercentoff(String percentoff) {
        this.percentoff = percentoff;
    }

    public Boolean getInstock() {
        return instock;
    }

    public void setInstock(Boolean instock) {
        this.instock = instock;
    }

    public Integer getCustomPriceFlag() {
        return customPriceFlag;
    }

    public void setCustomPriceFlag(Integer customPriceFlag) {
        this.customPriceFlag = customPriceFlag;
    }

    public String getLink() {
        return link;
    }

    public String getSpecialprice() {
        return specialprice;
    }

    public void setSpecialprice(String specialprice) {
        this.specialprice = specialprice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getBaseimage() {
        return baseimage;
    }

    public void setBaseimage(String baseimage) {
        this.baseimage = baseimage;
    }

    public List<UpsellProduct> getUpsellProducts() {
        return upsellProducts;
    }
}
