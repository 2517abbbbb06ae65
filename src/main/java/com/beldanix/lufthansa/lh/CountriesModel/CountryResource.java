package com.beldanix.lufthansa.lh.CountriesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contents of "CountryResource": the "Countries" wrapper; null when the key is absent.
 */
public class CountryResource {

    @SerializedName("Countries")
    @Expose
    private Countries countries;

    /**
     * 
     * @return
     *     The countries
     */
    public Countries getCountries() {
        return countries;
    }

    /**
     * 
     * @param countries
     *     The Countries
     */
    public void setCountries(Countries countries) {
        this.countries = countries;
    }

}
