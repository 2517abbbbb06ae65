/*
 * Gson model wrapping the object found under the JSON key FlightStatusResource. Because it
 * implements Serializable, serializing it also needs FlightStatusResource to be serializable, or
 * writing fails with NotSerializableException.
 */
package com.beldanix.lufthansa.lh.FlightStatusModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FlightStatusModel implements Serializable{

    @SerializedName("FlightStatusResource")
    @Expose
    private FlightStatusResource flightStatusResource;

    /**
     * 
     * @return
     *     The flightStatusResource
     */
    public FlightStatusResource getFlightStatusResource() {
        return flightStatusResource;
    }

    /**
     * 
     * @param flightStatusResource
     *     The FlightStatusResource
     */
    public void setFlightStatusResource(FlightStatusResource flightStatusResource) {
        this.flightStatusResource = flightStatusResource;
    }

}
