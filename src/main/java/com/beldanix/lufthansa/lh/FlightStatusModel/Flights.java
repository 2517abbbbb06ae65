package com.beldanix.lufthansa.lh.FlightStatusModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the "Flight" array. The API sends a single object when only one flight matches; the
 * Gson array adapter factory turns that into a one-element list. Starts empty when the key is
 * missing.
 */
public class Flights implements Serializable {

    /**
     * Starts empty, but an explicit "Flight": null in the reply sets the field to null. Gson
     * writes nulls into non-primitive fields.
     */
    @SerializedName("Flight")
    @Expose
    private List<Flight> flight = new ArrayList<Flight>();

    /**
     * 
     * @return
     *     The flight
     */
    public List<Flight> getFlight() {
        return flight;
    }

    /**
     * 
     * @param flight
     *     The Flight
     */
    public void setFlight(List<Flight> flight) {
        this.flight = flight;
    }

}
