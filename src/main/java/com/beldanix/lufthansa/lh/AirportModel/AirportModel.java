/*
 * Root of the airport response tree. Gson maps the top-level "AirportResource" key onto one
 * AirportResource, and callers reach individual airports through
 * getAirportResource().getAirports().getAirport().
 */
package com.beldanix.lufthansa.lh.AirportModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirportModel {

    @SerializedName("AirportResource")
    @Expose
    private AirportResource AirportResource;

    /**
     * 
     * @return
     *     The AirportResource
     */
    public AirportResource getAirportResource() {
        return AirportResource;
    }

    /**
     * 
     * @param AirportResource
     *     The AirportResource
     */
    public void setAirportResource(AirportResource AirportResource) {
        this.AirportResource = AirportResource;
    }

}
