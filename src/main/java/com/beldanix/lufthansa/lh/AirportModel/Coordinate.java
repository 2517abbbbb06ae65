package com.beldanix.lufthansa.lh.AirportModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Latitude and longitude of an airport in decimal degrees; each is null when its key is absent.
 */
public class Coordinate {

    /**
     * Boxed Double rather than double, so a missing key stays null. A primitive would read as 0.0,
     * which is itself a valid position.
     */
    @SerializedName("Latitude")
    @Expose
    private Double Latitude;
    /**
     * The capitalised field names only mirror the keys. The annotations alone decide the mapping.
     */
    @SerializedName("Longitude")
    @Expose
    private Double Longitude;

    /**
     * 
     * @return
     *     The Latitude
     */
    public Double getLatitude() {
        return Latitude;
    }

    /**
     * 
     * @param Latitude
     *     The Latitude
     */
    public void setLatitude(Double Latitude) {
        this.Latitude = Latitude;
    }

    /**
     * 
     * @return
     *     The Longitude
     */
    public Double getLongitude() {
        return Longitude;
    }

    /**
     * 
     * @param Longitude
     *     The Longitude
     */
    public void setLongitude(Double Longitude) {
        this.Longitude = Longitude;
    }

}
