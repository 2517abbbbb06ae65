/*
 * Builds a form for asking flight status by airline and flight number, and hands the request to
 * the host activity. The host is cast to onNetworkFetchNeeded and getValuesFromdb in onAttach, and
 * that must happen before the search button is clicked. onCreate fills monthMap before any
 * date-picker callback reads it. onCreateView wires the spinner, the date label and the button.
 * date_fetched_from_user starts as today's date and is replaced by onDateSet; the click sends it
 * together with the airline code joined to the typed number. Choosing a spinner item writes
 * Constants.selectedAirline, and applyThemeinFlightStatusRequest then recolours the form from that
 * shared value.
 */
package com.beldanix.lufthansa.lh.Fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldanix.lufthansa.lh.Network.onNetworkFetchNeeded;
import com.beldanix.lufthansa.lh.R;
import com.beldanix.lufthansa.lh.Utils.Constants;
import com.beldanix.lufthansa.lh.database.getValuesFromdb;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Screen for requesting flight status by airline and flight number. The spinner position, the
 * spinner label and Constants.selectedAirline (LH, LX, OS) must stay in step across
 * onItemSelected, the search click and applyThemeinFlightStatusRequest.
 */
public class NumberRequestFragment extends Fragment {
    Spinner spinner;
    ImageView flightstatusnumbertopimage;
    ImageView road;
    CardView flightSliderLayoutCard;
    /**
     * Date sent with the request, in yyyy-MM-dd form. onCreateView sets it to today, and each date
     * picked in the dialog replaces it.
     */
    String date_fetched_from_user;
    EditText flightNumberEditText;
    EditText flightNumberDateEditText;
    /**
     * Filled only by the search click, with the airline code placed before the typed digits, for
     * example "LH" and "400" give "LH400".
     */
    String flightNumber;
    /**
     * Read from the date edit text on each click and only printed; the request sends
     * date_fetched_from_user instead.
     */
    String flightNumberDate;

    /**
     * Set in onAttach from the host activity. The search click calls it, so the fragment must be
     * attached before a click.
     */
    onNetworkFetchNeeded networkFetchNeededCallback;
    /**
     * Cast in the same try block as networkFetchNeededCallback, so a host that lacks
     * getValuesFromdb also makes onAttach throw.
     */
    getValuesFromdb getValuesFromdbCallback;
    TextView date;
    TextView date_title;
    View view_below_date;
    TextView flight_number_title;
    View view_below_flight_number;

    /**
     * Maps a 1-based month number to a three-letter label. onDateSet looks it up with month+1,
     * because DatePicker months start at 0.
     */
    private HashMap<Integer,String> monthMap = new HashMap<>();

    /**
     * Returns a new instance without an arguments bundle; all state is built in onCreate and
     * onCreateView.
     */
    public static Fragment getInstance(){
        NumberRequestFragment numberRequestFragment = new NumberRequestFragment();

        return numberRequestFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Keys run from 1 to 12, so month+1 in onDateSet always finds a label, for example picker
        // month 0 gives key 1, "JAN".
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
        monthMap.put(11,"NOV");
        monthMap.put(12,"DEC");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // setActionBarTitle casts the activity to AppCompatActivity and uses its support action
        // bar, so the host must be one and must have that bar.
        setActionBarTitle("Flight status");
        // List order is significant: positions 0, 1 and 2 must match LH, LX and OS in
        // onItemSelected and loadTopFlightIcon. The label text must also match the case strings in
        // the search click exactly.
        List<String> categories = new ArrayList<String>();
        categories.add("Lufthansa(LH)");
        categories.add("Swiss Air(LX)");
        categories.add("Austrian(OS)");

        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.flight_status_by_number_request, container, false);
        flightNumberEditText = (EditText)rootView.findViewById(R.id.enter_flight_number_edittext);
        flightNumberDateEditText = (EditText)rootView.findViewById(R.id.enter_flight_number_date_edittext);
        flightNumberSearchButton = (FloatingActionButton)rootView.findViewById(R.id.search_flight_number_fab);
        spinner = (Spinner)rootView.findViewById(R.id.spinner);
        flightstatusnumbertopimage = (ImageView)rootView.findViewById(R.id.get_flight_status_number_image);
        flightSliderLayoutCard = (CardView)rootView.findViewById(R.id.flightsliderlayoutcard);
        flight_number_title = (TextView)rootView.findViewById(R.id.flight_number_title);
        view_below_flight_number = rootView.findViewById(R.id.view_below_flightNumber);
        date_title = (TextView)rootView.findViewById(R.id.date_title);
        view_below_date = rootView.findViewById(R.id.view_below_date);

        // R.layout.spinner_item draws the closed spinner, while the open list uses the platform
        // dropdown layout.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        date = (TextView)rootView.findViewById(R.id.date_textView);
        // The label and the request field hold the same day in two formats: "MMM dd" for display
        // and yyyy-MM-dd for sending.
        date.setText(getCurrentDate(0));
        date_fetched_from_user = getCurrentDate(1);
        date.setOnClickListener(onDateChanged(date));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadTopFlightIcon(position,flightstatusnumbertopimage);
                // A position outside 0 to 2 leaves Constants.selectedAirline as it was, so the
                // theme below keeps the previous airline.
                switch (position) {
                    case 0:
                        Constants.selectedAirline = Constants.LH;
                        break;

                    case 1:
                        Constants.selectedAirline = Constants.LX;
                        break;
                    case 2:
                        Constants.selectedAirline = Constants.OS;
                        break;

                }
               // Runs after the switch because the theme reads Constants.selectedAirline rather
               // than the position.
               applyThemeinFlightStatusRequest();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        flightNumberSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Switches on the label text rather than the position. Changing a label in
               // categories without changing its case string here makes the click fall to default.
               String selectedAirlines =  spinner.getSelectedItem().toString();
                String flightCode;
                switch (selectedAirlines){
                    case "Lufthansa(LH)":
                        flightCode = "LH";
                        Constants.selectedAirline = Constants.LH;
                        break;

                    case "Swiss Air(LX)":
                        flightCode = "LX";
                        Constants.selectedAirline = Constants.LX;
                        break;
                    case "Austrian(OS)":
                        flightCode = "OS";
                        Constants.selectedAirline = Constants.OS;
                        break;
                    // Falls back to the code "LH" but does not touch Constants.selectedAirline, so
                    // the theme and the sent code can disagree.
                    default:
                        flightCode = "LH";
                        break;

                }
                flightNumber = flightNumberEditText.getText().toString();
                flightNumberDate = flightNumberDateEditText.getText().toString();
                // The typed text is not trimmed or checked, so an empty field with Swiss selected
                // sends just "LX".
                flightNumber = flightCode+flightNumber;
                networkFetchNeededCallback.flightStatusByNumberCallBack(flightNumber,date_fetched_from_user, Constants.FLIGHT_STATUS_REQUEST);
                System.out.println("trace flightnumber and date: " + flightNumber + flightNumberDate);
                // Hides the keyboard for both fields; each call uses that field's own window
                // token.
                dismissKeyboard(flightNumberEditText);
                dismissKeyboard(flightNumberDateEditText);
            }
        });

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // On API 23 and up the framework calls this overload. Its super call reaches
        // onAttach(Activity), which then only prints.
        if (context instanceof Activity) {
            System.out.println("trace: context instance of activity");
            try {
                networkFetchNeededCallback = (onNetworkFetchNeeded) context;
                getValuesFromdbCallback = (getValuesFromdb)context;
            } catch (ClassCastException e) {
                // Replaces the original exception. The message names only onNetworkFetchNeeded,
                // even when getValuesFromdb is the interface missing.
                throw new ClassCastException(context.toString()
                        + "must implement onNetworkFetchNeeded");
            }
        }else{
            System.out.println("trace: context is not instance of activity in routerequestfragment");
        }
    }

    /**
     * Sets the callbacks when running below API 23.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // From API 23 onAttach(Context) has already set both callbacks, so this branch only sets
        // them on older versions.
        if(Build.VERSION.SDK_INT <Build.VERSION_CODES.M) {
            System.out.println("trace: build.version_codes.M is lesser");
            try {
                networkFetchNeededCallback = (onNetworkFetchNeeded) activity;
                getValuesFromdbCallback = (getValuesFromdb)activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + "must implement onNetworkFetchNeeded");
            }
        }else{
            System.out.println("trace: build.version_codes.M is greater");
        }
    }

    /**
     * Hides the soft keyboard for the window that holds editText; flag 0 means no extra hide
     * conditions.
     */
    private void dismissKeyboard(EditText editText){
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    FloatingActionButton flightNumberSearchButton;
    private void setActionBarTitle(String title){
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(title);
    }

    /**
     * Maps the shared airline code to a background and a foreground colour resource. GW has a case
     * here, but this screen's spinner never selects it.
     */
    private void applyThemeinFlightStatusRequest(){

        // An airline code outside LH, LX, OS and GW leaves both colours at 0. That 0 is then passed to
        // ContextCompat.getColor as a resource id.
        int baseColor = 0,textColor=0;
        switch (Constants.selectedAirline){

            case Constants.LH:
                baseColor = R.color.lufthansa_yellow;
                textColor = R.color.lufthansa_blue;
                break;
            case Constants.LX:
                baseColor = R.color.swiss_red;
                textColor = R.color.swiss_white;
                break;
            case Constants.OS:
                baseColor = R.color.austrian_grey;
                textColor = R.color.austrian_red;
                break;
            case Constants.GW:
                baseColor = R.color.germanwings_brown;
                textColor = R.color.germanwings_yellow;
                break;
        }

        applyThemeChangesForFlightStatusRequest(baseColor,textColor);

    }

    /**
     * baseColor fills the card background. textColor paints the titles, the underline views, both
     * edit texts and the date label; the date's last setTextColor is the one that takes effect.
     */
    private void applyThemeChangesForFlightStatusRequest(int baseColor, int textColor) {

        date.setTextColor(ContextCompat.getColor(getActivity(), R.color.swiss_white));
        flightSliderLayoutCard.setCardBackgroundColor(ContextCompat.getColor(getActivity(),baseColor));
        flightNumberEditText.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        flightNumberDateEditText.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        flight_number_title.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        view_below_flight_number.setBackgroundColor(ContextCompat.getColor(getActivity(),textColor));
        date_title.setTextColor(ContextCompat.getColor(getActivity(),textColor));
        view_below_date.setBackgroundColor(ContextCompat.getColor(getActivity(),textColor));
        date.setTextColor(ContextCompat.getColor(getActivity(),textColor));
    }

    /**
     * Type 0 gives "MMM dd" for the label and type 1 gives yyyy-MM-dd for the request; any other
     * value returns "". SimpleDateFormat uses the default locale here, so the "MMM" text follows
     * the device language.
     */
    private String getCurrentDate(int type){
        Calendar c = Calendar.getInstance();
        String formattedDateForSending="";
        switch (type){
            case 0:
                SimpleDateFormat df = new SimpleDateFormat("MMM dd");
                formattedDateForSending = df.format(c.getTime());
                break;
            case 1:
                SimpleDateFormat mdf = new SimpleDateFormat("yyyy-MM-dd");
                formattedDateForSending = mdf.format(c.getTime());
                break;
            default:
                break;
        }
        return formattedDateForSending;
    }
    /**
     * Returns a click listener that opens DatePickerFragment. The chosen day updates both the
     * visible label and date_fetched_from_user.
     */
    private View.OnClickListener onDateChanged(final TextView dateTextView){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogFragment newFragment = DatePickerFragment.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {

                        // Month is 0-based and the day is not zero-padded, for example month 2 and
                        // day 5 show "MAR 5", where the first load showed "MMM dd".
                        dateTextView.setText(monthMap.get(month+1)+" "+day);
                        // The calendar keeps the current time of day, but only the date part is
                        // formatted, so the time has no effect on the result.
                        Calendar cal = Calendar.getInstance();
                        cal.set(year,month,day);
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        date_fetched_from_user = formatter.format(cal.getTime());

                        System.out.println("trace in onclick listener for date");
                    }
                });
                newFragment.show(getFragmentManager(), "datePicker");


            }

        };
    }

    /**
     * Uses the same position order as the spinner labels; any other position leaves the current
     * image in place.
     */
    private void loadTopFlightIcon(int position, ImageView imageView) {
        switch (position) {
            case 0:
                loadImage(R.drawable.lufthansa_blue, imageView);
                break;
            case 1:
                loadImage(R.drawable.lx, imageView);
                break;
            case 2:
                loadImage(R.drawable.os, imageView);
                break;
        }
    }

    /**
     * Glide is tied to the activity, so loads follow that activity's lifecycle.
     */
    private void loadImage(int drawable, ImageView imageView) {
        Glide.with(getActivity()).load(drawable).into(imageView);
    }
}
