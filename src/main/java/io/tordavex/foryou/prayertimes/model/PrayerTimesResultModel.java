/*
 * Holds nine daily time strings, from Imsak to Midnight, as read-only values and round-trips them
 * through a Parcel. Nothing here parses or checks the strings, so their format is whatever the
 * source that fills them supplies.
 */
package io.tordavex.foryou.prayertimes.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PrayerTimesResultModel implements Parcelable {

    /**
     * The fields are private and have no setters, so only the Parcel constructor or a reflective
     * filler can set them.
     */
    private String Fajr;
    private String Isha;
    private String Asr;
    private String Dhuhr;
    private String Midnight;
    private String Sunset;
    private String Sunrise;
    private String Imsak;
    private String Maghrib;

    public PrayerTimesResultModel() {

    }

    /**
     * Reads the nine strings in declaration order: Fajr, Isha, Asr, Dhuhr, Midnight, Sunset,
     * Sunrise, Imsak, Maghrib. This must equal the order writeToParcel uses.
     */
    protected PrayerTimesResultModel(Parcel in) {
        Fajr = in.readString();
        Isha = in.readString();
        Asr = in.readString();
        Dhuhr = in.readString();
        Midnight = in.readString();
        Sunset = in.readString();
        Sunrise = in.readString();
        Imsak = in.readString();
        Maghrib = in.readString();
    }

    public static final Creator<PrayerTimesResultModel> CREATOR = new Creator<PrayerTimesResultModel>() {
        @Override
        public PrayerTimesResultModel createFromParcel(Parcel in) {
            return new PrayerTimesResultModel(in);
        }

        @Override
        public PrayerTimesResultModel[] newArray(int size) {
            return new PrayerTimesResultModel[size];
        }
    };

    public String getMaghrib() {
        return Maghrib;
    }

    public String getFajr() {
        return Fajr;
    }

    public String getIsha() {
        return Isha;
    }

    public String getAsr() {
        return Asr;
    }

    public String getDhuhr() {
        return Dhuhr;
    }

    public String getMidnight() {
        return Midnight;
    }

    public String getSunset() {
        return Sunset;
    }

    public String getSunrise() {
        return Sunrise;
    }

    public String getImsak() {
        return Imsak;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is fixed by the Parcel constructor. Adding a new time in the middle of only
        // one side shifts every later value into the wrong field.
        dest.writeString(Fajr);
        dest.writeString(Isha);
        dest.writeString(Asr);
        dest.writeString(Dhuhr);
        dest.writeString(Midnight);
        dest.writeString(Sunset);
        dest.writeString(Sunrise);
        dest.writeString(Imsak);
        dest.writeString(Maghrib);
    }
}
