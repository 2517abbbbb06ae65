/*
 * Wraps the array found under the "AircraftSummary" key, so that Gson can turn each element into
 * an AircraftSummary.
 */
package com.beldanix.lufthansa.lh.AircraftModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AircraftSummaries {

    /**
     * Starts as an empty list, so an absent key yields an empty list rather than null. An explicit
     * JSON null still replaces it, and a lone object in place of an array fails to parse.
     */
    @SerializedName("AircraftSummary")
    @Expose
    private List<AircraftSummary> AircraftSummary = new ArrayList<AircraftSummary>();

    /**
     * 
     * @return
     *     The AircraftSummary
     */
    public List<AircraftSummary> getAircraftSummary() {
        return AircraftSummary;
    }

    /**
     * 
     * @param AircraftSummary
     *     The AircraftSummary
     */
    public void setAircraftSummary(List<AircraftSummary> AircraftSummary) {
        this.AircraftSummary = AircraftSummary;
    }

}
