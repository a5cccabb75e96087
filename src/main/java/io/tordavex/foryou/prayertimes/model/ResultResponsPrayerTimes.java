/*
 * Holds a response status, a response code and an array of daily prayer-time entries, and carries
 * them across a Parcel. Only the array is exposed.
 */
package io.tordavex.foryou.prayertimes.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;


@SuppressWarnings("unused")
public class ResultResponsPrayerTimes implements Parcelable {
    private String status;
    private String code;

    /**
     * This stays null when the Parcel held no array.
     */
    private PrayerTimesListModel data[];

    /**
     * Reads status, code and the data array back from the Parcel.
     */
    protected ResultResponsPrayerTimes(Parcel in) {
        status = in.readString();
        code = in.readString();
        // readArray returns a plain Object[], which cannot be cast to the typed array, so
        // Arrays.copyOf copies it into a PrayerTimesListModel[]. Any element of another type would
        // throw ArrayStoreException.
        Object[] items = in.readArray(PrayerTimesListModel.class.getClassLoader());
        if (items != null) {
            data = Arrays.copyOf(items, items.length, PrayerTimesListModel[].class);
        }
    }

    public static final Creator<ResultResponsPrayerTimes> CREATOR = new Creator<ResultResponsPrayerTimes>() {
        @Override
        public ResultResponsPrayerTimes createFromParcel(Parcel in) {
            return new ResultResponsPrayerTimes(in);
        }

        @Override
        public ResultResponsPrayerTimes[] newArray(int size) {
            return new ResultResponsPrayerTimes[size];
        }
    };

    public PrayerTimesListModel[] getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes status, code and the data array, matching the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(code);
        // writeArray writes the length and then each element with a type tag, which is why the
        // reader gets generic objects back.
        dest.writeArray(data);
    }
}
