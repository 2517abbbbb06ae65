package com.beldanix.lufthansa.lh.database;

import android.widget.TextView;

/**
 * Callback for filling a TextView with a name looked up from a code, such as an equipment, airport
 * or airline code.
 */
public interface getValuesFromdb {
    //for returning the equipment name
    void getEquipmentName(TextView tv, String equipCodeToSearch);
    //for returning the airport name
    void getAirportName(TextView tv, String airportCodeToSearch);
    //for returning the airline name
    void getAirlineName(TextView tv, String airlineCodeToSearch);
}
