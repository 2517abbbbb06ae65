/*
 * Root object that Gson fills from an aircraft response. The top-level JSON key "AircraftResource"
 * is mapped onto one nested AircraftResource, which carries the rest of the tree.
 */
package com.beldanix.lufthansa.lh.AircraftModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AircraftModel {

    @SerializedName("AircraftResource")
    @Expose
    private AircraftResource AircraftResource;

    /**
     * 
     * @return
     *     The AircraftResource
     */
    public AircraftResource getAircraftResource() {
        // Null when the key was missing from the parsed JSON.
        return AircraftResource;
    }

    /**
     * 
     * @param AircraftResource
     *     The AircraftResource
     */
    public void setAircraftResource(AircraftResource AircraftResource) {
        this.AircraftResource = AircraftResource;
    }

}
