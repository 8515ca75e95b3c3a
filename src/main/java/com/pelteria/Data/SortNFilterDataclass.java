/*
 * Holds a name, a category id and name, three price Strings and three boolean flags, each behind a
 * plain accessor with no logic. The booleans default to false and the Strings stay null until
 * their setters run. Since the class is Serializable, an instance can be serialized as a whole.
 */
package com.pelteria.Data;

import java.io.Serializable;

public class SortNFilterDataclass implements Serializable {
    /**
     * clicableflag and isclickenable are two independent flags, so setting one does not change the
     * other.
     */
    private boolean clicableflag,isclickenable;

    /**
     * mStrMinPrice, mStrMaxPrice and mStrPricelimit are kept as text and are never compared or
     * parsed here, so any ordering between them is up to the caller.
     */
    private String mStrname,mCategortyID,mStrCategoryName,mStrMinPrice,mStrPricelimit,mStrMaxPrice;
    /**
     * Despite the mStr prefix this is a boolean, read through ismStrCheck() rather than a get
     * method, and it starts false.
     */
    private boolean mStrCheck;


    public boolean isIsclickenable() {
        return isclickenable;
    }

    public void setIsclickenable(boolean isclickenable) {
        this.isclickenable = isclickenable;
    }

    public boolean isClicableflag() {
        return clicableflag;
    }

    public void setClicableflag(boolean clicableflag) {
        this.clicableflag = clicableflag;
    }

    public String getmStrMinPrice() {
        return mStrMinPrice;
    }

    public void setmStrMinPrice(String mStrMinPrice) {
        this.mStrMinPrice = mStrMinPrice;
    }

    public String getmStrMaxPrice() {
        return mStrMaxPrice;
    }

    public void setmStrMaxPrice(String mStrMaxPrice) {
        this.mStrMaxPrice = mStrMaxPrice;
    }

    public String getmStrPricelimit() {
        return mStrPricelimit;
    }

    public void setmStrPricelimit(String mStrPricelimit) {
        this.mStrPricelimit = mStrPricelimit;
    }

    public String getmStrCategoryName() {
        return mStrCategoryName;
    }

    public void setmStrCategoryName(String mStrCategoryName) {
        this.mStrCategoryName = mStrCategoryName;
    }

    public String getmCategortyID() {
        return mCategortyID;
    }

    public void setmCategortyID(String mCategortyID) {
        this.mCategortyID = mCategortyID;
    }

    public String getmStrname() {
        return mStrname;
    }

    public void setmStrname(String mStrname) {
        this.mStrname = mStrname;
    }

    public boolean ismStrCheck() {
        return mStrCheck;
    }

    public void setmStrCheck(boolean mStrCheck) {
        this.mStrCheck = mStrCheck;
    }
}
