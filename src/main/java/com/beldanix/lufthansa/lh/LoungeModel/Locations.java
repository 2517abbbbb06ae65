package com.beldanix.lufthansa.lh.LoungeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Wrapper of a lounge's "Location" text, held as a single object.
 */
public class Locations implements Serializable {

    /**
     * A single object, so a reply that sends "Location" as an array fails to parse and ends in
     * someError.
     */
    @SerializedName("Location")
    @Expose
    private Location location;

    /**
     * 
     * @return
     *     The location
     */
    public Location getLocation() {
        return location;
    }

    /**
     * 
     * @param location
     *     The Location
     */
    public void setLocation(Location location) {
        this.location = location;
    }

}
