package com.beldanix.lufthansa.lh.CountriesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the "Country" array; starts empty when the key is missing.
 */
public class Countries {

    @SerializedName("Country")
    @Expose
    private List<Country> country = new ArrayList<Country>();

    /**
     * 
     * @return
     *     The country
     */
    public List<Country> getCountry() {
        return country;
    }

    /**
     * 
     * @param country
     *     The Country
     */
    public void setCountry(List<Country> country) {
        this.country = country;
    }

}
