/*
 * Splits an airline response into the Airlines wrapper under "Airlines" and the metadata under
 * "Meta". Both fields are null after parsing if their keys are missing.
 */
package com.beldanix.lufthansa.lh.AirlineModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirlineResource {

    @SerializedName("Airlines")
    @Expose
    private Airlines airlines;
    /**
     * This is the Meta type of the AirlineModel package, separate from the aircraft and airport
     * Meta classes.
     */
    @SerializedName("Meta")
    @Expose
    private Meta meta;

    /**
     * 
     * @return
     * The airlines
     */
    public Airlines getAirlines() {
        return airlines;
    }

    /**
     * 
     * @param airlines
     * The Airlines
     */
    public void setAirlines(Airlines airlines) {
        this.airlines = airlines;
    }

    /**
     * 
     * @return
     * The meta
     */
    public Meta getMeta() {
        return meta;
    }

    /**
     * 
     * @param meta
     * The Meta
     */
    public void setMeta(Meta meta) {
        this.meta = meta;
    }

}
