/*
 * Gson model of a data object that holds a quote_id string. Gson fills it by reflection, and it
 * can only be read through its getter.
 */
package com.pelteria.network.apiResponse.addQuoteAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddQuote {

    @SerializedName("quote_id")
    @Expose
    private String quoteId;

    public String getQuoteId() {
        return quoteId;
    }
}
