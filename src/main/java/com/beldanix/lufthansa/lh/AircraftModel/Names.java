/*
 * Wrapper between AircraftSummary and Name that holds the one Name object found under the "Name"
 * key. A JSON array there would fail to parse.
 */
package com.beldanix.lufthansa.lh.AircraftModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Names {

    @SerializedName("Name")
    @Expose
    private Name Name;

    /**
     * 
     * @return
     *     The Name
     */
    public Name getName() {
        return Name;
    }

    /**
     * 
     * @param Name
     *     The Name
     */
    public void setName(Name Name) {
        this.Name = Name;
    }

}
