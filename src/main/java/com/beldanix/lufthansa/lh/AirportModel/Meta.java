/*
 * Metadata for the airport response: a version string from "@Version" and a list of this package's
 * Link objects from "Link".
 */
package com.beldanix.lufthansa.lh.AirportModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Meta {

    @SerializedName("@Version")
    @Expose
    private String Version;
    /**
     * Starts empty, so a missing key gives an empty list. The setter stores the given list itself,
     * so later edits by the caller show through getLink.
     */
    @SerializedName("Link")
    @Expose
    private List<Link> Link = new ArrayList<Link>();

    /**
     * 
     * @return
     *     The Version
     */
    public String getVersion() {
        return Version;
    }

    /**
     * 
     * @param Version
     *     The @Version
     */
    public void setVersion(String Version) {
        this.Version = Version;
    }

    /**
     * 
     * @return
     *     The Link
     */
    public List<Link> getLink() {
        return Link;
    }

    /**
     * 
     * @param Link
     *     The Link
     */
    public void setLink(List<Link> Link) {
        this.Link = Link;
    }

}
