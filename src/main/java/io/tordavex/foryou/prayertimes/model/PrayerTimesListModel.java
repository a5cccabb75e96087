/*
 * Pairs one day's prayer timings with its date and parcels both as nested Parcelable objects.
 */
package io.tordavex.foryou.prayertimes.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PrayerTimesListModel implements Parcelable {
    private PrayerTimesResultModel timings;
    private PrayerTimesDateModel date;


    public PrayerTimesListModel() {

    }

    protected PrayerTimesListModel(Parcel in) {
        // Each nested object is read with its own class loader, in the same order it is written.
        // If null was written, null is read back, so either getter can return null.
        timings = in.readParcelable(PrayerTimesResultModel.class.getClassLoader());
        date = in.readParcelable(PrayerTimesDateModel.class.getClassLoader());
    }

    public static final Creator<PrayerTimesListModel> CREATOR = new Creator<PrayerTimesListModel>() {
        @Override
        public PrayerTimesListModel createFromParcel(Parcel in) {
            return new PrayerTimesListModel(in);
        }

        @Override
        public PrayerTimesListModel[] newArray(int size) {
            return new PrayerTimesListModel[size];
        }
    };

    public PrayerTimesResultModel getTimings() {
        return timings;
    }

    public PrayerTimesDateModel getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its data, which is how
        // readParcelable finds the matching CREATOR.
        dest.writeParcelable(timings, flags);
        dest.writeParcelable(date, flags);
    }
}
