/*
 * Builds and fills the list rows for referral game items. createSimpleItemViewHolder inflates a
 * card and stores the click listener in a static field, and the constructor looks up the row's
 * views. bind then copies an item into those views, masking the referral code for signed-out
 * users, and calls showCountDownDate to show the time left. ButterKnife.bind in the constructor
 * fills relativeLayout_referral_number through the companion binding class, so a holder must come
 * from that constructor before bind runs.
 */
package io.tordavex.ummahcore.ureferral.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Period;

import io.tordavex.util.DateTimeSupportMethod;
import io.tordavex.R;
import unnamed.ReferralGameClickListener;
import unnamed.ReferralGameItem;
import unnamed.UserSession;

public class ReferralViewHolder extends RecyclerView.ViewHolder {

    /**
     * Static, so every holder shares one listener; each call to createSimpleItemViewHolder
     * replaces it for all rows, including rows built earlier.
     */
    public static ReferralGameClickListener listener;
    /**
     * Not looked up in the constructor body; ButterKnife.bind sets it from the companion binding
     * class.
     */
    public RelativeLayout relativeLayout_referral_number;
    public TextView textView_valide_date;
    public TextView referral_number;
    public TextView textView_referral_title;
    public CardView card_view;
    public TextView textView_more;

    public ReferralViewHolder(View itemView) {
        super(itemView);

        // ButterKnife.bind finds ReferralViewHolder_ViewBinding by its name and lets it set
        // relativeLayout_referral_number; the binding requires that view to exist in the inflated
        // layout.
        ButterKnife.bind(this, itemView);
        textView_valide_date = itemView.findViewById(R.id.textView_valid_date);
        referral_number = itemView.findViewById(R.id.textView_referral_number);
        textView_referral_title = itemView.findViewById(R.id.textView_referral_title);
        card_view = itemView.findViewById(R.id.card_view);
        textView_more = itemView.findViewById(R.id.textView_more);

    }

    /**
     * Create ReferralViewHolder
     *
     * @param parent            View Group
     * @param inflater          LayoutInflater
     * @param configuresListener configuresListener
     * @return ReferralViewHolder
     */
    public static ReferralViewHolder createSimpleItemViewHolder(ViewGroup parent, LayoutInflater inflater,
                                                                ReferralGameClickListener configuresListener) {
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the view to the
        // parent.
        View view = inflater.inflate(R.layout.ureferral_card, parent, false);
        listener = configuresListener;
        return new ReferralViewHolder(view);
    }

    /**
     * set value to  ReferralViewHolder
     *
     * @param holder            ReferralViewHolder
     * @param object            object
     * @param context           Context
     */


    public static void bind(ReferralViewHolder holder, Object object, Context context) {
        // Any exception, such as a ClassCastException when object is not a ReferralGameItem, ends
        // binding at that step and is swallowed, so the later steps are not run for this row.
        try {
            final ReferralGameItem item = (ReferralGameItem) object;
            // Signed-in users see their real code and others see a fixed mask. Both branches set
            // the container visible, so a recycled row does not keep an older visibility.
            if (UserSession.getInstance(context).isUserSigIn()) {
                holder.relativeLayout_referral_number.setVisibility(View.VISIBLE);
                holder.referral_number.setText(item.getReferral_code());
            } else {
                holder.relativeLayout_referral_number.setVisibility(View.VISIBLE);
                holder.referral_number.setText("*****");
            }

            // Runs before the title and listeners are set, but it catches its own exceptions, so a
            // failure inside it does not stop the rest of bind.
            ReferralViewHolder.showCountDownDate(holder, item, context);

            holder.textView_referral_title.setText(item.getTitle());

            // The anonymous listener captures this item, and rebinding a recycled holder replaces
            // it, so a click reports the row's current item.
            holder.card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the static listener at click time, so it reaches whichever listener
                    // was set last.
                    listener.onClickReferralGameItem(item);
                }
            });

            holder.textView_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickReferralGameItem(item);

                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * show the remaining count down date
     *
     * @param holder            ReferralViewHolder
     * @param item            ReferralGameItem
     * @param context           Context
     */
    public static void showCountDownDate(ReferralViewHolder holder, ReferralGameItem item, Context context) {
        // Exceptions are caught and dropped, so a bad end time leaves the label as it was.
        try {
            DateTime todayDate = DateTime.now();
            // end_time_ts is taken as seconds and scaled to milliseconds, e.g. 1700000000 becomes
            // 1700000000000. A value whose text does not parse as a long throws and is caught
            // below.
            Long milliseconds = Long.parseLong(String.valueOf(item.getEnd_time_ts())) * 1000;
            DateTime dateTime = DateTimeSupportMethod.getConvertTimeStampToDateTime(String.valueOf(milliseconds));
            String countDown = "";
            // Days.daysBetween counts whole days only, so 2 days 5 hours gives 2 and 23 hours
            // gives 0.
            int day = Days.daysBetween(todayDate, dateTime).getDays();
            // Example: with 2 days 5 hours left, the label reads the only string, 2, then the days
            // string.
            if (day > 0) {
                countDown = context.getString(R.string.only) + " " + String.valueOf(day) + " " + context.getString(R.string.days);
                holder.textView_valide_date.setText(countDown);
            } else {
                // Reached with under a day left or after the end; the period splits the gap into
                // fields, e.g. 5 hours 20 minutes.
                Period period = new Period(todayDate, dateTime);
                // Needs more than one hour: at 1 hour 30 minutes, hours is 1, so the minutes
                // branch runs and shows 30 minutes only.
                if (period.getHours() > 1) {
                    countDown = context.getString(R.string.only) + " " + String.valueOf(period.getHours()) + " "
                            + context.getString(R.string.hours_and) + " " + String.valueOf(period.getMinutes()) + " " + context.getString(R.string.minutes);
                } else if (period.getMinutes() > 0) {
                    countDown = context.getString(R.string.only) + " " + String.valueOf(period.getMinutes()) + " " + context.getString(R.string.minutes);
                }
                // Set even when empty, which clears an earlier countdown on a recycled row once
                // the end has passed or under a minute remains.
                holder.textView_valide_date.setText(countDown);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

}
