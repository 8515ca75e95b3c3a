/*
 * Pairs an address id and its text with the TextView and RadioButton supplied for it, so code
 * holding the record can reach those widgets.
 */
package com.pelteria.Data;

import android.widget.RadioButton;
import android.widget.TextView;

public class UserAddressData {
    private String mAddressID,mAddress;
    private TextView mTvID;
    /**
     * Despite its name this holds a RadioButton, kept by reference, so changes to the widget show
     * through the getter.
     */
    private RadioButton mCheckBox;

    public String getmAddressID() {
        return mAddressID;
    }

    public void setmAddressID(String mAddressID) {
        this.mAddressID = mAddressID;
    }

    public String getmAddress() {
        return mAddress;
    }

    public void setmAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public TextView getmTvID() {
        return mTvID;
    }

    public void setmTvID(TextView mTvID) {
        this.mTvID = mTvID;
    }

    public RadioButton getmCheckBox() {
        return mCheckBox;
    }

    public void setmCheckBox(RadioButton mCheckBox) {
        this.mCheckBox = mCheckBox;
    }
}
