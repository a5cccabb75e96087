/*
 * Holds one calendar event: its id, title, year and day number within that year, each with a plain
 * getter and setter. The Realm base lets the object be stored as it is.
 */
package io.tordavex.ummahcore.ufeaturepad.ucalendar.model;

import io.realm.RealmObject;

/**
 * One Islamic-calendar event of GET Calendar/events (stored with Realm).
 */
public class UCalendarModel extends RealmObject {
    public int id;
    public String title;
    public int year;
    /**
     * No range is checked here, so setDayOfYear accepts any int, including zero or a negative
     * value.
     */
    public int dayOfYear;

    public UCalendarModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getDayOfYear() {
        return dayOfYear;
    }

    public void setDayOfYear(int dayOfYear) {
        this.dayOfYear = dayOfYear;
    }
}
