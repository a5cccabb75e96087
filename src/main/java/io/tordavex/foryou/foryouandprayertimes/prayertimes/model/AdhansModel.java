/*
 * A Realm-stored record for one adhan sound choice, which can also be passed between Android
 * components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and each boolean travels as a single byte. addDefaultValueToAdhan
 * seeds the default Realm with five entries in a single transaction. Three of them, ids 1 to 3,
 * have localized names and the literal string "null" as URL and path. The other two, ids 100 and
 * 101, point at bundled raw audio. Because the writes use copyToRealmOrUpdate, seeding again
 * overwrites those five rows instead of duplicating them.
 */
package io.tordavex.foryou.foryouandprayertimes.prayertimes.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.tordavex.R;
import io.realm.Realm;

public class AdhansModel extends RealmObject implements Parcelable {

    /**
     * Primary key; copyToRealmOrUpdate replaces any stored row that has the same id instead of
     * adding a second one.
     */
    @PrimaryKey
    public int id;
    public String adhan_mp3_url;
    public String adhan_mpr_local_path;
    /**
     * Set to true for every seeded entry, including the three whose path is the string "null".
     */
    public boolean adhan_mpr_local;
    public boolean adhan_selected;
    public String is_fajr_adhan;
    public String created_on;
    public String name;
    /**
     * Has no accessor here; the Parcel constructor and writeToParcel are the only shown code that
     * touches it.
     */
    public boolean adhan;
    public String updated_on;
    public String url;

    /**
     * Realm needs a public no-argument constructor to build managed instances, and the seeder
     * below uses it too.
     */
    public AdhansModel() {
    }

    public boolean isAdhan_selected() {
        return adhan_selected;
    }

    public void setAdhan_selected(boolean adhan_selected) {
        this.adhan_selected = adhan_selected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdhan_mp3_url() {
        return adhan_mp3_url;
    }

    public void setAdhan_mp3_url(String adhan_mp3_url) {
        this.adhan_mp3_url = adhan_mp3_url;
    }

    public String getIs_fajr_adhan() {
        return is_fajr_adhan;
    }

    public void setIs_fajr_adhan(String is_fajr_adhan) {
        this.is_fajr_adhan = is_fajr_adhan;
    }

    public String getCreated_on() {
        return created_on;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAdhan_mpr_local() {
        return adhan_mpr_local;
    }

    public void setAdhan_mpr_local(boolean adhan_mpr_local) {
        this.adhan_mpr_local = adhan_mpr_local;
    }

    public String getAdhan_mpr_local_path() {
        return adhan_mpr_local_path;
    }

    public void setAdhan_mpr_local_path(String adhan_mpr_local_path) {
        this.adhan_mpr_local_path = adhan_mpr_local_path;
    }

    public String getUpdated_on() {
        return updated_on;
    }

    public void setUpdated_on(String updated_on) {
        this.updated_on = updated_on;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /********************************************************************************************************************
     * Parcelable
     */

    public AdhansModel(Parcel in) {
        // Must mirror writeToParcel field for field; reordering or adding a field on only one side
        // shifts every later value onto the wrong field.
        id = in.readInt();
        adhan_mp3_url = in.readString();
        adhan_mpr_local_path = in.readString();
        // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
        adhan_mpr_local = in.readByte() != 0;
        adhan_selected = in.readByte() != 0;
        is_fajr_adhan = in.readString();
        created_on = in.readString();
        name = in.readString();
        adhan = in.readByte() != 0;
        updated_on = in.readString();
        url = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; each one is a new object built by the
     * Parcel constructor.
     */
    public static final Creator<AdhansModel> CREATOR = new Creator<AdhansModel>() {
        @Override
        public AdhansModel createFromParcel(Parcel in) {
            return new AdhansModel(in);
        }

        @Override
        public AdhansModel[] newArray(int size) {
            return new AdhansModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout: an int, two strings, two flag bytes, three
        // strings, a flag byte, then two strings.
        dest.writeInt(id);
        dest.writeString(adhan_mp3_url);
        dest.writeString(adhan_mpr_local_path);
        dest.writeByte((byte) (adhan_mpr_local ? 1 : 0));
        dest.writeByte((byte) (adhan_selected ? 1 : 0));
        dest.writeString(is_fajr_adhan);
        dest.writeString(created_on);
        dest.writeString(name);
        dest.writeByte((byte) (adhan ? 1 : 0));
        dest.writeString(updated_on);
        dest.writeString(url);
    }

    /**
     * The Context is used only to resolve localized names for the first three entries; the other
     * two names are fixed strings.
     */
    public static void addDefaultValueToAdhan(Context context) {
        try {
            // All five rows are written inside this one transaction on the default Realm and are
            // committed together at the end.
            Realm realmDatabase = Realm.getDefaultInstance();
            realmDatabase.beginTransaction();

            AdhansModel adhansModel1 = new AdhansModel();
            adhansModel1.setId(1);
            adhansModel1.setName(context.getString(R.string.none));
            // This is the four-character string "null", not a Java null, so code that reads these
            // fields gets a non-null value.
            adhansModel1.setAdhan_mp3_url("null");
            adhansModel1.setAdhan_mpr_local(true);
            adhansModel1.setAdhan_mpr_local_path("null");

            realmDatabase.copyToRealmOrUpdate(adhansModel1);


            AdhansModel adhansModel2 = new AdhansModel();
            adhansModel2.setId(2);
            adhansModel2.setName(context.getString(R.string.silent));
            adhansModel2.setAdhan_mp3_url("null");

            adhansModel2.setAdhan_mpr_local(true);
            adhansModel2.setAdhan_mpr_local_path("null");

            realmDatabase.copyToRealmOrUpdate(adhansModel2);


            AdhansModel adhansModel3 = new AdhansModel();
            adhansModel3.setId(3);
            adhansModel3.setName(context.getString(R.string.default_notification_sound));
            adhansModel3.setAdhan_mp3_url("null");
            adhansModel3.setAdhan_mpr_local(true);
            adhansModel3.setAdhan_mpr_local_path("null");

            realmDatabase.copyToRealmOrUpdate(adhansModel3);


            AdhansModel adhansModel4 = new AdhansModel();
            // Builds an android.resource URI from the package name and a raw resource id, then
            // stores the same string as both the URL and the local path.
            Uri path = Uri.parse("android.resource://io.tordavex/" + R.raw.adhanmisharyrashid);
            // Ids 100 and 101 are kept apart from the 1 to 3 range that the named default entries
            // use.
            adhansModel4.setId(100);
            adhansModel4.setName("Mishary Rashid");
            adhansModel4.setAdhan_mp3_url(path.toString());
            adhansModel4.setAdhan_mpr_local(true);
            adhansModel4.setAdhan_mpr_local_path(path.toString());

            realmDatabase.copyToRealmOrUpdate(adhansModel4);


            AdhansModel adhansModel5 = new AdhansModel();
            Uri path2 = Uri.parse("android.resource://io.tordavex/" + R.raw.adhannasseralqatami);
            adhansModel5.setId(101);
            adhansModel5.setName("Nasser Al Qatami");
            adhansModel5.setAdhan_mp3_url(path2.toString());
            adhansModel5.setAdhan_mpr_local(true);
            adhansModel5.setAdhan_mpr_local_path(path2.toString());

            realmDatabase.copyToRealmOrUpdate(adhansModel5);

            // The rows become visible to other Realm instances only after this commit. The Realm
            // is closed only after the commit.
            realmDatabase.commitTransaction();
            realmDatabase.close();
        } catch (Exception e) {
            e.getMessage();
        }
    }

}
