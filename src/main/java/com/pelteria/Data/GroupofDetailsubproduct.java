/*
 * Represents one sub-product in a product detail group, with identity, status, names, image,
 * price, quantity, rating, SKU, item id, a custom-price flag, a grit value and a selection flag.
 * All data values are strings passed through unchanged. The seven-argument constructor fills the
 * core listing fields, while the rest stay null until their setters run. It is Serializable, and
 * the selection flag is not transient, so it travels with the rest of the state.
 */
package com.pelteria.Data;

import java.io.Serializable;

public class GroupofDetailsubproduct  implements Serializable{

    private String mStrProductid;

    private String mStrproductstatus;

    /**
     * This and productname are two separate name fields; the constructor takes each from its own
     * argument and nothing keeps them equal.
     */
    private String mStrproductname;

    private String productimage;

    private String productname;

    private String mStrProductprice;

    private String productQty;

    private String mStrrating;

    private String mStrsku;

    private String mStrItemid;

    private String mStrcustompriceflag;

    private String mStrGritvalue;

    /**
     * Starts false for every new object; only setSelected changes it.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getmStrGritvalue() {
        return mStrGritvalue;
    }

    public void setmStrGritvalue(String mStrGritvalue) {
        this.mStrGritvalue = mStrGritvalue;
    }

    public String getmStrcustompriceflag() {
        return mStrcustompriceflag;
    }

    public void setmStrcustompriceflag(String mStrcustompriceflag) {
        this.mStrcustompriceflag = mStrcustompriceflag;
    }

    public String getmStrItemid() {
        return mStrItemid;
    }

    public void setmStrItemid(String mStrItemid) {
        this.mStrItemid = mStrItemid;
    }

    public String getmStrsku() {
        return mStrsku;
    }

    public void setmStrsku(String mStrsku) {
        this.mStrsku = mStrsku;
    }

    public String getmStrrating() {
        return mStrrating;
    }

    public void setmStrrating(String mStrrating) {
        this.mStrrating = mStrrating;
    }

    /**
     * Leaves every string null and the selection flag false; callers then fill fields one by one
     * through setters.
     */
    public GroupofDetailsubproduct(){

        }

    /**
     * Parameters arrive in a different order from the field declarations: quantity comes before
     * price. For example, new GroupofDetailsubproduct("12", "1", "Apple", "a.png", "Apple", "3",
     * "9.99") stores quantity "3" and price "9.99"; swapping the last two arguments would silently
     * swap the two values. Rating, SKU, item id, custom-price flag and grit value are not set here
     * and remain null.
     */
    public GroupofDetailsubproduct(String mStrProductid,
                                   String mStrproductstatus,
                                   String mStrproductname,
                                   String productimage,
                                   String productname,
                                   String productQty,
                                   String mStrProductprice) {
                this.mStrProductid=mStrProductid;
                this.mStrproductstatus=mStrproductstatus;
                this.mStrproductname=mStrproductname;
                this.productimage=productimage;
                this.productname=productname;
                this.productQty=productQty;
                this.mStrProductprice=mStrProductprice;

        }

    public String getmStrProductid() {
        return mStrProductid;
    }

    public void setmStrProductid(String mStrProductid) {
        this.mStrProductid = mStrProductid;
    }

    public String getmStrproductstatus() {
        return mStrproductstatus;
    }

    public void setmStrproductstatus(String mStrproductstatus) {
        this.mStrproductstatus = mStrproductstatus;
    }

    public String getmStrproductname() {
        return mStrproductname;
    }

    public void setmStrproductname(String mStrproductname) {
        this.mStrproductname = mStrproductname;
    }

    public String getProductimage() {
        return productimage;
    }

    public void setProductimage(String productimage) {
        this.productimage = productimage;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getmStrProductprice() {
        return mStrProductprice;
    }

    public void setmStrProductprice(String mStrProductprice) {
        this.mStrProductprice = mStrProductprice;
    }

    public String getProductQty() {
        return productQty;
    }

    public void setProductQty(String productQty) {
        this.productQty = productQty;
    }
}
