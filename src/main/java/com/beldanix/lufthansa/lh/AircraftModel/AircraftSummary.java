/*
 * One aircraft entry from the summary list. It holds its aircraft code, an airline equipment code,
 * and a Names wrapper whose single Name gives a text in one language.
 */
package com.beldanix.lufthansa.lh.AircraftModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AircraftSummary {

    @SerializedName("AircraftCode")
    @Expose
    private String AircraftCode;
    /**
     * Names holds exactly one Name object, so an array under the inner "Name" key would not parse
     * into it.
     */
    @SerializedName("Names")
    @Expose
    private Names Names;

    @SerializedName("AirlineEquipCode")
    @Expose
    private String AirlineEquipCode;

    /**
     * 
     * @return
     *     The AircraftCode
     */
    public String getAircraftCode() {
        return AircraftCode;
    }

    /**
     * 
     * @param AircraftCode
     *     The AircraftCode
     */
    public void setAircraftCode(String AircraftCode) {
        this.AircraftCode = AircraftCode;
    }

    /**
     * 
     * @return
     *     The Names
     */
    public Names getNames() {
        return Names;
    }

    /**
     * 
     * @param Names
     *     The Names
     */
    public void setNames(Names Names) {
        this.Names = Names;
    }

    public String getAirlineEquipCode() {
        return AirlineEquipCode;
    }

    /**
     * Assigns the field directly. The parameter name differs from the field only in case, so no
     * this prefix is needed.
     */
    public void setAirlineEquipCode(String airlineEquipCode) {
        AirlineEquipCode = airlineEquipCode;
    }
}
