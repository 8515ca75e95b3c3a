/*
 * A plain holder for one wish-list product, filled through setters and read through getters. Most
 * fields are Strings, including the prices, percentage and flags, so callers have to parse or
 * compare the text themselves. Two fields differ: quantity is a boxed Integer, and optiondata is
 * an untyped Object.
 */
package com.pelteria.Data;

public class WishListdata {

    private String productid;
    private String name;
    /**
     * This is a boxed Integer, so it can be null; unboxing it into an int while it is unset throws
     * a NullPointerException.
     */
    private Integer quantity;
    /**
     * The regular price, the special price and the percent-off value are all kept as text, so no
     * rounding or number format is applied here.
     */
    private String price;
    private String specialprice;
    private String percentoff;
    /**
     * The flags are Strings, not booleans, so code that reads them compares text.
     */
    private String specialpriceflag;
    private String image;
    /**
     * Declared as Object, so this field takes any value; callers must cast it to whatever type
     * they stored.
     */
    private Object optiondata;
    private String custompriceflag;
    private String instock;
    private String sku;
    private String options;
    private String weight;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getSpecialpriceflag() {
        return specialpriceflag;
    }

    public void setSpecialpriceflag(String specialpriceflag) {
        this.specialpriceflag = specialpriceflag;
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

    public String getCustompriceflag() {
        return custompriceflag;
    }

    public void setCustompriceflag(String custompriceflag) {
        this.custompriceflag = custompriceflag;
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

}
