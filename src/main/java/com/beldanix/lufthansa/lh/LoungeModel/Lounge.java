/*
 * Describes one lounge entry inside Lounges. It links the airport and city code strings to nested
 * Gson objects for names, locations, opening hours, features and reading material. Each field is
 * filled from the JSON key in its @SerializedName, and a missing key leaves it null, so callers
 * must check nested objects before reading through them. Serializable requires the nested types to
 * be Serializable as well; the ones shown here are.
 */
package com.beldanix.lufthansa.lh.LoungeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class Lounge implements Serializable
{

    // Nested object parsed from key "Names"; null when the lounge entry lacks it.
    @SerializedName("Names")
    @Expose
    private Names names;
    @SerializedName("AirportCode")
    @Expose
    private String airportCode;
    @SerializedName("CityCode")
    @Expose
    private String cityCode;
    @SerializedName("Locations")
    @Expose
    private Locations locations;
    // Holds the OpeningHours wrapper, so reaching the inner OpeningHours_ takes
    // getOpeningHours().getOpeningHours().
    @SerializedName("OpeningHours")
    @Expose
    private OpeningHours openingHours;
    // Amenity flags; null if absent, and each flag inside can also be null on its own.
    @SerializedName("Features")
    @Expose
    private Features features;
    @SerializedName("MagazinesAndNews")
    @Expose
    private MagazinesAndNews magazinesAndNews;

    /**
     * 
     * @return
     *     The names
     */
    public Names getNames() {
        return names;
    }

    /**
     * 
     * @param names
     *     The Names
     */
    public void setNames(Names names) {
        this.names = names;
    }

    /**
     * 
     * @return
     *     The airportCode
     */
    public String getAirportCode() {
        // Returns the raw string from "AirportCode" without any case or length check.
        return airportCode;
    }

    /**
     * 
     * @param airportCode
     *     The AirportCode
     */
    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    /**
     * 
     * @return
     *     The cityCode
     */
    public String getCityCode() {
        return cityCode;
    }

    /**
     * 
     * @param cityCode
     *     The CityCode
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * 
     * @return
     *     The locations
     */
    public Locations getLocations() {
        return locations;
    }

    /**
     * 
     * @param locations
     *     The Locations
     */
    public void setLocations(Locations locations) {
        this.locations = locations;
    }

    /**
     * 
     * @return
     *     The openingHours
     */
    public OpeningHours getOpeningHours() {
        return openingHours;
    }

    /**
     * 
     * @param openingHours
     *     The OpeningHours
     */
    public void setOpeningHours(OpeningHours openingHours) {
        this.openingHours = openingHours;
    }

    /**
     * 
     * @return
     *     The features
     */
    public Features getFeatures() {
        // Callers reading a flag must check both this result and the flag for null.
        return features;
    }

    /**
     * 
     * @param features
     *     The Features
     */
    public void setFeatures(Features features) {
        this.features = features;
    }

    /**
     * 
     * @return
     *     The magazinesAndNews
     */
    public MagazinesAndNews getMagazinesAndNews() {
        return magazinesAndNews;
    }

    /**
     * 
     * @param magazinesAndNews
     *     The MagazinesAndNews
     */
    public void setMagazinesAndNews(MagazinesAndNews magazinesAndNews) {
        this.magazinesAndNews = magazinesAndNews;
    }

}
