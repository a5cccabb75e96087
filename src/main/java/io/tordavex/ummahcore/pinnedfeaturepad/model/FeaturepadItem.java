/*
 * Holds one pin flag for each of eight feature-pad apps, with a plain getter and setter for each.
 * The pin editor builds a new instance, sets one flag per app it shows and sends the instance as
 * its preference. Every flag starts false, so an app whose setter is never called counts as
 * unpinned. The Realm base also lets the same object be stored.
 */
package io.tordavex.ummahcore.pinnedfeaturepad.model;

import io.realm.RealmObject;

/**
 * Which feature-pad items the user keeps shown (GET/PUT FeaturePad/preference; stored with Realm).
 */
public class FeaturepadItem extends RealmObject {
    /**
     * Each field is set only through its matching setter in the pin editor's switch on item id.
     */
    public boolean qibla;
    public boolean kaaba_live;
    public boolean halal_places;
    public boolean nearby_mosques;
    public boolean calendar;
    public boolean fortress_of_the_muslim;
    public boolean halalcard;
    public boolean quran;

    /**
     * Realm needs a public no-argument constructor to create instances of the class.
     */
    public FeaturepadItem() {
    }

    public boolean getQibla() {
        return qibla;
    }

    public void setQibla(boolean qibla) {
        this.qibla = qibla;
    }

    public boolean getKaaba_live() {
        return kaaba_live;
    }

    public void setKaaba_live(boolean kaaba_live) {
        this.kaaba_live = kaaba_live;
    }

    public boolean getHalal_places() {
        return halal_places;
    }

    public void setHalal_places(boolean halal_places) {
        this.halal_places = halal_places;
    }

    public boolean getNearby_mosques() {
        return nearby_mosques;
    }

    public void setNearby_mosques(boolean nearby_mosques) {
        this.nearby_mosques = nearby_mosques;
    }

    public boolean getCalendar() {
        return calendar;
    }

    public void setCalendar(boolean calendar) {
        this.calendar = calendar;
    }

    public boolean getFortress_of_the_muslim() {
        return fortress_of_the_muslim;
    }

    public void setFortress_of_the_muslim(boolean fortress_of_the_muslim) {
        this.fortress_of_the_muslim = fortress_of_the_muslim;
    }

    public boolean getHalalcard() {
        return halalcard;
    }

    public void setHalalcard(boolean halalcard) {
        this.halalcard = halalcard;
    }

    public boolean getQuran() {
        return quran;
    }

    public void setQuran(boolean quran) {
        this.quran = quran;
    }
}
