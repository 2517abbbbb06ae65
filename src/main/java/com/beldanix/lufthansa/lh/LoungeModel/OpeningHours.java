/*
 * Wraps OpeningHours_ under a key that is also named "OpeningHours", so the JSON nests that name
 * twice, and Gson fills the inner object from the inner key.
 */
package com.beldanix.lufthansa.lh.LoungeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class OpeningHours implements Serializable
{

    @SerializedName("OpeningHours")
    @Expose
    private OpeningHours_ openingHours;

    /**
     * 
     * @return
     *     The openingHours
     */
    public OpeningHours_ getOpeningHours() {
        return openingHours;
    }

    /**
     * 
     * @param openingHours
     *     The OpeningHours
     */
    public void setOpeningHours(OpeningHours_ openingHours) {
        this.openingHours = openingHours;
    }

}
