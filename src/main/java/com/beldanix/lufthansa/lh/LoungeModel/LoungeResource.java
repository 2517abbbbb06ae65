/*
 * Body of the lounge response: a Meta object and the Lounges wrapper, each read from its own JSON
 * key and null when that key is missing. The lounge list is reached through
 * getLounges().getLounge().
 */
package com.beldanix.lufthansa.lh.LoungeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class LoungeResource implements Serializable
{

    @SerializedName("Meta")
    @Expose
    private Meta meta;
    @SerializedName("Lounges")
    @Expose
    private Lounges lounges;

    /**
     * 
     * @return
     *     The lounges
     */
    public Lounges getLounges() {
        return lounges;
    }

    /**
     * 
     * @param lounges
     *     The Lounges
     */
    public void setLounges(Lounges lounges) {
        this.lounges = lounges;
    }
    
    /**
     * 
     * @return
     *     The meta
     */
    public Meta getMeta() {
        return meta;
    }

    /**
     * 
     * @param meta
     *     The Meta
     */
    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
