/*
 * Renders one of several flight screens inside a single Fragment, chosen by the integer "page"
 * argument: a flight status result, an arrival search, a route search, a lounge search or a front
 * page. onAttach casts the host activity to the network and database callback interfaces. onCreate
 * reads the arguments and fills the lookup maps, and onCreateView inflates the layout, binds its
 * views through initializeTextViews and wires the listeners. Search buttons pass the picked
 * airport codes and dates to the host's network callback, and typing in an airport field queries
 * the local database for suggestions. On the result page the bound Flight fills the views, themes
 * them by airline and sets the percentage that onViewCreated animates.
 */
package com.beldanix.lufthansa.lh.Fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteException;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldanix.lufthansa.lh.FlightStatusModel.ActualTimeLocal;
import com.beldanix.lufthansa.lh.FlightStatusModel.ActualTimeLocal_;
import com.beldanix.lufthansa.lh.FlightStatusModel.ActualTimeUTC;
import com.beldanix.lufthansa.lh.FlightStatusModel.ActualTimeUTC_;
import com.beldanix.lufthansa.lh.FlightStatusModel.Arrival;
import com.beldanix.lufthansa.lh.FlightStatusModel.Departure;
import com.beldanix.lufthansa.lh.FlightStatusModel.Equipment;
import com.beldanix.lufthansa.lh.FlightStatusModel.Flight;
import com.beldanix.lufthansa.lh.FlightStatusModel.FlightStatus;
import com.beldanix.lufthansa.lh.FlightStatusModel.MarketingCarrier;
import com.beldanix.lufthansa.lh.FlightStatusModel.OperatingCarrier;
import com.beldanix.lufthansa.lh.FlightStatusModel.ScheduledTimeLocal;
import com.beldanix.lufthansa.lh.FlightStatusModel.ScheduledTimeLocal_;
import com.beldanix.lufthansa.lh.FlightStatusModel.ScheduledTimeUTC;
import com.beldanix.lufthansa.lh.FlightStatusModel.ScheduledTimeUTC_;
import com.beldanix.lufthansa.lh.FlightStatusModel.Terminal;
import com.beldanix.lufthansa.lh.FlightStatusModel.Terminal_;
import com.beldanix.lufthansa.lh.FlightStatusModel.TimeStatus;
import com.beldanix.lufthansa.lh.FlightStatusModel.TimeStatus_;
import com.beldanix.lufthansa.lh.Network.onNetworkFetchNeeded;
import com.beldanix.lufthansa.lh.R;
import com.beldanix.lufthansa.lh.Utils.Constants;
import com.beldanix.lufthansa.lh.Utils.CustomAutoCompleteTextView;
import com.beldanix.lufthansa.lh.Utils.MatchedAirportName;
import com.beldanix.lufthansa.lh.database.LufthansaDbHelper;
import com.beldanix.lufthansa.lh.database.getValuesFromdb;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Instances get their arguments bundle from getInstanceforFlightStatusModel or pureInstance, and
 * most fields hold views of whichever layout onCreateView inflated. Fields that belong to another
 * page's layout stay null for the life of the instance.
 */
public class FragmentPages extends Fragment {
    /**
     * Bundle key under which getInstanceforFlightStatusModel stores the serialized Flight and
     * getFlightFromListofFlight reads it back.
     */
    public static final String FLIGHTSTATUSMODEL = "flightstatusmodel";
    public static final String FLIGHTSTATUSPOJOOBJECT = "flightstatuspojoobject";
    /**
     * onCreate writes it from the arguments and onCreateView reads it, so each instance keeps its
     * own layout when its view is made again, as on the way back.
     */
    private int page;
    /**
     * Values of the "page" argument. onCreateView switches on them to pick the layout, and
     * initializeTextViews switches on them to pick which view fields to bind.
     */
    public static final int FLIGHT_STATUS_RESULT_PAGE = 0;
    public static final int FLIGHT_STATUS_BY_NUMBER_PAGE = 1;
    public static final int FLIGHT_STATUS_BY_ROUTE_PAGE = 2;
    public static final int FLIGHT_DEPARTURE_STATUS_PAGE = 3;
    public static final int FLIGHT_ARRIVAL_STATUS_PAGE = 4;
    public static final int FLIGHT_SEAT_MAP_PAGE = 5;
    public static final int LOUNGE_PAGE = 6;
    /**
     * Both FIRST_PAGE and any page value without its own case reach the default branch of
     * onCreateView, which inflates the front page layout and wires nothing.
     */
    public static final int FIRST_PAGE = 100;

    /**
     * The view fields from here down are assigned only by initializeTextViews for the page in use.
     * onViewCreated uses the null slider airports to tell the other pages from the result page.
     */
    RelativeLayout flightNumberLayout;
    View lineBelowAirportCodes;
    ImageView slideLeftAirport, slideRightAirport, airlineLogoTop, planeBetweenAirports,
                animationPlane, operatedByLogo, cloud, routeBackground, depBackground,
                arrBackground, loungeBackground;
    FloatingActionButton flightStatusRouteSearchButton, departureSearchButton,
                arrivalSearchButton, loungeSearchButton;
    CardView airportCode, operatedByCard;
    TextView departureTerminal, arrStatus, flightCode, depAirportCode, arrAirportCode, depTime, arrTime,
            depDate, arrDate, depStatus, actualFlightStatus, operatedbyCareerCode,
            operatedbyCareerName, arrivalGate, arrivalGateValue,
            arrivalTerminal, arrivalTerminalValue, marketingCareerCode,
            marketingCareerName, operatingCareerCode, operatingCareerName,
            airportCodeArrDefinition, intermediateFlightStatus, aircraftType,
            sliderAircraftType, departureAirport, departureDay, departureTime, departureTerminalValue,
            arrivalAirport, departureScheduledTimeTextView, arrivalScheduledTimeTextView,
            depStartDate, depEndDate, arrStartDate, arrEndDate, departureGate, arrivalDay,
            departureGateValue, arrivalTime, flightStatusrouteDate;
    /**
     * Request dates for the arrival search, start and end. They begin as today's date in
     * "yyyy-MM-dd" form and are replaced by the date picker with an unpadded year-month-day
     * string.
     */
    String arr_start_date_fetched_from_user, arr_end_date_fetched_from_user;
    String dep_start_date_fetched_from_user, dep_end_date_fetched_from_user;
    TextView airportCodeDepDefinition, sliderdepAircraftCode, sliderarrAircraftCode, operatedByTitle;
    TextView flightNumberBelowIcon;
    ArrayAdapter<String> loungeSubCategoryAdapter, airportAdapterForSuggestion;
    ImageView flightslideImage;
    int slideLeftStartValue = 0, slideRightStartValue = 0;
    /**
     * Percentage (0 to 100) of the flight time already elapsed. It is written while onCreateView
     * binds a Flight and read by onViewCreated, and at 0 animateSlidePlane returns at once.
     */
    float animateTo = 0;
    /**
     * The screen [x, y] of the left and of the right slider airport.
     */
    int leftAirportLocation[] = new int[2], rightAirportLocation[] = new int[2];
    /**
     * Host activity cast in onAttach. It receives a view together with an airport, airline or
     * aircraft code, so the host can look up the matching name.
     */
    getValuesFromdb getValuesFromdbCallback;

    /**
     * Static, so every instance shares one map, and each onCreate puts the same entries again. It
     * maps a two-character carrier code to a logo drawable, and the operated-by card reads it.
     */
    public static HashMap<String, Integer> airlinesLogoMap = new HashMap<>();

    ImageView marketingCareerLogo, operatingCareerLogo;
    /**
     * The Flight passed in the arguments when "who" is "flight". It stays null for every other
     * kind of instance.
     */
    Flight mFlightFromList;
    /**
     * Date sent by the route search. It starts as today in "yyyy-MM-dd" form and the date picker
     * overwrites it.
     */
    String date_fetched_from_user = null;
    /**
     * Airport input fields for the departure, arrival and lounge screens. The suggestion
     * TextWatcher swaps their adapters as the user types.
     */
    CustomAutoCompleteTextView departureAirportAutoCompleteTextView, arrivalAirportAutoCompleteTextView,
            loungeAirport;
    AutoCompleteTextView flightStatusRouteDepAirport, flightStatusRouteArrAirport;
    TextView airportItemSelected, depAirportItemSelected, arrAirportItemSelected;
    /**
     * Latest suggestion names. Every page and every watcher of this instance shares the field, so
     * each keystroke replaces it with the result of getAirportNamesFromdb.
     */
    public String[] listofAirports;
    /**
     * Codes resolved from picked suggestions and lounge spinner choices. The arrival and lounge
     * screens also store their airport in depAirportCodeForSelected, and each one stays null until
     * something is picked.
     */
    String depAirportCodeForSelected, arrAirportCodeForSelected, airportCodeForSelected,
    tierCodeSelected, cabinClassSelected;
    /**
     * Lounge search mode, either "cabin" or "tier". It picks the secondary spinner list, how a
     * secondary position maps to a code, and which code the search button sends.
     */
    String loungePrimarySelected = "cabin";

    /**
     * Month numbers 1 to 12 mapped to three-letter upper-case names, which the date picker uses
     * when it labels the chosen date.
     */
    private HashMap<Integer, String> monthMap = new HashMap<>();
    /**
     * Carrier code mapped to the case number that setThemeFromList switches on. When a code is put
     * twice, HashMap keeps the later number.
     */
    private HashMap<String, Integer> airlineMap = new HashMap<>();
    /**
     * List that the lounge secondary spinner currently shows, either the cabin classes or the tier
     * codes.
     */
    List<String> showList;

    /**
     * Reads the page number from the arguments. It needs setArguments to have run, which both
     * factory methods do.
     */
    private int getArgument() {
        return getArguments().getInt("page");
    }

    /**
     * Reads the "who" string. Bundle.getString returns null when the key is absent, so callers
     * that call equals on the result need every bundle to carry "who".
     */
    private String getArgumentWho() {
        return getArguments().getString("who");
    }

    private Flight getFlightFromListofFlight() {
        return (Flight) getArguments().getSerializable(FLIGHTSTATUSMODEL);
    }

    /**
     * Builds the result-page instance. It stores the Flight, the page and who = "flight", which is
     * exactly the combination that onCreate and onCreateView check before they bind a flight.
     */
    public static Fragment getInstanceforFlightStatusModel(int page, Flight flight) {
        Bundle args = new Bundle();
        args.putSerializable(FLIGHTSTATUSMODEL, flight);
        args.putInt("page", page);
        args.putString("who", "flight");
        return pureInstance(args);
    }

    /**
     * Attaches a caller-built bundle to a new instance. The caller must include "page" and "who",
     * because onCreate reads both of them without a default.
     */
    public static Fragment pureInstance(Bundle args) {
        FragmentPages fragment = new FragmentPages();
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Host activity cast in onAttach. The arrival, route and lounge search buttons send their
     * request parameters through it.
     */
    onNetworkFetchNeeded networkFetchNeededCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onCreateView, because the layout switch reads the page value.
        page = getArgument();
        // equals is called on the "who" value, so a bundle without "who" fails here. Only "flight"
        // loads the serialized Flight.
        if (getArgumentWho().equals("flight")) {
            mFlightFromList = getFlightFromListofFlight();
        }
        // Filled again on every onCreate because the map is an instance field. The date picker
        // reads it with the 1-based month.
        monthMap.put(1, "JAN");
        monthMap.put(2, "FEB");
        monthMap.put(3, "MAR");
        monthMap.put(4, "APR");
        monthMap.put(5, "MAY");
        monthMap.put(6, "JUN");
        monthMap.put(7, "JUL");
        monthMap.put(8, "AUG");
        monthMap.put(9, "SEP");
        monthMap.put(10, "OCT");
        monthMap.put(11, "NOV");
        monthMap.put(12, "DEC");
        // Each number here must match a case in setThemeFromList. Codes with no case there keep
        // its default colours, and codes missing from this map fall back to case 1.
        airlineMap.put("LH", 1);
        airlineMap.put("NH", 2);
        airlineMap.put("AI", 3);
        airlineMap.put("AC", 4);
        airlineMap.put("UA", 5);
        airlineMap.put("SQ", 6);
        airlineMap.put("CA", 7);
        airlineMap.put("LX", 8);
        airlineMap.put("OS", 9);
        airlineMap.put("OZ", 10);
        airlineMap.put("TG", 11);
        airlineMap.put("MS", 12);
        airlineMap.put("SN", 13);
        airlineMap.put("SK", 14);
        airlineMap.put("SA", 15);
        airlineMap.put("AG", 16);
        airlineMap.put("BR", 17);
        airlineMap.put("CM", 18);
        airlineMap.put("ET", 19);
        airlineMap.put("JP", 20);
        airlineMap.put("LO", 21);
        airlineMap.put("OU", 22);
        airlineMap.put("TK", 23);
        airlineMap.put("ZH", 24);
        airlineMap.put("NZ", 25);
        airlineMap.put("KU", 26);
        airlineMap.put("TP", 27);
        airlineMap.put("A3", 28);
        airlineMap.put("CX", 29);
        airlineMap.put("BA", 30);
        airlineMap.put("AF", 31);
        airlineMap.put("KL", 32);
        airlineMap.put("QR", 33);
        airlineMap.put("EY", 34);
        airlineMap.put("4U", 35);
        airlineMap.put("QF", 36);
        airlineMap.put("AA", 37);
        airlineMap.put("BT", 38);
        airlineMap.put("UL", 39);
        airlineMap.put("HG", 40);
        airlineMap.put("AY", 41);
        airlineMap.put("AV", 42);
        airlineMap.put("RO", 43);
        airlineMap.put("EW", 44);
        airlineMap.put("RJ", 45);
        airlineMap.put("DE", 46);
        airlineMap.put("AZ", 47);
        airlineMap.put("PS", 48);
        airlineMap.put("LY", 49);
        airlineMap.put("WE", 50);
        airlineMap.put("XQ", 51);
        airlineMap.put("KM", 52);
        airlineMap.put("AT", 53);
        airlineMap.put("CI", 54);
        airlineMap.put("JU", 55);
        airlineMap.put("OK", 56);
        airlineMap.put("XG", 57);
        airlineMap.put("EN", 58);
        airlineMap.put("AB", 59);
        airlineMap.put("LG", 60);
        airlineMap.put("ST", 61);
        airlineMap.put("EW", 62);
        airlineMap.put("VY", 63);
        airlineMap.put("DS", 64);
        airlineMap.put("B6", 65);
        airlineMap.put("WN", 66);
        airlineMap.put("SU", 67);
        airlineMap.put("JJ", 68);
        airlineMap.put("LA", 69);
        airlineMap.put("EI", 70);
        airlineMap.put("PG", 71);
        airlineMap.put("VX", 72);
        airlineMap.put("FI", 73);
        airlineMap.put("JL", 74);


        // Also holds codes that airlineMap lacks, so such a carrier gets its logo on the
        // operated-by card while its theme falls back to case 1. Some codes share a drawable.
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
     * From API 23 the framework calls this overload, and super forwards to onAttach(Activity). The
     * casts here therefore cover newer platforms, while the Activity overload does the casting
     * only below M.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only an Activity host is cast. With any other Context both callback fields stay null,
        // and the search buttons and the flight binding would then fail when they use them.
        if (context instanceof Activity) {
            try {
                networkFetchNeededCallback = (onNetworkFetchNeeded) context;
                getValuesFromdbCallback = (getValuesFromdb) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString()
                        + "must implement onNetworkFetchNeeded");
            }
        }
    }

    /**
     * Below API 23 only this overload is called, so it does the casts there. From M on it is
     * reached through onAttach(Context), which has already cast, so it only logs.
     */
    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            System.out.println("rowan: build.version_codes.M is lesser");
            try {
                networkFetchNeededCallback = (onNetworkFetchNeeded) activity;
                getValuesFromdbCallback = (getValuesFromdb) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + "must implement onNetworkFetchNeeded");
            }
        } else {
            System.out.println("rowan: build.version_codes.M is greater");
        }

    }

    /**
     * Needs the host to be an AppCompatActivity that has a support action bar. onCreateView calls
     * it before it inflates each titled page.
     */
    private void setActionBarTitle(String title) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
    }

    /**
     * onCreateView has already bound the flight and set animateTo by this point, so the slider can
     * start as soon as the view exists.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The slider airports only exist on the flight status result page
        if (slideLeftAirport == null || slideRightAirport == null) {
            return;
        }

        Rect rectleft = new Rect();
        Rect rectright = new Rect();

        slideLeftAirport.getGlobalVisibleRect(rectleft);
        slideRightAirport.getGlobalVisibleRect(rectright);

        // The screen x values go into the fields that animateSlidePlane reads. An x that is not
        // positive sends it to the screen-width path instead.
        slideLeftAirport.getLocationOnScreen(leftAirportLocation);
        slideRightAirport.getLocationOnScreen(rightAirportLocation);

        // The call returns without animating when animateTo is 0, which happens when no UTC times
        // were available or the flight has not departed yet.
        animateSlidePlane(animateTo);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView;
        // The layout and the bound views depend on the page value set in onCreate.
        switch (page) {

            // Result page: it inflates the result layout and binds every result view through
            // flightSatusByNumberPageUIOperations before filling them.
            case FLIGHT_STATUS_RESULT_PAGE:
                setActionBarTitle("Flight Status");
                rootView = inflater.inflate(
                        R.layout.flight_status_by_number_result_fragment, container, false);
                // The image that animateSlidePlane moves. initializeTextViews binds animationPlane
                // to the same id.
                flightslideImage = (ImageView) rootView.findViewById(R.id.animation_plane);
                flightSatusByNumberPageUIOperations(rootView);

                // Only an instance built with a Flight fills the views; any other instance shows
                // the result layout as inflated.
                if (getArgumentWho().equals("flight")) {
                    if (mFlightFromList != null) {
                        // The same binding that flightSatusByNumberPageUIOperations has just done,
                        // so it finds the same views again.
                        initializeTextViews(FLIGHT_STATUS_BY_NUMBER_PAGE,rootView);
                        setFlightStatusFromListOfAirlines(mFlightFromList);
                    }
                }
                break;

            case FLIGHT_STATUS_BY_NUMBER_PAGE:
            case FLIGHT_DEPARTURE_STATUS_PAGE:
                setActionBarTitle("Flights Departuring from");
            case FLIGHT_ARRIVAL_STATUS_PAGE:
                setActionBarTitle("Flights Arriving at");

                // Preset code that the arrival search sends if no suggestion is picked. Picking a
                // suggestion replaces it through fetchAirportCode.
                depAirportCodeForSelected = "FRA";
                rootView = inflater.inflate(R.layout.arrival_request_fragment,container, false);
                initializeTextViews(FLIGHT_ARRIVAL_STATUS_PAGE,rootView);

                loadImage(R.drawable.arrival_bg2, arrBackground);
                // Copies the text of the clicked suggestion row into the field and resolves it to
                // a code. If the database is not ready or has no match, fetchAirportCode returns
                // the name itself.
                arrivalAirportAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        depAirportItemSelected = (TextView) view;
                        String departureAirport = depAirportItemSelected.getText().toString();
                        arrivalAirportAutoCompleteTextView.setText(departureAirport);
                        System.out.println("ellis: selected airport is : "+departureAirport);
                        departureAirport = departureAirport.replaceAll("'","'");
                        depAirportCodeForSelected = fetchAirportCode(departureAirport);
                    }
                });

                // The third argument only matters on the route page, so 0 here just fills the
                // slot.
                arrivalAirportAutoCompleteTextView
                        .addTextChangedListener(new CustomAutoCompleteTextViewChangedListener
                                (getActivity(),FLIGHT_ARRIVAL_STATUS_PAGE,0));

                // One placeholder row, so the field has an adapter before the first keystroke.
                // Each change of the text replaces this adapter.
                listofAirports = new String[1];
                listofAirports[0] = "Enter airport name...";
                airportAdapterForSuggestion = new ArrayAdapter<>(getActivity(),android.R.layout.simple_dropdown_item_1line, listofAirports);
                arrivalAirportAutoCompleteTextView.setAdapter(airportAdapterForSuggestion);

                // Each date is kept twice: the label uses "MMM dd" and the request uses
                // "yyyy-MM-dd". Both start and end default to today.
                arrStartDate.setText(getCurrentDate(0));
                arr_start_date_fetched_from_user = getCurrentDate(1);
                arrEndDate.setText(getCurrentDate(0));
                arr_end_date_fetched_from_user = getCurrentDate(1);

                // whichDate 0 writes the start date and 1 writes the end date when the picker
                // returns.
                arrStartDate.setOnClickListener(onDateChanged(arrStartDate,FLIGHT_ARRIVAL_STATUS_PAGE, 0));
                arrEndDate.setOnClickListener(onDateChanged(arrEndDate,FLIGHT_ARRIVAL_STATUS_PAGE, 1));

                System.out.println("rowan: startdate: "+arr_start_date_fetched_from_user+"  enddate: "+arr_end_date_fetched_from_user);


                // Reads the fields when it is clicked, so the most recent airport and dates picked
                // are the ones sent, together with the arrival request constant.
                arrivalSearchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        networkFetchNeededCallback.flightStatusByArrivalCallBack
                                (depAirportCodeForSelected,
                                        arr_start_date_fetched_from_user,
                                        arr_end_date_fetched_from_user,
                                        Constants.FLIGHT_STATUS_REQUEST_ARRIVAL);
                    }
                });

                break;

            // Route page: two airport fields, one date, and a search that sends both codes.
            case FLIGHT_STATUS_BY_ROUTE_PAGE:
                setActionBarTitle("Flights between");
                rootView = inflater.inflate(R.layout.flight_status_by_route_request_fragment, container, false);
                initializeTextViews(FLIGHT_STATUS_BY_ROUTE_PAGE,rootView);

                loadImage(R.drawable.mountain,routeBackground);

                // Resolves the departure airport name to a code in the same way as the arrival
                // field above.
                flightStatusRouteDepAirport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        depAirportItemSelected = (TextView) view;
                        String departureAirport = depAirportItemSelected.getText().toString();
                        flightStatusRouteDepAirport.setText(departureAirport);
                        System.out.println("ellis: selected airport is : "+departureAirport);
                        departureAirport = departureAirport.replaceAll("'","'");
                        depAirportCodeForSelected = fetchAirportCode(departureAirport);
                    }
                });



                // The arrival field writes arrAirportCodeForSelected, so the two route fields
                // never overwrite each other's code.
                flightStatusRouteArrAirport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        arrAirportItemSelected = (TextView)view;
                        String arrivalAirport = arrAirportItemSelected.getText().toString();
                        flightStatusRouteArrAirport.setText(arrivalAirport);
                        System.out.println("ellis: selected airport is : "+(arrAirportItemSelected.getText().toString()));
                        arrivalAirport =  arrivalAirport.replaceAll("'","'");
                        arrAirportCodeForSelected = fetchAirportCode(arrivalAirport);
                    }
                });

                // Index 1 makes the watcher reset the departure field's adapter, and any other
                // index, here 2, resets the arrival field's adapter.
                flightStatusRouteDepAirport
                        .addTextChangedListener(new CustomAutoCompleteTextViewChangedListener
                                (getActivity(),FLIGHT_STATUS_BY_ROUTE_PAGE,1));
                flightStatusRouteArrAirport
                        .addTextChangedListener(new CustomAutoCompleteTextViewChangedListener
                                (getActivity(),FLIGHT_STATUS_BY_ROUTE_PAGE,2));

                // Both route fields start with the same placeholder adapter, and each gets its own
                // adapter on its first keystroke.
                listofAirports = new String[1];
                listofAirports[0] = "Enter airport name...";
                airportAdapterForSuggestion = new ArrayAdapter<>(getActivity(),android.R.layout.simple_dropdown_item_1line, listofAirports);
                flightStatusRouteDepAirport.setAdapter(airportAdapterForSuggestion);
                flightStatusRouteArrAirport.setAdapter(airportAdapterForSuggestion);

                flightStatusrouteDate.setText(getCurrentDate(0));
                // This is the request date in "yyyy-MM-dd" form, as is a picker choice that
                // replaces it.
                date_fetched_from_user = getCurrentDate(1);

                // The route page case in onDateChanged zero-pads its output, so
                // date_fetched_from_user keeps the same "yyyy-MM-dd" shape as this default.
                flightStatusrouteDate.setOnClickListener(onDateChanged(flightStatusrouteDate,FLIGHT_STATUS_BY_ROUTE_PAGE,0));

                // Either code is still null if the user never picked a suggestion from that field,
                // and it goes to the callback as it is.
                flightStatusRouteSearchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        networkFetchNeededCallback.flightStatusByRouteCallBack(
                                depAirportCodeForSelected,
                                arrAirportCodeForSelected,
                                date_fetched_from_user);
                    }
                });
                break;

            // Inflates the lounge layout with no views bound and no listeners or title set.
            case FLIGHT_SEAT_MAP_PAGE:

                rootView = inflater.inflate(R.layout.lounge_request, container, false);
                break;

            // Lounge page: an airport field and two spinners, where the first spinner picks cabin
            // class or tier code and the second picks the value sent.
            case LOUNGE_PAGE:
                setActionBarTitle("Lounges in");

                // List positions matter: the primary listener treats position 0 as cabin and 1 as
                // tier, and the secondary listener maps positions 0 to 3 to codes in this same
                // order.
                final List<String> loungePrimaryCategory = new ArrayList<String>();
                loungePrimaryCategory.add("CABIN CLASS");
                loungePrimaryCategory.add("TIER CODE");

                final List<String> cabinClassCategories  = new ArrayList<String>();
                cabinClassCategories.add("First(F)");
                cabinClassCategories.add("Business(C)");
                cabinClassCategories.add("Premium Economy(E)");
                cabinClassCategories.add("Economy(M)");

                final List<String> tierCodeCategories  = new ArrayList<String>();
                tierCodeCategories.add("HON (Honor)");
                tierCodeCategories.add("SEN (Senator)");
                tierCodeCategories.add("FTL (Frequent Traveller)");
                tierCodeCategories.add("SGC (Star Alliance Gold Card");


                rootView = inflater.inflate(R.layout.lounge_request, container, false);
                initializeTextViews(LOUNGE_PAGE,rootView);
                // Looked up here rather than in initializeTextViews and kept final, so the
                // anonymous listeners below can reach them.
                final Spinner loungePrimaryCategorySpinner = (Spinner)rootView.findViewById(R.id.lounge_cabin_class_spinner);
                final Spinner loungeSecondaryCategorySpinner = (Spinner) rootView.findViewById(R.id.lounge_tier_code_spinner);

                loadImage(R.drawable.lh_lounge,loungeBackground);

                loungeAirport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        depAirportItemSelected = (TextView) view;
                        String airport = depAirportItemSelected.getText().toString();
                        loungeAirport.setText(airport);
                        System.out.println("ellis: selected airport is : "+airport);
                        airport = airport.replaceAll("'","'");
                        depAirportCodeForSelected = fetchAirportCode(airport);
                    }
                });

                loungeAirport
                        .addTextChangedListener(new CustomAutoCompleteTextViewChangedListener
                                (getActivity(),LOUNGE_PAGE,0));

                listofAirports = new String[1];
                listofAirports[0] = "Enter airport name...";
                airportAdapterForSuggestion = new ArrayAdapter<>(getActivity(),android.R.layout.simple_dropdown_item_1line, listofAirports);
                loungeAirport.setAdapter(airportAdapterForSuggestion);

                // The first list follows the stored mode. A view made again after the user chose
                // tier therefore opens on the tier list.
                if(loungePrimarySelected.equals("cabin")) {
                    showList = cabinClassCategories;
                }
                else {
                    showList = tierCodeCategories;
                }
                loungeSubCategoryAdapter = new ArrayAdapter<String>(
                        getActivity(),R.layout.spinner_item,showList);
                loungeSubCategoryAdapter.
                        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                loungeSecondaryCategorySpinner.setAdapter(loungeSubCategoryAdapter);
                // Maps a position to a code for the current mode: in tier mode position 2 gives
                // "FTL", and in cabin mode position 1 gives "C". Any other position leaves the
                // stored code unchanged.
                loungeSecondaryCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if(loungePrimarySelected.equals("cabin")) {
                            switch(position){
                                case 0:
                                    cabinClassSelected = "F";
                                    break;
                                case 1:
                                    cabinClassSelected = "C";
                                    break;
                                case 2:
                                    cabinClassSelected = "E";
                                    break;
                                case 3:
                                    cabinClassSelected = "M";
                                    break;
                                default:
                            }
                        }
                        else {
                            switch(position){
                                case 0:
                                    tierCodeSelected = "HON";
                                    break;
                                case 1:
                                    tierCodeSelected = "SEN";
                                    break;
                                case 2:
                                    tierCodeSelected = "FTL";
                                    break;
                                case 3:
                                    tierCodeSelected = "SGC";
                                    break;
                                default:
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                ArrayAdapter<String> loungePrimaryAdapter = new ArrayAdapter<String>(
                        getActivity(),R.layout.spinner_item,loungePrimaryCategory);
                loungePrimaryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                loungePrimaryCategorySpinner.setAdapter(loungePrimaryAdapter);
                // Swapping modes replaces the secondary adapter, so the secondary spinner then
                // shows the other list and its positions map through the other switch.
                loungePrimaryCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        switch(position){
                            case 0:
                                loungePrimarySelected = "cabin";
                                showList = cabinClassCategories;
                                loungeSubCategoryAdapter = new ArrayAdapter<String>(
                                                getActivity(),R.layout.spinner_item,showList);
                                loungeSubCategoryAdapter.
                                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                loungeSecondaryCategorySpinner.setAdapter(loungeSubCategoryAdapter);
                                break;
                            case 1:
                                loungePrimarySelected = "tier";
                                showList = tierCodeCategories;
                                loungeSubCategoryAdapter = new ArrayAdapter<String>(
                                        getActivity(),R.layout.spinner_item,showList);
                                loungeSubCategoryAdapter.
                                        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                loungeSecondaryCategorySpinner.setAdapter(loungeSubCategoryAdapter);
                                break;
                            default:
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Sends the airport code with the code of the current mode and the matching
                // constant. The code from the other mode is kept but not sent.
                loungeSearchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(loungePrimarySelected.equals("cabin")) {
                            networkFetchNeededCallback.loungeCallback(depAirportCodeForSelected,
                                    cabinClassSelected,
                                    Constants.CABIN);
                        }
                        else {
                            networkFetchNeededCallback.loungeCallback(depAirportCodeForSelected,
                                    tierCodeSelected,
                                    Constants.TIER);
                        }
                    }
                });
                break;
            // Any page number that has no case of its own lands here and gets the front page.
            case FIRST_PAGE:
            default:
                rootView = inflater.inflate(
                        R.layout.front_page, container, false);
                break;
        }


        return rootView;
    }

    /**
     * Binds the result layout's views. It binds under the by-number page key because that case of
     * initializeTextViews holds the result ids.
     */
    private void flightSatusByNumberPageUIOperations(View view) {

        initializeTextViews(FLIGHT_STATUS_BY_NUMBER_PAGE,view);
    }

    /**
     * Loads one of four top logos for positions 0 to 3. Any other position loads nothing and
     * leaves the ImageView unchanged.
     */
    private void loadTopFlightIcon(int position, ImageView imageView) {
        switch(position) {
            case 0:
                loadImage(R.drawable.lufthansa_blue, imageView);
                break;
            case 1:
                loadImage(R.drawable.lx, imageView);
                break;
            case 2:
                loadImage(R.drawable.gw_top, imageView);
                break;
            case 3:
                loadImage(R.drawable.os, imageView);
                break;
            default:

        }
    }

    /**
     * The view must come from the layout that matches the page, because ids missing from it make
     * findViewById return null for those fields. A page without a case, such as the seat map,
     * binds nothing.
     */
    private void initializeTextViews(int page, View view) {
        switch(page) {
            // The ids bound under this key belong to the flight status result layout, which both
            // the result page and setFlightStatusFromListOfAirlines use.
            case FLIGHT_STATUS_BY_NUMBER_PAGE:
                airportCode = (CardView) view.findViewById(R.id.airport_code);
                flightNumberLayout = (RelativeLayout) view.findViewById(R.id.flight_number);
                flightCode = (TextView) view.findViewById(R.id.flight_code_text);
                depAirportCode = (TextView) view.findViewById(R.id.airport_code_dep);
                arrAirportCode = (TextView) view.findViewById(R.id.airport_code_arr);
                depTime = (TextView) view.findViewById(R.id.dep_time);
                arrTime = (TextView) view.findViewById(R.id.arr_time);
                depDate = (TextView) view.findViewById(R.id.dep_date);
                arrDate = (TextView) view.findViewById(R.id.arr_date);
                depStatus = (TextView) view.findViewById(R.id.dep_status);
                arrStatus = (TextView) view.findViewById(R.id.arr_status);
                actualFlightStatus = (TextView) view.findViewById(R.id.actual_flight_status);
                airlineLogoTop = (ImageView) view.findViewById(R.id.airline_logo_top);
                planeBetweenAirports = (ImageView) view.findViewById(R.id.plane_between_airports);
                animationPlane = (ImageView) view.findViewById(R.id.animation_plane);
                cloud = (ImageView) view.findViewById(R.id.clouds);
                marketingCareerLogo = (ImageView) view.findViewById(R.id.marketing_carrier_logo);
                operatingCareerLogo = (ImageView) view.findViewById(R.id.operating_career_logo);
                flightNumberBelowIcon = (TextView) view.findViewById(R.id.flight_number_below_icon);
                airportCodeDepDefinition = (TextView) view.findViewById(R.id.airport_code_dep_definition);
                airportCodeArrDefinition = (TextView) view.findViewById(R.id.airport_code_arr_definition);
                lineBelowAirportCodes =  view.findViewById(R.id.linebelow_airport_codes);
                operatedByLogo = (ImageView) view.findViewById(R.id.operated_by_logo);
                operatedByCard = (CardView) view.findViewById(R.id.operated_by_card);
                operatedbyCareerCode = (TextView) view.findViewById(R.id.operatedby_career_code);
                operatedbyCareerName = (TextView) view.findViewById(R.id.operatedby_career_name);
                operatedByTitle = (TextView) view.findViewById(R.id.operatedByTitle);
                departureAirport = (TextView) view.findViewById(R.id.departure_airport);
                departureDay = (TextView) view.findViewById(R.id.dep_day);
                departureTime = (TextView) view.findViewById(R.id.depart_time);
                departureGate = (TextView) view.findViewById(R.id.dep_gate);
                departureGateValue = (TextView) view.findViewById(R.id.dep_gate_value);
                departureTerminal = (TextView) view.findViewById(R.id.dep_terminal);
                departureTerminalValue = (TextView) view.findViewById(R.id.dep_terminal_value);
                departureScheduledTimeTextView = (TextView) view.findViewById(R.id.departure_scheduled_time);
                arrivalAirport = (TextView) view.findViewById(R.id.arrival_airport);
                arrivalDay = (TextView) view.findViewById(R.id.arrival_day);
                arrivalTime = (TextView) view.findViewById(R.id.arrival_time);
                arrivalGate = (TextView) view.findViewById(R.id.arr_gate);
                arrivalGateValue = (TextView) view.findViewById(R.id.arr_gate_value);
                arrivalTerminal = (TextView) view.findViewById(R.id.arr_terminal);
                arrivalTerminalValue = (TextView) view.findViewById(R.id.arr_terminal_value);
                arrivalScheduledTimeTextView = (TextView) view.findViewById(R.id.arrival_scheduled_time);
                marketingCareerCode = (TextView) view.findViewById(R.id.marketing_carrier_code);
                marketingCareerName = (TextView) view.findViewById(R.id.marketing_carrier_name);
                operatingCareerCode = (TextView) view.findViewById(R.id.operating_carrier_code);
                operatingCareerName = (TextView) view.findViewById(R.id.operating_carrier_name);
                aircraftType = (TextView) view.findViewById(R.id.aircraft_type);
                sliderAircraftType = (TextView) view.findViewById(R.id.slider_aircraftname_textview);
                sliderdepAircraftCode = (TextView) view.findViewById(R.id.dep_airport_slide_plane_textView);
                sliderarrAircraftCode = (TextView) view.findViewById(R.id.arr_airport_slide_plane_textView);
                intermediateFlightStatus = (TextView) view.findViewById(R.id.intermediate_flight_status);
                slideLeftAirport = (ImageView) view.findViewById(R.id.slide_left_airport);
                slideRightAirport = (ImageView) view.findViewById(R.id.slide_right_airport);

                break;

            // Binds the route page's two airport fields, date label, search button and background
            // image.
            case FLIGHT_STATUS_BY_ROUTE_PAGE:
                flightStatusRouteDepAirport = (CustomAutoCompleteTextView)
                        view.findViewById( R.id.flight_status_route_dep_airport);
                flightStatusRouteArrAirport = (CustomAutoCompleteTextView)
                        view.findViewById(R.id.flight_status_route_arr_airport);
                flightStatusRouteSearchButton = (FloatingActionButton) view.findViewById(R.id.flight_number_search_button);
                flightStatusrouteDate = (TextView) view.findViewById(R.id.flight_status_route_date);
                routeBackground = (ImageView) view.findViewById(R.id.route_background);
                break;

            // Binds the departure screen's field, date labels, search button and background image.
            case FLIGHT_DEPARTURE_STATUS_PAGE:
                departureAirportAutoCompleteTextView = (CustomAutoCompleteTextView)
                        view.findViewById(R.id.departure_request_autocomplete);
                depStartDate = (TextView) view.findViewById(R.id.dep_start_date);
                depEndDate = (TextView) view.findViewById(R.id.dep_end_date);

                departureSearchButton = (FloatingActionButton) view.findViewById(R.id.search_flight_number_departure_fab);
                depBackground = (ImageView) view.findViewById(R.id.dep_bg_view);
                break;
            // Binds the arrival screen's field, date labels, search button and background image,
            // which the arrival branch of onCreateView uses.
            case FLIGHT_ARRIVAL_STATUS_PAGE:
                arrivalAirportAutoCompleteTextView = (CustomAutoCompleteTextView) view.findViewById(R.id.arrival_request_autocomplete);
                arrStartDate = (TextView) view.findViewById(R.id.arr_start_date);
                arrEndDate = (TextView) view.findViewById(R.id.arr_end_date);
                arrivalSearchButton = (FloatingActionButton) view.findViewById(R.id.search_flight_number_fab);
                arrBackground = (ImageView) view.findViewById(R.id.arr_bg_view);
                break;
            // Binds the lounge airport field, background and search button, and control then
            // reaches the empty default.
            case LOUNGE_PAGE:
                loungeAirport =(CustomAutoCompleteTextView) view.findViewById(R.id.lounge_dep_airport_autocomplete);
                loungeBackground = (ImageView) view.findViewById(R.id.lounge_background);
                loungeSearchButton = (FloatingActionButton) view.findViewById(R.id.lounge_search_button);
            default:

        }
    }


    /**
     * This themes the result views from Constants.selectedAirline. Only LH, LX, OS and GW set
     * colours and a logo; any other value leaves both colours at 0.
     */
    private void setTheme() {
        int baseColor=0, textColor = 0;
        switch(Constants.selectedAirline) {
            case Constants.LH:
                baseColor = R.color.lufthansa_yellow;
                textColor = R.color.lufthansa_blue;
                loadImage(R.drawable.lufthansa_yellow,airlineLogoTop);
                break;
            case Constants.LX:
                baseColor = R.color.swiss_red;
                textColor = R.color.swiss_white;
                loadImage(R.drawable.swiss,airlineLogoTop);
                break;

            case Constants.OS:
                baseColor = R.color.swiss_white;
                textColor = R.color.swiss_red;
                loadImage(R.drawable.os,airlineLogoTop);
                break;

            case Constants.GW:
                baseColor = R.color.germanwings_brown;
                textColor = R.color.germanwings_yellow;
                loadImage(R.drawable.gw_top,airlineLogoTop);
                break;
            default:
        }

        airportCode.setBackgroundColor(ContextCompat.getColor(getActivity(),baseColor));
        // OS uses a grey top bar instead of its text colour.
        if (Constants.OS == Constants.selectedAirline) {
            flightNumberLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.austrian_grey));
        } else {
            flightNumberLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), textColor));
        }
        // The flight code takes the base colour, while every other text below, and the line under
        // the airport codes, takes the text colour.
        flightCode.setTextColor(ContextCompat.getColor(getActivity(),baseColor));
        depAirportCode.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        arrAirportCode.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        depTime.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        arrTime.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        depDate.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        arrDate.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        depStatus.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        arrStatus.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        actualFlightStatus.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        flightNumberBelowIcon.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        airportCodeDepDefinition.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        airportCodeArrDefinition.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        lineBelowAirportCodes.setBackgroundColor(ContextCompat.getColor(getActivity(),textColor));

    }

    /**
     * Themes the result views from the marketing carrier code. For example, an airlineID missing
     * from airlineMap makes get return null, unboxing it throws, the catch keeps airlineConst at 1
     * and the first theme is used.
     */
    private void setThemeFromList(String airlineID) {
        int airlineConst=1;
        try {
            airlineConst = airlineMap.get(airlineID);
        }
        catch(Exception e) {

        }
        // Defaults that remain for any field a case does not set. Cases 16, 18 and 37 keep this
        // topColor, and mapped numbers without a case keep all three colours.
        int baseColor=R.color.lufthansa_grey, textColor = R.color.lufthansa_blue,topColor = R.color.lufthansa_blue;
        switch (airlineConst) {

            case 1:
                baseColor = R.color.lufthansa_yellow;
                textColor = R.color.lufthansa_blue;
                topColor = R.color.lufthansa_blue;
                loadImage(R.drawable.lufthansa_yellow,airlineLogoTop);
                break;
            case 2:
                baseColor = R.color.ana_blue;
                textColor = R.color.ana_white;
                topColor = R.color.ana_white;
                loadImage(R.drawable.nh_top,airlineLogoTop);

                break;
            case 3:
                baseColor = R.color.airindia_yellow;
                textColor = R.color.airindia_red;
                topColor = R.color.ac_white;
                loadImage(R.drawable.ai_top,airlineLogoTop);

                break;
            case 4:
                baseColor = R.color.ac_red;
                textColor = R.color.ac_white;
                topColor = R.color.ac_white;
                loadImage(R.drawable.ac_top,airlineLogoTop);

                break;
            case 5:
                baseColor = R.color.ua_blue;
                textColor = R.color.ua_white;
                topColor = R.color.ua_white;
                loadImage(R.drawable.ua_top,airlineLogoTop);

                break;

            case 6:
                baseColor = R.color.singapore_yellow;
                textColor = R.color.singapore_blue;
                topColor = R.color.singapore_blue;
                loadImage(R.drawable.sq_top,airlineLogoTop);

                break;
            case 7:
                baseColor = R.color.airchina_white;
                textColor = R.color.airchina_blue;
                topColor = R.color.airchina_white;
                loadImage(R.drawable.ca_top,airlineLogoTop);

                break;
            case 8:
                baseColor = R.color.swiss_red;
                textColor = R.color.swiss_white;
                topColor = R.color.swiss_white;
                loadImage(R.drawable.lx,airlineLogoTop);

                break;
            case 9:
                baseColor = R.color.austrian_red;
                textColor = R.color.austrian_white;
                topColor = R.color.austrian_white;
                loadImage(R.drawable.os_top,airlineLogoTop);


                break;
            case 10:
                baseColor = R.color.asiana_grey;
                textColor = R.color.ac_white;
                topColor = R.color.asiana_light_grey;
                loadImage(R.drawable.oz_top,airlineLogoTop);


                break;
            case 11:
                baseColor = R.color.thai_violet;
                textColor = R.color.thai_yellow;
                topColor = R.color.thai_light_violet;
                loadImage(R.drawable.tg_top,airlineLogoTop);


                break;
            case 12:
                baseColor = R.color.egypt_blue;
                textColor = R.color.egypt_white;
                topColor = R.color.egypt_white;
                loadImage(R.drawable.ms_top,airlineLogoTop);


                break;
            case 13:
                baseColor = R.color.brussels_blue;
                textColor = R.color.ac_white;
                topColor = R.color.ac_white;
                loadImage(R.drawable.sn_top,airlineLogoTop);

                break;
            case 14:
                baseColor = R.color.sas_blue;
                textColor = R.color.sas_white;
                topColor = R.color.klm_white;
                loadImage(R.drawable.sk_top,airlineLogoTop);


                break;
            case 15:
                baseColor = R.color.sa_blue;
                textColor = R.color.sa_golden;
                topColor = R.color.sa_golden;
                loadImage(R.drawable.sa_top,airlineLogoTop);

                break;
            // Sets no topColor, so the top bar keeps the default colour.
            case 16:
                baseColor = R.color.lufthansa_yellow;
                textColor = R.color.lufthansa_blue;
                loadImage(R.drawable.ag,airlineLogoTop);

                break;
            case 17:
                baseColor = R.color.evaair_green;
                textColor = R.color.evaair_white;
                topColor = R.color.klm_white;
                loadImage(R.drawable.br,airlineLogoTop);


                break;
            case 18:
                baseColor = R.color.copa_blue;
                textColor = R.color.copa_white;
                loadImage(R.drawable.cm,airlineLogoTop);

                break;

            case 19:
                baseColor = R.color.ethiopian_green;
                textColor = R.color.ac_white;
                topColor = R.color.ac_white;
                loadImage(R.drawable.et_top,airlineLogoTop);


                break;

            case 20:
                baseColor = R.color.croatia_blue;
                textColor = R.color.polish_white;
                topColor = R.color.polish_white;
                loadImage(R.drawable.jp_top,airlineLogoTop);


                break;

            case 21:
                baseColor = R.color.polish_blue;
                textColor = R.color.polish_light_blue;
                topColor = R.color.ac_white;
                loadImage(R.drawable.lo,airlineLogoTop);


                break;
            case 22:
                baseColor = R.color.croatia_blue;
                textColor = R.color.ac_white;
                topColor = R.color.ac_white;
                loadImage(R.drawable.ou_top,airlineLogoTop);


                break;
            case 23:
                baseColor = R.color.turkish_red;
                textColor = R.color.turkish_white;
                topColor = R.color.ac_white;
                loadImage(R.drawable.tk_top,airlineLogoTop);


                break;
            case 24:
                baseColor = R.color.shenzhen_red;
                textColor = R.color.shenzhen_gold;
                topColor = R.color.klm_white;
                loadImage(R.drawable.zh,airlineLogoTop);


                break;
            case 25:
                baseColor = R.color.newzealand_black;
                textColor = R.color.ac_white;
                topColor = R.color.newzealand_grey;
                loadImage(R.drawable.nz_top,airlineLogoTop);


                break;

            case 26:
                baseColor = R.color.kuwait_black;
                textColor = R.color.kuwait_light_blue;
                topColor = R.color.klm_white;
                loadImage(R.drawable.ku,airlineLogoTop);


                break;
            case 27:
                baseColor = R.color.tap_green;
                textColor = R.color.tap_red;
                topColor = R.color.ac_white;
                loadImage(R.drawable.tp_top,airlineLogoTop);

                break;
            case 28:
                baseColor = R.color.aegean_white;
                textColor = R.color.aegean_blue;
                topColor = R.color.aegean_blue;
                loadImage(R.drawable.ag_top,airlineLogoTop);

                break;
            case 29:
                baseColor = R.color.cathay_grey;
                textColor = R.color.cathay_gold;
                topColor = R.color.cathay_green;
                loadImage(R.drawable.cx_top,airlineLogoTop);

                break;

            case 30:
                baseColor = R.color.british_blue;
                textColor = R.color.ac_white;
                topColor = R.color.klm_white;
                loadImage(R.drawable.ba_top,airlineLogoTop);

                break;
            case 31:
                baseColor = R.color.british_blue;
                textColor = R.color.ac_white;
                topColor = R.color.klm_white;
                loadImage(R.drawable.af_top,airlineLogoTop);

                break;
                
            case 32:
                baseColor = R.color.klm_blue;
                textColor = R.color.klm_white;
                topColor = R.color.klm_white;
                loadImage(R.drawable.kl_top,airlineLogoTop);
                break;

            case 33:
                baseColor = R.color.qatar_merun;
                textColor = R.color.qatar_white;
                topColor = R.color.klm_white;
                loadImage(R.drawable.qr_top,airlineLogoTop);
                break;

            case 34:
                baseColor = R.color.etihad_merun;
                textColor = R.color.etihad_yellow;
                topColor = R.color.etihad_yellow;
                loadImage(R.drawable.ey_top,airlineLogoTop);
                break;

            case 35:
                baseColor = R.color.germanwings_brown;
                textColor = R.color.ac_white;
                topColor = R.color.ac_white;
                loadImage(R.drawable.gw_top,airlineLogoTop);
                break;

            case 36:
                baseColor = R.color.qantas_red;
                textColor = R.color.qantas_white;
                topColor = R.color.qantas_white;
                loadImage(R.drawable.qf_top,airlineLogoTop);
                break;

            case 37:
                baseColor = R.color.british_blue;
                textColor = R.color.qantas_white;
                loadImage(R.drawable.aa_top,airlineLogoTop);
                break;

            case 38:
                baseColor = R.color.bt_green;
                textColor = R.color.bt_blue;
                topColor = R.color.ac_white;
                loadImage(R.drawable.bt_top,airlineLogoTop);
                break;
            case 39:
                baseColor = R.color.srilankan_light_blue;
                textColor = R.color.srilankan_dark_blue;
                topColor = R.color.ac_white;
                loadImage(R.drawable.ul_top,airlineLogoTop);
                break;
            case 40:
                baseColor = R.color.nikki_red;
                textColor = R.color.nikki_grey;
                topColor = R.color.nikki_grey;
                loadImage(R.drawable.hg,airlineLogoTop);
                break;
            case 41:
                baseColor = R.color.finnair_blue;
                textColor = R.color.qantas_white;
                topColor = R.color.qantas_white;
                loadImage(R.drawable.ay_top,airlineLogoTop);
                break;
            case 42:
                baseColor = R.color.ac_red;
                textColor = R.color.qantas_white;
                topColor = R.color.qantas_white;
                loadImage(R.drawable.av_top,airlineLogoTop);
                break;
            case 43:
                baseColor = R.color.tarom_blue;
                textColor = R.color.qantas_white;
                topColor = R.color.qantas_white;
                loadImage(R.drawable.ro_top,airlineLogoTop);
                break;
            case 44:
                baseColor = R.color.eurowings_merun;
                textColor = R.color.qantas_white;
                topColor = R.color.qantas_white;
                loadImage(R.drawable.ew_top,airlineLogoTop);
                break;
            case 45:
                baseColor = R.color.royal_jordanian_gold;
                textColor = R.color.qantas_white;
                topColor = R.color.ac_white;
                loadImage(R.drawable.rj_top,airlineLogoTop);
                break;
            case 46:
                baseColor = R.color.condor_yellow;
                textColor = R.color.condor_grey;
                topColor = R.color.condor_grey;
                loadImage(R.drawable.de_top,airlineLogoTop);
                break;
            case 47:
                baseColor = R.color.alitalia_green;
                textColor = R.color.qantas_white;
                topColor = R.color.ac_white;
                loadImage(R.drawable.az_top,airlineLogoTop);
                break;
            case 48:
                baseColor = R.color.ukraine_blue;
                textColor = R.color.qantas_white;
                topColor = R.color.qantas_white;
                loadImage(R.drawable.ps_top,airlineLogoTop);
                break;
            case 49:
                baseColor = R.color.elal_grey;
                textColor = R.color.elal_blue;
                topColor = R.color.qantas_white;
                loadImage(R.drawable.ly_top,airlineLogoTop);
                break;

            case 50:
                baseColor = R.color.thai_smile_orange;
                textColor = R.color.qantas_white;
                topColor = R.color.qantas_white;
                loadImage(R.drawable.we_top,airlineLogoTop);
                break;

            case 51:
                baseColor = R.color.sunexpress_blue;
                textColor = R.color.qantas_white;
                topColor = R.color.sunexpress_orange;
                loadImage(R.drawable.xq_top,airlineLogoTop);
                break;

            case 52:
                baseColor = R.color.airmalta_red;
                textColor = R.color.qantas_white;
                topColor = R.color.qantas_white;
                loadImage(R.drawable.km_top,airlineLogoTop);
                break;

            case 53:
                baseColor = R.color.airmalta_red;
                textColor = R.color.qantas_white;
                topColor = R.color.qantas_white;
                loadImage(R.drawable.at_top,airlineLogoTop);
                break;

            case 54:
                baseColor = R.color.ac_white;
                textColor = R.color.chinaairlines_rose;
                topColor = R.color.chinaairlines_blue;
                loadImage(R.drawable.ci_top,airlineLogoTop);
                break;
            case 55:
                baseColor = R.color.airserbia_blue;
                textColor = R.color.qantas_white;
                topColor = R.color.qantas_white;
                loadImage(R.drawable.ju_top,airlineLogoTop);
                break;
            case 56:
                baseColor = R.color.airmalta_red;
                textColor = R.color.qantas_white;
                topColor = R.color.qantas_white;
                loadImage(R.drawable.ok_top,airlineLogoTop);
                break;

            case 57:
                baseColor = R.color.sunexpress_blue;
                textColor = R.color.qantas_white;
                topColor = R.color.sunexpress_orange;
                loadImage(R.drawable.xg_top,airlineLogoTop);
                break;
            case 58:
                baseColor = R.color.airdolomiti_blue;
                textColor = R.color.qantas_white;
                topColor = R.color.qantas_white;
                loadImage(R.drawable.en_top,airlineLogoTop);
                break;
            case 59:
                baseColor = R.color.airberlin_rose;
                textColor = R.color.qantas_white;
                topColor = R.color.qantas_white;
                loadImage(R.drawable.ab_top,airlineLogoTop);
                break;
            case 60:
                baseColor = R.color.luxair_blue;
                textColor = R.color.qantas_white;
                topColor = R.color.qantas_white;
                loadImage(R.drawable.lg_top,airlineLogoTop);
                break;
            case 61:
                baseColor = R.color.germania_green;
                textColor = R.color.qantas_white;
                topColor = R.color.qantas_white;
                loadImage(R.drawable.st_top,airlineLogoTop);
                break;
            case 62:
                baseColor = R.color.airberlin_rose;
                textColor = R.color.qantas_white;
                topColor = R.color.qantas_white;
                loadImage(R.drawable.ew_top,airlineLogoTop);
                break;
            case 63:
                baseColor = R.color.vueling_grey;
                textColor = R.color.vueling_yellow;
                topColor = R.color.vueling_yellow;
                loadImage(R.drawable.vy_top,airlineLogoTop);
                break;
            case 64:
                baseColor = R.color.easyjet_orange;
                textColor = R.color.qantas_white;
                topColor = R.color.qantas_white;
                loadImage(R.drawable.ds_top,airlineLogoTop);
                break;
            case 65:
                baseColor = R.color.qantas_white;
                textColor = R.color.lufthansa_blue;
                topColor = R.color.lufthansa_blue;
                loadImage(R.drawable.jetblue_top,airlineLogoTop);
                break;

            case 66:
                baseColor = R.color.qantas_white;
                textColor = R.color.singapore_blue;
                topColor = R.color.singapore_blue;
                loadImage(R.drawable.wn_top,airlineLogoTop);
                break;

            case 67:
                baseColor = R.color.aeroflot_grey;
                textColor = R.color.aeroflot_blue;
                topColor = R.color.qantas_white;
                loadImage(R.drawable.su_top,airlineLogoTop);
                break;

            // Cases 68 and 69 set identical colours and the same logo.
            case 68:
                baseColor = R.color.latam_blue;
                textColor = R.color.ac_white;
                topColor = R.color.latam_blue;
                loadImage(R.drawable.la_top,airlineLogoTop);
                break;

            case 69:
                baseColor = R.color.latam_blue;
                textColor = R.color.ac_white;
                topColor = R.color.latam_blue;
                loadImage(R.drawable.la_top,airlineLogoTop);
                break;

            case 70:
                baseColor = R.color.airlingus;
                textColor = R.color.ac_white;
                topColor = R.color.ac_white;
                loadImage(R.drawable.ei_top,airlineLogoTop);
                break;

            case 73:
                baseColor = R.color.aegean_blue;
                textColor = R.color.ac_white;
                topColor = R.color.ac_white;
                loadImage(R.drawable.fi_top,airlineLogoTop);
                break;
            case 74:
                baseColor = R.color.ac_red;
                textColor = R.color.ac_white;
                topColor = R.color.ac_white;
                loadImage(R.drawable.jl_top,airlineLogoTop);
                break;

            // No logo is loaded here, so airlineLogoTop keeps whatever it showed before, while the
            // default colours are still applied below.
            default:
        }

        // Applies the three chosen colours to the same set of views that setTheme colours, with
        // the card using its own card-background setter.
        airportCode.setCardBackgroundColor(ContextCompat.getColor(getActivity(),baseColor));
        flightNumberLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),topColor));
        flightCode.setTextColor(ContextCompat.getColor(getActivity(),baseColor));
        depAirportCode.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        arrAirportCode.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        depTime.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        arrTime.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        depDate.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        arrDate.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        depStatus.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        arrStatus.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        actualFlightStatus.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        flightNumberBelowIcon.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        airportCodeDepDefinition.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        airportCodeArrDefinition.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        lineBelowAirportCodes.setBackgroundColor(ContextCompat.getColor(getActivity(),textColor));
    }

    /**
     * Splits a "date T time" string at the 'T', giving the date in [0] and the time in [1].
     * Callers read [1], so the string must contain a 'T'.
     */
    private String[] getDateandTime(String dateTime) {
        return dateTime.split("T");
    }

    /**
     * Fills the result views from a Flight and sets animateTo. It needs the result layout bound
     * first and must run before onViewCreated, which reads animateTo.
     */
    private void setFlightStatusFromListOfAirlines(Flight flight) {
        Departure mDeparture = null;
        Arrival mArrival = null;
        FlightStatus mFlightStatus = null;
        MarketingCarrier mMarketingCarrier = null;
        OperatingCarrier mOperatingCarrier = null;
        Equipment mEquipment = null;
        Terminal mDepTerminal = null;
        Terminal_ mArrTerminal = null;
        ActualTimeLocal mdepActualTimeLocal = null;
        ScheduledTimeLocal mdepScheduledTimeLocal = null;
        ActualTimeUTC mdepActualTimeUTC = null;
        ScheduledTimeUTC mdepScheduledTimeUTC = null;
        ActualTimeLocal_ mArrActualTimeLocal = null;
        ScheduledTimeLocal_ mArrScheduledTimeLocal = null;
        ActualTimeUTC_ mArrActualTimeUTC = null;
        ScheduledTimeUTC_ mArrScheduledTimeUTC = null;

        String mActualdepDateTime = null, mActualarrDateTime = null, mActualdepDateTimeUTC = null,
                mActualarrDateTimeUTC = null, mScheduleddepDateTime = null,
                mScheduledarrDateTime = null, mScheduleddepDateTimeUTC = null,
                mScheduledarrDateTimeUTC = null;

        TimeStatus mDepTimeStatus = null;
        TimeStatus_ mArrTimeStatus = null;

        String departureTimeStatus = null , arrivalTimeStatus = null;

        String operatingAirlineID = null;
        int operatingCareerNumber = 0;

        String mAirlineID= null;
        int mFlightNumber = 0;
        String mAircraftCode = null, mDepartureAirportCode = null, mArrivalAirportCode = null, depTerminalName = null, arrTerminalName=null, depTerminalGate=null, arrTerminalGate = null;
        // Each level of the model is read only if its parent is not null, so any missing part
        // leaves its locals null and the views for it keep their layout text.
        if(flight!=null) {
            mDeparture = flight.getDeparture();
            mArrival = flight.getArrival();
            mFlightStatus = flight.getFlightStatus();
            mMarketingCarrier = flight.getMarketingCarrier();
            mOperatingCarrier = flight.getOperatingCarrier();
            mEquipment = flight.getEquipment();

        }
        if (mDeparture != null) {
            mDepartureAirportCode = mDeparture.getAirportCode();
            mdepActualTimeLocal = mDeparture.getActualTimeLocal();
            mdepScheduledTimeLocal = mDeparture.getScheduledTimeLocal();
            mdepActualTimeUTC = mDeparture.getActualTimeUTC();
            mdepScheduledTimeUTC = mDeparture.getScheduledTimeUTC();
            mDepTimeStatus = mDeparture.getTimeStatus();
            mDepTerminal = mDeparture.getTerminal();
        }

        if (mArrival != null) {
            mArrivalAirportCode = mArrival.getAirportCode();
            mArrActualTimeLocal = mArrival.getActualTimeLocal();
            mArrScheduledTimeLocal = mArrival.getScheduledTimeLocal();
            mArrActualTimeUTC = mArrival.getActualTimeUTC();
            mArrScheduledTimeUTC = mArrival.getScheduledTimeUTC();
            mArrTimeStatus = mArrival.getTimeStatus();
            mArrTerminal = mArrival.getTerminal();
        }

        if (mdepActualTimeLocal != null) {
            mActualdepDateTime = mdepActualTimeLocal.getDateTime();
        }

        if (mArrActualTimeLocal != null) {
            mActualarrDateTime = mArrActualTimeLocal.getDateTime();
        }

        if (mdepScheduledTimeLocal != null) {
            mScheduleddepDateTime = mdepScheduledTimeLocal.getDateTime();
        }

        if (mArrScheduledTimeLocal != null) {
            mScheduledarrDateTime = mArrScheduledTimeLocal.getDateTime();
        }

        if ( mdepActualTimeUTC != null) {
            mActualdepDateTimeUTC = mdepActualTimeUTC.getDateTime();
        }

        if ( mArrActualTimeUTC != null) {
            mActualarrDateTimeUTC = mArrActualTimeUTC.getDateTime();
        }

        if (mdepScheduledTimeUTC != null) {
            mScheduleddepDateTimeUTC = mdepScheduledTimeUTC.getDateTime();
        }

        if (mArrScheduledTimeUTC != null) {
            mScheduledarrDateTimeUTC = mArrScheduledTimeUTC.getDateTime();
        }

        if (mMarketingCarrier != null) {
            mAirlineID = mMarketingCarrier.getAirlineID();
            mFlightNumber = mMarketingCarrier.getFlightNumber();
        }

        if (mDepTerminal != null) {
            depTerminalName = mDepTerminal.getName();
            depTerminalGate = mDepTerminal.getGate();
        }
        if (mArrTerminal != null) {
            arrTerminalName = mArrTerminal.getName();
            arrTerminalGate = mArrTerminal.getGate();
        }

        if (mOperatingCarrier != null) {
            operatingAirlineID = mOperatingCarrier.getAirlineID();
            operatingCareerNumber = mOperatingCarrier.getFlightNumber();
        }


        // Shows the code only when both parts are present. For example, airline "XY" with number
        // 400 gives "XY400", and a number of 0 skips both labels.
        if (!TextUtils.isEmpty(mAirlineID) && (mFlightNumber != 0)) {
            flightCode.setText(mAirlineID+String.valueOf(mFlightNumber));
            flightNumberBelowIcon.setText(mMarketingCarrier.getAirlineID()+mMarketingCarrier.getFlightNumber());
        }
        if (mDeparture != null) {
            if (!TextUtils.isEmpty(mDepartureAirportCode)) {

                depAirportCode.setText(mDepartureAirportCode);
                // Each code is handed to the host callback together with a view, twice: once for
                // the airport card label and once for the slider label. setSelected(true) is set
                // on each label.
                getValuesFromdbCallback.getAirportName(airportCodeDepDefinition, mDeparture.getAirportCode());
                airportCodeDepDefinition.setSelected(true);
                sliderdepAircraftCode.setText(mDepartureAirportCode);
                getValuesFromdbCallback.getAirportName(departureAirport, mDepartureAirportCode);
                departureAirport.setSelected(true);

            }
        }
        if (mArrival != null) {
            if(!TextUtils.isEmpty(mArrivalAirportCode)) {

                arrAirportCode.setText(mArrivalAirportCode);
                getValuesFromdbCallback.getAirportName(airportCodeArrDefinition, mArrival.getAirportCode());
                airportCodeArrDefinition.setSelected(true);
                sliderarrAircraftCode.setText(mArrivalAirportCode);
                getValuesFromdbCallback.getAirportName(arrivalAirport, mArrivalAirportCode);
                arrivalAirport.setSelected(true);
            }
        }


        if (mFlightStatus != null) {
            String flightStatusCode = mFlightStatus.getCode();
            // Status code "NA" is shown as "Scheduled". Any other code shows its definition, and
            // only when that definition is not empty.
            if(flightStatusCode.equals("NA")) {
                actualFlightStatus.setText("Scheduled");
            }
            else if (!TextUtils.isEmpty(mFlightStatus.getDefinition())) {
                actualFlightStatus.setText(mFlightStatus.getDefinition());
            }

        }
        // The actual local time wins over the scheduled one. Only the scheduled branch also fills
        // the "Scheduled departure Time" line, with the date part first.
        if (mActualdepDateTime != null) {
            String[] splitdepdatetime = getDateandTime(mActualdepDateTime);
            depTime.setText(splitdepdatetime[1]);
            depDate.setText(splitdepdatetime[0]);
            departureDay.setText(splitdepdatetime[0]);
            departureTime.setText(splitdepdatetime[1]);
        }
        else if (mScheduleddepDateTime != null) {
            String[] splitdepdatetime = getDateandTime(mScheduleddepDateTime);
            depTime.setText(splitdepdatetime[1]);
            depDate.setText(splitdepdatetime[0]);
            departureDay.setText(splitdepdatetime[0]);
            departureTime.setText(splitdepdatetime[1]);
            departureScheduledTimeTextView.setText("Scheduled departure Time: "+splitdepdatetime[0]+" "+splitdepdatetime[1]);
        }

        if (mActualarrDateTime != null) {
            String[] splitarrdatetime = getDateandTime(mActualarrDateTime);
            arrTime.setText(splitarrdatetime[1]);
            arrDate.setText(splitarrdatetime[0]);
            arrivalDay.setText(splitarrdatetime[0]);
            arrivalTime.setText(splitarrdatetime[1]);

        }
        else if (mScheduledarrDateTime != null) {
            String[] splitarrdatetime = getDateandTime(mScheduledarrDateTime);
            arrTime.setText(splitarrdatetime[1]);
            arrDate.setText(splitarrdatetime[0]);
            arrivalDay.setText(splitarrdatetime[0]);
            arrivalTime.setText(splitarrdatetime[1]);
            arrivalScheduledTimeTextView.setText("Scheduled arrival Time: "+splitarrdatetime[0]+" "+splitarrdatetime[1]);

        }

        // The actual UTC pair wins over the scheduled pair when both are present. The chosen pair
        // becomes the elapsed percentage of the flight, which is stored in animateTo.
        if (!TextUtils.isEmpty(mActualdepDateTimeUTC) && !TextUtils.isEmpty(mActualarrDateTimeUTC)) {
            String depUTCtime = mActualdepDateTimeUTC.replace('T',' ');
            String arrUTCtime = mActualarrDateTimeUTC.replace('T',' ');
            animateTo = getSliderAnimationDistance(depUTCtime,arrUTCtime);
            System.out.println("rowan: animateTo value is: "+animateTo);

        }
        else if (!TextUtils.isEmpty(mScheduleddepDateTimeUTC) && !TextUtils.isEmpty(mScheduledarrDateTimeUTC)) {
            System.out.println("rowan: mScheduleddepDateTimeUTC: "+mScheduleddepDateTimeUTC+" mScheduledarrDateTimeUTC: "+mScheduledarrDateTimeUTC);
            String depUTCtime = mScheduleddepDateTimeUTC.replace('T',' ');
            // getTimeinMilliseconds parses "yyyy-MM-dd HH:mm" with parse(String), which ignores
            // any text after the minutes. A trailing 'Z' or space therefore does not change the
            // result in either branch.
            String finaldepUTCtime = depUTCtime.replace('Z',' ');
            String arrUTCtime = mScheduledarrDateTimeUTC.replace('T',' ');
            String finalarrUTCtime = arrUTCtime.replace('Z',' ');
            animateTo = getSliderAnimationDistance(finaldepUTCtime,finalarrUTCtime);
            System.out.println("rowan: animateTo value is: "+animateTo);

        }

        // A missing time status leaves its status text empty.
        departureTimeStatus = mDepTimeStatus != null ? mDepTimeStatus.getDefinition() : null;
        arrivalTimeStatus = mArrTimeStatus != null ? mArrTimeStatus.getDefinition() : null;

        // An empty definition keeps the layout's status text rather than blanking it.
        if (!TextUtils.isEmpty(departureTimeStatus)) {
            depStatus.setText(departureTimeStatus);
        }

        if (!TextUtils.isEmpty(arrivalTimeStatus)) {
            arrStatus.setText(arrivalTimeStatus);
        }

        // The operated-by card is shown only when an operating airline is given and differs from
        // the marketing airline.
        if (operatingAirlineID != null && !operatingAirlineID .equals(mAirlineID )) {
            operatedByCard.setVisibility(View.VISIBLE);
            operatedByTitle.setVisibility(View.VISIBLE);
            // A code missing from airlinesLogoMap makes get return null, and unboxing it into the
            // int throws. The catch then uses the alternative plane drawable.
            int drawable;
            try {
                drawable = airlinesLogoMap.get(operatingAirlineID);
            }
            catch(Exception e) {
                e.printStackTrace();
                drawable = R.drawable.plane_slide_alternative;
            }
            loadImage(drawable,operatedByLogo);
            // Shows the operating code and number side by side, for example "XY" with 12 gives
            // "XY12", and lets the host fill in the airline name.
            operatedbyCareerCode.setText(operatingAirlineID+String.valueOf(operatingCareerNumber));
            getValuesFromdbCallback.getAirlineName(operatedbyCareerName,operatingAirlineID);

        }
        else {
            // This hides the operated-by card when the operating and marketing airlines match or no
            // operating airline is given.
            if (operatedByCard != null) {
                operatedByCard.setVisibility(View.GONE);
            }
        }

        // Themes only when a marketing code exists. Otherwise the layout's own colours stay.
        if (mAirlineID != null) {
            setThemeFromList(mAirlineID);
        }

        if (mEquipment != null) {
            mAircraftCode = mEquipment.getAircraftCode();
        }
        // Shows the raw aircraft code first, then passes both aircraft views to the host for the
        // equipment name.
        if (!TextUtils.isEmpty(mAircraftCode)) {
            aircraftType.setText(mAircraftCode);
            getValuesFromdbCallback.getEquipmentName(aircraftType, mAircraftCode);
            getValuesFromdbCallback.getEquipmentName(sliderAircraftType, mAircraftCode);
        }

        // A missing departure terminal shows "-", while a missing arrival terminal below shows a
        // single space.
        if (!TextUtils.isEmpty(depTerminalName)) {
            departureTerminalValue.setText(depTerminalName);
        } else {
            departureTerminalValue.setText("-");
        }

        if (!TextUtils.isEmpty(depTerminalGate)) {
            departureGateValue.setText(depTerminalGate);
        } else {
            departureGateValue.setText(depTerminalGate);
        }


        if (!TextUtils.isEmpty(arrTerminalName)){
            arrivalTerminalValue.setText(arrTerminalName);
        }
        else {
            arrivalTerminalValue.setText(" ");
        }

        if (!TextUtils.isEmpty(arrTerminalGate)) {
            arrivalGateValue.setText(arrTerminalGate);
        } else {
            arrivalGateValue.setText(arrTerminalGate);
        }

        // Uses the actual UTC pair when both are present, otherwise the scheduled pair. With
        // neither, the countdown text keeps its layout value.
        if(mActualdepDateTimeUTC !=null && mActualarrDateTimeUTC !=null) {

            intermediateFlightStatus.setText(getTimeFormatStringFromMilliSeconds(mActualdepDateTimeUTC,mActualarrDateTimeUTC));
        }
        else if (mScheduleddepDateTimeUTC !=null && mScheduledarrDateTimeUTC !=null) {
            intermediateFlightStatus.setText(getTimeFormatStringFromMilliSeconds(mScheduleddepDateTimeUTC,mScheduledarrDateTimeUTC));

        }

    }


    /**
     * Hides the soft keyboard through the field's window token. It needs the fragment to be
     * attached, because it gets the service from the activity.
     */
    private void dismissKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Builds a click listener that opens a date picker. When a date is set, it labels dateTextView
     * and stores a request date chosen by page (whichRequest) and by start or end (whichDate).
     */
    private View.OnClickListener onDateChanged(final TextView dateTextView, final int whichRequest, final int whichDate) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = DatePickerFragment.newInstance(new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // The picker month is 0-based, so month + 1 indexes monthMap. Month 0 and
                        // day 7 give the label "JAN 7", with the day not padded.
                        dateTextView.setText(monthMap.get(month+1)+" "+day);
                        switch(whichRequest) {
                            case FLIGHT_STATUS_BY_NUMBER_PAGE:
                                // Not padded: month index 2 and day 5 give "-3-5" after the year.
                                date_fetched_from_user = year + "-" + (month+1) + "-" + day;
                                break;
                            case FLIGHT_STATUS_BY_ROUTE_PAGE:
                                // The API takes "yyyy-MM-dd" only, so month and day are zero-padded.
                                date_fetched_from_user = String.format("%d-%02d-%02d", year, month + 1, day);
                                break;
                            // whichDate 0 sets the start date and any other value sets the end
                            // date. Pages without a case here only get the label changed.
                            case FLIGHT_DEPARTURE_STATUS_PAGE:
                                if (whichDate == 0) {
                                    dep_start_date_fetched_from_user = year + "-" + (month + 1) + "-" + day;
                                }
                                else {
                                    dep_end_date_fetched_from_user = year + "-" + (month + 1) + "-" + day;
                                }
                                break;
                            case FLIGHT_ARRIVAL_STATUS_PAGE:
                                if (whichDate == 0) {
                                    arr_start_date_fetched_from_user = year + "-" + (month + 1) + "-" + day;
                                }
                                else {
                                    arr_end_date_fetched_from_user = year + "-" + (month + 1) + "-" + day;
                                }
                                break;

                        }
                        System.out.println("rowan in onclick listener for date");
                    }
                });
                // The "datePicker" tag names the dialog in the fragment manager. The date is
                // stored only when the user confirms a date.
                newFragment.show(getFragmentManager(), "datePicker");
            }
        };
    }

    /**
     * Width of the default display in pixels, which the slider uses when the airport positions are
     * not known.
     */
    private int getMaxXvalue() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * The current time formatted as "yyyy-MM-dd HH:mm:ss" in UTC, not in the device's time zone.
     */
    private String getCurrentUTCTime() {
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date());
    }

    /**
     * Parses a UTC "yyyy-MM-dd HH:mm" string into epoch milliseconds. Text that does not parse is
     * logged and gives 0, which callers then treat as the epoch.
     */
    private long getTimeinMilliseconds(String UTCDateandTime) {


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date mDate = null;

        long timeinMilliseconds = 0;

        try {
            mDate = sdf.parse(UTCDateandTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (mDate != null) {
            timeinMilliseconds = mDate.getTime();
        }

        return timeinMilliseconds;
    }

    /**
     * Formats epoch milliseconds with the given pattern in the device's default time zone and
     * locale.
     */
    public static String getDate(long milliSeconds, String dateFormat)
    {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Returns the target time minus now in milliseconds, so a positive value means the arrival is
     * still ahead.
     */
    private long getDifferenceFromArrivalTime(String UTCDateTime) {
        long currentUTCTime = System.currentTimeMillis();
        long arrivalTime = getTimeinMilliseconds(UTCDateTime);

        long difference = arrivalTime - currentUTCTime;

        System.out.println("rowan: getDifferenceFromArrivalTime "+difference);
        return difference;
    }

    /**
     * Same calculation for the departure time: a positive value means the flight has not departed
     * yet.
     */
    private long getDifferenceFromCurrentTime(String UTCDateTime) {
        long currentUTCTime = System.currentTimeMillis();
        long departureTime = getTimeinMilliseconds(UTCDateTime);
        long difference = departureTime - currentUTCTime;

        System.out.println("rowan: getDifferenceFromCurrentTime "+difference);

        return difference;
    }

    /**
     * Builds the countdown text. Before departure it counts down to departure, after departure it
     * counts down to arrival, and once the arrival has passed it returns " ".
     */
    private String getTimeFormatStringFromMilliSeconds(String UTCdepTime, String UTCarrTime) {
        String depTimeText = UTCdepTime.replace('T',' ');
        String arrTimeText = UTCarrTime.replace('T',' ');
        long difference_in_hours;
        String timeText;
        String setString;
        long difference_in_dep_hours = getDifferenceFromCurrentTime(depTimeText);
        long difference_in_arr_hours = getDifferenceFromArrivalTime(arrTimeText);
        // The sign of the departure difference decides the phase. A departure string that fails to
        // parse gives 0, a large negative difference, so the text counts down to arrival.
        if(difference_in_dep_hours > 0) {
            difference_in_hours = difference_in_dep_hours;
            setString = "Departs in ";
        }
        else {
            difference_in_hours = difference_in_arr_hours;
            setString = "Arrives in ";

        }
        System.out.println("rowan:   difference in hours is: "+difference_in_hours);
        // A difference of zero or less shows a single space, so the view keeps its height without
        // any text.
        if (difference_in_hours <= 0) {
            timeText = " ";

        } else {
            // For example, 5,400,000 ms gives toHours 1 and toMinutes 90, and 90 - 60 = 30, which
            // makes "1 hr 30 min". Only the first two arguments fill the pattern.
            final String finalTime = String.format("%d hr %d min",
                    TimeUnit.MILLISECONDS.toHours(difference_in_hours),
                    TimeUnit.MILLISECONDS.toMinutes(difference_in_hours) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(difference_in_hours)),
                    TimeUnit.MILLISECONDS.toSeconds(difference_in_hours) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(difference_in_hours))
            );
            System.out.println("rowan: "+finalTime);

            timeText = setString+finalTime;

        }
        return timeText;

    }

    /**
     * Loads a drawable resource through Glide with the activity as its context. It needs the
     * fragment to be attached, since getActivity() supplies that context.
     */
    private void loadImage(int drawable, ImageView imageView) {
        Glide
            .with(getActivity())
            .load(drawable)
            .into(imageView);
    }

    /**
     * Builds a ColorStateList whose colours pair with the states by index, primaryColor with
     * state_enabled and rippleColor with state_pressed, and sets it as the button's background
     * tint.
     */
    private void setFloatingActionButtonColors(FloatingActionButton fab, int primaryColor, int rippleColor) {

        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{android.R.attr.state_pressed}
        };

        int[] colors = new int[]{
                primaryColor,
                rippleColor
        };

        ColorStateList colorStateList = new ColorStateList(states,colors);
        fab.setBackgroundTintList(colorStateList);
    }

    /**
     * An inner, non-static TextWatcher, so it reads and replaces the enclosing fragment's
     * listofAirports and airportAdapterForSuggestion and sets adapters on the fragment's fields.
     */
    public class CustomAutoCompleteTextViewChangedListener implements TextWatcher {

        public static final String TAG = "DepAirportListener";
        Context context;
        int mWhichFragment;
        int mWhichTextView;
        /**
         * whichFragment picks the page whose field gets the new adapter. whichTextView is read
         * only on the route page, where 1 means the departure field.
         */
        public CustomAutoCompleteTextViewChangedListener(Context context, int whichFragment, int whichTextView){
            this.context = context;
            mWhichFragment = whichFragment;
            mWhichTextView = whichTextView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence userInput, int start, int before, int count) {
            Log.e(TAG, "User input: " + userInput);

            String searchTerm = userInput.toString();
            searchTerm = searchTerm.replaceAll("'","'");

            System.out.println("marlo: searchTerm  "+searchTerm);

            // query the database based on user input
            try {
                // If the query throws SQLiteException, listofAirports keeps its previous rows and
                // those are shown again.
                listofAirports = getAirportNamesFromdb(searchTerm);
            } catch (SQLiteException e1) {
                e1.printStackTrace();
            }

            // update the adapter
            airportAdapterForSuggestion.notifyDataSetChanged();
            airportAdapterForSuggestion = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_dropdown_item, listofAirports);

            // The field chosen here must have been bound for this page. A page number without a
            // case updates no field.
            switch(mWhichFragment) {
                case FLIGHT_ARRIVAL_STATUS_PAGE:
                    arrivalAirportAutoCompleteTextView.setAdapter(airportAdapterForSuggestion);
                    break;
                case FLIGHT_DEPARTURE_STATUS_PAGE:
                    departureAirportAutoCompleteTextView.setAdapter(airportAdapterForSuggestion);
                    break;
                case FLIGHT_STATUS_BY_ROUTE_PAGE:
                    if (mWhichTextView == 1) {
                        flightStatusRouteDepAirport.setAdapter(airportAdapterForSuggestion);
                    } else {
                        flightStatusRouteArrAirport.setAdapter(airportAdapterForSuggestion);
                    }
                    break;
                case LOUNGE_PAGE:
                    loungeAirport.setAdapter(airportAdapterForSuggestion);
                default:
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }


    /**
     * Returns airport names matching searchTerm in the order the helper lists them. Before the
     * network data is ready it returns a single " " entry, and an empty match gives a zero-length
     * array.
     */
    public String[] getAirportNamesFromdb(String searchTerm) {
        System.out.println("tam: searchTerm before: " + searchTerm);
        // Stored names are matched with "Intl", so "Int'l" in the typed text is rewritten before
        // the query.
        searchTerm = searchTerm.replace("Int'l", "Intl");
        System.out.println("tam: searchTerm after: " + searchTerm);
        String item[] = null;
        // A networkDoneStatus of 0 means the database is not read at all.
        if (Constants.networkDoneStatus == 0) {
            item = new String[1];
            item[0] = " ";
        } else {
            LufthansaDbHelper lufthansaDbHelper = LufthansaDbHelper.getInstance(getActivity());
            List<MatchedAirportName> matchedAirportNames = lufthansaDbHelper.readMatchedAirportNames(searchTerm);
            int x = 0;
            int rowCount = matchedAirportNames.size();
            item = new String[rowCount];

            // The array is sized to the list first, so x runs from 0 to size - 1 as each name is
            // copied.
            for (MatchedAirportName record : matchedAirportNames) {
                item[x] = record.airportName;
                x++;
            }
        }
        return item;
    }
    /**
     * Turns a displayed airport name into its code through the database. When the data is not
     * ready, the cursor is null or there is no row, it returns the name it was given.
     */
    private String fetchAirportCode(String airportName) {
        if(Constants.networkDoneStatus != 0) {
            LufthansaDbHelper lufthansaDbHelper = LufthansaDbHelper.getInstance(getActivity());
            Cursor cursor = lufthansaDbHelper.getAirportCodeFromName(airportName);
            if (cursor == null) {
                System.out.println("rowan while fetching aircraft name, the cursor is null");
            } else {
                // On an empty cursor moveToFirst leaves no current row, so getString throws
                // CursorIndexOutOfBoundsException, which is caught below.
                cursor.moveToFirst();

                try {
                    airportName = cursor.getString(cursor.getColumnIndexOrThrow("airportcode"));
                } catch(CursorIndexOutOfBoundsException e) {

                } finally {
                    cursor.close();
                }
            }
        }
        return airportName;
    }

    /**
     * Today's date in the device's time zone: type 0 gives the "MMM dd" label, type 1 the
     * "yyyy-MM-dd" request form, and any other type an empty string.
     */
    private String getCurrentDate(int type) {
        Calendar c = Calendar.getInstance();
        String formattedDateForSending;
        switch (type) {
            case 0:
                SimpleDateFormat df = new SimpleDateFormat("MMM dd");
                formattedDateForSending = df.format(c.getTime());
                break;
            case 1:
                SimpleDateFormat mdf = new SimpleDateFormat("yyyy-MM-dd");
                formattedDateForSending = mdf.format(c.getTime());
                break;
            default:
                formattedDateForSending = "";
        }
        return  formattedDateForSending;
    }

    // Share of the flight time already elapsed, in percent, clamped to 0..100
    private float getSliderAnimationDistance(String startTime, String endTime) {
        long currentTime = System.currentTimeMillis();
        long startTimeUTC = getTimeinMilliseconds(startTime);
        long endTimeUTC = getTimeinMilliseconds(endTime);
        System.out.println("rowan: startTimeUTC is: "+startTimeUTC);
        System.out.println("rowan: endTimeUTC is: "+endTimeUTC);
        // For example, a departure at 10:00 and an arrival at 12:00 give a delta of 7,200,000 ms.
        // At 11:00, 3,600,000 ms have passed, which is 0.5 of the delta, so the result is 50.
        long timeDelta = endTimeUTC-startTimeUTC;
        System.out.println("rowan: totalTime for travel is: "+timeDelta);
        long timeTravelled = currentTime-startTimeUTC;
        System.out.println("rowan: timeTravelled is: "+timeTravelled);
        float division = (float) timeTravelled/timeDelta;
        System.out.println("rowan: division is: "+division);
        float percentageOfTravelledTime = division*100;
        System.out.println("rowan: percentage is: "+percentageOfTravelledTime);
        // Before departure timeTravelled is negative and the result clamps to 0. After arrival the
        // ratio passes 1 and the result clamps to 100.
        if (percentageOfTravelledTime > 100) {
            percentageOfTravelledTime = 100;
        }
        else if (percentageOfTravelledTime <= 0) {
            percentageOfTravelledTime = 0;
        }

        return percentageOfTravelledTime;

    }

    /**
     * Slides flightslideImage along x for 5 seconds. The distance comes from the airport screen
     * positions when both are known, otherwise from the screen width scaled by value.
     */
    private void animateSlidePlane(float value) {
        if(value <=0) {
            return;
        }

        float animateToX;

        System.out.println("leftAirportLocation is: " + leftAirportLocation[0]);
        System.out.println("rightAirportLocation is: " + rightAirportLocation[0]);
        // With both x positions known, the distance is the full gap between the airports, right
        // minus left, and value only decides whether the animation runs.
        if (leftAirportLocation[0] > 0 && rightAirportLocation[0] > 0) {

            animateToX = rightAirportLocation[0] - leftAirportLocation[0];
            System.out.println("animateToX value is: " + animateToX);

        } else {
            // For example, a width of 1080 with value 50 gives 540, which stays as it is. Value 75
            // gives 810, which is more than 600, so it becomes 410.
            animateToX = ((getMaxXvalue() * value) / 100);

            System.out.println("else animateToX value is: " + animateToX);
            if (animateToX > 600) {
                animateToX = animateToX-400;
            }
        }
        Animation flightslideAnimation;
        // The start x is the left airport's screen x only when both positions and the distance are
        // positive. Otherwise the image starts from its own position.
        if (leftAirportLocation[0] > 0 && rightAirportLocation[0] > 0 && animateToX > 0) {

            flightslideAnimation = new TranslateAnimation(leftAirportLocation[0], animateToX, 0, 0);
        }
        else {
            flightslideAnimation = new TranslateAnimation(0, animateToX, 0, 0);
        }
        // setFillAfter keeps the image at its end position after the 5000 ms, and does not snap it
        // back.
        flightslideAnimation.setDuration(5000);
        flightslideAnimation.setFillEnabled(true);
        flightslideAnimation.setFillAfter(true);
        flightslideImage.startAnimation(flightslideAnimation);

    }




}
