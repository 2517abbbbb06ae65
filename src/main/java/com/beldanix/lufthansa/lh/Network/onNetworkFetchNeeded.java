/*
 * Callback contract for asking for a flight status by number, route, departure or arrival, or for
 * lounge details; most methods also carry an int selector.
 */
package com.beldanix.lufthansa.lh.Network;

public interface onNetworkFetchNeeded {
    void flightStatusByNumberCallBack(String flightnumber, String date, int whichURLandDetails);

    void flightStatusByRouteCallBack(String depAirport, String arrAirport, String depDate);

    void flightStatusByDepartureCallBack(String depAirport, String startDate, String endDate, int whichFlightStatus);

    void flightStatusByArrivalCallBack(String arrAirport, String startDate, String endDate, int whichFlightStatus);

    void loungeCallback(String depAirportCode, String cabinClassOrHon, int whichLounge);
}
