package com.beldanix.lufthansa.lh.FlightStatusModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Contents of "FlightStatusResource": the "Flights" wrapper. Serializable because the whole
 * flight status tree is passed in a Bundle.
 */
public class FlightStatusResource implements Serializable {

    /**
     * Null when "Flights" is missing, so check it before calling getFlight. Only Flights defaults
     * its own list.
     */
    @SerializedName("Flights")
    @Expose
    private Flights flights;

    /**
     * 
     * @return
     *     The flights
     */
    public Flights getFlights() {
        return flights;
    }

    /**
     * 
     * @param flights
     *     The Flights
     */
    public void setFlights(Flights flights) {
        this.flights = flights;
    }

}
