/*
 * Groups a named custom option with its "optionvalues" array, each element bound to OptionValues.
 * The list is reachable only through getmLstOptionValue and is null if the key is absent.
 */
package com.pelteria.network.apiResponse.productDetil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomOptions {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("optionvalues")
    @Expose
    private List<OptionValues> mLstOptionValue = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<OptionValues> getmLstOptionValue() {
        return mLstOptionValue;
    }
}
