/*
 * Models a category node that can hold child categories of the same type, forming a tree. Being
 * Serializable, a whole tree, children included, is written and read together by standard Java
 * serialization.
 */
package com.pelteria.Data;

import java.io.Serializable;
import java.util.ArrayList;

public class DataOurCategories implements Serializable
{

    private String mTxtourcategories;

    private String ID;

    private String mStrCategoriid;

    /**
     * Reached through getGetmStrCategoriname and setGetmStrCategoriname, which take their names
     * from this field.
     */
    private String getmStrCategoriname;

    /**
     * Starts empty, so the getter gives a list, not null, until a setter swaps in another
     * reference; the setter keeps the caller's list itself, so later changes by the caller show
     * here.
     */
    private ArrayList<DataOurCategories> dataOurCategoriesArrayList = new ArrayList<>();

    public ArrayList<DataOurCategories> getDataOurCategoriesArrayList() {
        return dataOurCategoriesArrayList;
    }

    public void setDataOurCategoriesArrayList(ArrayList<DataOurCategories> dataOurCategoriesArrayList) {
        this.dataOurCategoriesArrayList = dataOurCategoriesArrayList;
    }

    public String getmStrCategoriid() {
        return mStrCategoriid;
    }

    public void setmStrCategoriid(String mStrCategoriid) {
        this.mStrCategoriid = mStrCategoriid;
    }

    public String getGetmStrCategoriname() {
        return getmStrCategoriname;
    }

    public void setGetmStrCategoriname(String getmStrCategoriname) {
        this.getmStrCategoriname = getmStrCategoriname;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }



    public String getmTxtourcategories() {
        return mTxtourcategories;
    }

    public void setmTxtourcategories(String mTxtourcategories) {
        this.mTxtourcategories = mTxtourcategories;
    }
}
