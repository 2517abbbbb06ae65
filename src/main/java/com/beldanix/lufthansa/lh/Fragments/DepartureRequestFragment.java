/*
 * Builds a screen where the user types a departure airport, picks it from suggestions read from
 * the local database, picks a start and an end date, and sends the airport code and both dates to
 * the host activity. Each keystroke makes the text watcher query LufthansaDbHelper for matching
 * names and swap in a new suggestion adapter. Picking a suggestion looks up its code through
 * fetchAirportCode. Each date is kept twice: a short label on the screen and a "yyyy-MM-dd" string
 * in a field, which is what the search sends. The host activity must implement
 * onNetworkFetchNeeded and getValuesFromdb, which are cast in onAttach. Both database paths are
 * skipped while Constants.networkDoneStatus is 0.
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

public class DepartureRequestFragment extends Fragment{
    onNetworkFetchNeeded networkFetchNeededCallback;
    CustomAutoCompleteTextView departureAirportAutoCompleteTextView;
    TextView airportItemSelected;
    ArrayAdapter<String> airportAdapterForSuggestion;
    getValuesFromdb getValuesFromdbCallback;
    /**
     * Code sent by the search button. It is overwritten by fetchAirportCode, which falls back to
     * the picked name itself when no code is found.
     */
    String airportCodeForSelected;
    FloatingActionButton departureSearchButton;
    /**
     * Request-form end date in "yyyy-MM-dd". It is set to today in onCreateView and replaced by
     * the date picker when whichDate is not 0.
     */
    String dep_end_date_fetched_from_user;
    TextView depStartDate;
    TextView depEndDate;
    /**
     * Request-form start date in "yyyy-MM-dd". It is set to today in onCreateView and replaced by
     * the date picker when whichDate is 0.
     */
    String dep_start_date_fetched_from_user;
    ImageView airbusIcon;
    ImageView depBackground;
    public String[] listofAirports;
    /**
     * Keys run from 1 to 12. onDateSet adds 1 to the zero-based Calendar month before the lookup.
     */
    private HashMap<Integer, String> monthMap = new HashMap<Integer, String>();

    /**
     * A public no-argument constructor is needed so the framework can recreate the fragment.
     * getInstance uses it too.
     */
    public DepartureRequestFragment() {
    }

    public static Fragment getInstance() {
        Fragment fragment = new DepartureRequestFragment();

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default airport code until the user picks a suggestion, so the search button always has
        // a code to send. Set here, not with the view, so a pick outlives the way back to the
        // screen, whose field shows the picked name again.
        airportCodeForSelected="MUC";
        monthMap.put(1,"JAN");
        monthMap.put(2,"FEB");
        monthMap.put(3,"MAR");
        monthMap.put(4,"APR");
        monthMap.put(5,"MAY");
        monthMap.put(6,"JUN");
        monthMap.put(7,"JUL");
        monthMap.put(8,"AUG");
        monthMap.put(9,"SEP");
        monthMap.put(10,"OCT");
        monthMap. put(11,"NOV");
        monthMap.put(12,"DEC");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        setActionBarTitle("Flights departing from");
        View rootView = inflater.inflate(R.layout.departure_request_fragment, container, false);

        // Must run before the listener and adapter calls below, because the view fields are null
        // until they are found here.
        initializeTextViews(rootView);
        loadImage(R.drawable.route_bg,depBackground);
        loadImage(R.drawable.front_page_second_icon,airbusIcon);

        departureAirportAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int itemPosition, long itemId) {
                // The dropdown rows come from android.R.layout.simple_dropdown_item_1line or
                // simple_spinner_dropdown_item, whose root is a TextView, so the clicked row can
                // be cast and read directly.
                airportItemSelected=(TextView) itemView;
                departureAirportAutoCompleteTextView.setText(airportItemSelected.getText().toString());

                System.out.println("robin: selected airport is : " +airportItemSelected.getText().toString());


                airportCodeForSelected  = fetchAirportCode(airportItemSelected.getText().toString());

            }
        });
        departureAirportAutoCompleteTextView.addTextChangedListener(new CustomAutoCompleteTextViewChangedListener(getActivity()));
        // Single placeholder entry shown until the first keystroke replaces the list through the
        // text watcher.
        listofAirports = new String[]{"Enter airport name..."};

        airportAdapterForSuggestion = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_dropdown_item_1line, listofAirports);

        departureAirportAutoCompleteTextView.setAdapter(airportAdapterForSuggestion);

        // Both dates default to today. The view gets the "MMM dd" label form and the fields get
        // the "yyyy-MM-dd" form, so a search with no picks asks for today only.
        depStartDate.setText(getCurrentDate(0));
        dep_start_date_fetched_from_user=getCurrentDate(1);
        depEndDate.setText(getCurrentDate(0));
        dep_end_date_fetched_from_user=getCurrentDate(1);


        // The second argument tells the picker callback which field to write: 0 for the start
        // date, any other value for the end date.
        depStartDate.setOnClickListener(onDateChanged(depStartDate,0));
        depEndDate.setOnClickListener(onDateChanged(depEndDate,1));




        departureSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends whatever the fields hold at the moment of the tap. With no suggestion
                // picked, this is the default code set in onCreate.
                networkFetchNeededCallback.flightStatusByDepartureCallBack(airportCodeForSelected,dep_start_date_fetched_from_user,dep_end_date_fetched_from_user,Constants.FLIGHT_STATUS_REQUEST_DEPARTURE);

            }
        });




        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The casts only run for an Activity host. A host lacking either interface fails here with
        // a ClassCastException rather than later on a tap.
        if (context instanceof Activity){
        try {
            networkFetchNeededCallback = (onNetworkFetchNeeded) context;
            getValuesFromdbCallback = (getValuesFromdb) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement onNetworkFetchNeeded");
        }}

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below M the framework calls only this overload, so it does the casts itself. From M on,
        // the Context overload does them, and this branch only logs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //here I am using a deprecated thing for new versions i should use the above onAttach
            System.out.println("alex: build.version_codes.M is lesser");
            try {
                networkFetchNeededCallback = (onNetworkFetchNeeded) activity;
                getValuesFromdbCallback = (getValuesFromdb) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + "must implement onNetworkFetchNeeded");
            }

        }
        else {

            System.out.println("alex: build.version_codes.M is greater");
        }



    }

    /**
     * Assumes the host is an AppCompatActivity with a support action bar. Otherwise the cast or
     * the title call fails.
     */
    private void setActionBarTitle(String title) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
    }

    /**
     * Returns a click listener that opens DatePickerFragment. The chosen date is written both to
     * the tapped label and to the start or end request field.
     */
    private View.OnClickListener onDateChanged(final TextView dateTextView, final int whichDate) {
        return new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = DatePickerFragment.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months are zero-based. For example, month 2 and day 5 give
                        // the label "MAR 5", and the formatter below gives a request string ending
                        // in "-03-05".
                        dateTextView.setText(monthMap.get(month+1)+" "+day);
                        // Calendar.getInstance carries the current time of day. Only the date part
                        // reaches the string, because the pattern has no time fields.
                        Calendar cal = Calendar.getInstance();
                        cal.set(year, month, day);
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String cdate = formatter.format(cal.getTime());
                        if(whichDate == 0){
                            dep_start_date_fetched_from_user=cdate;
                        }else {

                            dep_end_date_fetched_from_user=cdate;
                        }
                        System.out.println("alex in onclick listener for date");
                    }
                });
                newFragment.show(getFragmentManager(), "datePicker");

            };
        };
    }
    /**
     * Type 0 gives the "MMM dd" label and type 1 the "yyyy-MM-dd" request form. Any other value
     * returns an empty string.
     */
    private String getCurrentDate(int typeOfDate){
        Calendar c =Calendar.getInstance();
        String formattedDateForSending="";
        switch (typeOfDate){
            case 0:// text view meant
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
     * Looks up every view the fragment uses. All of them must exist in departure_request_fragment,
     * or the later calls on these fields fail.
     */
    private void initializeTextViews(View view){
        departureAirportAutoCompleteTextView = (CustomAutoCompleteTextView) view.findViewById(R.id.departure_request_autocomplete);
        depStartDate =(TextView) view.findViewById(R.id.dep_start_date);
        depEndDate =(TextView) view.findViewById(R.id.dep_end_date);
        departureSearchButton = (FloatingActionButton) view.findViewById(R.id.search_flight_number_departure_fab);
        depBackground = (ImageView) view.findViewById(R.id.dep_bg_view);
        airbusIcon = (ImageView) view.findViewById(R.id.airbus_icon);


    }


    //loading background from glide

    private void loadImage(int drawable, ImageView imageView) {

        // Glide is tied to the host activity, so the load follows that activity's lifecycle.
        Glide.with(getActivity())
                .load(drawable)
                .into(imageView);

    }

    /**
     * On each text change, re-reads matching airport names and installs a fresh adapter built from
     * them.
     */
    public class CustomAutoCompleteTextViewChangedListener implements TextWatcher {
        public static final String TAG = "DepAirportListener";
        Context context;

        public CustomAutoCompleteTextViewChangedListener(Context context) {
            this.context = context;
        }

        @Override
        public void onTextChanged(CharSequence userInput, int start, int before, int count) {

            // if you want to see in the logcat what the user types
            Log.e(TAG, "User input: " + userInput);
            String searchTerm = userInput.toString();
            searchTerm.replaceAll("'","'");
            System.out.println("casey: searchTerm" +"  "+searchTerm);



            // If the query throws SQLiteException, listofAirports keeps its previous array, so the
            // old suggestions are shown again.
            try {
                listofAirports = getAirportNamesFromdb(searchTerm);
            }catch(SQLiteException e){

                e.printStackTrace();
            }

            airportAdapterForSuggestion.notifyDataSetChanged();

            // A new adapter is needed because the old one still holds the array it was built with.
            // Reassigning listofAirports does not reach it.
            airportAdapterForSuggestion = new ArrayAdapter<String>(getActivity(),

                    android.R.layout.simple_spinner_dropdown_item, listofAirports);

            departureAirportAutoCompleteTextView.setAdapter(airportAdapterForSuggestion);

        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void afterTextChanged(Editable arg0) {

        }

    }

    /**
     * Turns a picked airport name into its code through the database. It returns the name
     * unchanged when networkDoneStatus is 0, when the cursor is null, or when the cursor has no
     * row.
     */
    private String fetchAirportCode(String airportName){
        if(Constants.networkDoneStatus!=0 ) {
            LufthansaDbHelper lufthansaDbHelper=  LufthansaDbHelper.getInstance(getActivity());

            Cursor cursor = lufthansaDbHelper.getAirportCodeFromName(airportName);
            if(cursor==null){

                System.out.println("alex while fetching aircraft name, the cursor is null");

            }
            else {

                // The cursor starts before the first row, so it must be moved before reading. With
                // no rows, getString throws CursorIndexOutOfBoundsException and the name stays the
                // result.
                cursor.moveToFirst();
                try {
                    airportName = cursor.getString(cursor.getColumnIndexOrThrow("airportcode"));

                } catch (CursorIndexOutOfBoundsException e) {


                } finally {
                    // Runs on both the success and the exception path, so the cursor is always
                    // released once it is non-null.
                    cursor.close();
                }



            }
        }
        return airportName;
    }

    /**
     * Rewrites "Int'l" to "Intl" before querying, so input like "X Int'l" is searched as "X Intl".
     * While networkDoneStatus is 0 it returns a single blank entry instead of querying.
     */
    public String[] getAirportNamesFromdb(String searchTerm){
        System.out.println("jamie: searchTerm before: " +searchTerm);
        String modifiedsearch = searchTerm.replace("Int'l","Intl");
        System.out.println("jamie: searchTerm after: " +modifiedsearch);


        List<MatchedAirportName> matchedAirportNames;
        String[] item;
        if (Constants.networkDoneStatus==0) {
            item=new String[]{" "};
        }
        else{

            LufthansaDbHelper lufthansaDbHelper=  LufthansaDbHelper.getInstance(getActivity());
            matchedAirportNames = lufthansaDbHelper.readMatchedAirportNames(modifiedsearch);

            int rowCount = matchedAirportNames.size();
            // The array is sized to the match count and filled in list order. An empty match list
            // gives an empty array and no suggestions.
            item=new String[rowCount];
            int x=0;
            for(MatchedAirportName record : matchedAirportNames){
                item[x]=record.airportName;
                x++;
            }

        }
       return item;

    }


}
