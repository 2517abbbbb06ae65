/*
 * Middle layer of the aircraft response tree, reached through AircraftModel.getAircraftResource().
 * It splits the payload into the aircraft list wrapper under "AircraftSummaries" and the response
 * metadata under "Meta".
 */
package com.beldanix.lufthansa.lh.AircraftModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AircraftResource {

    @SerializedName("AircraftSummaries")
    @Expose
    private AircraftSummaries AircraftSummaries;
    /**
     * This is this package's own Meta class, which holds a version string and a list of Link
     * entries.
     */
    @SerializedName("Meta")
    @Expose
    private Meta Meta;

    /**
     * 
     * @return
     *     The AircraftSummaries
     */
    public AircraftSummaries getAircraftSummaries() {
        return AircraftSummaries;
    }

    /**
     * 
     * @param AircraftSummaries
     *     The AircraftSummaries
     */
    public void setAircraftSummaries(AircraftSummaries AircraftSummaries) {
        this.AircraftSummaries = AircraftSummaries;
    }

    /**
     * 
     * @return
     *     The Meta
     */
    public Meta getMeta() {
        return Meta;
    }

    /**
     * 
     * @param Meta
     *     The Meta
     */
    public void setMeta(Meta Meta) {
        this.Meta = Meta;
    }

}
