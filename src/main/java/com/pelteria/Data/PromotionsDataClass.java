/*
 * Carries one promotion's id, name, description and image as Strings, each set and read through
 * its own accessor with no checking or conversion. Unlike the other records beside it, it is not
 * Serializable, so it cannot be passed where a Serializable is required.
 */
package com.pelteria.Data;

public class PromotionsDataClass {

    private String mStrPromotionId, mStrProductName, mStrProductDesc, mStrProductImage;

    public String getmStrPromotionId() {
        return mStrPromotionId;
    }

    public void setmStrPromotionId(String mStrPromotionId) {
        this.mStrPromotionId = mStrPromotionId;
    }

    public String getmStrProductName() {
        return mStrProductName;
    }

    public void setmStrProductName(String mStrProductName) {
        this.mStrProductName = mStrProductName;
    }

    public String getmStrProductDesc() {
        return mStrProductDesc;
    }

    public void setmStrProductDesc(String mStrProductDesc) {
        this.mStrProductDesc = mStrProductDesc;
    }

    public String getmStrProductImage() {
        return mStrProductImage;
    }

    public void setmStrProductImage(String mStrProductImage) {
        this.mStrProductImage = mStrProductImage;
    }
}
