package com.beldanix.lufthansa.lh.FlightStatusModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Punctuality of the arrival leg; same keys as TimeStatus, separate type for the arrival side.
 */
public class TimeStatus_ implements Serializable {

    /**
     * Same "Code" and "Definition" keys as TimeStatus, so both types read the same object shape.
     */
    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("Definition")
    @Expose
    private String definition;

    /**
     * 
     * @return
     *     The code
     */
    public String getCode() {
        // Null when the reply has no "Code" key, since Gson leaves absent fields at their default.
        return code;
    }

    /**
     * 
     * @param code
     *     The Code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 
     * @return
     *     The definition
     */
    public String getDefinition() {
        // Null when the reply has no "Definition".
        return definition;
    }

    /**
     * 
     * @param definition
     *     The Definition
     */
    public void setDefinition(String definition) {
        this.definition = definition;
    }

}
