/*
 * Realm row for one prayer's notification setup that can also move between Android components as a
 * Parcelable. Public getters and setters delegate to the realmGet$/realmSet$ methods, so on a
 * managed proxy they reach the database and on an unmanaged copy they reach the fields.
 * writeToParcel and the Parcel constructor are a pair that must write and read the five fields in
 * the same order and with the same types, and CREATOR is how Android rebuilds the object from a
 * Parcel. No primary key is declared, so several rows may share a prayer_id.
 */
package io.tordavex.foryou.prayertimes.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.io_tordavex_foryou_prayertimes_data_PrayerNotificationDataRealmProxyInterface;

public class PrayerNotificationData extends RealmObject implements Parcelable,
        io_tordavex_foryou_prayertimes_data_PrayerNotificationDataRealmProxyInterface {
    /**
     * Android looks up this static field by name when unparcelling; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<PrayerNotificationData> CREATOR = new Parcelable.Creator<PrayerNotificationData>() {
        @Override
        public PrayerNotificationData createFromParcel(Parcel source) {
            return new PrayerNotificationData(source);
        }

        @Override
        public PrayerNotificationData[] newArray(int size) {
            return new PrayerNotificationData[size];
        }
    };
    private int prayer_id;        /*1 fajr(sabah), 2 duhur, 3 asr, 4 magrab, 5 isha*/
    private int adhan_id;       /*1 adhan 1, 2 adhan2, 3 adhan3 custom*/
    private String notification_path;
    private boolean isNotificationEnable;   /*- Normal Adhan to repeat*/
    private int prayer_notification_status; /*0 not running, 1 pending for notification, 2 notification was arle desabled., 3 notification is enabled*/

    public PrayerNotificationData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads in the exact order writeToParcel writes, int, int, String, byte, int; reordering
     * either side shifts every later field. Objects built here are unmanaged.
     */
    protected PrayerNotificationData(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$prayer_id(in.readInt());
        realmSet$adhan_id(in.readInt());
        realmSet$notification_path(in.readString());
        // A byte of 0 becomes false and any other value becomes true, matching the 1 or 0 written
        // in writeToParcel.
        realmSet$isNotificationEnable(in.readByte() != 0);
        realmSet$prayer_notification_status(in.readInt());
    }

    public int getPrayer_id() {
        return realmGet$prayer_id();
    }

    public void setPrayer_id(int prayer_id) {
        realmSet$prayer_id(prayer_id);
    }

    public int getAdhan_id() {
        return realmGet$adhan_id();
    }

    public void setAdhan_id(int adhan_id) {
        realmSet$adhan_id(adhan_id);
    }

    public String getNotification_path() {
        return realmGet$notification_path();
    }

    public void setNotification_path(String notification_path) {
        realmSet$notification_path(notification_path);
    }

    public boolean isNotificationEnable() {
        return realmGet$isNotificationEnable();
    }

    public void setNotificationEnable(boolean notificationEnable) {
        realmSet$isNotificationEnable(notificationEnable);
    }

    public int getPrayer_notification_status() {
        return realmGet$prayer_notification_status();
    }

    public void setPrayer_notification_status(int prayer_notification_status) {
        realmSet$prayer_notification_status(prayer_notification_status);
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format, and the Parcel constructor must mirror it.
        dest.writeInt(realmGet$prayer_id());
        dest.writeInt(realmGet$adhan_id());
        dest.writeString(realmGet$notification_path());
        // The flag travels as a single byte, 1 for true and 0 for false.
        dest.writeByte(realmGet$isNotificationEnable() ? (byte) 1 : (byte) 0);
        dest.writeInt(realmGet$prayer_notification_status());
    }

    /**
     * Plain field accessors for the unmanaged case; the public getters and setters above route
     * through them.
     */
    @Override
    public int realmGet$adhan_id() {
        return adhan_id;
    }

    @Override
    public boolean realmGet$isNotificationEnable() {
        return isNotificationEnable;
    }

    @Override
    public String realmGet$notification_path() {
        return notification_path;
    }

    @Override
    public int realmGet$prayer_id() {
        return prayer_id;
    }

    @Override
    public int realmGet$prayer_notification_status() {
        return prayer_notification_status;
    }

    @Override
    public void realmSet$adhan_id(int adhan_id) {
        this.adhan_id = adhan_id;
    }

    @Override
    public void realmSet$isNotificationEnable(boolean isNotificationEnable) {
        this.isNotificationEnable = isNotificationEnable;
    }

    @Override
    public void realmSet$notification_path(String notification_path) {
        this.notification_path = notification_path;
    }

    @Override
    public void realmSet$prayer_id(int prayer_id) {
        this.prayer_id = prayer_id;
    }

    @Override
    public void realmSet$prayer_notification_status(int prayer_notification_status) {
        this.prayer_notification_status = prayer_notification_status;
    }
}
