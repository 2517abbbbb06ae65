/*
 * Wraps the one OtherID object that Airline reads under "OtherIDs", taken from the nested
 * "OtherID" key.
 */
package com.beldanix.lufthansa.lh.AirlineModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherIDs {
    @SerializedName("OtherID")
    @Expose
    private OtherID otherID;

    public OtherID getOtherID() {
        return otherID;
    }

    public void setOtherID(OtherID otherID) {
        this.otherID = otherID;
    }
}
