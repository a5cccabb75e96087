/*
 * Wraps a message, a status code string and a MainConfigurationModel, and carries all three
 * through a Parcel, but only the model is exposed, through getData.
 */
package io.tordavex.foryou.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MainConfigurationResult implements Parcelable {

    private String message;
    private String statusCode;
    /**
     * No setter exists, so this stays null unless the Parcel constructor fills it, and callers of
     * getData must allow for null.
     */
    private MainConfigurationModel data;

    public MainConfigurationModel getData() {
        return data;
    }

    public MainConfigurationResult() {
    }

    protected MainConfigurationResult(Parcel in) {
        message = in.readString();
        statusCode = in.readString();
        // readParcelable finds the nested Creator by the class name that writeParcelable stored,
        // loading it with MainConfigurationModel's class loader.
        data = in.readParcelable(MainConfigurationModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(statusCode);
        dest.writeParcelable(data,flags);
    }

    public static final Creator<MainConfigurationResult> CREATOR = new Creator<MainConfigurationResult>() {
        @Override
        public MainConfigurationResult createFromParcel(Parcel in) {
            return new MainConfigurationResult(in);
        }

        @Override
        public MainConfigurationResult[] newArray(int size) {
            return new MainConfigurationResult[size];
        }
    };
}
