package io.tordavex.ummahcore.ufeaturepad.ucalendar.model;

<<<<<<< HEAD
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
=======
import io.realm.RealmObject;

/**
 * One Islamic-calendar event of GET Calendar/events (stored with Realm).
 */
public class UCalendarModel extends RealmObject {
    public int id;
    public String title;
    public int year;
    public int dayOfYear;
>>>>>>> core

    public UCalendarModel() {
    }

    public int getId() {
        return id;
    }

<<<<<<< HEAD
=======
    public void setId(int id) {
        this.id = id;
    }

>>>>>>> core
    public String getTitle() {
        return title;
    }

<<<<<<< HEAD
    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getHijri_date() {
        return hijri_date;
=======
    public void setTitle(String title) {
        this.title = title;
>>>>>>> core
    }

    public int getYear() {
        return year;
    }
<<<<<<< HEAD
=======

    public void setYear(int year) {
        this.year = year;
    }

    public int getDayOfYear() {
        return dayOfYear;
    }

    public void setDayOfYear(int dayOfYear) {
        this.dayOfYear = dayOfYear;
    }
>>>>>>> core
}
