/*
 * Holds one airport name string in a public, mutable field.
 */
package com.beldanix.lufthansa.lh.Utils;

public class MatchedAirportName {

    public String airportName;

    public MatchedAirportName(String airportName) {
        this.airportName = airportName;
    }
}
