/*
 * Wraps the JSON array under "Airport", so that each element becomes an Airport.
 */
package com.beldanix.lufthansa.lh.AirportModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Airports {

    /**
     * Empty rather than null when the key is missing. A single object in place of an array makes
     * Gson fail.
     */
    @SerializedName("Airport")
    @Expose
    private List<Airport> Airport = new ArrayList<Airport>();

    /**
     * 
     * @return
     *     The Airport
     */
    public List<Airport> getAirport() {
        return Airport;
    }

    /**
     * 
     * @param Airport
     *     The Airport
     */
    public void setAirport(List<Airport> Airport) {
        this.Airport = Airport;
    }

}
