package com.beldanix.lufthansa.lh.FlightStatusModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Overall status of a flight: a short code (for example "NA", "DP", "LD") and its English
 * definition.
 */
public class FlightStatus implements Serializable {

    /**
     * Compare codes with equals. Strings built from separate replies need not be the same
     * instance, so == is unreliable.
     */
    @SerializedName("Code")
    @Expose
    private String code;
    /**
     * Descriptive text. Branch on code rather than on this value.
     */
    @SerializedName("Definition")
    @Expose
    private String definition;

    /**
     * 
     * @return
     *     The code
     */
    public String getCode() {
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
