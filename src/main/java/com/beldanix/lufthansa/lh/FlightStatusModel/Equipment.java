/*
 * Gson model holding one string, read from the JSON key AircraftCode. It implements Serializable,
 * so Java serialization can write it, for example into a Bundle.
 */
package com.beldanix.lufthansa.lh.FlightStatusModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Equipment implements Serializable{

    @SerializedName("AircraftCode")
    @Expose
    private String aircraftCode;

    /**
     * 
     * @return
     *     The aircraftCode
     */
    public String getAircraftCode() {
        return aircraftCode;
    }

    /**
     * 
     * @param aircraftCode
     *     The AircraftCode
     */
    public void setAircraftCode(String aircraftCode) {
        this.aircraftCode = aircraftCode;
    }

}
