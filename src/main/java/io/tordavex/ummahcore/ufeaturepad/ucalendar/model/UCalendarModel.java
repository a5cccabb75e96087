package io.tordavex.ummahcore.ufeaturepad.ucalendar.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One Islamic calendar event (GET Calendar/events?year=), kept in Realm: its Gregorian date, its
 * Hijri date and its name.
 */
public class UCalendarModel extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    /** yyyy-MM-dd */
    @SerializedName("date")
    public String date;
    @SerializedName("hijri_date")
    public String hijri_date;
    @SerializedName("year")
    public int year;

    public UCalendarModel() {
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getHijri_date() {
        return hijri_date;
    }

    public int getYear() {
        return year;
    }
}
