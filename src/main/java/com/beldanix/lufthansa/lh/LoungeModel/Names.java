package com.beldanix.lufthansa.lh.LoungeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Wrapper of a lounge's "Name". With lang=EN the API sends one name, so this holds a single
 * object rather than a list.
 */
public class Names implements Serializable {

    /**
     * An array under "Name" fails to parse here and ends in someError.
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
