/*
 * Root object for an airline response. Gson maps the top-level key "AirlineResource" onto the
 * single lower-case airlineResource field, from which the Airlines wrapper and Meta are reached.
 */
package com.beldanix.lufthansa.lh.AirlineModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirlineModel {

    @SerializedName("AirlineResource")
    @Expose
    private AirlineResource airlineResource;

    /**
     *
     * @return
     * The airlineResource
     */
    public AirlineResource getAirlineResource() {
        return airlineResource;
    }

    /**
     *
     * @param airlineResource
     * The AirlineResource
     */
    public void setAirlineResource(AirlineResource airlineResource) {
        this.airlineResource = airlineResource;
    }

}
