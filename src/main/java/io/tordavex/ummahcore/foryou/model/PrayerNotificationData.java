/*
 * Stores per-prayer notification settings in Realm, keyed by prayer id, with the chosen adhan id,
 * a notification path, an enabled flag and an integer status. The same object can also travel
 * between Android components as a Parcelable. The public getters and setters go through the
 * realmGet$/realmSet$ accessors rather than the fields, so they behave correctly on both detached
 * and managed objects. writeToParcel and the Parcel constructor form a pair whose field order must
 * stay identical.
 */
package io.tordavex.ummahcore.foryou.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.io_tordavex_ummahcore_foryou_model_PrayerNotificationDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class PrayerNotificationData extends RealmObject implements Parcelable, io_tordavex_ummahcore_foryou_model_PrayerNotificationDataRealmProxyInterface{
    /**
     * Reading the field directly on a managed proxy would return the Java field rather than the
     * stored column, which is why every getter and setter here delegates to the realm accessors.
     */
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
     * Primary key, one row per prayer id.
     */
    @PrimaryKey
    public int prayer_id;
    public int adhan_id;
    public String notification_path;
    public boolean isNotificationEnable;
    public int prayer_notification_status;

    public PrayerNotificationData() {
        // a managed proxy attaches its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Rebuilds an unmanaged object in exactly the order writeToParcel wrote it; reordering either
     * side would shift values into the wrong fields.
     */
    public PrayerNotificationData(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$prayer_id(in.readInt());
        realmSet$adhan_id(in.readInt());
        realmSet$notification_path(in.readString());
        // Booleans cross the Parcel as one byte: true is written as 1 and false as 0, and any
        // non-zero byte reads back as true.
        realmSet$isNotificationEnable(in.readByte() != 0);
        realmSet$prayer_notification_status(in.readInt());
    }

    /**
     * Used by the Android framework to recreate instances; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<PrayerNotificationData> CREATOR = new Creator<PrayerNotificationData>() {
        @Override
        public PrayerNotificationData createFromParcel(Parcel in) {
            return new PrayerNotificationData(in);
        }

        @Override
        public PrayerNotificationData[] newArray(int size) {
            return new PrayerNotificationData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the written content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are read through the accessors, so parceling a managed object snapshots the
        // current stored row into plain data.
        dest.writeInt(realmGet$prayer_id());
        dest.writeInt(realmGet$adhan_id());
        dest.writeString(realmGet$notification_path());
        dest.writeByte((byte) (realmGet$isNotificationEnable() ? 1 : 0));
        dest.writeInt(realmGet$prayer_notification_status());
    }

    @Override
    public int realmGet$prayer_id() {
        return prayer_id;
    }

    @Override
    public void realmSet$prayer_id(int prayer_id) {
        this.prayer_id = prayer_id;
    }

    @Override
    public int realmGet$adhan_id() {
        return adhan_id;
    }

    @Override
    public void realmSet$adhan_id(int adhan_id) {
        this.adhan_id = adhan_id;
    }

    @Override
    public String realmGet$notification_path() {
        return notification_path;
    }

    @Override
    public void realmSet$notification_path(String notification_path) {
        this.notification_path = notification_path;
    }

    @Override
    public boolean realmGet$isNotificationEnable() {
        return isNotificationEnable;
    }

    @Override
    public void realmSet$isNotificationEnable(boolean notificationEnable) {
        isNotificationEnable = notificationEnable;
    }

    @Override
    public int realmGet$prayer_notification_status() {
        return prayer_notification_status;
    }

    @Override
    public void realmSet$prayer_notification_status(int prayer_notification_status) {
        this.prayer_notification_status = prayer_notification_status;
    }
}
