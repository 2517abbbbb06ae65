package com.beldanix.lufthansa.lh.FlightStatusModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Actual departure time in local time, as "yyyy-MM-ddTHH:mm"; absent until the flight has left.
 */
public class ActualTimeLocal implements Serializable {

    /**
     * A raw string with no offset. Compare it only with other local times of the same airport.
     */
    @SerializedName("DateTime")
    @Expose
    private String dateTime;

    /**
     * 
     * @return
     *     The dateTime
     */
    public String getDateTime() {
        return dateTime;
    }

    /**
     * 
     * @param dateTime
     *     The DateTime
     */
    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

}
