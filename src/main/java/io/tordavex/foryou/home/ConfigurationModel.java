/*
 * A plain data holder for one configuration record: prayer-time calculation settings, the chosen
 * city and coordinates, three notification switches, shop coordinates, and device and app details.
 * Every field is public and there is a no-argument constructor, so a serializer can fill or read
 * the fields directly. The setters only assign and the getters only return; only some fields have
 * getters.
 */
package io.tordavex.foryou.home;

/**
 * The body of PUT user/Configuration (MainActivity names it ForYouConfigParams): the prayer-times settings, location and device the app runs with.
 * ptIsBalkanCountry is null when ForYouMainActivity has no saved prayer settings.
 */
public class ConfigurationModel {
    public String userId;
    public int ptMethod;
    public int ptLatitudeAdjustmentMethod;
    public int ptSchool;
    public double ptLat;
    public double ptLng;
    public String ptCityName;
    public String ptCountryName;
    public int ptCityId;
    /**
     * Boxed so it can be null while never set; setPtIsBalkanCountry takes a primitive boolean, so
     * once it has been called the field is never null again.
     */
    public Boolean ptIsBalkanCountry;
    /**
     * The shop coordinates are ints, unlike the double prayer-time coordinates, so these fields
     * cannot hold a fractional part.
     */
    public int shopLocationLat;
    public int shopLocationLng;
    public boolean ptNotificationOngoing;
    public boolean ptNotificationSurahKehf;
    public boolean ptNotificationSalawat;
    public String deviceId;
    public String deviceOs;
    public String deviceOsVersion;
    public String deviceName;
    public String appVersion;

    public ConfigurationModel() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPtMethod(int ptMethod) {
        this.ptMethod = ptMethod;
    }

    public void setPtLatitudeAdjustmentMethod(int ptLatitudeAdjustmentMethod) {
        this.ptLatitudeAdjustmentMethod = ptLatitudeAdjustmentMethod;
    }

    public void setPtSchool(int ptSchool) {
        this.ptSchool = ptSchool;
    }

    public void setPtLat(double ptLat) {
        this.ptLat = ptLat;
    }

    public void setPtLng(double ptLng) {
        this.ptLng = ptLng;
    }

    public void setPtCityName(String ptCityName) {
        this.ptCityName = ptCityName;
    }

    public void setPtCountryName(String ptCountryName) {
        this.ptCountryName = ptCountryName;
    }

    public void setPtCityId(int ptCityId) {
        this.ptCityId = ptCityId;
    }

    /**
     * The primitive argument is autoboxed into the Boolean field.
     */
    public void setPtIsBalkanCountry(boolean ptIsBalkanCountry) {
        this.ptIsBalkanCountry = ptIsBalkanCountry;
    }

    public void setShopLocationLat(int shopLocationLat) {
        this.shopLocationLat = shopLocationLat;
    }

    public void setShopLocationLng(int shopLocationLng) {
        this.shopLocationLng = shopLocationLng;
    }

    public void setPtNotificationOngoing(boolean ptNotificationOngoing) {
        this.ptNotificationOngoing = ptNotificationOngoing;
    }

    public void setPtNotificationSurahKehf(boolean ptNotificationSurahKehf) {
        this.ptNotificationSurahKehf = ptNotificationSurahKehf;
    }

    public void setPtNotificationSalawat(boolean ptNotificationSalawat) {
        this.ptNotificationSalawat = ptNotificationSalawat;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setDeviceOsVersion(String deviceOsVersion) {
        this.deviceOsVersion = deviceOsVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
