package com.beldanix.lufthansa.lh.FlightStatusModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Departure leg of a flight. Actual times are only present once the flight has left, so the
 * Actual* getters return null before that.
 */
public class Departure implements Serializable {

    /**
     * Every nested type must stay Serializable for the Bundle that carries the flight tree.
     */
    @SerializedName("AirportCode")
    @Expose
    private String airportCode;
    /**
     * These types have no trailing underscore. Arrival uses the underscore variants for the same
     * keys.
     */
    @SerializedName("ScheduledTimeLocal")
    @Expose
    private ScheduledTimeLocal scheduledTimeLocal;
    @SerializedName("ScheduledTimeUTC")
    @Expose
    private ScheduledTimeUTC scheduledTimeUTC;
    /**
     * Null before departure, as is actualTimeUTC. Null-check both before reading DateTime.
     */
    @SerializedName("ActualTimeLocal")
    @Expose
    private ActualTimeLocal actualTimeLocal;
    @SerializedName("ActualTimeUTC")
    @Expose
    private ActualTimeUTC actualTimeUTC;
    /**
     * The departure's own status, distinct from the Flight's overall FlightStatus.
     */
    @SerializedName("TimeStatus")
    @Expose
    private TimeStatus timeStatus;
    /**
     * Null as a whole when "Terminal" is absent. This is separate from its name or gate being null
     * inside it.
     */
    @SerializedName("Terminal")
    @Expose
    private Terminal terminal;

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
    public ScheduledTimeLocal getScheduledTimeLocal() {
        return scheduledTimeLocal;
    }

    /**
     * 
     * @param scheduledTimeLocal
     *     The ScheduledTimeLocal
     */
    public void setScheduledTimeLocal(ScheduledTimeLocal scheduledTimeLocal) {
        this.scheduledTimeLocal = scheduledTimeLocal;
    }

    /**
     * 
     * @return
     *     The scheduledTimeUTC
     */
    public ScheduledTimeUTC getScheduledTimeUTC() {
        return scheduledTimeUTC;
    }

    /**
     * 
     * @param scheduledTimeUTC
     *     The ScheduledTimeUTC
     */
    public void setScheduledTimeUTC(ScheduledTimeUTC scheduledTimeUTC) {
        this.scheduledTimeUTC = scheduledTimeUTC;
    }

    /**
     * 
     * @return
     *     The actualTimeLocal
     */
    public ActualTimeLocal getActualTimeLocal() {
        return actualTimeLocal;
    }

    /**
     * 
     * @param actualTimeLocal
     *     The ActualTimeLocal
     */
    public void setActualTimeLocal(ActualTimeLocal actualTimeLocal) {
        this.actualTimeLocal = actualTimeLocal;
    }

    /**
     * 
     * @return
     *     The actualTimeUTC
     */
    public ActualTimeUTC getActualTimeUTC() {
        return actualTimeUTC;
    }

    /**
     * 
     * @param actualTimeUTC
     *     The ActualTimeUTC
     */
    public void setActualTimeUTC(ActualTimeUTC actualTimeUTC) {
        this.actualTimeUTC = actualTimeUTC;
    }

    /**
     * 
     * @return
     *     The timeStatus
     */
    public TimeStatus getTimeStatus() {
        return timeStatus;
    }

    /**
     * 
     * @param timeStatus
     *     The TimeStatus
     */
    public void setTimeStatus(TimeStatus timeStatus) {
        this.timeStatus = timeStatus;
    }

    /**
     * 
     * @return
     *     The terminal
     */
    public Terminal getTerminal() {
        return terminal;
    }

    /**
     * 
     * @param terminal
     *     The Terminal
     */
    public void setTerminal(Terminal terminal) {
        // Stores the reference as given. Null is accepted.
        this.terminal = terminal;
    }

}
