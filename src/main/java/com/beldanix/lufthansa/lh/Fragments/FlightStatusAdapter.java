package com.beldanix.lufthansa.lh.Fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldanix.lufthansa.lh.FlightStatusModel.ActualTimeLocal;
import com.beldanix.lufthansa.lh.FlightStatusModel.ActualTimeLocal_;
import com.beldanix.lufthansa.lh.FlightStatusModel.Arrival;
import com.beldanix.lufthansa.lh.FlightStatusModel.Departure;
import com.beldanix.lufthansa.lh.FlightStatusModel.Flight;
import com.beldanix.lufthansa.lh.FlightStatusModel.FlightStatus;
import com.beldanix.lufthansa.lh.FlightStatusModel.MarketingCarrier;
import com.beldanix.lufthansa.lh.FlightStatusModel.ScheduledTimeLocal;
import com.beldanix.lufthansa.lh.FlightStatusModel.ScheduledTimeLocal_;
import com.beldanix.lufthansa.lh.FlightStatusModel.TimeStatus;
import com.beldanix.lufthansa.lh.FlightStatusModel.TimeStatus_;
import com.beldanix.lufthansa.lh.R;

import java.util.HashMap;
import java.util.List;

/**
 * Binds Flight objects to list rows, showing the airline logo, the route, the times and the status
 * for each.
 */
public class FlightStatusAdapter extends RecyclerView.Adapter<FlightStatusAdapter.FlightStatusViewHolder> {

    /**
     * The per-flight values are fields rather than locals; onBindViewHolder clears them first, so a
     * flight missing a part shows nothing for it.
     */
    private List<Flight> flightList;
    private Departure mDeparture;
    private ActualTimeLocal mActualTimeLocal;
    private ScheduledTimeLocal mScheduledTimeLocal;
    private String mDepartureAirportCode;
    private Arrival mArrival;
    private ActualTimeLocal_ mActualTimeLocal_;
    private ScheduledTimeLocal_ mScheduledTimeLocal_;
    private String mArrivalAirportCode;
    private FlightStatus mFlightStatus;
    private MarketingCarrier mMarketingCarrier;
    private String mAirlineID;
    private int mFlightNumber;
    Context context;
    private HashMap<String,Integer> airlinesLogoMap;
    private TimeStatus timeStatus;
    private TimeStatus_ timeStatus_;
    private String depStatusText;
    private String arrStatusText;




    FlightStatusAdapter(List<Flight> flightList, Context context, HashMap<String,Integer> airlinesLogoMap) {

        this.flightList = flightList;

        this.context = context;
        this.airlinesLogoMap=airlinesLogoMap;
    }


    /**
     * Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
     * an item.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     *
     */
    @Override
    public FlightStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.list_airlines_item_view, parent, false);

        return new FlightStatusViewHolder(itemView);
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link ViewHolder#itemView} to reflect the item at the given
     * position.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     *               item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     *
     */
    @Override
    public void onBindViewHolder(FlightStatusViewHolder holder, int position) {
        String mActualdepDateTime = null;
        String mActualarrDateTime = null;
        String mScheduleddepDateTime = null;
        String mScheduledarrDateTime = null;
        mDeparture = null; mArrival = null; mFlightStatus = null; mMarketingCarrier = null;
        mActualTimeLocal = null; mScheduledTimeLocal = null; timeStatus = null;
        mActualTimeLocal_ = null; mScheduledTimeLocal_ = null; timeStatus_ = null;
        mDepartureAirportCode = mArrivalAirportCode = mAirlineID = depStatusText = arrStatusText = null;
        mFlightNumber = 0;
        // A null flight leaves every part cleared.
        Flight flight = flightList.get(position);
        if(flight!=null){
            mDeparture = flight.getDeparture();
            mArrival = flight.getArrival();
            mFlightStatus = flight.getFlightStatus();
            mMarketingCarrier = flight.getMarketingCarrier();}
        if(mDeparture!=null){
            mDepartureAirportCode = mDeparture.getAirportCode();
            mActualTimeLocal = mDeparture.getActualTimeLocal();
            mScheduledTimeLocal= mDeparture.getScheduledTimeLocal();
            timeStatus = mDeparture.getTimeStatus();

        }
        if(mArrival!=null){
            mArrivalAirportCode = mArrival.getAirportCode();
            mActualTimeLocal_ = mArrival.getActualTimeLocal();
            mScheduledTimeLocal_ = mArrival.getScheduledTimeLocal();
            timeStatus_ =  mArrival.getTimeStatus();
        }
        if (timeStatus!=null){
            depStatusText = timeStatus.getDefinition();

        }
        if (timeStatus_!=null){
            arrStatusText = timeStatus_.getDefinition();

        }

        if (mActualTimeLocal!=null) {
            mActualdepDateTime = mActualTimeLocal.getDateTime();

        }
        if (mActualTimeLocal_!=null) {
            mActualarrDateTime = mActualTimeLocal_.getDateTime();

        }

        if (mScheduledTimeLocal!=null) {
            mScheduleddepDateTime = mScheduledTimeLocal.getDateTime();

        }
        if (mScheduledTimeLocal_!=null) {
            mScheduledarrDateTime = mScheduledTimeLocal_.getDateTime();

        }
        if(mMarketingCarrier!=null){
            mAirlineID = mMarketingCarrier.getAirlineID();
            mFlightNumber = mMarketingCarrier.getFlightNumber();}

        // The logo is only loaded when the airline ID is in the map. Otherwise the view is cleared.
        loadImage(holder.airlinesLogo,mAirlineID);

        holder.depAirportCode.setText(mDepartureAirportCode);
        holder.arrAirportcode.setText(mArrivalAirportCode);
        // The airline ID and number are joined with no separator. For example "LH" and 400 give
        // "LH400".
        holder.airlineNumber.setText(mMarketingCarrier != null ? mAirlineID+mFlightNumber : null);
        holder.flightStatus.setText(mFlightStatus != null ? mFlightStatus.getDefinition() : null);
        // Actual time is preferred, with scheduled as the fallback. If both are null the view
        // is cleared.
        if (mActualdepDateTime!=null) {
            holder.depDate.setText(mActualdepDateTime);
        }else {
            holder.depDate.setText(mScheduleddepDateTime);
        }
        if (mActualarrDateTime!=null) {
            holder.arrDate.setText(mActualarrDateTime);
        }else {
            holder.arrDate.setText(mScheduledarrDateTime);
        }
        // Empty or null status text clears the view.
        holder.depStatus.setText(depStatusText);
        holder.arrStatus.setText(arrStatusText);




    }

    @Override
    public int getItemCount() {
        return flightList.size();
    }

    /**
     * Caches the row's child views so binding does not repeat findViewById for each item.
     */
    public static class FlightStatusViewHolder extends RecyclerView.ViewHolder{
        protected ImageView airlinesLogo;
        protected TextView airlineNumber;
        protected TextView flightStatus;
        protected TextView depAirportCode;
        protected TextView arrAirportcode;
        protected TextView depDate;
        protected TextView arrDate;
        protected TextView depStatus;
        protected TextView arrStatus;

        public FlightStatusViewHolder(View v) {
            super(v);
            airlinesLogo = (ImageView) v.findViewById(R.id.airline_logo_left);
            airlineNumber = (TextView) v.findViewById(R.id.list_item_airline_number);
            flightStatus = (TextView) v.findViewById(R.id.list_item_flight_status);
            depAirportCode = (TextView) v.findViewById(R.id.list_item_dep_airportcode);
            arrAirportcode = (TextView) v.findViewById(R.id.list_item_arr_airportcode);
            depDate = (TextView) v.findViewById(R.id.list_item_dep_date);
            arrDate= (TextView) v.findViewById(R.id.list_item_arr_date);
            depStatus = (TextView) v.findViewById(R.id.list_item_dep_status);
            arrStatus = (TextView) v.findViewById(R.id.list_item_arr_status);


        }
    }

    private void loadImage(ImageView imageView,String whichAirline) {


        // The map key is the airline ID. A null or unknown ID returns null, and the view is cleared.
        Integer airlineDrawable = airlinesLogoMap.get(whichAirline);
        if (airlineDrawable!=null){

        Glide.with(context)
                .load(airlineDrawable)
                .into(imageView);}
        else {
            Glide.clear(imageView);
            imageView.setImageDrawable(null);
        }

    }

}
