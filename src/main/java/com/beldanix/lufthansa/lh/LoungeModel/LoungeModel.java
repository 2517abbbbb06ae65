/*
 * Top-level object of the lounge response: the JSON root holds one key, "LoungeResource", which
 * Gson parses into the nested resource.
 */
package com.beldanix.lufthansa.lh.LoungeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class LoungeModel implements Serializable
{

    @SerializedName("LoungeResource")
    @Expose
    private LoungeResource loungeResource;

    /**
     * 
     * @return
     *     The loungeResource
     */
    public LoungeResource getLoungeResource() {
        // Null when the root lacks "LoungeResource", and the whole lounge chain starts from here.
        return loungeResource;
    }

    /**
     * 
     * @param loungeResource
     *     The LoungeResource
     */
    public void setLoungeResource(LoungeResource loungeResource) {
        this.loungeResource = loungeResource;
    }

}
