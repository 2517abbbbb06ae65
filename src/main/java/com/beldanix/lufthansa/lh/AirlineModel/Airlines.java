package com.beldanix.lufthansa.lh.AirlineModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the "Airline" array; starts empty when the key is missing. A single object sent by
 * the API is turned into a one-element list by the Gson array adapter factory.
 */
public class Airlines {

    /**
     * Gson overwrites this list only when "Airline" is present. An explicit null in the reply sets
     * the field to null, so getAirline can return null.
     */
    @SerializedName("Airline")
    @Expose
    private List<Airline> airline = new ArrayList<Airline>();

    /**
     * 
     * @return
     *     The airline
     */
    public List<Airline> getAirline() {
        return airline;
    }

    /**
     * 
     * @param airline
     *     The Airline
     */
    public void setAirline(List<Airline> airline) {
        // Stores the given list itself, null included. Later calls to getAirline return that same
        // object.
        this.airline = airline;
    }

}
