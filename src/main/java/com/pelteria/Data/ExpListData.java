/*
 * Holds one entry for an expandable category list: product id, title, icon and category fields,
 * plus a nested list of entries of the same type and a list of SubCategoryData children. It is
 * Serializable, but only the nested same-type list travels with it; the SubCategoryData list is
 * transient.
 */
package com.pelteria.Data;

import java.io.Serializable;
import java.util.ArrayList;

public class ExpListData  implements Serializable {
    private String productId;
    private String title;
    private String icon;
    private String mTxtourcategories;
    private String ID;
    private String mStrCategoriid;
    private String getmStrCategoriname;
    /**
     * Being transient, this list is skipped by serialization, and after deserialization the field
     * is null rather than empty, because field initializers do not run for a Serializable class;
     * callers must set it again or check for null.
     */
    private transient ArrayList<SubCategoryData> mArrayList=new ArrayList<>();

    public ArrayList<SubCategoryData> getmArrayList() {
        return mArrayList;
    }

    public void setmArrayList(ArrayList<SubCategoryData> mArrayList) {
        this.mArrayList = mArrayList;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getmTxtourcategories() {
        return mTxtourcategories;
    }

    public void setmTxtourcategories(String mTxtourcategories) {
        this.mTxtourcategories = mTxtourcategories;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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

    /**
     * Declared after the accessors above but serialized normally, so nested entries are written
     * recursively along with their parent.
     */
    private ArrayList<ExpListData> dataOurCategoriesArrayList=new ArrayList<>();

    public ArrayList<ExpListData> getDataOurCategoriesArrayList() {
        return dataOurCategoriesArrayList;
    }

    public void setDataOurCategoriesArrayList(ArrayList<ExpListData> dataOurCategoriesArrayList) {
        this.dataOurCategoriesArrayList = dataOurCategoriesArrayList;
    }

}
