/*
 * Holds the two text views of a feed day-header row, inflates that row, and binds a
 * ForYouDayHeader to it. bind asks ForYouFeedSupportMethods for the weekday name and for the
 * month-and-day text, both worked out from the header's day and year.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.tordavex.R;
import io.tordavex.foryou.ForYouFeedSupportMethods;

/**
 * Day header row of the For You feed: the weekday name ("Today" for the current day) and the
 * month and day below it.
 */
public class DailyDateHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView_day_name;
    public final TextView textView_day_date;

    public DailyDateHeaderViewHolder(View itemView) {
        super(itemView);
        textView_day_name = itemView.findViewById(R.id.textView_day_name);
        textView_day_date = itemView.findViewById(R.id.textView_day_date);
    }

    public static DailyDateHeaderViewHolder createSimpleItemViewHolder(ViewGroup parent, LayoutInflater inflater) {
        // The false argument inflates the row without attaching it to the parent, because the
        // RecyclerView adds the row itself.
        return new DailyDateHeaderViewHolder(inflater.inflate(R.layout.item_foryou_day_header, parent, false));
    }

    /**
     * object must be a ForYouDayHeader. Any other type throws a ClassCastException, and the catch
     * swallows that and any other exception, so the row keeps whatever text it had before.
     */
    public static void bind(DailyDateHeaderViewHolder holder, Object object, Context context) {
        try {
            ForYouDayHeader header = (ForYouDayHeader) object;
            ForYouFeedSupportMethods methods = ForYouFeedSupportMethods.getInstance(context);
            holder.textView_day_name.setText(methods.getNameOfTheDayFromDayYear(header.getDay(), header.getYear()));
            holder.textView_day_date.setText(methods.getMonthandDay(header.getDay(), header.getYear()));
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
