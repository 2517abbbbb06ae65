/*
 * One link inside the airport Meta block, read from the keys "@Href" and "@Rel". It mirrors the
 * aircraft package's Link but is a separate type, so the two cannot be mixed in one list.
 */
package com.beldanix.lufthansa.lh.AirportModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Link {

    @SerializedName("@Href")
    @Expose
    private String Href;
    @SerializedName("@Rel")
    @Expose
    private String Rel;

    /**
     * 
     * @return
     *     The Href
     */
    public String getHref() {
        return Href;
    }

    /**
     * 
     * @param Href
     *     The @Href
     */
    public void setHref(String Href) {
        this.Href = Href;
    }

    /**
     * 
     * @return
     *     The Rel
     */
    public String getRel() {
        return Rel;
    }

    /**
     * 
     * @param Rel
     *     The @Rel
     */
    public void setRel(String Rel) {
        this.Rel = Rel;
    }

}
