/*
 * One localized airport name. "@LanguageCode" gives the language, and the key "$" gives the text,
 * which is mapped to the field $.
 */
package com.beldanix.lufthansa.lh.AirportModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Name {

    @SerializedName("@LanguageCode")
    @Expose
    private String LanguageCode;
    /**
     * Because $ is valid in Java identifiers, the field and its get$ and set$ accessors can mirror
     * the JSON key directly.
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
