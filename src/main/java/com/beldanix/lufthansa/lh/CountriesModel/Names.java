package com.beldanix.lufthansa.lh.CountriesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a country's names, one per language, under "Name"; starts empty when the key is missing.
 */
public class Names {

    @SerializedName("Name")
    @Expose
    private List<Name> name = new ArrayList<Name>();

    /**
     * 
     * @return
     *     The name
     */
    public List<Name> getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The Name
     */
    public void setName(List<Name> name) {
        this.name = name;
    }

}
