/*
 * Collects an arrival airport and a date range, then hands them to the host activity to request
 * arriving flight status. onAttach casts the host to onNetworkFetchNeeded and getValuesFromdb.
 * Typing in the airport field queries the local database for matching names and swaps in a new
 * suggestion adapter. Picking a suggestion maps the name back to an airport code, and the two date
 * views open a picker that stores yyyy-MM-dd strings. The listeners share the fields
 * arrAirportCodeForSelected and the two date strings, which the search button reads. The database
 * is read only after Constants.networkDoneStatus becomes nonzero.
 */
package com.beldanix.lufthansa.lh.Fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldanix.lufthansa.lh.Network.onNetworkFetchNeeded;
import com.beldanix.lufthansa.lh.R;
import com.beldanix.lufthansa.lh.Utils.Constants;
import com.beldanix.lufthansa.lh.Utils.CustomAutoCompleteTextView;
import com.beldanix.lufthansa.lh.Utils.MatchedAirportName;
import com.beldanix.lufthansa.lh.database.LufthansaDbHelper;
import com.beldanix.lufthansa.lh.database.getValuesFromdb;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ArrivalRequestFragment extends Fragment {

    CustomAutoCompleteTextView arrivalAirportAutoCompleteTextView;
    TextView arrStartDate, arrEndDate;
    FloatingActionButton arrivalSearchButton;
    ImageView arrBackground;
    TextView arrAirportItemSelected;
    ArrayAdapter<String> airportAdapterForSuggestion;
    /**
     * Airport code and the two yyyy-MM-dd dates that the search callback receives; the item, date
     * and search listeners all share them.
     */
    String arrAirportCodeForSelected, arr_start_date_fetched_from_user,arr_end_date_fetched_from_user;
    /**
     * Current suggestion array; replaced each time a name lookup succeeds.
     */
    public String[] listofAirports;

    /**
     * Set from the host activity in onAttach; the search button calls it.
     */
    onNetworkFetchNeeded networkFetchNeededCallback;
    getValuesFromdb getValuesFromdbCallback;

    //hashmap for index to month mapping
    private HashMap<Integer, String> monthMap = new HashMap<>();

    //For Instantiating the class
    public static Fragment getInstance () {
        Fragment arrivalRequestFragment = new ArrivalRequestFragment();
        return arrivalRequestFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default airport code used when the user searches without picking a suggestion. Set
        // here, not with the view, so a pick outlives the way back, where the field shows it again.
        this.arrAirportCodeForSelected = "MUC";
        this.monthMap.put(1,"JAN");
        this.monthMap.put(2,"FEB");
        this.monthMap.put(3,"MAR");
        this.monthMap.put(4,"APR");
        this.monthMap.put(5,"MAY");
        this.monthMap.put(6,"JUN");
        this.monthMap.put(7,"JUL");
        this.monthMap.put(8,"AUG");
        this.monthMap.put(9,"SEP");
        this.monthMap.put(10,"OCT");
        this.monthMap.put(11,"NOV");
        this.monthMap.put(12,"DEC");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setActionBarTitle("Flights Arriving at");
        View arrivalRequestLayout = inflater.inflate(R.layout.arrival_request_fragment, container, false);
        initializeTextViews(arrivalRequestLayout);
        loadImage(R.drawable.arrival_bg2,arrBackground);

        //For entering arrival airport name

        arrivalAirportAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on dropdown rows being TextViews, which holds for the platform
                // row layouts both adapters use.
                arrAirportItemSelected = (TextView) view;
                // Get the selected item text
                String arrivalAirport = arrAirportItemSelected.getText().toString();
                // setText also fires the text watcher, so one more name lookup runs for the chosen
                // text.
                arrivalAirportAutoCompleteTextView.setText(arrivalAirport);
                System.out.println("chris: selected airport is : " + arrivalAirport);
                arrivalAirport = arrivalAirport.replaceAll("'", "'");
                // The search sends this value; when the lookup finds nothing, it is the displayed
                // name itself.
                arrAirportCodeForSelected = fetchAirportCode(arrivalAirport);
            }
        });
        arrivalAirportAutoCompleteTextView.addTextChangedListener(new CustomAutoCompleteTextViewChangedListener(getActivity()));
        // Placeholder that is the only suggestion until the user types.
        listofAirports = new String[]{"Enter airport name..."};
        airportAdapterForSuggestion = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, listofAirports);
        arrivalAirportAutoCompleteTextView.setAdapter(airportAdapterForSuggestion);

        // Both ends start on today: a MMM dd string for display and a yyyy-MM-dd string for the
        // request.
        arrStartDate.setText(getCurrentDate(0));
        arr_start_date_fetched_from_user = getCurrentDate(1);
        arrEndDate.setText(getCurrentDate(0));
        arr_end_date_fetched_from_user = getCurrentDate(1);

        // 0 marks the start date and 1 the end date for the shared listener factory.
        arrStartDate.setOnClickListener(onDateChanged(arrStartDate, 0));
        arrEndDate.setOnClickListener(onDateChanged(arrEndDate, 1));
        System.out.println("alex: startdate: "+ arr_start_date_fetched_from_user + "  enddate: "+ arr_end_date_fetched_from_user);

        // Sends whatever code and dates are current; with no pick and no date change that is MUC
        // and today to today.
        arrivalSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same id is written to Constants.PAUSED_FRAGMENT in onPause.
                networkFetchNeededCallback.flightStatusByArrivalCallBack(arrAirportCodeForSelected,arr_start_date_fetched_from_user,arr_end_date_fetched_from_user, Constants.FLIGHT_STATUS_REQUEST_ARRIVAL);
            }
        });
        return arrivalRequestLayout;
    }


    /**
     * Called from API 23 on; a host lacking either interface fails here with ClassCastException
     * instead of later on the first click.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only Activity contexts are cast; any other context leaves both callbacks null.
        if (context instanceof Activity){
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
     * Records this screen's id, the same constant passed with the search, so the host can tell
     * which request screen was last showing.
     */
    @Override
    public void onPause(){
        super.onPause();
        Constants.PAUSED_FRAGMENT = Constants.FLIGHT_STATUS_REQUEST_ARRIVAL;
    }

    /**
     * Platforms below M call only this variant, so it does the casting there; from M on the
     * Context variant does it.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            System.out.println("alex: build.version_codes.M is lesser");
            try {
                networkFetchNeededCallback = (onNetworkFetchNeeded) activity;
                getValuesFromdbCallback = (getValuesFromdb) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + "must implement onNetworkFetchNeeded");
            }
        } else {
            System.out.println("alex: build.version_codes.M is greater");

        }
    }

    /**
     * Binds the views the listeners in onCreateView use, so it must run before any of them is set.
     */
    private void initializeTextViews(View arrivalRequestLayout){
        arrivalAirportAutoCompleteTextView = (CustomAutoCompleteTextView) arrivalRequestLayout.findViewById(R.id.arrival_request_autocomplete);
        arrStartDate = (TextView) arrivalRequestLayout.findViewById(R.id.arr_start_date);
        arrEndDate = (TextView) arrivalRequestLayout.findViewById(R.id.arr_end_date);
        arrivalSearchButton = (FloatingActionButton) arrivalRequestLayout.findViewById(R.id.search_flight_number_fab);
        arrBackground = (ImageView) arrivalRequestLayout.findViewById(R.id.arr_bg_view);
    }

    /**
     * 0 returns today in the short display form MMM dd, 1 returns yyyy-MM-dd for the request, and
     * any other value returns an empty string.
     */
    private String getCurrentDate(int whichDate){
        String formattedDateForSending="";
        Calendar c = Calendar.getInstance();
        switch (whichDate) {
            case 0:
                SimpleDateFormat df = new SimpleDateFormat("MMM dd");
                formattedDateForSending = df.format(c.getTime());
                break;
            case 1:
                SimpleDateFormat mdf = new SimpleDateFormat("yyyy-MM-dd");
                formattedDateForSending = mdf.format(c.getTime());
                break;
        }
        return formattedDateForSending;
    }

    /**
     * Casts the host to AppCompatActivity and uses its support action bar, which must exist for
     * this call to succeed.
     */
    private void setActionBarTitle(String title){
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(title);
    }

    /**
     * Glide loads the drawable into the view asynchronously, tied to the host activity's
     * lifecycle.
     */
    private void loadImage(int drawable,ImageView imageView){
        Glide.with(getActivity())
                .load(drawable)
                .into(imageView);
    }

    /**
     * Maps a displayed airport name to its code through the local database, returning the name
     * itself when networkDoneStatus is 0, when the cursor is null, or when the query has no rows.
     */
    private String fetchAirportCode(String name){
        String airportName = name;
        if(Constants.networkDoneStatus!=0){
            LufthansaDbHelper lufthansaDbHelper = LufthansaDbHelper.getInstance(getActivity());
            Cursor airportCodeCursor = lufthansaDbHelper.getAirportCodeFromName(name);
            if ( airportCodeCursor != null) {
                // On an empty result moveToFirst leaves no current row, so getString throws the
                // exception caught below.
                airportCodeCursor.moveToFirst();
                try {
                    airportName = airportCodeCursor.getString(airportCodeCursor.getColumnIndexOrThrow("airportcode"));
                } catch (CursorIndexOutOfBoundsException cursorException){
                    return name;
                } finally {
                    // Runs on both the normal path and the early return, so the cursor is closed
                    // either way.
                    airportCodeCursor.close();
                }
            } else {
                System.out.println("alex while fetching aircraft name, the cursor is null");
            }
        }
        return airportName;
    }

    /**
     * Builds a listener that opens a date picker for one TextView; whichDate 0 stores the pick as
     * the start date, any other value as the end date.
     */
    private View.OnClickListener onDateChanged(final TextView dateTextView, final int whichDate){
        return new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = DatePickerFragment.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // The picker's month is zero-based: month 2, day 5 shows as MAR 5, without
                        // the zero padding of the initial MMM dd text.
                        dateTextView.setText(monthMap.get(month+1)+" "+day);
                        // Calendar.set keeps the current time of day, but only the date part
                        // reaches the yyyy-MM-dd string.
                        final Calendar cal = Calendar.getInstance();
                        cal.set(year, month, day);
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd" );
                        String cdate = formatter.format(cal.getTime());
                        if(whichDate==0){
                            arr_start_date_fetched_from_user = cdate;
                        } else {
                            arr_end_date_fetched_from_user = cdate;
                        }
                        System.out.println("alex in onclick listener for date");
                    }
                });
                newFragment.show(getFragmentManager(), "datePicker");
            }};
    }

    /**
     * Returns matching airport names in the order the helper lists them; the array length equals
     * the match count, so no match gives an empty array.
     */
    public String[] getAirportNamesFromdb(String searchTerm) {
        String[] airportNames;
        System.out.println("eli: searchTerm before: " + searchTerm);
        // A term containing Int'l is searched as Intl.
        searchTerm = searchTerm.replace("Int'l", "Intl");
        System.out.println("eli: searchTerm after: " + searchTerm);
        // Before networkDoneStatus becomes nonzero the database is not read, and a single blank
        // entry is returned.
        if(Constants.networkDoneStatus==0){
            airportNames = new String[]{" "};
        } else {
            LufthansaDbHelper lufthansaDbHelper = LufthansaDbHelper.getInstance(getActivity());
            List<MatchedAirportName> matchedAirportNames = lufthansaDbHelper.readMatchedAirportNames(searchTerm);
            int rowCount = matchedAirportNames.size();
            int x = 0;
            airportNames = new String[rowCount];
            for (MatchedAirportName record : matchedAirportNames ) {
                airportNames[x++] = record.airportName;
            }
        }
        return airportNames;
    }

    /*
    * Listener for autocompltetextview text changes.
    */
    public class CustomAutoCompleteTextViewChangedListener implements TextWatcher {
        public static final String TAG = "DepAirportListener";

        Context context;

        public CustomAutoCompleteTextViewChangedListener(Context context){
            this.context = context;
        }

        @Override
        public void onTextChanged(CharSequence userInput, int start, int before, int count) {

            Log.e(TAG, "User input: " + userInput);
            String searchTerm = userInput.toString();
            searchTerm = searchTerm.replaceAll("'", "'");
            System.out.println("dana: searchTerm  " + searchTerm);
            // On SQLiteException the trace is printed and listofAirports keeps its old value, so
            // the rebuilt adapter repeats the last suggestions.
            try {
                listofAirports = getAirportNamesFromdb(searchTerm);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }

            // Updating the adapter for suggestion
            airportAdapterForSuggestion.notifyDataSetChanged();
            // A new adapter is needed because ArrayAdapter holds the array it was built with, so
            // assigning listofAirports does not change the old one.
            airportAdapterForSuggestion = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_spinner_dropdown_item, listofAirports);
            arrivalAirportAutoCompleteTextView.setAdapter(airportAdapterForSuggestion);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

}
