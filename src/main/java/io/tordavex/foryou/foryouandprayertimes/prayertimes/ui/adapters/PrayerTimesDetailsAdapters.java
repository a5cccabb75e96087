/*
 * Shows one row per prayer setting with its icon, name, time and a bell icon chosen from the
 * setting's adhan id. When the list is for today, it highlights the row whose prayer is current.
 * Callers supply the list at construction or through setListOfData, which also sets the today flag
 * and redraws every row. Each bind reads the day's corrected prayer times to find the current
 * prayer and sends a row tap to the click listener. Rows at positions past the furthest one
 * already shown fade in.
 */
package io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.foryou.model.PrayerTimesData;

import java.util.List;

import androidx.core.content.ContextCompat;
import io.tordavex.util.DateTimeSupportMethod;
import io.tordavex.R;
import androidx.core.content.res.ResourcesCompat;
import unnamed.PrayerTimesSettingsModel;
import unnamed.PrayerTimesUtil;
import unnamed.RamadanTimeCalculator;

public class PrayerTimesDetailsAdapters extends RecyclerView.Adapter<PrayerTimesDetailsAdapters.PrayertimesDetailsViewHolder> {

    public final Context context;
    /**
     * Held by reference, so clearList empties the caller's own list. It may be null, which
     * getItemCount counts as zero rows.
     */
    public List<PrayerTimesSettingsModel> settingsModelList;
    /**
     * Binding looks for the current prayer to highlight only while this is true.
     */
    public Boolean isToday = true;
    public final PrayerTimesItemClickListener itemClick;

    public PrayerTimesDetailsAdapters(Context context, List<PrayerTimesSettingsModel> settingsModelList, PrayerTimesItemClickListener prayerTimesItemClickListener) {
        this.context = context;
        this.settingsModelList = settingsModelList;
        this.itemClick = prayerTimesItemClickListener;
    }

    /**
     * Highest position animated so far. It starts at -1 so that position 0 fades in on first bind.
     * Nothing here resets it, so after setListOfData, rows up to this position bind without fading
     * in.
     */
    public int lastPosition = -1;

    /**
     * Empties the current list in place; with a null or empty list it does nothing.
     */
    public void clearList(){
        if (settingsModelList != null){
            if (settingsModelList.size() > 0){
                settingsModelList.clear();
            }
        }
    }


    @Override
    public int getItemCount() {
        return (null == settingsModelList ? 0 : settingsModelList.size());

    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(final PrayertimesDetailsViewHolder holder, int position) {
        try {
            // Any exception while binding, including a null notification data, is caught below,
            // which clears the row's bell icon and click handler.
            final PrayerTimesSettingsModel settingsModel = settingsModelList.get(position);
            // A null setting leaves the holder as its previous bind left it.
            if (settingsModel != null) {
                Drawable drawable = ContextCompat.getDrawable(context, settingsModel.getIcon());
                holder.imageView_prayertimes_icon_details.setImageDrawable(drawable);
                holder.textView_prayertimes_name_details.setText(settingsModel.getName());
                holder.textView_prayertimes_result_details.setText(settingsModel.getPrayer_time());

                // Adhan ids: 1 none, 2 silent, 3 default sound, 100 and 101 audio adhans
                switch (settingsModel.getPrayerNotificationData().getAdhan_id()) {
                    case 1:
                        holder.imageview_prayertimes_status_icon.setImageResource(R.drawable.ic_notification_none);
                        break;
                    case 2:
                        holder.imageview_prayertimes_status_icon.setImageResource(R.drawable.ic_notification_prayer_silence);
                        break;
                    case 3:
                        holder.imageview_prayertimes_status_icon.setImageResource(R.drawable.ic_notification_prayer);
                        break;
                    case 100:
                        holder.imageview_prayertimes_status_icon.setImageResource(R.drawable.ic_notification_prayer_audio);
                        break;
                    case 101:
                        holder.imageview_prayertimes_status_icon.setImageResource(R.drawable.ic_notification_prayer_audio);
                        break;
                    default:
                        holder.imageview_prayertimes_status_icon.setImageResource(R.drawable.ic_notification_prayer);
                }

                // Fetches the corrected prayer times again on every bind, for the current year and
                // day of year parsed to int. A non-numeric value throws and ends in the catch.
                PrayerTimesUtil prayerTimesUtil = PrayerTimesUtil.getPrayerTimesUtilInstance(context);
                PrayerTimesData prayerTimes = prayerTimesUtil.getPrayerTimesDataWithCorrrections(Integer.parseInt(DateTimeSupportMethod.getYear()), Integer.parseInt(DateTimeSupportMethod.getDayOfTheYear()));
                // Highlight the current prayer, except for prayer id 14356
                if (prayerTimes != null && isToday) {
                    // Each branch below sets the background, both fonts and the icon tint. This
                    // way a recycled holder never keeps the highlight from a row it showed
                    // earlier.
                    RamadanTimeCalculator ramadanTimeCalculator = new RamadanTimeCalculator(prayerTimes, context);
                    // A row is current when its notification prayer id equals the id the
                    // calculator derives from today's times.
                    if (ramadanTimeCalculator.getPrayerTimesId() == settingsModel.getPrayerNotificationData().getPrayer_id() && ramadanTimeCalculator.getPrayerTimesId() != 14356) {
                        holder.linearLayout_item_prayer_times.setBackgroundResource(R.color.cl_fff1f1);
                        holder.textView_prayertimes_name_details.setTypeface(ResourcesCompat.getFont(context, R.font.circularstd_bold));
                        holder.textView_prayertimes_result_details.setTypeface(ResourcesCompat.getFont(context, R.font.circularstd_medium));
                        holder.imageView_prayertimes_icon_details.setColorFilter(context.getResources().getColor(R.color.greyish_brown), PorterDuff.Mode.SRC_IN);
                    } else {
                        holder.linearLayout_item_prayer_times.setBackgroundResource(R.color.white);
                        holder.textView_prayertimes_name_details.setTypeface(ResourcesCompat.getFont(context, R.font.circularstd_book));
                        holder.textView_prayertimes_result_details.setTypeface(ResourcesCompat.getFont(context, R.font.circularstd_book));
                        holder.imageView_prayertimes_icon_details.setColorFilter(null);
                    }
                } else {
                    holder.linearLayout_item_prayer_times.setBackgroundResource(R.color.white);
                    holder.textView_prayertimes_name_details.setTypeface(ResourcesCompat.getFont(context, R.font.circularstd_book));
                    holder.textView_prayertimes_result_details.setTypeface(ResourcesCompat.getFont(context, R.font.circularstd_book));
                    holder.imageView_prayertimes_icon_details.setColorFilter(null);
                }

                // The lambda captures this bind's setting, so a tap reports the model shown at
                // that moment.
                holder.linearLayout_item_prayer_times.setOnClickListener(v -> itemClick.itemClick(settingsModel));

                // Animation runs last, so a bind that throws earlier never animates its row.
                setAnimation(holder.itemView, position);
            }
        }  catch (Exception e) {
            e.getMessage();
            holder.imageview_prayertimes_status_icon.setImageDrawable(null);
            holder.linearLayout_item_prayer_times.setOnClickListener(null);
        }
    }

    @Override
    public PrayertimesDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prayer_times_details, parent, false);
        return new PrayertimesDetailsViewHolder(view);
    }

    @Override
    public void onViewRecycled(PrayertimesDetailsViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Its own onClick does nothing, although it is registered on itemView; row taps are handled by
     * the listener set on the row layout during binding.
     */
    public class PrayertimesDetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imageView_prayertimes_icon_details;
        public TextView textView_prayertimes_name_details;
        public TextView textView_prayertimes_result_details;
        public ImageView imageview_prayertimes_status_icon;
        public RelativeLayout linearLayout_item_prayer_times;

        public PrayertimesDetailsViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            // The five view fields are null until this call fills them through the matching
            // ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public final void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Only forward movement animates. With lastPosition 4, binding position 5 fades in and
            // raises it to 5, while binding 3 after scrolling back does nothing.
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Swaps in the caller's list without copying and sets whether highlighting applies.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setListOfData(List<PrayerTimesSettingsModel> settingsModelList, boolean today) {
        this.settingsModelList = settingsModelList;
        isToday = today;
        notifyDataSetChanged();
    }

    /**
     * Receives the setting of the tapped row.
     */
    public interface PrayerTimesItemClickListener{
        void itemClick(PrayerTimesSettingsModel prayerTimesSettingsModel);
    }
}
