/*
 * Holds one address entry as two mutable strings, an ID and the address text; values pass through
 * the accessors unchanged, with no validation or null checks.
 */
package com.pelteria.Data;

public class AddressListingDataClass {

   private String mStrAddressID;
   private String mStrAddress;

    public String getmStrAddressID() {
        return mStrAddressID;
    }

    public void setmStrAddressID(String mStrAddressID) {
        this.mStrAddressID = mStrAddressID;
    }

    public String getmStrAddress() {
        return mStrAddress;
    }

    public void setmStrAddress(String mStrAddress) {
        this.mStrAddress = mStrAddress;
    }


}
