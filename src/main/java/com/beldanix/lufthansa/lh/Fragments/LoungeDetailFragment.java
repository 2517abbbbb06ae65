/*
 * Shows the details of one Lounge passed in through fragment arguments: its name, location and
 * opening hours, plus facility labels that are struck through when the lounge lacks them.
 * getInstance stores the lounge in a Bundle. onCreate reads it back and flattens the nested model
 * into plain fields, leaving a field null wherever a level is missing. onCreateView inflates the
 * layout, finds the views and then writes those fields into them, relying on the lifecycle to run
 * onCreate first.
 */
package com.beldanix.lufthansa.lh.Fragments;

import android.app.Fragment;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldanix.lufthansa.lh.LoungeModel.Features;
import com.beldanix.lufthansa.lh.LoungeModel.Location;
import com.beldanix.lufthansa.lh.LoungeModel.Locations;
import com.beldanix.lufthansa.lh.LoungeModel.Lounge;
import com.beldanix.lufthansa.lh.LoungeModel.MagazinesAndNews;
import com.beldanix.lufthansa.lh.LoungeModel.Name;
import com.beldanix.lufthansa.lh.LoungeModel.Names;
import com.beldanix.lufthansa.lh.LoungeModel.OpeningHours;
import com.beldanix.lufthansa.lh.R;

public class LoungeDetailFragment extends Fragment {
    /**
     * Bundle key used by getInstance to store the lounge and by getLoungeDetails to read it back.
     */
    private static final String LOUNGE = "lounge";
    private Lounge mLounge;
    private String airportCode;
    private String mCityCode;
    private Features mFeatures;
    private Locations mLocations;
    private Names mNames;
    private MagazinesAndNews mMagazineAndNews;
    private OpeningHours mOpeningHours;
    /**
     * One Boolean per facility, all left null when the lounge has no Features; each one controls
     * one label view below.
     */
    private Boolean mNonSmokingLounge;
    private Boolean mRestRooms;
    private Boolean mShowerFacilities;
    private Boolean mRelaxingRooms;
    private Boolean mMeetingRooms;
    private Boolean mOfficeUnits;
    private Boolean mCopyMachine;
    private Boolean mFaxMachine;
    private Boolean mMAMPrinter;
    private Boolean mCreditCardTelephone;
    private Boolean mFreeLocalTelephoneCalls;
    private Boolean mPCWithInternetAccess;
    private Boolean mDataPortForLaptops;
    private Boolean mWLANFacility;
    private Boolean mTV;
    private Name mName;
    /**
     * Filled only when the lounge has a magazines-and-news block, and null otherwise.
     */
    private Boolean mGerman;
    private Boolean mInternational;
    private Boolean mLocal;
    private Location mLocation;
    /**
     * Texts for the three header views; each stays null when any level on the path to it is
     * missing, and setText shows that null as empty text.
     */
    private String mNameValue;
    private String mOpeningHoursValue;
    private String mLocationValue;

    TextView loungeNameView;
    TextView loungeLocationView;
    TextView loungeTimeView;

    /**
     * Facility labels; setValuesToViews strikes each one through unless its matching Boolean is
     * TRUE.
     */
    TextView nonSmokingView;
    TextView restRoomView;
    TextView showerFacilitiesView;
    TextView relaxingView;
    TextView meetingView;
    TextView officeView;
    TextView copyMachineView;
    TextView faxView;
    TextView mamView;
    TextView creditCardView;
    TextView freelocalView;
    TextView pcView;
    TextView dataPortView;
    TextView wlanView;
    TextView tvView;

    /**
     * Stores the lounge as an argument so it survives recreation of the fragment.
     */
    public static Fragment getInstance(Lounge lounge ) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(LOUNGE, lounge);

        LoungeDetailFragment loungeDetailFragment = new LoungeDetailFragment();
        loungeDetailFragment.setArguments(bundle);
        return loungeDetailFragment;
    }

    /**
     * Throws if the fragment was created without getInstance, since getArguments then returns
     * null.
     */
    private Lounge getLoungeDetails() {
        Bundle bundle = getArguments();
        return  (Lounge)bundle.getSerializable(LOUNGE);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lounge itself is not null-checked; each nested part read after it is checked before
        // use.
        mLounge = getLoungeDetails();
        airportCode = mLounge.getAirportCode();
        mCityCode = mLounge.getCityCode();

        mFeatures = mLounge.getFeatures();
        mLocations = mLounge.getLocations();
        mNames = mLounge.getNames();
        mMagazineAndNews = mLounge.getMagazinesAndNews();
        mOpeningHours = mLounge.getOpeningHours();

        // If mFeatures is null, every feature Boolean stays null, and setValuesToViews strikes
        // each null one through as absent.
        if(mFeatures != null) {
            mNonSmokingLounge = mFeatures.getNonSmokingLounge();
            mRestRooms = mFeatures.getRestrooms();
            mShowerFacilities = mFeatures.getShowerFacilities();
            mRelaxingRooms = mFeatures.getRelaxingRooms();
            mMeetingRooms = mFeatures.getMeetingRooms();
            mOfficeUnits = mFeatures.getOfficeUnits();
            mCopyMachine = mFeatures.getCopyMachine();
            mFaxMachine = mFeatures.getFaxMachine();
            mMAMPrinter = mFeatures.getMAMPrinter();
            mCreditCardTelephone = mFeatures.getCreditCardTelephone();
            mFreeLocalTelephoneCalls = mFeatures.getFreeLocalTelephoneCalls();
            mPCWithInternetAccess = mFeatures.getPCWithInternetAccess();
            mDataPortForLaptops = mFeatures.getDataPortForLaptops();
            mWLANFacility = mFeatures.getWLANFacility();
            mTV = mFeatures.getTV();
        }
        // Names and the name value are checked in separate steps, so a missing Names block leaves
        // mName null and the next check skips it.
        if(mNames != null) {
            mName = mNames.getName();
        }
        if(mName != null) {
            mNameValue = mName.get$();
        }
        if(mMagazineAndNews != null) {
            mGerman = mMagazineAndNews.getGerman();
            mInternational = mMagazineAndNews.getInternational();
            mLocal = mMagazineAndNews.getLocal();
        }
        // Both levels must exist; for an OpeningHours with no inner value, mOpeningHoursValue
        // stays null and the time view shows empty text.
        if(mOpeningHours != null && mOpeningHours.getOpeningHours() != null) {
            mOpeningHoursValue = mOpeningHours.getOpeningHours().get$();
        }
        // Same two-step pattern as the name: Locations, then Location, then its value.
        if(mLocations != null) {
            mLocation = mLocations.getLocation();
        }

        if(mLocation != null) {
           mLocationValue = mLocation.get$();
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are found before values are set, because setValuesToViews writes into the fields
        // that initializeViews fills.
        View view = inflater.inflate(R.layout.lounge_detail_fragment,container,false);
        initializeViews(view);
        setValuesToViews();
        return view;
    }

    /**
     * Looks up the three header views and fifteen facility labels; if an id is missing from the
     * layout, findViewById returns null and the later setText or setPaintFlags on that field
     * throws.
     */
    private void initializeViews(View view) {
        loungeNameView = (TextView)view.findViewById(R.id.lounge_detail_name);
        loungeLocationView = (TextView)view.findViewById(R.id.lounge_detail_location);
        loungeTimeView = (TextView)view.findViewById(R.id.lounge_detail_opening_hours);
        nonSmokingView = (TextView)view.findViewById(R.id.non_smoking);
        restRoomView = (TextView)view.findViewById(R.id.restrooms);
        showerFacilitiesView = (TextView)view.findViewById(R.id.shower);
        relaxingView = (TextView)view.findViewById(R.id.relaxing);
        meetingView = (TextView)view.findViewById(R.id.meeting_view);
        officeView = (TextView)view.findViewById(R.id.office_units);
        copyMachineView = (TextView) view.findViewById(R.id.copy_machine);
        faxView = (TextView)view.findViewById(R.id.fax_machine);
        mamView = (TextView)view.findViewById(R.id.mam_printer);
        creditCardView = (TextView)view.findViewById(R.id.credit_card_telephone);
        freelocalView = (TextView)view.findViewById(R.id.free_local_telephone_calls);
        pcView = (TextView)view.findViewById(R.id.pcwithinternet);
        dataPortView = (TextView)view.findViewById(R.id.dataport);
        wlanView = (TextView)view.findViewById(R.id.wlan);
        tvView = (TextView) view.findViewById(R.id.tv);

    }

    /**
     * Writes the three header texts, then checks each of the fifteen facility Booleans against its
     * own label.
     */
    private void setValuesToViews() {
        loungeNameView.setText(mNameValue);
        loungeLocationView.setText(mLocationValue);
        loungeTimeView.setText(mOpeningHoursValue);
        // The strikethrough flag is combined with OR, never cleared, so a view that is bound again
        // keeps it. A null Boolean counts as absent.
        if(!Boolean.TRUE.equals(mNonSmokingLounge)) {
            // OR keeps the view's other paint flags and adds only the strikethrough bit.
            nonSmokingView.setPaintFlags(nonSmokingView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if(!Boolean.TRUE.equals(mRestRooms)) {
            restRoomView.setPaintFlags(restRoomView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if(!Boolean.TRUE.equals(mShowerFacilities)) {
            showerFacilitiesView.setPaintFlags(showerFacilitiesView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if(!Boolean.TRUE.equals(mRelaxingRooms)) {
            relaxingView.setPaintFlags(relaxingView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if(!Boolean.TRUE.equals(mMeetingRooms)) {
            meetingView.setPaintFlags(meetingView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if(!Boolean.TRUE.equals(mOfficeUnits)) {
            officeView.setPaintFlags(officeView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if(!Boolean.TRUE.equals(mCopyMachine)) {
            copyMachineView.setPaintFlags(copyMachineView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if(!Boolean.TRUE.equals(mFaxMachine)) {
            faxView.setPaintFlags(faxView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if(!Boolean.TRUE.equals(mMAMPrinter)) {
            mamView.setPaintFlags(mamView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if(!Boolean.TRUE.equals(mCreditCardTelephone)) {
            creditCardView.setPaintFlags(creditCardView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if(!Boolean.TRUE.equals(mFreeLocalTelephoneCalls)) {
            freelocalView.setPaintFlags(freelocalView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if(!Boolean.TRUE.equals(mPCWithInternetAccess)) {
            pcView.setPaintFlags(pcView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if(!Boolean.TRUE.equals(mDataPortForLaptops)) {
            dataPortView.setPaintFlags(dataPortView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if(!Boolean.TRUE.equals(mWLANFacility)) {
            wlanView.setPaintFlags(wlanView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // For example, a lounge whose Features reports TV as FALSE, or leaves it out, gets a
        // struck-through TV label, while TRUE leaves the label plain.
        if(!Boolean.TRUE.equals(mTV)) {
            tvView.setPaintFlags(tvView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }


    }
}
