/*
 * Carries the notification list response split into two groups, today and earlier, each a list of
 * NotificationModel. NotificationPresenter passes it to the view unchanged. It is Parcelable, and
 * both lists are read back in the order they were written, today first.
 */
package io.tordavex.notification.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResponsNotificationModel implements Parcelable {
    /**
     * Either list can be null, for example after a null list is parceled, since the only code here
     * that assigns them is the Parcel constructor.
     */
    private List<NotificationModel> today,earlier;

    public ResponsNotificationModel() {
    }

    protected ResponsNotificationModel(Parcel in) {
        // The read order must match writeTypedList in writeToParcel, or the two groups swap.
        today = in.createTypedArrayList(NotificationModel.CREATOR);
        earlier = in.createTypedArrayList(NotificationModel.CREATOR);
    }

    public static final Creator<ResponsNotificationModel> CREATOR = new Creator<ResponsNotificationModel>() {
        @Override
        public ResponsNotificationModel createFromParcel(Parcel in) {
            return new ResponsNotificationModel(in);
        }

        @Override
        public ResponsNotificationModel[] newArray(int size) {
            return new ResponsNotificationModel[size];
        }
    };

    public List<NotificationModel> getToday() {
        return today;
    }


    public List<NotificationModel> getEarlier() {
        return earlier;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(today);
        dest.writeTypedList(earlier);
    }
}
