package com.beldanix.lufthansa.lh.CountriesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One country entry as Gson reads it; any of the three fields stays null when its key is missing
 * from the JSON.
 */
public class Country {

    /**
     * The JSON keys are capitalised, unlike the Java field names, so renaming a field is safe only
     * while the annotation keeps the key.
     */
    @SerializedName("CountryCode")
    @Expose
    private String countryCode;
    @SerializedName("ZoneCode")
    @Expose
    private String zoneCode;
    @SerializedName("Names")
    @Expose
    private Names names;

    /**
     * @return The countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * @param countryCode The CountryCode
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * @return The zoneCode
     */
    public String getZoneCode() {
        return zoneCode;
    }

    /**
     * @param zoneCode The ZoneCode
     */
    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }

    /**
     * @return The names
     */
    public Names getNames() {
        return names;
    }

    /**
     * @param names The Names
     */
    public void setNames(Names names) {
        this.names = names;
    }

}
