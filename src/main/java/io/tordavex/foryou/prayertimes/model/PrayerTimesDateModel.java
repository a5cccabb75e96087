/*
 * Holds a date as a readable string plus a timestamp string, both read-only, and round-trips them
 * through a Parcel.
 */
package io.tordavex.foryou.prayertimes.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PrayerTimesDateModel implements Parcelable {
    private String readable;
    private String timestamp;

    public PrayerTimesDateModel() {

    }

    /**
     * Reads timestamp before readable, the same order writeToParcel uses, although the fields are
     * declared the other way round. Changing either side alone would swap the two values.
     */
    protected PrayerTimesDateModel(Parcel in) {
        timestamp = in.readString();
        readable = in.readString();
    }

    public static final Creator<PrayerTimesDateModel> CREATOR = new Creator<PrayerTimesDateModel>() {
        @Override
        public PrayerTimesDateModel createFromParcel(Parcel in) {
            return new PrayerTimesDateModel(in);
        }

        @Override
        public PrayerTimesDateModel[] newArray(int size) {
            return new PrayerTimesDateModel[size];
        }
    };

    public String getReadable() {
        return readable;
    }

    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        dest.writeString(readable);
    }
}
