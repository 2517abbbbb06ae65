/*
 * Gson mapping for one airline record: its ID under "AirlineID", the ICAO variant under
 * "AirlineID_ICAO", a Names wrapper and an OtherIDs wrapper. Unlike the aircraft and airport
 * classes, the fields use lower camel case, so the JSON spelling lives only in @SerializedName.
 */
package com.beldanix.lufthansa.lh.AirlineModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Airline {

    /**
     * These accessors sit above the field declarations. The order has no effect on Gson, which
     * maps by annotation.
     */
    public OtherIDs getOtherIDs() {
        return otherIDs;
    }

    public void setOtherIDs(OtherIDs otherIDs) {
        this.otherIDs = otherIDs;
    }

    @SerializedName("OtherIDs")
    @Expose
    private OtherIDs otherIDs;


    @SerializedName("AirlineID")
    @Expose
    private String airlineID;

    /**
     * The JSON key's underscore is dropped from the field name, so this annotation is what links
     * the two.
     */
    @SerializedName("AirlineID_ICAO")
    @Expose
    private String airlineIDICAO;

    @SerializedName("Names")
    @Expose
    private Names names;

    /**
     * 
     * @return
     * The airlineID
     */
    public String getAirlineID() {
        return airlineID;
    }

    /**
     * 
     * @param airlineID
     * The AirlineID
     */
    public void setAirlineID(String airlineID) {
        this.airlineID = airlineID;
    }

    /**
     * 
     * @return
     * The airlineIDICAO
     */
    public String getAirlineIDICAO() {
        return airlineIDICAO;
    }

    /**
     * 
     * @param airlineIDICAO
     * The AirlineID_ICAO
     */
    public void setAirlineIDICAO(String airlineIDICAO) {
        this.airlineIDICAO = airlineIDICAO;
    }

    /**
     * 
     * @return
     * The names
     */
    public Names getNames() {
        return names;
    }

    /**
     * 
     * @param names
     * The Names
     */
    public void setNames(Names names) {
        this.names = names;
    }

}
