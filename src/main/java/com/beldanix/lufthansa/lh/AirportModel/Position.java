/*
 * Holds the Coordinate object that Airport reads under "Position". The coordinate comes from the
 * nested "Coordinate" key and is null when that key is absent.
 */
package com.beldanix.lufthansa.lh.AirportModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Position {

    @SerializedName("Coordinate")
    @Expose
    private Coordinate Coordinate;

    /**
     * 
     * @return
     *     The Coordinate
     */
    public Coordinate getCoordinate() {
        return Coordinate;
    }

    /**
     * 
     * @param Coordinate
     *     The Coordinate
     */
    public void setCoordinate(Coordinate Coordinate) {
        this.Coordinate = Coordinate;
    }

}
