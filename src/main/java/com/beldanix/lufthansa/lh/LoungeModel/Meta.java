package com.beldanix.lufthansa.lh.LoungeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Metadata block of a lounge reply; only the version attribute is kept.
 */
public class Meta implements Serializable {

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
