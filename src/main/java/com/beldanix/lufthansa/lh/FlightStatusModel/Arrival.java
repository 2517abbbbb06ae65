package com.beldanix.lufthansa.lh.FlightStatusModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Arrival leg of a flight. It has the same keys as Departure but its own nested types (the
 * ones ending in an underscore), so the two legs never share instances. Actual times are only
 * present once the flight has landed.
 */
public class Arrival implements Serializable {

    /**
     * Every nested type must stay Serializable. Otherwise writing this tree into a Bundle throws
     * NotSerializableException.
     */
    @SerializedName("AirportCode")
    @Expose
    private String airportCode;
    /**
     * The underscore types hold the same keys as Departure's types but are distinct classes. An
     * Arrival value cannot be assigned to a Departure field.
     */
    @SerializedName("ScheduledTimeLocal")
    @Expose
    private ScheduledTimeLocal_ scheduledTimeLocal;
    @SerializedName("ScheduledTimeUTC")
    @Expose
    private ScheduledTimeUTC_ scheduledTimeUTC;
    /**
     * Null until landing. Check it before calling getDateTime, or a NullPointerException follows.
     */
    @SerializedName("ActualTimeLocal")
    @Expose
    private ActualTimeLocal_ actualTimeLocal;
    @SerializedName("ActualTimeUTC")
    @Expose
    private ActualTimeUTC_ actualTimeUTC;
    /**
     * The arrival's own status object, separate from the overall FlightStatus held by Flight.
     */
    @SerializedName("TimeStatus")
    @Expose
    private TimeStatus_ timeStatus;
    /**
     * The whole object is null when "Terminal" is absent. Separately, its name or gate may be null
     * inside it.
     */
    @SerializedName("Terminal")
    @Expose
    private Terminal_ terminal;

    /**
     * 
     * @return
     *     The airportCode
     */
    public String getAirportCode() {
        return airportCode;
    }

    /**
     * 
     * @param airportCode
     *     The AirportCode
     */
    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    /**
     * 
     * @return
     *     The scheduledTimeLocal
     */
    public ScheduledTimeLocal_ getScheduledTimeLocal() {
        return scheduledTimeLocal;
    }

    /**
     * 
     * @param scheduledTimeLocal
     *     The ScheduledTimeLocal
     */
    public void setScheduledTimeLocal(ScheduledTimeLocal_ scheduledTimeLocal) {
        this.scheduledTimeLocal = scheduledTimeLocal;
    }

    /**
     * 
     * @return
     *     The scheduledTimeUTC
     */
    public ScheduledTimeUTC_ getScheduledTimeUTC() {
        return scheduledTimeUTC;
    }

    /**
     * 
     * @param scheduledTimeUTC
     *     The ScheduledTimeUTC
     */
    public void setScheduledTimeUTC(ScheduledTimeUTC_ scheduledTimeUTC) {
        this.scheduledTimeUTC = scheduledTimeUTC;
    }

    /**
     * 
     * @return
     *     The actualTimeLocal
     */
    public ActualTimeLocal_ getActualTimeLocal() {
        return actualTimeLocal;
    }

    /**
     * 
     * @param actualTimeLocal
     *     The ActualTimeLocal
     */
    public void setActualTimeLocal(ActualTimeLocal_ actualTimeLocal) {
        this.actualTimeLocal = actualTimeLocal;
    }

    /**
     * 
     * @return
     *     The actualTimeUTC
     */
    public ActualTimeUTC_ getActualTimeUTC() {
        return actualTimeUTC;
    }

    /**
     * 
     * @param actualTimeUTC
     *     The ActualTimeUTC
     */
    public void setActualTimeUTC(ActualTimeUTC_ actualTimeUTC) {
        this.actualTimeUTC = actualTimeUTC;
    }

    /**
     * 
     * @return
     *     The timeStatus
     */
    public TimeStatus_ getTimeStatus() {
        return timeStatus;
    }

    /**
     * 
     * @param timeStatus
     *     The TimeStatus
     */
    public void setTimeStatus(TimeStatus_ timeStatus) {
        this.timeStatus = timeStatus;
    }

    /**
     * 
     * @return
     *     The terminal
     */
    public Terminal_ getTerminal() {
        return terminal;
    }

    /**
     * 
     * @param terminal
     *     The Terminal
     */
    public void setTerminal(Terminal_ terminal) {
        // Setters store references as given. Passing null clears the field.
        this.terminal = terminal;
    }

}
