/*
 * Gson fills the single countryResource field from the JSON key CountryResource, and the getter
 * and setter below read and write it.
 */
package com.beldanix.lufthansa.lh.CountriesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountriesModel {

    @SerializedName("CountryResource")
    @Expose
    private CountryResource countryResource;

    /**
     * @return The countryResource
     */
    public CountryResource getCountryResource() {
        return countryResource;
    }

    /**
     * @param countryResource The CountryResource
     */
    public void setCountryResource(CountryResource countryResource) {
        this.countryResource = countryResource;
    }
}
