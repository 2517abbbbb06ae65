package com.beldanix.lufthansa.lh.AirportModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an airport's names, one per language, under "Name"; starts empty when the key is
 * missing. A single object is turned into a one-element list by the Gson array adapter factory.
 */
public class Names {

    /**
     * The field and its element type are both called Name. Java keeps types and fields apart, so
     * List<Name> still refers to the type.
     */
    @SerializedName("Name")
    @Expose
    private List<Name> Name = new ArrayList<Name>();

    /**
     * 
     * @return
     *     The Name
     */
    public List<Name> getName() {
        return Name;
    }

    /**
     * 
     * @param Name
     *     The Name
     */
    public void setName(List<Name> Name) {
        // Stores the list as given. Null is accepted and is then returned by getName.
        this.Name = Name;
    }

}
