/*
 * Parcelable container for one log record, made of seven string fields. The no-argument
 * constructor leaves every field null. The Parcel constructor and writeToParcel must handle fields
 * in the same order, userId through timestamp_of_device, so that a round trip restores each value
 * to its own field. CREATOR rebuilds records and arrays from a Parcel.
 */
package io.tordavex.ulogs;

import android.os.Parcel;
import android.os.Parcelable;

public class UlocalLogsModel implements Parcelable {
    private String userId;
    private String class_name;
    private String title;
    private String body;
    private String date_time;
    private String timestamp_of_logs;
    private String timestamp_of_device;

    public UlocalLogsModel(){

    }

    /**
     * Protected, so outside this package and subclasses records are rebuilt only through CREATOR.
     */
    protected UlocalLogsModel(Parcel in) {
        userId = in.readString();
        class_name = in.readString();
        title = in.readString();
        body = in.readString();
        date_time = in.readString();
        timestamp_of_logs = in.readString();
        timestamp_of_device = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(class_name);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(date_time);
        dest.writeString(timestamp_of_logs);
        dest.writeString(timestamp_of_device);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UlocalLogsModel> CREATOR = new Creator<UlocalLogsModel>() {
        @Override
        public UlocalLogsModel createFromParcel(Parcel in) {
            return new UlocalLogsModel(in);
        }

        @Override
        public UlocalLogsModel[] newArray(int size) {
            return new UlocalLogsModel[size];
        }
    };
}
