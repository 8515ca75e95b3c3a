/*
 * Gson binds the JSON "quote_id" value into the private msg field.
 */
package com.pelteria.network.apiResponse.registerQuote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuoteData {
    @SerializedName("quote_id")
    @Expose
    private String msg;
}
