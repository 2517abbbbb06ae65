/*
 * Three reading-material flags of a lounge, each read from its own JSON key (International, Local,
 * German) by Gson. The values are boxed Booleans, so a missing key leaves null rather than false,
 * and callers must check for null before unboxing. Serializable lets the object travel inside a
 * Lounge through a Bundle or Intent.
 */
package com.beldanix.lufthansa.lh.LoungeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class MagazinesAndNews implements Serializable
{

    @SerializedName("International")
    @Expose
    private Boolean international;
    @SerializedName("Local")
    @Expose
    private Boolean local;
    @SerializedName("German")
    @Expose
    private Boolean german;

    /**
     * 
     * @return
     *     The international
     */
    public Boolean getInternational() {
        // Null means the key was absent; test it before unboxing it in a condition.
        return international;
    }

    /**
     * 
     * @param international
     *     The International
     */
    public void setInternational(Boolean international) {
        this.international = international;
    }

    /**
     * 
     * @return
     *     The local
     */
    public Boolean getLocal() {
        return local;
    }

    /**
     * 
     * @param local
     *     The Local
     */
    public void setLocal(Boolean local) {
        this.local = local;
    }

    /**
     * 
     * @return
     *     The german
     */
    public Boolean getGerman() {
        return german;
    }

    /**
     * 
     * @param german
     *     The German
     */
    public void setGerman(Boolean german) {
        this.german = german;
    }

}
