/*
 * Describes one prayer's settings entry: an id, a name, an int icon, a time string and the
 * notification settings for that prayer. The full constructor sets all five values, and only the
 * notification object can be replaced afterwards. The Parcel constructor rebuilds the same five
 * values in the order writeToParcel uses.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;

public class PrayerTimesSettingsModel implements Parcelable {
    private int id;
    private String name;
    private int icon;
    private String prayer_time;

    private PrayerNotificationData prayerNotificationData;

    /**
     * Keeps the given notification object by reference rather than making a copy.
     */
    public PrayerTimesSettingsModel(int id, String name, int icon, String prayer_time, PrayerNotificationData prayerNotificationData) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.prayer_time = prayer_time;
        this.prayerNotificationData = prayerNotificationData;
    }

    /**
     * Leaves every field at its default: the id and icon are 0, and the strings and notification
     * data are null.
     */
    public PrayerTimesSettingsModel() {
    }

    protected PrayerTimesSettingsModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        icon = in.readInt();
        prayer_time = in.readString();
        // The nested object is read with its own class loader and comes back null if null was
        // written.
        prayerNotificationData = in.readParcelable(PrayerNotificationData.class.getClassLoader());
    }

    public static final Creator<PrayerTimesSettingsModel> CREATOR = new Creator<PrayerTimesSettingsModel>() {
        @Override
        public PrayerTimesSettingsModel createFromParcel(Parcel in) {
            return new PrayerTimesSettingsModel(in);
        }

        @Override
        public PrayerTimesSettingsModel[] newArray(int size) {
            return new PrayerTimesSettingsModel[size];
        }
    };

    /**
     * The order id, name, icon, prayer_time, notification data must stay aligned with the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(icon);
        dest.writeString(prayer_time);
        dest.writeParcelable(prayerNotificationData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getPrayer_time() {
        return prayer_time;
    }

    public PrayerNotificationData getPrayerNotificationData() {
        return prayerNotificationData;
    }

    /**
     * Replaces only the notification settings, since the other four fields have no setters.
     */
    public void setPrayerNotificationData(PrayerNotificationData prayerNotificationData) {
        this.prayerNotificationData = prayerNotificationData;
    }


}
