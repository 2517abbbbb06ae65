package com.beldanix.lufthansa.lh.FlightStatusModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Departure terminal and gate; either may be null when not yet assigned.
 */
public class Terminal implements Serializable {

    /**
     * Terminal name; kept as a string even when the API sends a number.
     */
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Also a string, so gate labels such as "A12" keep their letters and leading zeros.
     */
    @SerializedName("Gate")
    @Expose
    private String gate;

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The gate
     */
    public String getGate() {
        return gate;
    }

    /**
     * 
     * @param gate
     *     The Gate
     */
    public void setGate(String gate) {
        // Stores the value as given. Null means no gate assigned.
        this.gate = gate;
    }

}
