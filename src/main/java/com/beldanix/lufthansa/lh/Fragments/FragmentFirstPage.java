/*
 * Shows the entry page with three tappable areas (flight status, flight search and lounge) over a
 * Glide-loaded background image. Each tap only forwards to the host through
 * onFrontPageClickListener, so the host decides what opens next. The listener is captured in
 * onAttach, which the fragment lifecycle runs before onCreateView wires the clicks. The host must
 * implement the interface and be an AppCompatActivity for the title call.
 */
package com.beldanix.lufthansa.lh.Fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.beldanix.lufthansa.lh.R;

//This fragment will be displayed as an intro page for the user to choose the service the user wants to use.
public class FragmentFirstPage extends Fragment {
    /**
     * The host implements this interface. Each method is called from the matching area's click
     * handler on this page.
     */
    public interface onFrontPageClickListener{
        void onFrontPageFlightStatusClicked();
        void onFrontPageFlightSearchClicked();
        void onFrontPageLoungeClicked();
    }
    private RelativeLayout flight_status;
    private RelativeLayout flight_search;
    private RelativeLayout frontPagelounge;
    private onFrontPageClickListener frontPageClickListener;
    private ImageView fullScreen;

    /**
     * A public no-argument constructor is needed so the framework can recreate the fragment.
     * getInstance uses it too.
     */
    public FragmentFirstPage() {
    }

    public static Fragment getInstance() {
        Fragment fragment = new FragmentFirstPage();

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);




    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setActionBarTitle("Lufthansa");

        View rootView = inflater.inflate(R.layout.front_page, container, false);
        flight_status = (RelativeLayout) rootView.findViewById(R.id.front_page_flight_status_layout);
        flight_search = (RelativeLayout) rootView.findViewById(R.id.front_page_flight_search_layout);
        frontPagelounge = (RelativeLayout)rootView.findViewById(R.id.front_page_lounge_layout);
        fullScreen = (ImageView) rootView.findViewById(R.id.full_screen);

        // These handlers rely on frontPageClickListener having been set in onAttach. Each one
        // calls exactly one interface method.
        flight_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                System.out.println("alex: frontpage flight status clicked");
                frontPageClickListener.onFrontPageFlightStatusClicked();
            }
        });

        flight_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                System.out.println("alex: frontpage flight search clicked");
                frontPageClickListener.onFrontPageFlightSearchClicked();
            }
        });

        frontPagelounge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                System.out.println("alex: frontpage lounge clicked");
                frontPageClickListener.onFrontPageLoungeClicked();
            }
        });

        // Loads the full-screen background through Glide instead of the layout, so decoding the
        // drawable is left to Glide.
        loadImage(R.drawable.arrival_bg2,fullScreen);








        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one casts unconditionally. A Context that does not
        // implement the interface makes attaching fail at once.
        try {
            frontPageClickListener = (onFrontPageClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement onAirlineSelectedListener");
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below M the framework calls only this overload, so it performs the cast itself. From M
        // on, the Context overload does it, and this branch only logs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //here I am using a deprecated thing for new versions i should use the above onAttach
            System.out.println("alex: build.version_codes.M is lesser");
            try {
                frontPageClickListener = (onFrontPageClickListener) activity;

            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + "must implement onNetworkFetchNeeded");
            }

        }
        else {

            System.out.println("alex: build.version_codes.M is greater");
        }



    }

    /**
     * Glide is bound to the host activity, so the request follows that activity's lifecycle.
     */
    private void loadImage(int drawable, ImageView imageView) {

        Glide.with(getActivity())
                .load(drawable)
                .into(imageView);

    }

    /**
     * Casts the host to AppCompatActivity. A host without a support action bar makes this call
     * fail.
     */
    private void setActionBarTitle(String title) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
    }

}
