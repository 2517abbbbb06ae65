package com.beldanix.lufthansa.lh.FlightStatusModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One flight of a flight status reply: departure and arrival legs, the marketing and operating
 * carriers, the aircraft and the overall status. Each part is null when its key is absent.
 */
public class Flight implements Serializable {

    /**
     * All field types must be Serializable, since a Flight travels in a Bundle through
     * FlightStatusResource. A non-serializable field type makes writing it throw.
     */
    @SerializedName("Departure")
    @Expose
    private Departure departure;
    @SerializedName("Arrival")
    @Expose
    private Arrival arrival;
    /**
     * Marketing and operating carriers are separate objects that can name different airlines and
     * numbers. Choose the one that fits the purpose.
     */
    @SerializedName("MarketingCarrier")
    @Expose
    private MarketingCarrier marketingCarrier;
    @SerializedName("OperatingCarrier")
    @Expose
    private OperatingCarrier operatingCarrier;
    @SerializedName("Equipment")
    @Expose
    private Equipment equipment;
    /**
     * The overall flight status. Departure and Arrival each carry their own TimeStatus apart from
     * this.
     */
    @SerializedName("FlightStatus")
    @Expose
    private FlightStatus flightStatus;

    /**
     * 
     * @return
     *     The departure
     */
    public Departure getDeparture() {
        return departure;
    }

    /**
     * 
     * @param departure
     *     The Departure
     */
    public void setDeparture(Departure departure) {
        this.departure = departure;
    }

    /**
     * 
     * @return
     *     The arrival
     */
    public Arrival getArrival() {
        return arrival;
    }

    /**
     * 
     * @param arrival
     *     The Arrival
     */
    public void setArrival(Arrival arrival) {
        this.arrival = arrival;
    }

    /**
     * 
     * @return
     *     The marketingCarrier
     */
    public MarketingCarrier getMarketingCarrier() {
        return marketingCarrier;
    }

    /**
     * 
     * @param marketingCarrier
     *     The MarketingCarrier
     */
    public void setMarketingCarrier(MarketingCarrier marketingCarrier) {
        this.marketingCarrier = marketingCarrier;
    }

    /**
     * 
     * @return
     *     The operatingCarrier
     */
    public OperatingCarrier getOperatingCarrier() {
        return operatingCarrier;
    }

    /**
     * 
     * @param operatingCarrier
     *     The OperatingCarrier
     */
    public void setOperatingCarrier(OperatingCarrier operatingCarrier) {
        this.operatingCarrier = operatingCarrier;
    }

    /**
     * 
     * @return
     *     The equipment
     */
    public Equipment getEquipment() {
        return equipment;
    }

    /**
     * 
     * @param equipment
     *     The Equipment
     */
    public void setEquipment(Equipment equipment) {
        this.equipment = equipment;
    }

    /**
     * 
     * @return
     *     The flightStatus
     */
    public FlightStatus getFlightStatus() {
        return flightStatus;
    }

    /**
     * 
     * @param flightStatus
     *     The FlightStatus
     */
    public void setFlightStatus(FlightStatus flightStatus) {
        this.flightStatus = flightStatus;
    }

}
