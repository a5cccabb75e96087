/*
 * Holds the user's prayer-time location and calculation settings in Realm under a string primary
 * key, and offers static helpers to build, read, save and remove them. The save path writes the
 * row, then copies latitude, longitude and country code into AppSharedPref under fixed keys. The
 * delete path blanks those same keys, then removes every settings row. Reads look only for the row
 * whose id is "1" and return a detached copy. Getters and setters route through
 * realmGet$/realmSet$ so they behave the same on managed and unmanaged objects.
 */
package io.tordavex.ummahcore.foryou.model;

import android.content.Context;

import io.realm.RealmQuery;

import io.tordavex.util.sharedpreferences.AppSharedPref;
import io.realm.io_tordavex_ummahcore_foryou_model_PrayersTimeSettingsDataRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmResults;

public class PrayersTimeSettingsData extends RealmObject implements io_tordavex_ummahcore_foryou_model_PrayersTimeSettingsDataRealmProxyInterface {
    public String getCountry_code() {
        return realmGet$country_code();
    }

    public void setCountry_code(String country_code) {
        realmSet$country_code(country_code);
    }

    public String getCountry_name() {
        return realmGet$country_name();
    }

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

    public String getAlbanian_city_id() {
        return realmGet$albanian_city_id();
    }

    public void setAlbanian_city_id(String albanian_city_id) {
        realmSet$albanian_city_id(albanian_city_id);
    }

    public boolean isAlbanian_country() {
        return realmGet$albanian_country();
    }

    public void setAlbanian_country(boolean albanian_country) {
        realmSet$albanian_country(albanian_country);
    }

    /**
     * Primary key; the Context/Realm lookup below only finds the row stored with id "1", so a row
     * saved under any other id is never read back by it.
     */
    @PrimaryKey
    public String setings_id;
    /**
     * These three calculation fields have only realm accessors and are not set by the static
     * builder, so a model built there leaves them null.
     */
    public String methodschools;
    public String school;
    public String latitudeAdjustmentMethod;
    public String latitude;
    public String longitude;
    public String cityName;
    public String country_name;
    public String country_code;
    public String albanian_city_id;
    public boolean albanian_country;

    /**
     * Kept public and argument-free because Realm instantiates managed proxies through it.
     */
    public PrayersTimeSettingsData() {
        // a managed proxy attaches its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$country_name() {
        return country_name;
    }

    @Override
    public void realmSet$country_name(String country_name) {
        this.country_name = country_name;
    }

    @Override
    public String realmGet$country_code() {
        return country_code;
    }

    @Override
    public void realmSet$country_code(String country_code) {
        this.country_code = country_code;
    }

    @Override
    public String realmGet$setings_id() {
        return setings_id;
    }

    @Override
    public void realmSet$setings_id(String setings_id) {
        this.setings_id = setings_id;
    }

    @Override
    public String realmGet$methodschools() {
        return methodschools;
    }

    @Override
    public void realmSet$methodschools(String methodschools) {
        this.methodschools = methodschools;
    }

    @Override
    public String realmGet$school() {
        return school;
    }

    @Override
    public void realmSet$school(String school) {
        this.school = school;
    }

    @Override
    public String realmGet$latitudeAdjustmentMethod() {
        return latitudeAdjustmentMethod;
    }

    @Override
    public void realmSet$latitudeAdjustmentMethod(String latitudeAdjustmentMethod) {
        this.latitudeAdjustmentMethod = latitudeAdjustmentMethod;
    }

    @Override
    public String realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public String realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public String realmGet$cityName() {
        return cityName;
    }

    @Override
    public void realmSet$cityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String realmGet$albanian_city_id() {
        return albanian_city_id;
    }

    @Override
    public void realmSet$albanian_city_id(String albanian_city_id) {
        this.albanian_city_id = albanian_city_id;
    }

    @Override
    public boolean realmGet$albanian_country() {
        return albanian_country;
    }

    @Override
    public void realmSet$albanian_country(boolean albanian_country) {
        this.albanian_country = albanian_country;
    }

    /**
     * Builds an unmanaged object only; nothing is written until it is passed to addNewData.
     * Country name and the calculation fields stay null. For example, passing id "1" makes the
     * saved row visible to the Context/Realm overload later.
     */
    public static PrayersTimeSettingsData getPrayersTimeSettingsDataModel(String id, String latitude,
                                                                          String longitude, String cityName,
                                                                          String albanianCityId,
                                                                          boolean albanianCountry, String countryCode) {
        PrayersTimeSettingsData settingsData = new PrayersTimeSettingsData();
        settingsData.setSetings_id(id);
        settingsData.setLatitude(latitude);
        settingsData.setLongitude(longitude);
        settingsData.setCityName(cityName);
        settingsData.setAlbanian_city_id(albanianCityId);
        settingsData.setAlbanian_country(albanianCountry);
        settingsData.setCountry_code(countryCode);
        return settingsData;
    }


    //----------------------------------------------------------------------------------------------//
    /****************Adding,getting,deletion Prayer setings data in database*********************/
    //----------------------------------------------------------------------------------------------//
    //get prayer Setings data
    public static PrayersTimeSettingsData getPrayersTimeSettingsDataModel(Context context, Realm realm) {
        // The query runs on the caller's Realm, which the caller owns and must close; this method
        // never closes it.
        RealmQuery<PrayersTimeSettingsData> query = realm.where(PrayersTimeSettingsData.class);
        query.equalTo("setings_id", "1");
        RealmResults<PrayersTimeSettingsData> queryList = query.findAll();
        // An empty result gives null, so callers must check before use.
        if (queryList.size() > 0) {
            // copyFromRealm returns a detached unmanaged copy, so the object stays readable after
            // the caller closes the Realm, and edits to it do not reach the database unless it is
            // saved again.
            return realm.copyFromRealm(queryList.first());
        }
        return null;
    }

    //saved prayer Settings data
    public static void addNewData(PrayersTimeSettingsData dataModel) {
        // Opens its own default Realm and closes it in finally, so callers pass an unmanaged
        // object and need no open Realm.
        Realm mRealm = Realm.getDefaultInstance();
        try {
            mRealm.beginTransaction();
            // copyToRealm inserts a new row; if a row with the same setings_id already exists,
            // Realm throws and the catch cancels the open transaction.
            mRealm.copyToRealm(dataModel);
            // The shared preference writes come after the commit, so a failed insert or commit
            // never reaches them.
            mRealm.commitTransaction();
            //at the time of saving data savaing the current latitude , longitude , country code in shared pref
            AppSharedPref.getAppSharedPrefInstance().putString("io.tordavexSHARED_PREF_LATITUDE_KEY",dataModel.getLatitude());//saving the latitude
            AppSharedPref.getAppSharedPrefInstance().putString("io.tordavexSHARED_PREF_LONGITUDE_KEY",dataModel.getLongitude());//saving the longitude
            AppSharedPref.getAppSharedPrefInstance().putString("io.tordavexSHARED_PREF_COUNTRY_CODE_KEY",dataModel.getCountry_code());//saving the country code
        } catch (Exception e) {
            // The check skips cancelling when no transaction is open, for example when
            // beginTransaction failed or the commit had already finished.
            if (mRealm.isInTransaction()) {
                mRealm.cancelTransaction();
            }
            // Rethrowing a plain Exception compiles because the try body throws only unchecked
            // exceptions, and the caller sees the original failure.
            throw e;
        } finally {
            mRealm.close();
        }
    }

    /**
     * Overwrites the three copied preference values with empty strings first, then deletes every
     * settings row, whatever its id, in one transaction.
     */
    public static void deleteAllData() {
        //re initialize the latitude , longitude and country code in shared preference
        AppSharedPref.getAppSharedPrefInstance().putString("io.tordavexSHARED_PREF_LATITUDE_KEY","");//saving empty latitude value
        AppSharedPref.getAppSharedPrefInstance().putString("io.tordavexSHARED_PREF_LONGITUDE_KEY","");//saving empty longitude value
        AppSharedPref.getAppSharedPrefInstance().putString("io.tordavexSHARED_PREF_COUNTRY_CODE_KEY","");//saving empty country code value
        Realm mRealm = Realm.getDefaultInstance();
        try {
            mRealm.beginTransaction();
            // Removes all rows, not just id "1"; with no rows the transaction commits without
            // changes.
            RealmResults<PrayersTimeSettingsData> dataList = mRealm.where(PrayersTimeSettingsData.class).findAll();
            dataList.deleteAllFromRealm();
            mRealm.commitTransaction();
        } catch (Exception e) {
            // Exceptions stop here and are not passed on to the caller, unlike addNewData, which
            // rethrows.
            e.getMessage();
        } finally {
            mRealm.close();
        }
    }
}
