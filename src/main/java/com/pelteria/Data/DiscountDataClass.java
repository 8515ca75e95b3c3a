/*
 * A plain holder for one discount: its id, discount value, product total and image. All four are
 * Strings, so any count or amount has to be parsed by whoever reads it.
 */
package com.pelteria.Data;

public class DiscountDataClass {

    private String id;
    private String discount;
    private String totProd;
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTotProd() {
        return totProd;
    }

    public void setTotProd(String totProd) {
        this.totProd = totProd;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

}
