/*
 * Holds one alarm's date, time, texts, intent action and prayer flag as public fields with getters
 * and setters. It implements Parcelable so a model can travel inside intents and bundles, writing
 * and reading its fields in one fixed order, and defines equality over its values.
 */
package io.tordavex.notification.alarms;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AlarmModel implements Parcelable, Comparable<AlarmModel> {

    /**
     * Used by AlarmUtil as the PendingIntent request code, so two alarms with the same id and
     * action share one pending intent.
     */
    public int alarm_id;
    public int year;
    /**
     * One-based (1 = January): AlarmUtil subtracts 1 before handing it to Calendar.
     */
    public int month;
    public int day_of_month;
    /**
     * Hour of day, 0 to 23, as AlarmUtil sets it into Calendar.HOUR_OF_DAY.
     */
    public int hour;
    public int minute;
    public String alarm_name;
    public String alarm_description;
    /**
     * When non-null, AlarmUtil sets it as the intent action, which takes part in PendingIntent
     * matching.
     */
    public String alarm_action;
    public boolean prayer_alarm;// true for a prayer alarm, false otherwise

    public AlarmModel() {
    }

    public int getAlarm_id() {
        return alarm_id;
    }

    public void setAlarm_id(int alarm_id) {
        this.alarm_id = alarm_id;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay_of_month() {
        return day_of_month;
    }

    public void setDay_of_month(int day_of_month) {
        this.day_of_month = day_of_month;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getAlarm_name() {
        return alarm_name;
    }

    public void setAlarm_name(String alarm_name) {
        this.alarm_name = alarm_name;
    }

    public String getAlarm_description() {
        return alarm_description;
    }

    public void setAlarm_description(String alarm_description) {
        this.alarm_description = alarm_description;
    }

    public boolean isPrayer_alarm() {
        return prayer_alarm;
    }

    public void setPrayer_alarm(boolean prayer_alarm) {
        this.prayer_alarm = prayer_alarm;
    }

    public String getAlarm_action() {
        return alarm_action;
    }

    public void setAlarm_action(String alarm_action) {
        this.alarm_action = alarm_action;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof AlarmModel))
            return false;

        AlarmModel alarmModel = (AlarmModel) obj;
        // Every field except alarm_action is compared; strings go through TextUtils.equals, which
        // treats two nulls as equal.
        return this.alarm_id == alarmModel.getAlarm_id() && this.month == alarmModel.getMonth() && this.year == alarmModel.getYear() &&
                this.day_of_month == alarmModel.getDay_of_month() && this.hour == alarmModel.getHour() &&
                this.minute == alarmModel.getMinute() && TextUtils.equals(this.alarm_name, alarmModel.getAlarm_name()) &&
                TextUtils.equals(this.alarm_description, alarmModel.getAlarm_description()) && this.prayer_alarm == alarmModel.isPrayer_alarm();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every later value.
     */
    protected AlarmModel(Parcel in) {
        alarm_id = in.readInt();
        year = in.readInt();
        month = in.readInt();
        day_of_month = in.readInt();
        hour = in.readInt();
        minute = in.readInt();
        alarm_name = in.readString();
        alarm_description = in.readString();
        // Any non-zero byte means true, matching the 1 or 0 written below.
        prayer_alarm = in.readByte() != 0;
        alarm_action = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(alarm_id);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day_of_month);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeString(alarm_name);
        dest.writeString(alarm_description);
        dest.writeByte((byte) (prayer_alarm ? 1 : 0));
        dest.writeString(alarm_action);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AlarmModel> CREATOR = new Parcelable.Creator<AlarmModel>() {
        @Override
        public AlarmModel createFromParcel(Parcel in) {
            return new AlarmModel(in);
        }

        @Override
        public AlarmModel[] newArray(int size) {
            return new AlarmModel[size];
        }
    };

    @Override
    public int compareTo(AlarmModel obj) {
        // Every pair compares as equal, so a stable sort such as Collections.sort leaves models in
        // their input order.
        return 0;
    }
}
