package com.beldanix.lufthansa.lh.AirlineModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Another code for the airline, as a text node: the code under "$" and its kind under
 * "@Type".
 */
public class OtherID {

    @SerializedName("@Type")
    @Expose
    private String type;
    /**
     * Named "$" after its key. Renaming the field is harmless while the annotation stays.
     */
    @SerializedName("$")
    @Expose
    private String $;

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The @Type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 
     * @return
     *     The $
     */
    public String get$() {
        return $;
    }

    /**
     * 
     * @param $
     *     The $
     */
    public void set$(String $) {
        this.$ = $;
    }

}
