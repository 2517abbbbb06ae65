/*
 * Middle layer of the airport response. It splits the response into the Airports list wrapper
 * under "Airports" and the Meta block, with its version and links, under "Meta".
 */
package com.beldanix.lufthansa.lh.AirportModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirportResource {

    @SerializedName("Airports")
    @Expose
    private Airports Airports;
    /**
     * Either field stays null when its key is absent, so check it before dereferencing.
     */
    @SerializedName("Meta")
    @Expose
    private Meta Meta;

    /**
     * 
     * @return
     *     The Airports
     */
    public Airports getAirports() {
        return Airports;
    }

    /**
     * 
     * @param Airports
     *     The Airports
     */
    public void setAirports(Airports Airports) {
        this.Airports = Airports;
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
