/*
 * Holds the amenity flags of one lounge as parsed by Gson. Gson fills the private fields directly,
 * using the JSON keys given in @SerializedName, so renaming a key string changes parsing while
 * renaming a getter does not. Every flag is a boxed Boolean, so a key missing from the response
 * leaves null instead of false. @Expose matters only to a Gson built to exclude fields without it.
 * Serializable lets the object travel inside a Bundle or Intent.
 */
package com.beldanix.lufthansa.lh.LoungeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class Features implements Serializable
{

    // A null here means the response did not contain the key, which is not the same as false.
    @SerializedName("NonSmokingLounge")
    @Expose
    private Boolean nonSmokingLounge;
    @SerializedName("Restrooms")
    @Expose
    private Boolean restrooms;
    @SerializedName("ShowerFacilities")
    @Expose
    private Boolean showerFacilities;
    @SerializedName("RelaxingRooms")
    @Expose
    private Boolean relaxingRooms;
    @SerializedName("MeetingRooms")
    @Expose
    private Boolean meetingRooms;
    @SerializedName("OfficeUnits")
    @Expose
    private Boolean officeUnits;
    @SerializedName("CopyMachine")
    @Expose
    private Boolean copyMachine;
    @SerializedName("FaxMachine")
    @Expose
    private Boolean faxMachine;
    // Bound to the JSON key "MAMPrinter"; the field name keeps that key with a lower-case first
    // letter.
    @SerializedName("MAMPrinter")
    @Expose
    private Boolean mAMPrinter;
    @SerializedName("CreditCardTelephone")
    @Expose
    private Boolean creditCardTelephone;
    @SerializedName("FreeLocalTelephoneCalls")
    @Expose
    private Boolean freeLocalTelephoneCalls;
    // Field pCWithInternetAccess follows its key with a lowered first letter, so the getter
    // becomes getPCWithInternetAccess.
    @SerializedName("PCWithInternetAccess")
    @Expose
    private Boolean pCWithInternetAccess;
    @SerializedName("DataPortForLaptops")
    @Expose
    private Boolean dataPortForLaptops;
    @SerializedName("WLANFacility")
    @Expose
    private Boolean wLANFacility;
    // Bound to the key "TV"; tV is the key with its first letter lowered.
    @SerializedName("TV")
    @Expose
    private Boolean tV;

    /**
     * 
     * @return
     *     The nonSmokingLounge
     */
    public Boolean getNonSmokingLounge() {
        // May return null. Using it directly in an if statement unboxes it and throws
        // NullPointerException when the key was absent.
        return nonSmokingLounge;
    }

    /**
     * 
     * @param nonSmokingLounge
     *     The NonSmokingLounge
     */
    public void setNonSmokingLounge(Boolean nonSmokingLounge) {
        // Accepts null, which means not reported, as opposed to false.
        this.nonSmokingLounge = nonSmokingLounge;
    }

    /**
     * 
     * @return
     *     The restrooms
     */
    public Boolean getRestrooms() {
        return restrooms;
    }

    /**
     * 
     * @param restrooms
     *     The Restrooms
     */
    public void setRestrooms(Boolean restrooms) {
        this.restrooms = restrooms;
    }

    /**
     * 
     * @return
     *     The showerFacilities
     */
    public Boolean getShowerFacilities() {
        return showerFacilities;
    }

    /**
     * 
     * @param showerFacilities
     *     The ShowerFacilities
     */
    public void setShowerFacilities(Boolean showerFacilities) {
        this.showerFacilities = showerFacilities;
    }

    /**
     * 
     * @return
     *     The relaxingRooms
     */
    public Boolean getRelaxingRooms() {
        return relaxingRooms;
    }

    /**
     * 
     * @param relaxingRooms
     *     The RelaxingRooms
     */
    public void setRelaxingRooms(Boolean relaxingRooms) {
        this.relaxingRooms = relaxingRooms;
    }

    /**
     * 
     * @return
     *     The meetingRooms
     */
    public Boolean getMeetingRooms() {
        return meetingRooms;
    }

    /**
     * 
     * @param meetingRooms
     *     The MeetingRooms
     */
    public void setMeetingRooms(Boolean meetingRooms) {
        this.meetingRooms = meetingRooms;
    }

    /**
     * 
     * @return
     *     The officeUnits
     */
    public Boolean getOfficeUnits() {
        return officeUnits;
    }

    /**
     * 
     * @param officeUnits
     *     The OfficeUnits
     */
    public void setOfficeUnits(Boolean officeUnits) {
        this.officeUnits = officeUnits;
    }

    /**
     * 
     * @return
     *     The copyMachine
     */
    public Boolean getCopyMachine() {
        return copyMachine;
    }

    /**
     * 
     * @param copyMachine
     *     The CopyMachine
     */
    public void setCopyMachine(Boolean copyMachine) {
        this.copyMachine = copyMachine;
    }

    /**
     * 
     * @return
     *     The faxMachine
     */
    public Boolean getFaxMachine() {
        return faxMachine;
    }

    /**
     * 
     * @param faxMachine
     *     The FaxMachine
     */
    public void setFaxMachine(Boolean faxMachine) {
        this.faxMachine = faxMachine;
    }

    /**
     * 
     * @return
     *     The mAMPrinter
     */
    public Boolean getMAMPrinter() {
        return mAMPrinter;
    }

    /**
     * 
     * @param mAMPrinter
     *     The MAMPrinter
     */
    public void setMAMPrinter(Boolean mAMPrinter) {
        this.mAMPrinter = mAMPrinter;
    }

    /**
     * 
     * @return
     *     The creditCardTelephone
     */
    public Boolean getCreditCardTelephone() {
        return creditCardTelephone;
    }

    /**
     * 
     * @param creditCardTelephone
     *     The CreditCardTelephone
     */
    public void setCreditCardTelephone(Boolean creditCardTelephone) {
        this.creditCardTelephone = creditCardTelephone;
    }

    /**
     * 
     * @return
     *     The freeLocalTelephoneCalls
     */
    public Boolean getFreeLocalTelephoneCalls() {
        return freeLocalTelephoneCalls;
    }

    /**
     * 
     * @param freeLocalTelephoneCalls
     *     The FreeLocalTelephoneCalls
     */
    public void setFreeLocalTelephoneCalls(Boolean freeLocalTelephoneCalls) {
        this.freeLocalTelephoneCalls = freeLocalTelephoneCalls;
    }

    /**
     * 
     * @return
     *     The pCWithInternetAccess
     */
    public Boolean getPCWithInternetAccess() {
        return pCWithInternetAccess;
    }

    /**
     * 
     * @param pCWithInternetAccess
     *     The PCWithInternetAccess
     */
    public void setPCWithInternetAccess(Boolean pCWithInternetAccess) {
        this.pCWithInternetAccess = pCWithInternetAccess;
    }

    /**
     * 
     * @return
     *     The dataPortForLaptops
     */
    public Boolean getDataPortForLaptops() {
        return dataPortForLaptops;
    }

    /**
     * 
     * @param dataPortForLaptops
     *     The DataPortForLaptops
     */
    public void setDataPortForLaptops(Boolean dataPortForLaptops) {
        this.dataPortForLaptops = dataPortForLaptops;
    }

    /**
     * 
     * @return
     *     The wLANFacility
     */
    public Boolean getWLANFacility() {
        // Same nullable contract as the other getters: null means the WLANFacility key was absent.
        return wLANFacility;
    }

    /**
     * 
     * @param wLANFacility
     *     The WLANFacility
     */
    public void setWLANFacility(Boolean wLANFacility) {
        this.wLANFacility = wLANFacility;
    }

    /**
     * 
     * @return
     *     The tV
     */
    public Boolean getTV() {
        return tV;
    }

    /**
     * 
     * @param tV
     *     The TV
     */
    public void setTV(Boolean tV) {
        this.tV = tV;
    }

}
