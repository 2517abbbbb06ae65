package com.beldanix.lufthansa.lh.AirlineModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Metadata block of an airline reply; only the version attribute is kept.
 */
public class Meta {

    /**
     * The key keeps its leading "@" and Gson matches it exactly. The Java field name is
     * independent of it.
     */
    @SerializedName("@Version")
    @Expose
    private String version;

    /**
     * 
     * @return
     *     The version
     */
    public String getVersion() {
        return version;
    }

    /**
     * 
     * @param version
     *     The @Version
     */
    public void setVersion(String version) {
        this.version = version;
    }

}
