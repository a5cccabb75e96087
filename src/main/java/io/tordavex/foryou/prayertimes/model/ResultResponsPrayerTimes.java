package io.tordavex.foryou.prayertimes.model;

import android.os.Parcel;
import android.os.Parcelable;


@SuppressWarnings("unused")
public class ResultResponsPrayerTimes implements Parcelable {
    private String status;
    private String code;

    private PrayerTimesListModel data[];

    /**
     * Only status and code are read back, so data is null on any instance rebuilt from a Parcel.
     */
    protected ResultResponsPrayerTimes(Parcel in) {
        status = in.readString();
        code = in.readString();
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
     * data is not written, which matches the Parcel constructor reading only the two strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(code);
    }
}
