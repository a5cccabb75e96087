package io.tordavex.foryou.home;

/**
 * The body of PUT user/Configuration as ForYouMainActivity fills it: the prayer-times settings,
 * location and device. ptIsBalkanCountry stays null without saved prayer settings.
 */
public class ConfigurationModel {
    public String userId;
    public int ptMethod;
    public int ptLatitudeAdjustmentMethod;
    public int ptSchool;
    public double ptLat;
    public double ptLng;
    public String ptCityName;
    public int ptCityId;
    public String ptCountryName;
    public Boolean ptIsBalkanCountry;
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
}
