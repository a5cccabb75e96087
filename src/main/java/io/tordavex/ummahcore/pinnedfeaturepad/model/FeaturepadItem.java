package io.tordavex.ummahcore.pinnedfeaturepad.model;

<<<<<<< HEAD
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The user's feature pad preference (GET/PUT FeaturePad/preference): for each app, whether it is
 * pinned.
 */
public class FeaturepadItem extends RealmObject {

    @PrimaryKey
    @SerializedName("user_id")
    public String user_id;
    @SerializedName("qibla")
    public boolean qibla;
    @SerializedName("kaaba_live")
    public boolean kaaba_live;
    @SerializedName("halal_places")
    public boolean halal_places;
    @SerializedName("nearby_mosques")
    public boolean nearby_mosques;
    @SerializedName("calendar")
    public boolean calendar;
    @SerializedName("fortress_of_the_muslim")
    public boolean fortress_of_the_muslim;
    @SerializedName("halalcard")
    public boolean halalcard;
    @SerializedName("quran")
=======
import io.realm.RealmObject;

/**
 * Which feature-pad items the user keeps shown (GET/PUT FeaturePad/preference; stored with Realm).
 */
public class FeaturepadItem extends RealmObject {
    public boolean qibla;
    public boolean kaaba_live;
    public boolean halal_places;
    public boolean nearby_mosques;
    public boolean calendar;
    public boolean fortress_of_the_muslim;
    public boolean halalcard;
>>>>>>> core
    public boolean quran;

    public FeaturepadItem() {
    }

<<<<<<< HEAD
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

=======
>>>>>>> core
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
