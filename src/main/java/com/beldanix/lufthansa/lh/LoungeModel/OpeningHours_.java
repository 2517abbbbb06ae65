package com.beldanix.lufthansa.lh.LoungeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Inner opening-hours text node of a lounge, for example "daily 05:30 - 22:00", under "$".
 */
public class OpeningHours_ implements Serializable {

    /**
     * Attributes come with an "@" prefix and the element's text under "$"; Java accepts $ as a
     * field name.
     */
    @SerializedName("@LanguageCode")
    @Expose
    private String languageCode;
    @SerializedName("$")
    @Expose
    private String $;

    /**
     * 
     * @return
     *     The languageCode
     */
    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * 
     * @param languageCode
     *     The @LanguageCode
     */
    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * 
     * @return
     *     The $
     */
    public String get$() {
        // Null when the node has no text.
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
