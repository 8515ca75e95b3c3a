/*
 * Envelope for country data: an error code and a data array that Gson turns into a list of
 * CountryList entries.
 */
package com.pelteria.network.apiResponse.countryDataAPIResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryDataAPIResponse {

    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;
    /**
     * Starts null and stays null if "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private List<CountryList> countryList = null;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public List<CountryList> getCountryList() {
        return countryList;
    }
}
