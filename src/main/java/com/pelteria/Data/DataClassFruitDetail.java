/*
 * Describes one fruit as five strings: ID, name, image reference and two prices. Fields start
 * null, and the accessors copy references in and out without checks.
 */
package com.pelteria.Data;

public class DataClassFruitDetail {


    private String mStrFruitID;
    private String mStrFruitName;
    /**
     * Two price strings are kept side by side; nothing here derives one from the other or keeps
     * them consistent.
     */
    private String mStrFruitPrice;
    private String mStrFixPrice;
    private String mStrImage;

    public String getmStrImage() {
        return mStrImage;
    }

    public void setmStrImage(String mStrImage) {
        this.mStrImage = mStrImage;
    }

    public String getmStrFixPrice() {
        return mStrFixPrice;
    }

    public void setmStrFixPrice(String mStrFixPrice) {
        this.mStrFixPrice = mStrFixPrice;
    }

    public String getmStrFruitID() {
        return mStrFruitID;
    }

    public void setmStrFruitID(String mStrFruitID) {
        this.mStrFruitID = mStrFruitID;
    }

    public String getmStrFruitName() {
        return mStrFruitName;
    }

    public void setmStrFruitName(String mStrFruitName) {
        this.mStrFruitName = mStrFruitName;
    }

    public String getmStrFruitPrice() {
        return mStrFruitPrice;
    }

    public void setmStrFruitPrice(String mStrFruitPrice) {
        this.mStrFruitPrice = mStrFruitPrice;
    }



}
