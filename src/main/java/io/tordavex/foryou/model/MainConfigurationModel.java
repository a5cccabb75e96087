/*
 * Holds three boolean flags and carries them through a Parcel as one byte each. The no-arg
 * constructor leaves all three false, and nothing here sets them afterwards.
 */
package io.tordavex.foryou.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MainConfigurationModel implements Parcelable {

    private boolean clear_cache_pt;
    private boolean clear_cache_location;
    private boolean has_new_notifications;

    public boolean isClear_cache_pt() {
        return clear_cache_pt;
    }

    public boolean isClear_cache_location() {
        return clear_cache_location;
    }

    public boolean isHas_new_notifications() {
        return has_new_notifications;
    }
    public MainConfigurationModel() {
    }

    /**
     * Reads clear_cache_pt, clear_cache_location and has_new_notifications in the order
     * writeToParcel writes them, and any non-zero byte means true.
     */
    protected MainConfigurationModel(Parcel in) {
        clear_cache_pt = in.readByte() != 0;
        clear_cache_location = in.readByte() != 0;
        has_new_notifications = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is stored as a 1 or 0 byte.
        dest.writeByte((byte) (clear_cache_pt ? 1 : 0));
        dest.writeByte((byte) (clear_cache_location ? 1 : 0));
        dest.writeByte((byte) (has_new_notifications ? 1 : 0));
    }

    public static final Creator<MainConfigurationModel> CREATOR = new Creator<MainConfigurationModel>() {
        @Override
        public MainConfigurationModel createFromParcel(Parcel in) {
            return new MainConfigurationModel(in);
        }

        @Override
        public MainConfigurationModel[] newArray(int size) {
            return new MainConfigurationModel[size];
        }
    };
}
