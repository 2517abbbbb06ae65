/*
 * Shows the lounges of one LoungeModel, passed in through the fragment arguments, as a vertical
 * RecyclerView list. onCreate reads the model and takes the airport code from its first lounge.
 * onCreateView then builds the list, writes that code into one TextView and asks the host, through
 * getValuesFromdb, to fill the other TextView with the airport name. Taps on a row go to the host
 * through onLoungeSelectedListener. Both host callbacks are set in onAttach, so the host activity
 * must implement both interfaces before the view is created.
 */
package com.beldanix.lufthansa.lh.Fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldanix.lufthansa.lh.LoungeModel.Lounge;
import com.beldanix.lufthansa.lh.LoungeModel.LoungeModel;
import com.beldanix.lufthansa.lh.R;
import com.beldanix.lufthansa.lh.Utils.RecyclerItemClickListener;
import com.beldanix.lufthansa.lh.database.getValuesFromdb;

import java.util.List;

public class LoungeListFragment extends Fragment {

    /**
     * Key under which getInstance stores the model and getLoungeModel reads it back; the two must
     * stay equal.
     */
    private static String LOUNGEMODEL = "loungemodel";
    private onLoungeSelectedListener onLoungeSelectedCallback;
    private getValuesFromdb getValuesFromdbCallback;
    private LoungeModel mLoungeModel;
    TextView loungeAirportCodeDefinition,loungeAirportcode;
    private List<Lounge> loungeList;
    private String loungeAirportCodeValue;

    /**
     * The model goes into the arguments bundle rather than a field, because the framework keeps
     * the arguments when it recreates the fragment.
     */
    public static Fragment getInstance(LoungeModel loungeModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(LOUNGEMODEL, loungeModel);

        LoungeListFragment loungeListFragment = new LoungeListFragment();
        loungeListFragment.setArguments(bundle);
        return loungeListFragment;

    }

    private LoungeModel getLoungeModel() {

        Bundle bundle = getArguments();
        // getArguments is only non-null when the fragment was built through getInstance.
        return (LoungeModel) bundle.getSerializable(LOUNGEMODEL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoungeModel = getLoungeModel();
        this.loungeList = mLoungeModel.getLoungeResource().getLounges().getLounge();
        // The first lounge's airport code stands for the whole list, so the model must hold at
        // least one lounge.
        this.loungeAirportCodeValue = mLoungeModel.getLoungeResource().getLounges().getLounge().get(0).getAirportCode();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lounge_list_fragment,container,false);
        getActivity().setTitle("Lounges in");
        RecyclerView listOfLounges = (RecyclerView) rootView.findViewById(R.id.listoflounges);
        this.loungeAirportCodeDefinition = (TextView) rootView.findViewById(R.id.lounge_airport_code_definition);
        this.loungeAirportcode = (TextView) rootView.findViewById(R.id.lounge_airport_code);

        // Needs the callback set in onAttach and the TextView found just above; the host writes
        // the airport name for the code into that view.
        getValuesFromdbCallback.getAirportName(loungeAirportCodeDefinition,loungeAirportCodeValue);
        // A fixed size lets RecyclerView skip re-measuring itself when only item content changes.
        listOfLounges.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        listOfLounges.setLayoutManager(llm);

        // Must run after the TextViews are looked up above, since it writes into
        // loungeAirportcode.
        setValues();

        LoungeAdapter loungeAdapter = new LoungeAdapter(loungeList, getActivity());
        listOfLounges.setAdapter(loungeAdapter);

        listOfLounges.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same loungeList given to the adapter, so the lounge
                // passed always matches the tapped row.
                onLoungeSelectedCallback.onLoungeItemSelected(position, loungeList.get(position));
            }
        }));

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Both casts share one try, so a host missing either interface fails the attach.
            onLoungeSelectedCallback = (onLoungeSelectedListener) context;
            getValuesFromdbCallback = (getValuesFromdb) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement onAirlineSelectedListener");
        }
    }

    /**
     * Below API 23 the framework calls only this overload, so the callbacks are set here; from API
     * 23 onward onAttach(Context) has already set them.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            System.out.println("alex: build.version_codes.M is lesser");
            try {
                onLoungeSelectedCallback = (onLoungeSelectedListener) activity;
                getValuesFromdbCallback  = (getValuesFromdb) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + "must implement onNetworkFetchNeeded");
            }
        } else {
            System.out.println("alex: build.version_codes.M is greater");
            //onAttach(context) is used instead
        }
    }
    private void setValues() {
        this.loungeAirportcode.setText(loungeAirportCodeValue);

    }

    private void loadImage(int drawableImageId, ImageView imageView) {
        Glide.with(getActivity())
                .load(drawableImageId)
                .into(imageView);
    }
    /**
     * Implemented by the host activity to receive the position and lounge of a tapped row.
     */
    public interface onLoungeSelectedListener {
        public void onLoungeItemSelected(int position, Lounge lounge);
    }

}
