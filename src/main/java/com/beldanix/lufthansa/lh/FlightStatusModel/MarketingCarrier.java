package com.beldanix.lufthansa.lh.FlightStatusModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Airline and number the flight is sold under, for example "LH" and 400.
 */
public class MarketingCarrier implements Serializable {

    /**
     * Stays null when absent. Unlike flightNumber, it has no zero default.
     */
    @SerializedName("AirlineID")
    @Expose
    private String airlineID;
    /**
     * Read as an int (the API may send it as a number or a numeric string); 0 when absent,
     * which callers treat as "no flight number".
     */
    @SerializedName("FlightNumber")
    @Expose
    private int flightNumber;

    /**
     * 
     * @return
     *     The airlineID
     */
    public String getAirlineID() {
        return airlineID;
    }

    /**
     * 
     * @param airlineID
     *     The AirlineID
     */
    public void setAirlineID(String airlineID) {
        this.airlineID = airlineID;
    }

    /**
     * 
     * @return
     *     The flightNumber
     */
    public int getFlightNumber() {
        // An int cannot keep leading zeros, so a numeric string "0400" comes back as 400.
        return flightNumber;
    }

    /**
     * 
     * @param flightNumber
     *     The FlightNumber
     */
    public void setFlightNumber(int flightNumber) {
        // Setting 0 makes the carrier read as having no flight number.
        this.flightNumber = flightNumber;
    }

}
