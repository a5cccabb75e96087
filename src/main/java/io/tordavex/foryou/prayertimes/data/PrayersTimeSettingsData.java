/*
 * Realm row holding the user's prayer-time location and calculation settings, keyed by the string
 * setings_id. The static factory builds an unmanaged object from six values, addNewData copies it
 * into the default Realm by primary key, and the lookup returns the managed copy or null. The
 * lookup only searches for id "1", so a record saved under any other id is never returned by it.
 * Two deleteAllData variants remove every settings row: one reports through an RxJava Observable,
 * and the other blocks and reports nothing.
 */
package io.tordavex.foryou.prayertimes.data;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.internal.RealmObjectProxy;
import io.realm.io_tordavex_foryou_prayertimes_data_PrayersTimeSettingsDataRealmProxyInterface;

import rx.Observable;
import rx.Subscriber;

public class PrayersTimeSettingsData extends RealmObject
        implements io_tordavex_foryou_prayertimes_data_PrayersTimeSettingsDataRealmProxyInterface {


    // <setings_id>1</setings_id>
    @PrimaryKey
    private String setings_id;

    //<latitude>41.34</latitude>
    private String latitude;

    //<longitude>19.82</longitude>
    private String longitude;

    //<cityName></cityName>
    private String cityName;

    //<methodschools>4_0</methodschools>
    private String methodschools;

    //<school>1</school>
    private String school;

    //<latitudeAdjustmentMethod>3</latitudeAdjustmentMethod>
    private String latitudeAdjustmentMethod;

    //<country_name></country_name>
    private String country_name;

    //<albanian_city_id>11</albanian_city_id>
    private String albanian_city_id;

    //<albanian_country>0</albanian_country>
    private boolean albanian_country;


    /**
     * Same proxy check as the other Realm models: only a managed proxy subclass gets its context
     * bound.
     */
    public PrayersTimeSettingsData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCountry_name() {
        return realmGet$country_name();
    }

    public String getAlbanian_city_id() {
        return realmGet$albanian_city_id();
    }

    public void setAlbanian_city_id(String albanian_city_id) {
        realmSet$albanian_city_id(albanian_city_id);
    }

    /**
     * This is the primary key; set it before the object is copied into Realm, as the factory below
     * does, because Realm rejects changing the key of a managed row.
     */
    public void setSetings_id(String setings_id) {
        realmSet$setings_id(setings_id);
    }

    public String getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(String latitude) {
        realmSet$latitude(latitude);
    }

    public String getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(String longitude) {
        realmSet$longitude(longitude);
    }

    public String getCityName() {
        return realmGet$cityName();
    }

    public void setCityName(String cityName) {
        realmSet$cityName(cityName);
    }

    public boolean isAlbanian_country() {
        return realmGet$albanian_country();
    }

    public void setAlbanian_country(boolean albanian_country) {
        realmSet$albanian_country(albanian_country);
    }

    /**
     * Returns the managed row whose setings_id is "1", or null when none has been saved; the
     * primary key allows at most one match. The result belongs to the given Realm and is usable
     * only on that Realm's thread while it stays open.
     */
    public static PrayersTimeSettingsData getPrayersTimeSettingsDataModel(Context mContext, Realm realm) {
        RealmResults<PrayersTimeSettingsData> result = realm.where(PrayersTimeSettingsData.class).equalTo("setings_id", "1").findAll();
        if (result.size() > 0) {
            return result.first();
        }
        return null;
    }

    /**
     * Cold Observable: each subscription opens the default Realm on the subscribing thread and
     * deletes all settings rows in one write transaction. It then emits true and completes, or
     * calls onError on a RealmException.
     */
    public static Observable<Boolean> deleteAllData(final Context mContext) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                final Realm realm = Realm.getDefaultInstance();

                final RealmResults<PrayersTimeSettingsData> result = realm.where(PrayersTimeSettingsData.class).findAll();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        try {
                            // Empty results delete nothing, and true is still emitted.
                            result.deleteAllFromRealm();
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } catch (RealmException e) {
                            subscriber.onError(e);
                        }
                    }
                });

            }
        });

    }

    /**
     * Blocking form of the delete above: it removes every settings row on the calling thread and
     * reports nothing back to the caller.
     */
    public static void deleteAllData() {
        final Realm realm = Realm.getDefaultInstance();

        final RealmResults<PrayersTimeSettingsData> result = realm.where(PrayersTimeSettingsData.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    result.deleteAllFromRealm();
                } catch (RealmException e) {
                    e.getMessage();
                }
            }
        });
    }

    /**
     * Inserts data or, when a row with the same setings_id exists, overwrites all of that row's
     * fields with the values in data. Example: an object from the factory below sets six of the
     * ten fields, so saving it stores null for country_name, methodschools, school and
     * latitudeAdjustmentMethod in that row.
     */
    public static void addNewData(final PrayersTimeSettingsData data) {
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    // copyToRealmOrUpdate writes a managed copy and leaves the passed object
                    // unmanaged, so later changes to data are not saved unless this is called
                    // again.
                    realm.copyToRealmOrUpdate(data);
                } catch (RealmException e) {
                    e.getMessage();

                }
            }
        });

    }


    /**
     * Builds a detached, unmanaged settings object; nothing is written until it is passed to
     * addNewData. Pass "1" as setings_id so the lookup above can find it later.
     */
    public static PrayersTimeSettingsData getPrayersTimeSettingsDataModel(String setings_id, String latitude,
                                                                          String longitude, String cityName,
                                                                          String albanian_city_id, boolean albanian_country) {
        PrayersTimeSettingsData prayersTimeSettingsData = new PrayersTimeSettingsData();
        prayersTimeSettingsData.setSetings_id(setings_id);
        prayersTimeSettingsData.setLatitude(latitude);
        prayersTimeSettingsData.setLongitude(longitude);
        prayersTimeSettingsData.setCityName(cityName);
        prayersTimeSettingsData.setAlbanian_city_id(albanian_city_id);
        prayersTimeSettingsData.setAlbanian_country(albanian_country);

        return prayersTimeSettingsData;
    }

    /**
     * Direct field accessors for unmanaged instances; a managed proxy overrides each one to read
     * or write the database.
     */
    @Override
    public String realmGet$albanian_city_id() {
        return albanian_city_id;
    }

    @Override
    public boolean realmGet$albanian_country() {
        return albanian_country;
    }

    @Override
    public String realmGet$cityName() {
        return cityName;
    }

    @Override
    public String realmGet$country_name() {
        return country_name;
    }

    @Override
    public String realmGet$latitude() {
        return latitude;
    }

    @Override
    public String realmGet$latitudeAdjustmentMethod() {
        return latitudeAdjustmentMethod;
    }

    @Override
    public String realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$methodschools() {
        return methodschools;
    }

    @Override
    public String realmGet$school() {
        return school;
    }

    @Override
    public String realmGet$setings_id() {
        return setings_id;
    }

    @Override
    public void realmSet$albanian_city_id(String albanian_city_id) {
        this.albanian_city_id = albanian_city_id;
    }

    @Override
    public void realmSet$albanian_country(boolean albanian_country) {
        this.albanian_country = albanian_country;
    }

    @Override
    public void realmSet$cityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public void realmSet$country_name(String country_name) {
        this.country_name = country_name;
    }

    @Override
    public void realmSet$latitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$latitudeAdjustmentMethod(String latitudeAdjustmentMethod) {
        this.latitudeAdjustmentMethod = latitudeAdjustmentMethod;
    }

    @Override
    public void realmSet$longitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$methodschools(String methodschools) {
        this.methodschools = methodschools;
    }

    @Override
    public void realmSet$school(String school) {
        this.school = school;
    }

    @Override
    public void realmSet$setings_id(String setings_id) {
        this.setings_id = setings_id;
    }

}
