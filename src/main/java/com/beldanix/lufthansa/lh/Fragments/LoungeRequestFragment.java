/*
 * Builds a lounge search from three inputs: an auto-complete field for the airport, a primary
 * spinner choosing cabin class or tier code, and a secondary spinner whose list follows that
 * choice. Typing reloads airport suggestions from the local database, and picking one resolves the
 * name to an airport code through fetchAirportCode. The listeners keep the current choices in
 * loungePrimarySelected, cabinClassSelected, tierCodeSelected and airportCodeForSelected. The
 * search button reads these fields and hands them to the host's
 * onNetworkFetchNeeded.loungeCallback. The database is only read once Constants.networkDoneStatus
 * is non-zero.
 */
package com.beldanix.lufthansa.lh.Fragments;

import android.app.Activity;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldanix.lufthansa.lh.Network.onNetworkFetchNeeded;
import com.beldanix.lufthansa.lh.R;
import com.beldanix.lufthansa.lh.Utils.Constants;
import com.beldanix.lufthansa.lh.Utils.CustomAutoCompleteTextView;
import com.beldanix.lufthansa.lh.Utils.MatchedAirportName;
import com.beldanix.lufthansa.lh.database.LufthansaDbHelper;

import java.util.ArrayList;
import java.util.List;

public class LoungeRequestFragment extends Fragment {

    CustomAutoCompleteTextView loungeAirport;
    ImageView loungeBackground;
    /**
     * Only loungePrimarySelected is initialised, to "cabin", which matches primary spinner
     * position 0; the other three stay null until the user picks an airport or a secondary item.
     */
    String airportCodeForSelected,cabinClassSelected,tierCodeSelected,loungePrimarySelected = "cabin";
    TextView airportItemSelected;
    ArrayAdapter<String> airportAdapterForSuggestion,loungeSubCategoryAdapter;
    /**
     * Current suggestion array; the text watcher replaces it on every keystroke.
     */
    public String[] listofAirports;
    List<String> showList;
    FloatingActionButton loungeSearchButton;
    onNetworkFetchNeeded networkFetchNeededCallback;

    public static Fragment getInstance() {
        LoungeRequestFragment loungeRequestFragment = new LoungeRequestFragment();
        return loungeRequestFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setActionBarTitle("Lounges in");
        // The order of these labels must match the primary listener's switch: position 0 is cabin,
        // 1 is tier.
        List<String> loungePrimaryCategory = new ArrayList<String>();
        loungePrimaryCategory.add("CABIN CLASS");
        loungePrimaryCategory.add("TIER CODE");
        // Order must match the secondary switch for cabin: positions 0 to 3 map to F, C, E, M.
        List<String> cabinClassCategories = new ArrayList<String>();
        cabinClassCategories.add("First(F)");
        cabinClassCategories.add("Business(C)");
        cabinClassCategories.add("Premium Economy(E)");
        cabinClassCategories.add("Economy(M)");
        // Order must match the secondary switch for tiers: positions 0 to 3 map to HON, SEN, FTL,
        // SGC.
        List<String> tierCodeCategories = new ArrayList<String>();
        tierCodeCategories.add("HON (Honor)");
        tierCodeCategories.add("SEN (Senator)");
        tierCodeCategories.add("FTL (Frequent Traveller)");
        tierCodeCategories.add("SGC (Star Alliance Gold Card");
        View rootView = inflater.inflate(R.layout.lounge_request, container, false);
        // Must run before loadImage and the listener set-up below, which use the fields it
        // assigns.
        initializeTextViews(rootView);
        Spinner loungePrimaryCategorySpinner = (Spinner) rootView.findViewById(R.id.lounge_cabin_class_spinner);
        final Spinner loungeSecondaryCategorySpinner = (Spinner) rootView.findViewById(R.id.lounge_tier_code_spinner);
        loadImage(R.drawable.lounge_bg, loungeBackground);
        loungeAirport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismissKeyboard(loungeAirport);
                // The clicked dropdown row is cast to TextView; this holds for the one-line system
                // item layouts the suggestion adapters use.
                airportItemSelected = (TextView) view;
                String airportName = airportItemSelected.getText().toString();
                loungeAirport.setText(airportName);
                System.out.println("robin: selected airport is : " + airportName);
                airportName = airportName.replaceAll("'", "'");
                // If the database has a row for the name, the code is stored; otherwise the full
                // name itself becomes airportCodeForSelected.
                airportCodeForSelected = fetchAirportCode(airportName);
            }
        });
        loungeAirport.addTextChangedListener(new CustomAutoCompleteTextViewChangedListener(getActivity()));
        // A one-entry placeholder list shows in the dropdown until the first keystroke replaces
        // it.
        listofAirports = new String[]{"Enter airport name..."};
        airportAdapterForSuggestion = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, listofAirports);
        loungeAirport.setAdapter(airportAdapterForSuggestion);
        // The fields outlive the view, so a recreated view starts with whichever list the last
        // primary choice selected.
        if (loungePrimarySelected.equals("cabin")) {
            showList = cabinClassCategories;
        } else {
            showList = tierCodeCategories;
        }
        loungeSubCategoryAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item, showList);
        loungeSubCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        loungeSecondaryCategorySpinner.setAdapter(loungeSubCategoryAdapter);
        // Only the code of the current primary category is updated; the other category's field
        // keeps its earlier value, and the search button ignores it.
        loungeSecondaryCategorySpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Example: with "tier" active, position 2 sets tierCodeSelected to "FTL"
                        // and leaves cabinClassSelected unchanged.
                        if (loungePrimarySelected.equals("cabin")){
                            switch (position) {
                                case 0:
                                    //first
                                    cabinClassSelected = "F";
                                    break;
                                case 1:
                                    //business
                                    cabinClassSelected = "C";
                                    break;
                                case 2:
                                    //premium economy
                                    cabinClassSelected = "E";
                                    break;
                                case 3:
                                    //economy
                                    cabinClassSelected = "M";
                                    break;
                            }
                        }
                        else{
                            switch (position) {
                                case 0:
                                    //HON
                                    tierCodeSelected = "HON";
                                    break;
                                case 1:
                                    //SEN
                                    tierCodeSelected = "SEN";
                                    break;
                                case 2:
                                    //FTL
                                    tierCodeSelected = "FTL";
                                    break;
                                case 3:
                                    //SGC
                                    tierCodeSelected = "SGC";
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
        final ArrayAdapter<String> loungePrimaryAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, loungePrimaryCategory);
        loungePrimaryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        loungePrimaryCategorySpinner.setAdapter(loungePrimaryAdapter);
        loungePrimaryCategorySpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Each choice records the category and gives the secondary spinner a
                        // freshly built adapter over the matching list, instead of changing the
                        // shared adapter's contents.
                        switch (position) {
                            case 0:
                                //CABIN CLASS chosen
                                loungePrimarySelected = "cabin";
                                showList = cabinClassCategories;
                                loungeSubCategoryAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item, showList);
                                loungeSubCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                loungeSecondaryCategorySpinner.setAdapter(loungeSubCategoryAdapter);
                                break;
                            case 1:
                                //TIER CODE chosen
                                loungePrimarySelected = "tier";
                                showList = tierCodeCategories;
                                loungeSubCategoryAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item, showList);
                                loungeSubCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                loungeSecondaryCategorySpinner.setAdapter(loungeSubCategoryAdapter);
                       }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
        loungeSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CABIN marks a cabin class request and TIER a tier code request for loungeCallback.
                // The airport or code may still be null if the user never made a selection.
                if (loungePrimarySelected.equals("cabin")){
                    networkFetchNeededCallback.loungeCallback(airportCodeForSelected, cabinClassSelected, Constants.CABIN);
                }
                else{
                    networkFetchNeededCallback.loungeCallback(airportCodeForSelected, tierCodeSelected, Constants.TIER);
                }
            }
        });
        return rootView;
    }
    /**
     * Glide loads the drawable into the view, with the request tied to the host activity.
     */
    private void loadImage(int drawableImageId, ImageView imageView) {
        Glide.with(getActivity())
                .load(drawableImageId)
                .into(imageView);
    }
    /**
     * Finds the views the rest of onCreateView uses, so it must run before any of them is touched.
     */
    private void initializeTextViews(View rootView) {
        loungeAirport =(CustomAutoCompleteTextView) rootView.findViewById(R.id.lounge_dep_airport_autocomplete);
        loungeBackground = (ImageView) rootView.findViewById(R.id.lounge_background);
        loungeSearchButton =(FloatingActionButton) rootView.findViewById(R.id.lounge_search_button);

    }
    /**
     * Requires the host to be an AppCompatActivity with a support action bar set.
     */
    private void setActionBarTitle(String title) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
    }

    /**
     * From API 23 the framework calls this overload; a context that is not an Activity leaves the
     * callback unset.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        // When using onAttach(Context) API 23
        if (context instanceof Activity) {
            try {
                networkFetchNeededCallback  = (onNetworkFetchNeeded) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + "must implement onNetworkFetchNeeded");
            }
        }
    }

    /**
     * Below API 23 only this overload is called, so it sets the callback there; on newer levels
     * onAttach(Context) already did.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            System.out.println("alex: build.version_codes.M is lesser");
            try {
                networkFetchNeededCallback  = (onNetworkFetchNeeded) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + "must implement onNetworkFetchNeeded");
            }
        } else {
            System.out.println("alex: build.version_codes.M is greater");
            //onAttach(context) is used instead
        }
    }
    /**
     * An inner class, so it can replace listofAirports and the adapter on loungeAirport in the
     * enclosing fragment.
     */
    public class CustomAutoCompleteTextViewChangedListener implements TextWatcher {
        public static final String TAG = "DepAirportListener";

        Context context;

        public CustomAutoCompleteTextViewChangedListener(Context context) {
            this.context = context;
        }

        @Override
        public void onTextChanged(CharSequence userInput, int start, int before, int count) {
            Log.e(TAG, "User input: " + userInput);

            String searchTerm = userInput.toString();
            searchTerm.replaceAll("'", "'");
            System.out.println("casey: searchTerm  " + searchTerm);
            try {
                listofAirports = getAirportNamesFromdb(searchTerm);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
            // Notifies the old adapter just before it is replaced.
            airportAdapterForSuggestion.notifyDataSetChanged();
            airportAdapterForSuggestion = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, listofAirports);
            loungeAirport.setAdapter(airportAdapterForSuggestion);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    /**
     * Returns the first row's airportcode value. The name comes back unchanged before any network
     * fetch, when the cursor is null, or when no row matches.
     */
    private String fetchAirportCode(String airportName) {
        //if database has nothing for this airport name, then let it be the same as what was send
        if (Constants.networkDoneStatus != 0) {
            LufthansaDbHelper lufthansaDbHelper = LufthansaDbHelper.getInstance(getActivity());
            Cursor cursor = lufthansaDbHelper.getAirportCodeFromName(airportName);
            if (null == cursor) {
                System.out.println("alex while fetching aircraft name, the cursor is null");
            } else {
                // On an empty cursor moveToFirst fails, and the getString below then throws
                // CursorIndexOutOfBoundsException, which is caught so the name passes through. The
                // cursor is closed in every case.
                cursor.moveToFirst();
                try {
                    airportName = cursor.getString(cursor.getColumnIndexOrThrow("airportcode"));
                } catch (CursorIndexOutOfBoundsException cursorIndexOutOfBoundsException) {
                    //does nothing. clause to prevent crash
                } finally {
                    cursor.close();
                }
            }
        }
        return airportName;
    }
    public String[] getAirportNamesFromdb(String searchTerm) {
        //fetch from the db only once a network request has completed
        System.out.println("sar: searchTerm before: "+searchTerm);
        // Example: "Frankfurt Int'l" becomes "Frankfurt Intl" before the lookup.
        searchTerm = searchTerm.replace("Int'l","Intl");
        System.out.println("sar: searchTerm after: "+searchTerm);
        // Until a network request has finished, a single one-space entry is returned instead of
        // querying the database.
        if (Constants.networkDoneStatus == 0) {
            return new String[]{" "};
        }
        LufthansaDbHelper lufthansaDbHelper = LufthansaDbHelper.getInstance(getActivity());
        List<MatchedAirportName> matchedAirportNames = lufthansaDbHelper.readMatchedAirportNames(searchTerm);
        // The array is sized to the match count and filled in list order; no matches give an empty
        // array and so an empty dropdown.
        String arrayToBeFetchedFromDb[] = new String[matchedAirportNames.size()];
        int counter = 0;
        for (MatchedAirportName aMatchedAirportName : matchedAirportNames) {
            arrayToBeFetchedFromDb[counter] = aMatchedAirportName.airportName;
            counter++;
        }
        return arrayToBeFetchedFromDb;
    }
    /**
     * Hides the soft keyboard through the window token of the given field.
     */
    private void dismissKeyboard(final EditText airportAutocomplete) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(airportAutocomplete.getWindowToken(), 0);
    }
}
