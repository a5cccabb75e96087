/*
 * Turns a past time stamp into a short localized "time ago" text. It picks a resource string by
 * how long ago the stamp was, and falls back to a full date text for anything three days old or
 * more.
 */
package io.tordavex.util;

import android.content.Context;

import io.tordavex.R;

import org.joda.time.DateTime;

public class TimeAgo {
    public static final int SECOND_MILLIS = 1000;
    public static final int MINUTE_MILLIS = SECOND_MILLIS * 60;
    public static final int HOUR_MILLIS = MINUTE_MILLIS * 60;
    public static final int DAY_MILLIS = HOUR_MILLIS * 24;

    /**
     * get current time on timestamp.
     * @return current timestamp.
     */
    public static long getCurrentTimeStamp() {
        try {
            DateTime dateTime = new DateTime();
            return dateTime.getMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getTimeAgo(long time, String dateTimeCompleted, Context cx) {

        String timeAgoTranslate = "";
        try {
            // Values below 10^12 are treated as seconds and scaled to milliseconds.
            if (time < 1000000000000L) {
                // if timestamp given in seconds, convert to millis
                time *= 1000;
            }
            long now = getCurrentTimeStamp();
            // Future or non-positive stamps yield null, so callers must handle null as well as
            // text.
            if (time > now || time <= 0) {
                return null;
            }
            final long diff = now - time;
            // Each branch tests an upper bound on the gap, e.g. 75 minutes gives the one-hour text
            // and 130 minutes gives "2" plus the hours text, since division truncates.
            if (diff < MINUTE_MILLIS) {
                timeAgoTranslate = cx.getString(R.string.justNow);
                return timeAgoTranslate;
            } else if (diff < 2 * MINUTE_MILLIS) {
                timeAgoTranslate = cx.getString(R.string.time_1_Minute);
                return timeAgoTranslate;
            } else if (diff < 50 * MINUTE_MILLIS) {
                timeAgoTranslate = (diff / MINUTE_MILLIS) + " " + cx.getString(R.string.minutes);
                return timeAgoTranslate;
            } else if (diff < 90 * MINUTE_MILLIS) {
                timeAgoTranslate = cx.getString(R.string.time_1_hour);
                return timeAgoTranslate;
            } else if (diff < 24 * HOUR_MILLIS) {
                timeAgoTranslate = (diff / HOUR_MILLIS) + " "  + cx.getString(R.string.hours);
                return timeAgoTranslate;
            } else if (diff < 48 * HOUR_MILLIS) {
                timeAgoTranslate = cx.getString(R.string.time_yesterday);
                return timeAgoTranslate;
            } else if (diff < 3 * DAY_MILLIS) {
                // Reached only for gaps from 48 up to 72 hours, so the day count is always 2.
                long helper = diff / DAY_MILLIS;
                timeAgoTranslate = helper + " "  + cx.getString(R.string.days2);
                return timeAgoTranslate;
            } else {
                // dateTimeCompleted must be milliseconds as text; if parsing throws, the empty
                // string is returned.
                timeAgoTranslate = DateTimeSupportMethod.getDateTimeForTimeAgo(dateTimeCompleted);
                return timeAgoTranslate;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return timeAgoTranslate;
    }
}
