/*
 * A single localized name. The language code comes from "@LanguageCode", and the text itself comes
 * from the key "$", which Gson maps onto the field of the same name.
 */
package com.beldanix.lufthansa.lh.AircraftModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Name {

    @SerializedName("@LanguageCode")
    @Expose
    private String LanguageCode;
    /**
     * $ is a legal Java identifier, so the field, get$ and set$ can keep the JSON key's spelling.
     */
    @SerializedName("$")
    @Expose
    private String $;

    /**
     * 
     * @return
     *     The LanguageCode
     */
    public String getLanguageCode() {
        return LanguageCode;
    }

    /**
     * 
     * @param LanguageCode
     *     The @LanguageCode
     */
    public void setLanguageCode(String LanguageCode) {
        this.LanguageCode = LanguageCode;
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
