package com.beldanix.lufthansa.lh.FlightStatusModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Scheduled departure time in the departure airport's local time, as "yyyy-MM-ddTHH:mm".
 */
public class ScheduledTimeLocal implements Serializable {

    /**
     * A raw string with no offset. It is not comparable with the UTC values without the airport's
     * zone.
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
