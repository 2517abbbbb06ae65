/*
 * Wraps the array under the JSON key "Lounge". The field starts as an empty ArrayList, so a
 * response without the key leaves an empty list rather than null; an explicit JSON null or
 * setLounge(null) can still make it null.
 */
package com.beldanix.lufthansa.lh.LoungeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class Lounges implements Serializable
{

    @SerializedName("Lounge")
    @Expose
    private List<Lounge> lounge = new ArrayList<Lounge>();

    /**
     * 
     * @return
     *     The lounge
     */
    public List<Lounge> getLounge() {
        return lounge;
    }

    /**
     * 
     * @param lounge
     *     The Lounge
     */
    public void setLounge(List<Lounge> lounge) {
        // Stores the caller's list reference as it is, without copying it.
        this.lounge = lounge;
    }

}
