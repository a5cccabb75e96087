/*
 * Fills the top prayer-times card of a RecyclerView with six prayer times, a countdown, five
 * progress rings, the city name and a looping background slideshow. createPrayerTimesViewHolder
 * stores the listener and application context in static fields shared by every holder, so it must
 * run before bind or any update method that reads them. bind checks the location settings, resets
 * the rings, loads today's data through updatePrayerTimesOnView and builds the background pager.
 * Missing data blanks the card and asks the listener for data, and a finished countdown reloads
 * the card.
 */
package io.tordavex.ummahcore.foryou.prayertimes.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.foryou.custumview.CircularImageView;
import io.tordavex.ummahcore.foryou.custumview.CountDownTimerView;
import io.tordavex.ummahcore.foryou.custumview.kenburnsview.KenBurnsView;
import io.tordavex.ummahcore.foryou.custumview.kenburnsview.LoopViewPager;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;

import java.util.List;

import org.joda.time.DateTime;

import androidx.core.content.res.ResourcesCompat;
import unnamed.PrayerTimesItemListener;
import unnamed.PrayerTimesHeaderModel;
import io.tordavex.util.DateTimeSupportMethod;
import unnamed.PrayerDataStore;
import io.tordavex.foryou.prayertimes.util.PrayerTimesEnum;
import unnamed.PrayerTimesUtil;
import unnamed.RamadanTimeCalculator;
import io.tordavex.R;
import io.tordavex.util.UTextView;

/**
 * Holds the view references of one card; ButterKnife.bind fills the public fields, and all logic
 * lives in static methods that take the holder as an argument.
 */
public class PrayerTimesMainViewViewHolder extends RecyclerView.ViewHolder {

    public TextView textview_fajr;
    public TextView textview_sunrise;
    public TextView textview_dhuhr;
    public TextView textview_asr;
    public TextView textview_maghrib;
    public TextView textview_isha;
    public CountDownTimerView textview_prayer_countdown_main;
    public CircularImageView circular_image_progress_main_fajr;
    public CircularImageView circular_image_progress_main_dhuher;
    public CircularImageView circular_image_progress_main_asr;
    public CircularImageView circular_image_progress_main_maghrib;
    public CircularImageView circular_image_progress_main_ishaa;
    public TextView textview_set_location;
    public RelativeLayout relativeLayout_set_location;
    public ImageView imageView_fajr;
    public ImageView imageView_sunrise;
    public ImageView imageView_dhuhr;
    public ImageView imageView_asr;
    public ImageView imageView_maghrib;
    public ImageView imageView_isha;
    public TextView textview_left_until;
    public TextView textView_location_name;
    public KenBurnsView imageView_prayertimes_mian_background;
    public FrameLayout view_pager_frame;
    public TextView textview_second_main;
    /**
     * Font that textview_fajr had when updatePrayerTimesActiveText first ran for this holder,
     * reused on every later call to undo bold.
     */
    private Typeface regularTypeface;
    /**
     * Static and overwritten by each createPrayerTimesViewHolder call; it holds the parent's
     * application context for as long as the class is loaded. Texts are read from the item
     * view's context, which carries the app's language.
     */
    public static Context context;
    /**
     * Receives city taps, data requests and refresh calls; being static, the listener passed to
     * the last created holder serves all holders.
     */
    public static PrayerTimesItemListener listener;

    public PrayerTimesMainViewViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind finds the companion _ViewBinding class and runs its constructor, which
        // fills every view field and throws if the layout lacks one.
        ButterKnife.bind(this, itemView);
    }

    public static PrayerTimesMainViewViewHolder createPrayerTimesViewHolder(ViewGroup parent, LayoutInflater inflater, PrayerTimesItemListener listener) {
        // With attachToRoot false the parent only supplies layout params; RecyclerView attaches
        // the view itself.
        View view = inflater.inflate(R.layout.item_prayer_times_mainview, parent, false);
        PrayerTimesMainViewViewHolder mainViewHolder = new PrayerTimesMainViewViewHolder(view);
        PrayerTimesMainViewViewHolder.listener = listener;
        context = parent.getContext().getApplicationContext();
        return mainViewHolder;
    }

    /**
     * object must be a PrayerTimesHeaderModel, or the cast throws and the catch skips the rest of
     * the bind. Rings are reset to outlines before updatePrayerTimesOnView marks the passed ones,
     * so a recycled holder keeps no ring state from an earlier bind.
     */
    public static void bind(final PrayerTimesMainViewViewHolder holder, Object object, Context context) {
        try {
            PrayerTimesHeaderModel bannerItem = (PrayerTimesHeaderModel) object;
            showAddLocationView(holder);
            setDefaultIconProgresLine(holder);
            updatePrayerTimesOnView(DateTimeSupportMethod.getYear(), DateTimeSupportMethod.getDayOfTheYear(), holder);
            // Each bind replaces the pager in view_pager_frame, so binding the same holder again
            // leaves a single pager.
            updateMainBackgroundOnView(bannerItem.getKenBurnsView(), holder);
            // Both the city label and the set-location link report onClickCityName to the static
            // listener.
            holder.textView_location_name.setOnClickListener(view -> {
                listener.onClickCityName();
            });
            holder.textview_set_location.setOnClickListener(v -> {
                listener.onClickCityName();
            });

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Sets all five rings to the empty outline; sunrise has no ring.
     */
    public static void setDefaultIconProgresLine(PrayerTimesMainViewViewHolder holder) {
        holder.circular_image_progress_main_fajr.setBackgroundResource(R.drawable.circle_outline);
        holder.circular_image_progress_main_dhuher.setBackgroundResource(R.drawable.circle_outline);
        holder.circular_image_progress_main_asr.setBackgroundResource(R.drawable.circle_outline);
        holder.circular_image_progress_main_maghrib.setBackgroundResource(R.drawable.circle_outline);
        holder.circular_image_progress_main_ishaa.setBackgroundResource(R.drawable.circle_outline);
    }

    /**
     * Null settings show the set-location prompt and hide the time-left label; any non-null
     * settings do the reverse.
     */
    public static void showAddLocationView(PrayerTimesMainViewViewHolder holder) {
        if (PrayerTimesUtil.getPrayerTimesUtilInstance(context).getPrayersTimeSettingsData() == null) {
            holder.relativeLayout_set_location.setVisibility(View.VISIBLE);
            // OR-ing keeps the view's other paint flags, so repeating this on every bind changes
            // nothing more.
            holder.textview_set_location.setPaintFlags(holder.textview_set_location.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.textview_left_until.setVisibility(View.GONE);
        } else {
            holder.relativeLayout_set_location.setVisibility(View.GONE);
            holder.textview_left_until.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the countdown toward dateTimeNextPrayers and routes its callbacks back into this
     * card.
     */
    public static void updateCountdownNextPrayer(DateTime dateTimeNextPrayers, PrayerTimesMainViewViewHolder holder) {
        final DateTime current = DateTime.now();
        // Remaining time is target minus now: a target of 18:30:00 and a current time of 18:00:00
        // give 1,800,000 ms, i.e. 30 minutes.
        final long todayMilis = dateTimeNextPrayers.getMillis() - current.getMillis();
        holder.textview_prayer_countdown_main.setTime(todayMilis);
        holder.textview_prayer_countdown_main.startCountDown();
        holder.textview_prayer_countdown_main.setOnTimerListener(new CountDownTimerView.CountDownTimerListener() {
            @Override
            public void onTick(final long time) {
            }

            @Override
            public void onFinish() {
                // On finish the card reloads for the current date, which stops this countdown and
                // starts one toward the calculator's next target.
                updatePrayerTimesOnView(DateTimeSupportMethod.getYear(), DateTimeSupportMethod.getDayOfTheYear(), holder);
            }

            @Override
            public void onTickSecond(final String time) {
                // The timer's per-second text goes to the separate seconds label.
                holder.textview_second_main.setText(time);
            }
        });

    }

    /**
     * Configures the Ken Burns background with the item list, then builds a looping pager with one
     * page per list entry and links the two.
     */
    public static void updateMainBackgroundOnView(List<Object> list, PrayerTimesMainViewViewHolder holder) {
        holder.imageView_prayertimes_mian_background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Images swap every 12 * 1000 = 12000 ms, and each change fades over 750 ms.
        holder.imageView_prayertimes_mian_background.setSwapMs(12 * 1000);
        holder.imageView_prayertimes_mian_background.setFadeInOutMs(750);
        holder.imageView_prayertimes_mian_background.loadMixing(list);
        // The pager's selected page drives which background image is shown.
        LoopViewPager.PagerPageListener pagerAnimatorListener = new LoopViewPager.PagerPageListener() {
            @Override
            public View OnInstantiateItem(int position) {
                // Each page is a TextView showing its index, so page 2 shows "2"; only which page
                // is selected matters.
                TextView textView = new TextView(holder.itemView.getContext());
                textView.setText(String.valueOf(position));
                return textView;
            }

            @Override
            public void onPageSelected(int finalPosition) {
                holder.imageView_prayertimes_mian_background.forceSelected(finalPosition);
            }

            @Override
            public void onPageScrollChanged(int scrollState) {
            }

            @Override
            public void onPageScroll(int position, float positionOffset, int positionOffsetPixels) {
            }
        };
        LoopViewPager loopViewPager = new LoopViewPager(holder.itemView.getContext(), list.size(), pagerAnimatorListener);
        // Walking from the last child down keeps the indexes of children not yet checked valid
        // after each removal; other child views stay in the frame.
        for (int i = holder.view_pager_frame.getChildCount() - 1; i >= 0; i--) {
            if (holder.view_pager_frame.getChildAt(i) instanceof LoopViewPager) {
                holder.view_pager_frame.removeViewAt(i);
            }
        }
        holder.view_pager_frame.addView(loopViewPager);
        holder.imageView_prayertimes_mian_background.setPager(loopViewPager);
    }

    /**
     * year and day are the year and day of year as strings. A non-numeric value, or any other
     * failure, is caught and leaves the card as it was at that point.
     */
    public static void updatePrayerTimesOnView(final String year, final String day, final PrayerTimesMainViewViewHolder holder) {
        try {
            final int yearValue = Integer.parseInt(year);
            final int dayValue = Integer.parseInt(day);
            PrayerTimesData prayerTimesData = PrayerTimesUtil.getPrayerTimesUtilInstance(context).getPrayerTimesDataWithCorrrections(yearValue, dayValue);
            if (prayerTimesData != null) {
                // The item view's context carries the app's language for the labels.
                RamadanTimeCalculator timeCalculator = new RamadanTimeCalculator(prayerTimesData, holder.itemView.getContext());
                updateProgresLine(timeCalculator.getPrayerTimesEnum(), holder);
                // The running countdown is stopped before a new one starts, so a single timer
                // drives the labels.
                holder.textview_prayer_countdown_main.stopCountDown();
                // The calculator's getDateTimeNow value is the target the countdown runs toward.
                updateCountdownNextPrayer(timeCalculator.getDateTimeNow(), holder);
                holder.textview_fajr.setText(prayerTimesData.getFajr());
                holder.textview_sunrise.setText(prayerTimesData.getSunrise());
                holder.textview_dhuhr.setText(prayerTimesData.getDhuhr());
                holder.textview_asr.setText(prayerTimesData.getAsr());
                holder.textview_maghrib.setText(prayerTimesData.getMaghrib());
                holder.textview_isha.setText(prayerTimesData.getIsha());
                // The label is the calculator's name followed by " -".
                holder.textview_left_until.setText(timeCalculator.getPrayerTimesNameLeftUntile() + " -");
                holder.textView_location_name.setText(PrayerDataStore.getInstance(context).getCityName());
                // Only the active prayer's text is set to bold. The other texts are reset to the
                // regular font here.
                updatePrayerTimesActiveText(timeCalculator.getPrayerTimesEnum(), holder);
                UTextView.setMaxLinesWithThreeDots(holder.textView_location_name, 1);
                UTextView.setUnderlineText(holder.textView_location_name);
            } else {
                // No data for that day: the countdown shows its no-time state and every time label
                // falls back to the placeholder.
                holder.textview_prayer_countdown_main.displayNoTime();
                clearPrayerTimesOnView(holder, holder.itemView.getContext());
                // Data is requested by year and month from today's date, not from the year and day
                // passed in.
                listener.startRequestForData(DateTimeSupportMethod.getYear(), DateTimeSupportMethod.getMonthOfYear());
            }
            // The listener is asked to refresh in both branches, including right after a data
            // request.
            listener.forceUpdatePrayerTimes();
        } catch (Exception exp) {
            exp.getMessage();
        }
    }

    /**
     * The bold font is loaded on every call, while the regular one is captured once per holder.
     */
    public static void updatePrayerTimesActiveText(PrayerTimesEnum prayerTimeName, PrayerTimesMainViewViewHolder holder) {
        final Typeface typeface = ResourcesCompat.getFont(holder.itemView.getContext(), R.font.circularstd_bold);
        if (holder.regularTypeface == null) {
            // Captured on the first call, before this method has bolded anything, so later calls
            // can restore it.
            holder.regularTypeface = holder.textview_fajr.getTypeface();
        }
        holder.textview_fajr.setTypeface(holder.regularTypeface);
        holder.textview_sunrise.setTypeface(holder.regularTypeface);
        holder.textview_dhuhr.setTypeface(holder.regularTypeface);
        holder.textview_asr.setTypeface(holder.regularTypeface);
        holder.textview_maghrib.setTypeface(holder.regularTypeface);
        holder.textview_isha.setTypeface(holder.regularTypeface);
        // A null name throws NullPointerException here, which updatePrayerTimesOnView's catch
        // absorbs; unlike the rings, sunrise can be bolded.
        switch (prayerTimeName) {
            case FAJR:
                holder.textview_fajr.setTypeface(typeface);
                break;
            case SUNRISE:
                holder.textview_sunrise.setTypeface(typeface);
                break;
            case DHUHR:
                holder.textview_dhuhr.setTypeface(typeface);
                break;
            case ASR:
                holder.textview_asr.setTypeface(typeface);
                break;
            case MAGRIB:
                holder.textview_maghrib.setTypeface(typeface);
                break;
            case ISHAA:
                holder.textview_isha.setTypeface(typeface);
                break;
        }

    }

    /**
     * Resets the card to its no-data state, reading the placeholder strings from the context
     * passed in.
     */
    public static void clearPrayerTimesOnView(final PrayerTimesMainViewViewHolder holder, final Context context) {
        try {
            holder.textview_prayer_countdown_main.stopCountDown();
            holder.textview_second_main.setText(context.getString(R.string.second));
            holder.textview_fajr.setText(context.getString(R.string.prayer_time_default_time));
            holder.textview_sunrise.setText(context.getString(R.string.prayer_time_default_time));
            holder.textview_dhuhr.setText(context.getString(R.string.prayer_time_default_time));
            holder.textview_asr.setText(context.getString(R.string.prayer_time_default_time));
            holder.textview_maghrib.setText(context.getString(R.string.prayer_time_default_time));
            holder.textview_isha.setText(context.getString(R.string.prayer_time_default_time));
            // Reuses the settings check so the set-location prompt appears when no settings exist.
            showAddLocationView(holder);
            holder.textView_location_name.setText("");
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Rings before the current prayer are marked, the current one is white and later ones stay
     * outlines; for ASR, fajr and dhuhr are marked, asr is white, maghrib and isha are outlines.
     */
    public static void updateProgresLine(PrayerTimesEnum prayerTimeName, PrayerTimesMainViewViewHolder holder) {
        // A null name leaves the rings as they are.
        if (prayerTimeName == null) {
            return;
        }
        // SUNRISE matches no case, so during it the rings keep whatever was set before.
        switch (prayerTimeName) {
            case FAJR:
                holder.circular_image_progress_main_fajr.setBackgroundResource(R.drawable.checkbox_white_circle);
                holder.circular_image_progress_main_dhuher.setBackgroundResource(R.drawable.circle_outline);
                holder.circular_image_progress_main_asr.setBackgroundResource(R.drawable.circle_outline);
                holder.circular_image_progress_main_maghrib.setBackgroundResource(R.drawable.circle_outline);
                holder.circular_image_progress_main_ishaa.setBackgroundResource(R.drawable.circle_outline);
                break;
            case DHUHR:
                holder.circular_image_progress_main_fajr.setBackgroundResource(R.drawable.checkbox_marked_circle);
                holder.circular_image_progress_main_dhuher.setBackgroundResource(R.drawable.checkbox_white_circle);
                holder.circular_image_progress_main_asr.setBackgroundResource(R.drawable.circle_outline);
                holder.circular_image_progress_main_maghrib.setBackgroundResource(R.drawable.circle_outline);
                holder.circular_image_progress_main_ishaa.setBackgroundResource(R.drawable.circle_outline);
                break;
            case ASR:
                holder.circular_image_progress_main_fajr.setBackgroundResource(R.drawable.checkbox_marked_circle);
                holder.circular_image_progress_main_dhuher.setBackgroundResource(R.drawable.checkbox_marked_circle);
                holder.circular_image_progress_main_asr.setBackgroundResource(R.drawable.checkbox_white_circle);
                holder.circular_image_progress_main_maghrib.setBackgroundResource(R.drawable.circle_outline);
                holder.circular_image_progress_main_ishaa.setBackgroundResource(R.drawable.circle_outline);
                break;
            case MAGRIB:
                holder.circular_image_progress_main_fajr.setBackgroundResource(R.drawable.checkbox_marked_circle);
                holder.circular_image_progress_main_dhuher.setBackgroundResource(R.drawable.checkbox_marked_circle);
                holder.circular_image_progress_main_asr.setBackgroundResource(R.drawable.checkbox_marked_circle);
                holder.circular_image_progress_main_maghrib.setBackgroundResource(R.drawable.checkbox_white_circle);
                holder.circular_image_progress_main_ishaa.setBackgroundResource(R.drawable.circle_outline);

                break;
            // ISHAA is the last ring, so all four before it are marked.
            case ISHAA:
                holder.circular_image_progress_main_fajr.setBackgroundResource(R.drawable.checkbox_marked_circle);
                holder.circular_image_progress_main_dhuher.setBackgroundResource(R.drawable.checkbox_marked_circle);
                holder.circular_image_progress_main_asr.setBackgroundResource(R.drawable.checkbox_marked_circle);
                holder.circular_image_progress_main_maghrib.setBackgroundResource(R.drawable.checkbox_marked_circle);
                holder.circular_image_progress_main_ishaa.setBackgroundResource(R.drawable.checkbox_white_circle);
                break;
        }

    }

}
