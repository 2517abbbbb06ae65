/*
 * One airport record from an airport response: the airport code, the city and country codes, a
 * location type string, a Position holding a Coordinate, and a Names wrapper. Gson fills each
 * field by its @SerializedName key and leaves any field whose key is absent as null. Callers must
 * therefore check for null before chaining calls such as getPosition().getCoordinate().
 */
package com.beldanix.lufthansa.lh.AirportModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Airport {

    /**
     * Field names match the JSON keys and the type names exactly. Inside this class, a bare Names
     * or Position used in an expression refers to the field, not the type.
     */
    @SerializedName("AirportCode")
    @Expose
    private String AirportCode;
    @SerializedName("Position")
    @Expose
    private Position Position;
    @SerializedName("CityCode")
    @Expose
    private String CityCode;
    @SerializedName("CountryCode")
    @Expose
    private String CountryCode;
    /**
     * Stored as raw text. The code assigns no fixed set of values.
     */
    @SerializedName("LocationType")
    @Expose
    private String LocationType;
    /**
     * Resolves to the AirportModel package's Names type, not the aircraft one.
     */
    @SerializedName("Names")
    @Expose
    private Names Names;

    /**
     * 
     * @return
     *     The AirportCode
     */
    public String getAirportCode() {
        return AirportCode;
    }

    /**
     * 
     * @param AirportCode
     *     The AirportCode
     */
    public void setAirportCode(String AirportCode) {
        this.AirportCode = AirportCode;
    }

    /**
     * 
     * @return
     *     The Position
     */
    public Position getPosition() {
        // Null when "Position" was missing from the JSON.
        return Position;
    }

    /**
     * 
     * @param Position
     *     The Position
     */
    public void setPosition(Position Position) {
        this.Position = Position;
    }

    /**
     * 
     * @return
     *     The CityCode
     */
    public String getCityCode() {
        return CityCode;
    }

    /**
     * 
     * @param CityCode
     *     The CityCode
     */
    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }

    /**
     * 
     * @return
     *     The CountryCode
     */
    public String getCountryCode() {
        return CountryCode;
    }

    /**
     * 
     * @param CountryCode
     *     The CountryCode
     */
    public void setCountryCode(String CountryCode) {
        this.CountryCode = CountryCode;
    }

    /**
     * 
     * @return
     *     The LocationType
     */
    public String getLocationType() {
        return LocationType;
    }

    /**
     * 
     * @param LocationType
     *     The LocationType
     */
    public void setLocationType(String LocationType) {
        this.LocationType = LocationType;
    }

    /**
     * 
     * @return
     *     The Names
     */
    public Names getNames() {
        return Names;
    }

    /**
     * 
     * @param Names
     *     The Names
     */
    public void setNames(Names Names) {
        this.Names = Names;
    }

}
