/*
 * Lists prayer settings models as rows showing icon, name, time and a status image chosen from the
 * prayer's adhan id. Clicking a row's layout passes that row's model to the ItemClick callback.
 * The list can be swapped with setListOfData or cleared in place, and a null list counts as zero
 * rows. Rows fade in only when bound at a position higher than any bound before, tracked in
 * lastPosition.
 */
package io.tordavex.foryou.prayertimes.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.tordavex.R;
import io.tordavex.foryou.prayertimes.model.PrayertimesSettingsModel;

import java.util.List;

public class PrayerTimesDetailsAdapters extends RecyclerView.Adapter<PrayerTimesDetailsAdapters.PrayertimesDetailsViewHolder> {

    /**
     * Held by reference from the constructor and setListOfData, so clearList empties the caller's
     * list as well.
     */
    public List<PrayertimesSettingsModel> settingsModelList;
    private final Context context;
    private final ItemClick itemClick;
    private static final String TAG = "PrayerTimesDetailsAdapters";


    public PrayerTimesDetailsAdapters(Context context, List<PrayertimesSettingsModel> settingsModelList, ItemClick itemClick) {


        this.context = context;
        this.settingsModelList = settingsModelList;
        this.itemClick = itemClick;
    }


    @Override
    public PrayertimesDetailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_prayertime, viewGroup, false);


        return new PrayertimesDetailsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PrayertimesDetailsViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: ");
        // Any failure while binding, such as a bad icon resource or missing notification data, is
        // logged and clears the row's bell icon and click handler.
        try {

            // A null entry skips all binding, leaving a recycled row's views as they were.
            final PrayertimesSettingsModel settingsModel = settingsModelList.get(position);

            if (settingsModel!=null){

                Drawable drawableIcon = ContextCompat.getDrawable(context, settingsModel.getIcon()) ;
                holder.imageView_prayertimes_icon_details.setImageDrawable(drawableIcon);
                holder.textView_prayertimes_name_details.setText(settingsModel.getName());
                holder.textView_prayertimes_result_details.setText(settingsModel.getPrayer_time());
                // Adhan id 1 shows the enabled bell, 2 the pending bell, 4 the muted volume icon,
                // and 3 or any other id the disabled bell.
                switch (settingsModel.getPrayerNotificationData().getAdhan_id()) {
                    case 1: holder.imageview_prayertimes_status_icon.setImageResource(R.drawable.image_bell_enable);
                        break;

                    case 2: holder.imageview_prayertimes_status_icon.setImageResource(R.drawable.image_bell_pending);
                        break;

                    case 3: holder.imageview_prayertimes_status_icon.setImageResource(R.drawable.image_bell_disable);
                        break;

                    case 4: holder.imageview_prayertimes_status_icon.setImageResource(R.drawable.image_ic_volume_off);
                        break;

                    default: holder.imageview_prayertimes_status_icon.setImageResource(R.drawable.image_bell_disable);
                        break;
                }

                // The listener is set on every bind and captures this position's model, so a
                // recycled holder reports its current item.
                holder.linearLayout_item_prayer_times.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        itemClick.itemClick(settingsModel);
                    }
                });

                // Called only on a successful bind with a non-null model.
                setAnimation(holder.itemView, position);
            }

        }
        catch (Exception e){
            Log.e(TAG, "onBindViewHolder: ", e);
            holder.imageview_prayertimes_status_icon.setImageDrawable(null);
            holder.linearLayout_item_prayer_times.setOnClickListener(null);
        }

    }
    public void setListOfData(List<PrayertimesSettingsModel> data) {

        // Replaces the list and redraws every row; lastPosition is kept, so rows up to the highest
        // position already shown do not fade in again.
        this.settingsModelList = data;
        notifyDataSetChanged();
    }

    public interface ItemClick {
        void itemClick(PrayertimesSettingsModel model);
    }


    public void clearList() {
        // Empties the list in place without sending any change notification to the RecyclerView.
        if(settingsModelList!=null && settingsModelList.size()>0) settingsModelList.clear();
    }

    @Override
    public long getItemId(int position) {
        // Stable ids are not enabled here, so the superclass returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public class PrayertimesDetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imageView_prayertimes_icon_details)
        ImageView imageView_prayertimes_icon_details;
        @BindView(R.id.textView_prayertimes_name_details)
        TextView textView_prayertimes_name_details;
        @BindView(R.id.textView_prayertimes_result_details)
        TextView textView_prayertimes_result_details;
        @BindView(R.id.imageview_prayertimes_status_icon)
        ImageView imageview_prayertimes_status_icon;
        @BindView(R.id.linearLayout_item_prayer_times)
        RelativeLayout linearLayout_item_prayer_times;


        public PrayertimesDetailsViewHolder(View itemView) {


            super(itemView);
            // Clicks on the whole item view reach the empty onClick below; row clicks are handled
            // by the listener set on the layout in onBindViewHolder.
            itemView.setOnClickListener(this);
            // Binds the annotated fields to views inside this row's view.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {

        }
    }
    @Override
    public void onViewRecycled(PrayertimesDetailsViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return settingsModelList == null ? 0 : settingsModelList.size();
    }
    /**
     * Starts at -1 so the row at position 0 is the first to animate.
     */
    private int lastPosition = -1;
    //Setting the animation
    private void setAnimation(View viewToAnimate, int position) {
            // Binding positions 0 to 5 animates each and leaves lastPosition at 5; scrolling back
            // and rebinding position 3 skips the fade because 3 is not greater than 5.
            if (position >lastPosition) {
                 Animation animation = AnimationUtils.loadAnimation(context , android.R.anim.fade_in);
                    viewToAnimate.startAnimation(animation);
                    lastPosition = position;
    }}

}
