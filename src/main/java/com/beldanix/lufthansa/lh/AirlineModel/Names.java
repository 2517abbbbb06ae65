package com.beldanix.lufthansa.lh.AirlineModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper of an airline's "Name"; a single object, read as getNames().getName().get$().
 */
public class Names {

    /**
     * This is a single object, unlike the airport Names, which holds a list. A reply with several
     * names maps only through that other model.
     */
    @SerializedName("Name")
    @Expose
    private Name name;

    /**
     * 
     * @return
     *     The name
     */
    public Name getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The Name
     */
    public void setName(Name name) {
        this.name = name;
    }

}
