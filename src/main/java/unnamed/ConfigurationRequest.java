package unnamed;

/**
 * The body of PUT user/Configuration (the same class as ForYouConfigParams): the prayer-times settings, location and device the app runs with.
 */
public class ConfigurationRequest {
    public String userId;
    public int ptMethod;
    public int ptLatitudeAdjustmentMethod;
    public int ptSchool;
    public double ptLat;
    public double ptLng;
    public String ptCityName;
    public String ptCountryName;
    public int ptCityId;
    public boolean ptIsBalkanCountry;
    public double shopLocationLat;
    public double shopLocationLng;
    public boolean ptNotificationOngoing;
    public boolean ptNotificationSurahKehf;
    public boolean ptNotificationSalawat;
    public String deviceId;
    public String deviceOs;
    public String deviceOsVersion;
    public String deviceName;
    public String appVersion;

    public ConfigurationRequest() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPtMethod() {
        return ptMethod;
    }

    public void setPtMethod(int ptMethod) {
        this.ptMethod = ptMethod;
    }

    public int getPtLatitudeAdjustmentMethod() {
        return ptLatitudeAdjustmentMethod;
    }

    public void setPtLatitudeAdjustmentMethod(int ptLatitudeAdjustmentMethod) {
        this.ptLatitudeAdjustmentMethod = ptLatitudeAdjustmentMethod;
    }

    public int getPtSchool() {
        return ptSchool;
    }

    public void setPtSchool(int ptSchool) {
        this.ptSchool = ptSchool;
    }

    public double getPtLat() {
        return ptLat;
    }

    public void setPtLat(double ptLat) {
        this.ptLat = ptLat;
    }

    public double getPtLng() {
        return ptLng;
    }

    public void setPtLng(double ptLng) {
        this.ptLng = ptLng;
    }

    public String getPtCityName() {
        return ptCityName;
    }

    public void setPtCityName(String ptCityName) {
        this.ptCityName = ptCityName;
    }

    public String getPtCountryName() {
        return ptCountryName;
    }

    public void setPtCountryName(String ptCountryName) {
        this.ptCountryName = ptCountryName;
    }

    public int getPtCityId() {
        return ptCityId;
    }

    public void setPtCityId(int ptCityId) {
        this.ptCityId = ptCityId;
    }

    public boolean getPtIsBalkanCountry() {
        return ptIsBalkanCountry;
    }

    public void setPtIsBalkanCountry(boolean ptIsBalkanCountry) {
        this.ptIsBalkanCountry = ptIsBalkanCountry;
    }

    public double getShopLocationLat() {
        return shopLocationLat;
    }

    public void setShopLocationLat(double shopLocationLat) {
        this.shopLocationLat = shopLocationLat;
    }

    public double getShopLocationLng() {
        return shopLocationLng;
    }

    public void setShopLocationLng(double shopLocationLng) {
        this.shopLocationLng = shopLocationLng;
    }

    public boolean getPtNotificationOngoing() {
        return ptNotificationOngoing;
    }

    public void setPtNotificationOngoing(boolean ptNotificationOngoing) {
        this.ptNotificationOngoing = ptNotificationOngoing;
    }

    public boolean getPtNotificationSurahKehf() {
        return ptNotificationSurahKehf;
    }

    public void setPtNotificationSurahKehf(boolean ptNotificationSurahKehf) {
        this.ptNotificationSurahKehf = ptNotificationSurahKehf;
    }

    public boolean getPtNotificationSalawat() {
        return ptNotificationSalawat;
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

    public String getDeviceOsVersion() {
        return deviceOsVersion;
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
