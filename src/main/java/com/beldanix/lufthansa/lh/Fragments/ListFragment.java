/*
 * Shows a list of flights from a FlightStatusModel handed in through fragment arguments, with an
 * optional header card above it. getInstance packs the model and an optional header string into a
 * Bundle. onCreate unpacks the flight list and fills a shared map from two-character keys to
 * drawable resources. onCreateView builds the header and a vertical RecyclerView whose adapter
 * gets both the list and the map. The host activity must implement onAirlineSelectedListener and
 * getValuesFromdb, because onAttach casts it to both and item taps and the header lookup go
 * through those callbacks.
 */
package com.beldanix.lufthansa.lh.Fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldanix.lufthansa.lh.FlightStatusModel.Flight;
import com.beldanix.lufthansa.lh.FlightStatusModel.FlightStatusModel;
import com.beldanix.lufthansa.lh.FlightStatusModel.FlightStatusResource;
import com.beldanix.lufthansa.lh.FlightStatusModel.Flights;
import com.beldanix.lufthansa.lh.R;
import com.beldanix.lufthansa.lh.Utils.RecyclerItemClickListener;
import com.beldanix.lufthansa.lh.database.getValuesFromdb;

import java.util.HashMap;
import java.util.List;

public class ListFragment extends Fragment {

    /**
     * The flights the adapter shows; item clicks index into it by adapter position, so it must
     * stay the same list the adapter was given.
     */
    List<Flight> flightList;
    /**
     * Bundle keys used by getInstance when writing arguments and by the getters when reading them;
     * changing one side alone makes the read return null.
     */
    private static String FLIGHTSTATUSMODEL = "flightStatusModel";
    private static String STRINGTOSHOW = "stringtoshow";
    /**
     * Both callbacks are set from the host in onAttach, which the lifecycle runs before
     * onCreateView uses them.
     */
    private onAirlineSelectedListener mOnAirlineSelectedCallback;
    getValuesFromdb getValuesFromdbCallback;
    private TextView topLongTextView;
    private TextView noOfFlights;
    private FlightStatusModel mFlightStatusModel;
    private CardView topCardView;


    /**
     * Static, so one map is shared by every instance and outlives any single fragment; each
     * onCreate puts the same pairs again, which replaces equal values and leaves the size
     * unchanged.
     */
    public static HashMap<String, Integer> airlinesLogoMap = new HashMap<>();

    /**
     * Reads the model from the arguments rather than a field, so it still works after the fragment
     * is recreated from its saved arguments; without arguments getArguments returns null and this
     * throws.
     */
    private FlightStatusModel getFlightStatusModel() {
        Bundle bundle = getArguments();
        return  (FlightStatusModel)bundle.getSerializable(FLIGHTSTATUSMODEL);
    }

    /**
     * Counts the flights for the header text, returning 0 when the resource or its flight
     * container is missing; for a list of 3 flights it returns 3. The model itself is not checked
     * for null.
     */
    private long getNoOfFlights() {
        FlightStatusResource flightStatusResource = getFlightStatusModel().getFlightStatusResource();
        Flights flights = null;
        if(flightStatusResource != null) {
            flights = flightStatusResource.getFlights();
        }
        long size = 0;
        if(flights != null) {
            size = flights.getFlight().size();
        }
        return size;
    }

    /**
     * Returns the header string, or null when getInstance was given null; onCreateView uses that
     * null to hide the header card.
     */
    private String getStringToShow() {
        Bundle bundle = getArguments();
        return  bundle.getString(STRINGTOSHOW);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike getNoOfFlights, this chain is not null-checked, so the model must hold a
        // resource, a flight container and a list.
        mFlightStatusModel = getFlightStatusModel();
        flightList = mFlightStatusModel.getFlightStatusResource().getFlights().getFlight();
        // Filled here, before onCreateView hands the map to the adapter.
        airlinesLogoMap.put("LH", R.drawable.lh);
        airlinesLogoMap.put("NH", R.drawable.nh);
        airlinesLogoMap.put("AI", R.drawable.ai);
        airlinesLogoMap.put("AC", R.drawable.ac);
        airlinesLogoMap.put("UA", R.drawable.ua);
        airlinesLogoMap.put("SQ", R.drawable.sq);
        airlinesLogoMap.put("CA", R.drawable.ca);
        airlinesLogoMap.put("LX", R.drawable.lx);
        airlinesLogoMap.put("OS", R.drawable.os);
        airlinesLogoMap.put("OZ", R.drawable.oz);
        airlinesLogoMap.put("TG", R.drawable.tg);
        airlinesLogoMap.put("MS", R.drawable.ms);
        airlinesLogoMap.put("SN", R.drawable.sn);
        airlinesLogoMap.put("SK", R.drawable.sk);
        airlinesLogoMap.put("SA", R.drawable.sa);
        airlinesLogoMap.put("AG", R.drawable.ag);
        airlinesLogoMap.put("BR", R.drawable.br);
        airlinesLogoMap.put("CM", R.drawable.cm);
        airlinesLogoMap.put("ET", R.drawable.et);
        airlinesLogoMap.put("JP", R.drawable.jp);
        airlinesLogoMap.put("LO", R.drawable.lo);
        airlinesLogoMap.put("OU", R.drawable.ou);
        airlinesLogoMap.put("TK", R.drawable.tk);
        airlinesLogoMap.put("ZH", R.drawable.zh);
        airlinesLogoMap.put("NZ", R.drawable.nz);
        airlinesLogoMap.put("KU", R.drawable.ku);
        airlinesLogoMap.put("TP", R.drawable.tp);
        airlinesLogoMap.put("A3", R.drawable.ag);
        airlinesLogoMap.put("CX", R.drawable.cx);
        airlinesLogoMap.put("BA", R.drawable.ba);
        airlinesLogoMap.put("AF", R.drawable.af);
        airlinesLogoMap.put("KL", R.drawable.kl);
        airlinesLogoMap.put("QR", R.drawable.qr);
        airlinesLogoMap.put("EY", R.drawable.ey);
        airlinesLogoMap.put("4U", R.drawable.gw);
        airlinesLogoMap.put("QF", R.drawable.qf);
        airlinesLogoMap.put("AA", R.drawable.aa);
        airlinesLogoMap.put("BT", R.drawable.bt);
        airlinesLogoMap.put("UL", R.drawable.ul);
        airlinesLogoMap.put("HG", R.drawable.hg);
        airlinesLogoMap.put("AY", R.drawable.ay);
        airlinesLogoMap.put("AV", R.drawable.av);
        airlinesLogoMap.put("RO", R.drawable.ro);
        airlinesLogoMap.put("EW", R.drawable.ew);
        airlinesLogoMap.put("RJ", R.drawable.rj);
        airlinesLogoMap.put("DE", R.drawable.de);
        airlinesLogoMap.put("AZ", R.drawable.az);
        airlinesLogoMap.put("PS", R.drawable.ps);
        airlinesLogoMap.put("LY", R.drawable.ly);
        airlinesLogoMap.put("WE", R.drawable.we);
        airlinesLogoMap.put("XQ", R.drawable.xq);
        airlinesLogoMap.put("KM", R.drawable.km);
        airlinesLogoMap.put("AT", R.drawable.at);
        airlinesLogoMap.put("CI", R.drawable.ci);
        airlinesLogoMap.put("JU", R.drawable.ju);
        airlinesLogoMap.put("OK", R.drawable.ok);
        airlinesLogoMap.put("XG", R.drawable.xg);
        airlinesLogoMap.put("EN", R.drawable.en);
        airlinesLogoMap.put("AB", R.drawable.ab);
        airlinesLogoMap.put("LG", R.drawable.lg);
        airlinesLogoMap.put("ST", R.drawable.st);
        airlinesLogoMap.put("EW", R.drawable.ew);
        airlinesLogoMap.put("VY", R.drawable.vy);
        airlinesLogoMap.put("DS", R.drawable.ds);
        airlinesLogoMap.put("B6", R.drawable.jetblue);
        airlinesLogoMap.put("WN", R.drawable.wn);
        airlinesLogoMap.put("SU", R.drawable.su);
        airlinesLogoMap.put("JJ", R.drawable.jj);
        airlinesLogoMap.put("LA", R.drawable.la);
        airlinesLogoMap.put("EI", R.drawable.ei);
        airlinesLogoMap.put("HU", R.drawable.hu);
        airlinesLogoMap.put("IB", R.drawable.ib);
        airlinesLogoMap.put("BM", R.drawable.bm);
        airlinesLogoMap.put("VS", R.drawable.vs);
        airlinesLogoMap.put("PG", R.drawable.pg);
        airlinesLogoMap.put("VX", R.drawable.vx);
        airlinesLogoMap.put("FI", R.drawable.fi);
        airlinesLogoMap.put("JL", R.drawable.jl);



    }


    /**
     * Stores both inputs as arguments, which the platform keeps across recreation, where
     * constructor parameters would be lost.
     */
    public static Fragment getInstance(FlightStatusModel flightStatusModel,String stringToShowTop ) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(FLIGHTSTATUSMODEL, flightStatusModel);
        bundle.putString(STRINGTOSHOW,stringToShowTop);
        ListFragment listFragment = new ListFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.list_fragment,container,false);
        topLongTextView = (TextView) view.findViewById(R.id.top_long_textview);
        noOfFlights = (TextView) view.findViewById(R.id.no_of_flights);
        topCardView = (CardView) view.findViewById(R.id.route_card);
        // With a header string, the host's getValuesFromdb receives the header view and the
        // string, and for 12 flights the count line reads "12 Flights found". Without one, the
        // screen title is set and the whole card is removed from the layout.
        if(getStringToShow()!= null) {
            getValuesFromdbCallback.getAirportName(topLongTextView,getStringToShow());
            // Selecting the view lets a marquee ellipsize, if the layout sets one, start scrolling
            // long text.
            topLongTextView.setSelected(true);
            String numberOfFlights = String.valueOf(getNoOfFlights());
            noOfFlights.setText(numberOfFlights + " Flights found");
        }
        else {
            getActivity().setTitle("Flights status by route");
            topCardView.setVisibility(View.GONE);
        }

        RecyclerView listofAirlines = (RecyclerView)view.findViewById(R.id.listofairlines);
        // Tells the RecyclerView that item changes do not alter its own size, so it can skip a
        // full layout pass on adapter updates.
        listofAirlines.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        listofAirlines.setLayoutManager(llm);

        FlightStatusAdapter flightStatusAdapter = new FlightStatusAdapter(flightList, getActivity(), airlinesLogoMap);
        listofAirlines.setAdapter(flightStatusAdapter);

        // The tapped item's adapter position is used directly as an index into flightList, which
        // holds while the adapter shows that same list in the same order.
        listofAirlines.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mOnAirlineSelectedCallback.onAirlineItemSelected(position,flightList.get(position));
            }
        }));


        return view;
    }

    // OnAttach(Context) is not called on pre API 23 versions of Android and onAttach(Activity) is deprecated
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Context context) {
        // On API 23 and later the casts happen here; super.onAttach(context) still reaches
        // onAttach(Activity), whose version check keeps it from repeating them.
        super.onAttach(context);
        // A host lacking either interface fails here at attach time with a ClassCastException,
        // rather than later at a tap or at the header lookup.
        try {
            mOnAirlineSelectedCallback = (onAirlineSelectedListener) context;
            getValuesFromdbCallback = (getValuesFromdb) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement onAirlineSelectedListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The version check splits the work: below M this overload performs the casts, and at M
        // and above it only logs.
        super.onAttach(activity);
        // This method was deprecated in API level 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            System.out.println("devlog: build.version_codes.M is lesser");
            try {
                mOnAirlineSelectedCallback = (onAirlineSelectedListener) activity;
                getValuesFromdbCallback = (getValuesFromdb) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + "must implement onNetworkFetchNeeded");
            }
        } else {
            System.out.println("devlog: build.version_codes.M is greater");
        }
    }

    /**
     * Nothing extra is saved, because the model and the header string live in the arguments and
     * onCreate rebuilds the list from them.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Implemented by the host activity; receives the tapped position together with the Flight at
     * that position in flightList.
     */
    public interface onAirlineSelectedListener {
        void onAirlineItemSelected(int position, Flight flight);
    }



}
