/*
 * Holds one adhan sound entry as a Realm-persisted object that can also travel through an Android
 * Parcel. The Parcel constructor and writeToParcel must handle the eleven fields in the same order
 * and with the same types, with each boolean as a single byte, or values land in the wrong fields.
 * The static seeding method rewrites five fixed ids in the default Realm inside one transaction.
 * Their names come from string resources or literals, and where a sound is set, its location is an
 * android.resource URI into the app's raw resources.
 */
package io.tordavex.foryou.prayertimes.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.realm.Realm;
import io.realm.RealmObject;
import io.tordavex.R;

@SuppressWarnings("unused")

public class AdhansModel extends RealmObject implements Parcelable {
    private int id;
    private String adhan_mp3_url;
    private String adhan_mpr_local_path;
    private boolean adhan_mpr_local;
    private boolean adhan_selected;
    private String is_fajr_adhan;
    private String created_on;
    private String name;
    private boolean adhan;
    private String updated_on;
    private String url;

    /**
     * Realm needs a public no-argument constructor to build managed instances, and the seeding
     * method also uses it to create the entries it inserts.
     */
    public AdhansModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each boolean comes back
     * true for any nonzero byte, so 1 maps to true and 0 to false.
     */
    protected AdhansModel(Parcel in) {
        id = in.readInt();
        adhan_mp3_url = in.readString();
        adhan_mpr_local_path = in.readString();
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
     * Android finds this static field by name when it rebuilds an instance from a Parcel.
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

    public String getAdhan_mpr_local_path() {
        return adhan_mpr_local_path;
    }

    public void setAdhan_mpr_local_path(String adhan_mpr_local_path) {
        this.adhan_mpr_local_path = adhan_mpr_local_path;
    }

    public boolean isAdhan_mpr_local() {
        return adhan_mpr_local;
    }

    public void setAdhan_mpr_local(boolean adhan_mpr_local) {
        this.adhan_mpr_local = adhan_mpr_local;
    }

    public boolean isAdhan_selected() {
        return adhan_selected;
    }

    public void setAdhan_selected(boolean adhan_selected) {
        this.adhan_selected = adhan_selected;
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

    /**
     * Stores the built-in adhan sounds in the default Realm.
     */
    public static void addDefaultValueToAdhan(Context context) {
        // Nothing below runs outside the try block, so the transaction, the writes and the close
        // all happen in sequence only while no step throws.
        try {
            // All writes between beginTransaction and commitTransaction are applied together.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Deleting ids 1, 2, 3, 100 and 101 first means each rerun leaves these ids holding
            // only the values set below.
            realm.where(AdhansModel.class).in("id", new Integer[]{1, 2, 3, 100, 101}).findAll().deleteAllFromRealm();
            // Ids 1 to 3 get a localized name from string resources. They have no sound URI, only
            // the literal text "null" in both location fields.
            AdhansModel model = new AdhansModel();
            model.setId(1);
            model.setName(context.getString(R.string.s_classic_bell));
            model.setAdhan_mp3_url("null");
            model.setAdhan_mpr_local(true);
            model.setAdhan_mpr_local_path("null");
            realm.insertOrUpdate(model);

            AdhansModel adhansSimpleFive = new AdhansModel();
            adhansSimpleFive.setId(2);
            adhansSimpleFive.setName(context.getString(R.string.adhan_five_times));
            adhansSimpleFive.setAdhan_mp3_url("null");
            adhansSimpleFive.setAdhan_mpr_local(true);
            adhansSimpleFive.setAdhan_mpr_local_path("null");
            realm.insertOrUpdate(adhansSimpleFive);

            AdhansModel adhansSimpleNotify = new AdhansModel();
            adhansSimpleNotify.setId(3);
            adhansSimpleNotify.setName(context.getString(R.string.keep_silent));
            adhansSimpleNotify.setAdhan_mp3_url("null");
            adhansSimpleNotify.setAdhan_mpr_local(true);
            adhansSimpleNotify.setAdhan_mpr_local_path("null");
            realm.insertOrUpdate(adhansSimpleNotify);

            AdhansModel adhansMishary = new AdhansModel();
            // Builds an android.resource URI from the package name and the raw resource's integer
            // id. The same string goes into both the URL field and the local path field.
            Uri adhansMisharyUri = Uri.parse("android.resource://io.tordavex/" + R.raw.mishary_rashid);
            adhansMishary.setId(100);
            adhansMishary.setName("Mishary Rashid");
            adhansMishary.setAdhan_mp3_url(adhansMisharyUri.toString());
            adhansMishary.setAdhan_mpr_local(true);
            adhansMishary.setAdhan_mpr_local_path(adhansMisharyUri.toString());
            realm.insertOrUpdate(adhansMishary);

            AdhansModel adhansQatami = new AdhansModel();
            Uri adhansQatamiUri = Uri.parse("android.resource://io.tordavex/" + R.raw.quran_media_makkah_adhan);
            adhansQatami.setId(101);
            adhansQatami.setName("Nasser Al Qatami");
            adhansQatami.setAdhan_mp3_url(adhansQatamiUri.toString());
            adhansQatami.setAdhan_mpr_local(true);
            adhansQatami.setAdhan_mpr_local_path(adhansQatamiUri.toString());
            realm.insertOrUpdate(adhansQatami);

            // The commit makes all five entries visible together, and the close then releases this
            // instance.
            realm.commitTransaction();
            realm.close();
        } catch (Exception e) {
            e.getMessage();
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the Parcel constructor field for field, and each boolean is
        // written as 1 or 0.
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
}
