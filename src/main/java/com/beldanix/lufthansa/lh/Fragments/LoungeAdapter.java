/*
 * Binds a list of Lounge objects to RecyclerView rows, each showing a name, a location and an
 * opening-hours text. onCreateViewHolder inflates a row, and its holder caches the row's views.
 * onBindViewHolder reads the lounge at the position and writes its text into those views, using
 * shared adapter fields as scratch values for each bind.
 */
package com.beldanix.lufthansa.lh.Fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldanix.lufthansa.lh.LoungeModel.Lounge;
import com.beldanix.lufthansa.lh.LoungeModel.OpeningHours;
import com.beldanix.lufthansa.lh.LoungeModel.OpeningHours_;
import com.beldanix.lufthansa.lh.R;

import java.util.List;

/**
 * Holds the list and context it is given; the list is read on every bind, so changes to it show
 * only after the adapter is notified.
 */
public class LoungeAdapter extends RecyclerView.Adapter<LoungeAdapter.LoungeViewHolder> {

    List<Lounge> loungeList;
    Context mContext;

    LoungeAdapter(List<Lounge> loungeList, Context context){
        this.loungeList = loungeList;
        this.mContext = context;
    }

    /**
     * These are fields rather than locals; onBindViewHolder clears the opening hours first, so a
     * lounge without them shows no time.
     */
    String loungeName;
    String loungeLocation;
    String loungeTime;
    OpeningHours openingHours;
    OpeningHours_ openingHours_;

    @Override
    public LoungeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent for layout parameters but not attached, because RecyclerView
        // attaches rows itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lounge_list_item, viewGroup, false);
        return new LoungeViewHolder(v);
    }


    @Override
    public void onBindViewHolder(LoungeViewHolder loungeViewHolder, int i) {
        Lounge mLounge = loungeList.get(i);

        // A lounge without names or locations shows them empty.
        loungeName = mLounge.getNames() != null && mLounge.getNames().getName() != null
                ? mLounge.getNames().getName().get$() : null;
        loungeLocation = mLounge.getLocations() != null && mLounge.getLocations().getLocation() != null
                ? mLounge.getLocations().getLocation().get$() : null;
        openingHours_ = null;
        loungeTime = null;
        openingHours = mLounge.getOpeningHours();
        // Opening hours sit two levels deep; a lounge whose OpeningHours exists but holds no inner
        // value still ends with loungeTime null, so its row shows no time.
        if(openingHours != null ) {
            openingHours_ = openingHours.getOpeningHours();

        }
        if (openingHours_ != null) {
            loungeTime = openingHours_.get$();
        }

        // An empty value clears the recycled view's old text.
        loungeViewHolder.loungeNameView.setText(loungeName);
        loungeViewHolder.loungeLocationView.setText(loungeLocation);
        loungeViewHolder.loungeTimeView.setText(loungeTime);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving 0 rows instead of throwing.
        return loungeList != null ? loungeList.size() : 0;
    }

    /**
     * Loads a drawable resource id into an ImageView through Glide, bound to the adapter's
     * context.
     */
    private void loadImage(int drawable, ImageView imageView) {
        Glide.with(mContext).load(drawable).into(imageView);
    }

    /**
     * Looks up the row's four views once, when the row is created, so each bind reuses them
     * without searching the layout again.
     */
    public static class LoungeViewHolder extends RecyclerView.ViewHolder{
        protected TextView loungeNameView;
        protected TextView loungeLocationView;
        protected TextView loungeTimeView;
        protected ImageView patternView;


        public LoungeViewHolder(View itemView) {
            super(itemView);
            loungeNameView = (TextView)itemView.findViewById(R.id.lounge_name);
            loungeLocationView = (TextView)itemView.findViewById(R.id.lounge_location);
            loungeTimeView = (TextView)itemView.findViewById(R.id.lounge_time);
            patternView = (ImageView)itemView.findViewById(R.id.pattern);
        }
    }


}
