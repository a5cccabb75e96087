/*
 * Takes one day's prayer-time row and works out which event comes next, giving it as an enum, a
 * numeric id, a label, an icon, a moment or a countdown. The general lookups check fajr, sunrise,
 * dhuhr, asr, maghrib and isha in that order and stop at the first time on the row's date that is
 * still ahead. The Ramadan variants check only fajr and maghrib. The clock is read on every call,
 * so the same instance gives different answers as time passes. calculateTime turns a target moment
 * in milliseconds into an hours:minutes countdown.
 */
package unnamed;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmResults;
import io.tordavex.R;
import io.tordavex.foryou.prayertimes.util.PrayerTimesEnum;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;
import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData;
import io.tordavex.util.LanguageHelper;

import org.joda.time.DateTime;

/**
 * Retrieve data of the Next Prayer For Now
 */

public class RamadanTimeCalculator {

    /**
     * The row is fixed at construction, so every answer refers to that row's date. A different day
     * needs a new instance.
     */
    private final PrayerTimesData prayerTimesData;
    private final Context context;



    /**
     * These fields are overwritten on every calculateTime call and keep the parts of the most
     * recent countdown.
     */
    private long mSeconds = 0;
    private long mMinutes = 0;
    private long mHours = 0;

    private String hour;
    private String min;


    public RamadanTimeCalculator(PrayerTimesData prayerTimesForNow, Context context) {
        this.prayerTimesData = prayerTimesForNow;
        this.context = context;
    }

    /**
     * The moment an "HH:mm" time of the given day stands for (the day's own year, else this
     * year).
     */
    public static DateTime getDateTime(PrayerTimesData day, String time) {
        // Expects zero-padded "HH:mm" at the start of the string after trimming. For example,
        // "05:07" gives hour 5 and minute 7, and any text after the fifth character is ignored. An
        // unpadded "5:07" fails to parse.
        int hour = Integer.parseInt(time.trim().substring(0, 2));
        int minute = Integer.parseInt(time.trim().substring(3, 5));
        int year = day.getYear() > 0 ? day.getYear() : new DateTime().getYear();
        // Uses the default time zone. An impossible day and month combination on the row makes the
        // constructor throw.
        return new DateTime(year, day.getMonthOfYear(), day.getDayOfMonth(), hour, minute, 0, 0);
    }

    public DateTime getDateTimeNow() {

        DateTime dateTime = new DateTime();
        // The order of checks matters: the first time still ahead is the next event, and each
        // branch parses its time twice.
        if ((getDateTime(prayerTimesData, prayerTimesData.getFajr())).isAfterNow()) {
            return getDateTime(prayerTimesData, prayerTimesData.getFajr()).toDateTime();
        } else if ((getDateTime(prayerTimesData, prayerTimesData.getSunrise())).isAfterNow()) {
            return getDateTime(prayerTimesData, prayerTimesData.getSunrise()).toDateTime();
        } else if ((getDateTime(prayerTimesData, prayerTimesData.getDhuhr())).isAfterNow()) {
            return getDateTime(prayerTimesData, prayerTimesData.getDhuhr()).toDateTime();
        } else if ((getDateTime(prayerTimesData, prayerTimesData.getAsr())).isAfterNow()) {
            return getDateTime(prayerTimesData, prayerTimesData.getAsr()).toDateTime();
        } else if ((getDateTime(prayerTimesData, prayerTimesData.getMaghrib())).isAfterNow()) {
            return getDateTime(prayerTimesData, prayerTimesData.getMaghrib()).toDateTime();
        } else if ((getDateTime(prayerTimesData, prayerTimesData.getIsha())).isAfterNow()) {
            return getDateTime(prayerTimesData, prayerTimesData.getIsha()).toDateTime();
        } else {
            // Once isha has passed, the result is this row's fajr, which is already past and so
            // gives a negative countdown. If the row comes from
            // PrayerDataStore.getPrayerTimesForNow, which moves to tomorrow's row after isha, the
            // first branch normally applies in the evening.
            return getDateTime(prayerTimesData, prayerTimesData.getFajr()).toDateTime();
        }

    }


    public PrayerTimesEnum getPrayerTimesEnum() {

        if ((getDateTime(prayerTimesData, prayerTimesData.getFajr())).isAfterNow()) {
            return PrayerTimesEnum.FAJR;
        } else if ((getDateTime(prayerTimesData, prayerTimesData.getSunrise())).isAfterNow()) {
            return PrayerTimesEnum.SUNRISE;
        } else if ((getDateTime(prayerTimesData, prayerTimesData.getDhuhr())).isAfterNow()) {
            return PrayerTimesEnum.DHUHR;
        } else if ((getDateTime(prayerTimesData, prayerTimesData.getAsr())).isAfterNow()) {
            return PrayerTimesEnum.ASR;
        } else if ((getDateTime(prayerTimesData, prayerTimesData.getMaghrib())).isAfterNow()) {
            return PrayerTimesEnum.MAGRIB;
        } else if ((getDateTime(prayerTimesData, prayerTimesData.getIsha())).isAfterNow()) {
            return PrayerTimesEnum.ISHAA;
        } else {
            // Once every time has passed, the result wraps to FAJR, matching the moment
            // getDateTimeNow picks.
            return PrayerTimesEnum.FAJR;
        }


    }


    /**
     * Prayer id (14355 fajr ... 14360 isha) of the next prayer, in the order of PrayerTimesEnum.
     */
    public int getPrayerTimesId() {
        // The id depends on the declaration order of PrayerTimesEnum, so reordering or inserting
        // constants shifts every id.
        return 14355 + getPrayerTimesEnum().ordinal();
    }

    /**
     * Returns null after isha, so callers must handle a missing label.
     */
    public String getPrayerTimesNameLeftUntile() {

        if ((getDateTime(prayerTimesData, prayerTimesData.getFajr())).isAfterNow()) {
            return context.getString(R.string.text_label_left_until) + " " + context.getString(R.string.text_label_fajr);
        } else if ((getDateTime(prayerTimesData, prayerTimesData.getSunrise())).isAfterNow()) {
            return context.getString(R.string.text_label_left_until) + " " + context.getString(R.string.text_label_sunrise);

        } else if ((getDateTime(prayerTimesData, prayerTimesData.getDhuhr())).isAfterNow()) {
            return context.getString(R.string.text_label_left_until) + " " + context.getString(R.string.text_label_Dhuhr);

        } else if ((getDateTime(prayerTimesData, prayerTimesData.getAsr())).isAfterNow()) {
            return context.getString(R.string.text_label_left_until) + " " + context.getString(R.string.text_label_asr);

        } else if ((getDateTime(prayerTimesData, prayerTimesData.getMaghrib())).isAfterNow()) {
            return context.getString(R.string.text_label_left_until) + " " + context.getString(R.string.text_label_Maghrib);

        } else if ((getDateTime(prayerTimesData, prayerTimesData.getIsha())).isAfterNow()) {
            return context.getString(R.string.text_label_left_until) + " " + context.getString(R.string.text_label_Ishaa);
        } else {
            return null;
        }


    }

    /**
     * Looks names up through LanguageHelper.getLocaleStringResource, where
     * getPrayerTimesNameLeftUntile uses context.getString. Returns null after isha.
     */
    public String getPrayerTimesNameForLockScreeWidget() {

        if ((getDateTime(prayerTimesData, prayerTimesData.getFajr())).isAfterNow()) {
            return LanguageHelper.getLocaleStringResource(R.string.text_label_fajr, context);
        } else if ((getDateTime(prayerTimesData, prayerTimesData.getSunrise())).isAfterNow()) {
            return LanguageHelper.getLocaleStringResource(R.string.text_label_sunrise, context);

        } else if ((getDateTime(prayerTimesData, prayerTimesData.getDhuhr())).isAfterNow()) {
            return LanguageHelper.getLocaleStringResource(R.string.text_label_Dhuhr, context);


        } else if ((getDateTime(prayerTimesData, prayerTimesData.getAsr())).isAfterNow()) {
            return LanguageHelper.getLocaleStringResource(R.string.text_label_asr, context);

        } else if ((getDateTime(prayerTimesData, prayerTimesData.getMaghrib())).isAfterNow()) {
            return LanguageHelper.getLocaleStringResource(R.string.text_label_Maghrib, context);


        } else if ((getDateTime(prayerTimesData, prayerTimesData.getIsha())).isAfterNow()) {
            return LanguageHelper.getLocaleStringResource(R.string.text_label_Ishaa, context);

        } else {
            return null;
        }


    }

    /**
     * Each branch runs getCityName, which is a Realm query on every call. A null city name is
     * concatenated as the text "null".
     */
    public String getPrayerTimesNameLeftUntilePlusCityName() {

        if ((getDateTime(prayerTimesData, prayerTimesData.getFajr())).isAfterNow()) {
            return LanguageHelper.getLocaleStringResource(R.string.text_label_left_until, context) + " " + LanguageHelper.getLocaleStringResource(R.string.text_label_fajr, context)
                    + " - " + getCityName();
        } else if ((getDateTime(prayerTimesData, prayerTimesData.getSunrise())).isAfterNow()) {
            return LanguageHelper.getLocaleStringResource(R.string.text_label_left_until, context) + " " + LanguageHelper.getLocaleStringResource(R.string.text_label_sunrise, context)
                    + " - " + getCityName();

        } else if ((getDateTime(prayerTimesData, prayerTimesData.getDhuhr())).isAfterNow()) {
            return LanguageHelper.getLocaleStringResource(R.string.text_label_left_until, context) + " " + LanguageHelper.getLocaleStringResource(R.string.text_label_Dhuhr, context)
                    + " - " + getCityName();

        } else if ((getDateTime(prayerTimesData, prayerTimesData.getAsr())).isAfterNow()) {
            return LanguageHelper.getLocaleStringResource(R.string.text_label_left_until, context) + " " + LanguageHelper.getLocaleStringResource(R.string.text_label_asr, context)
                    + " - " + getCityName();

        } else if ((getDateTime(prayerTimesData, prayerTimesData.getMaghrib())).isAfterNow()) {
            return LanguageHelper.getLocaleStringResource(R.string.text_label_left_until, context) + " " + LanguageHelper.getLocaleStringResource(R.string.text_label_Maghrib, context)
                    + " - " + getCityName();

        } else if ((getDateTime(prayerTimesData, prayerTimesData.getIsha())).isAfterNow()) {
            return LanguageHelper.getLocaleStringResource(R.string.text_label_left_until, context) + " " + LanguageHelper.getLocaleStringResource(R.string.text_label_Ishaa, context)
                    + " - " + getCityName();
        } else {
            return null;
        }


    }

    /**
     * Returns 0 after isha. Zero is never a valid resource id, so callers must check for it before
     * using the result as a drawable.
     */
    public int getIconForPrayerTime() {

        if ((getDateTime(prayerTimesData, prayerTimesData.getFajr())).isAfterNow()) {
            return R.drawable.ic_fajr;
        } else if ((getDateTime(prayerTimesData, prayerTimesData.getSunrise())).isAfterNow()) {
            return R.drawable.ic_sunrise;

        } else if ((getDateTime(prayerTimesData, prayerTimesData.getDhuhr())).isAfterNow()) {
            return R.drawable.ic_dhuhr;

        } else if ((getDateTime(prayerTimesData, prayerTimesData.getAsr())).isAfterNow()) {
            return R.drawable.ic_asr;

        } else if ((getDateTime(prayerTimesData, prayerTimesData.getMaghrib())).isAfterNow()) {
            return R.drawable.ic_maghrib;

        } else if ((getDateTime(prayerTimesData, prayerTimesData.getIsha())).isAfterNow()) {
            return R.drawable.ic_ishaa;

        } else {
            return 0;
        }
    }


    // Dealing With Ramadan
    public String getPrayerTimesNameForRamadan() {

        // Before fajr the label counts down to fajr, between fajr and maghrib it is the iftar
        // label, and after maghrib it is null.
        if ((getDateTime(prayerTimesData, prayerTimesData.getFajr())).isAfterNow()) {
            return context.getString(R.string.text_label_left_until) + " " + context.getString(R.string.text_label_fajr);
        } else if ((getDateTime(prayerTimesData, prayerTimesData.getMaghrib())).isAfterNow()) {
            return context.getString(R.string.text_label_ramadan_left_until_iftar);

        }
        else {
            return null;
        }


    }

    public DateTime getDateTimeForRamadan() {

        DateTime dateTime = new DateTime();
        if ((getDateTime(prayerTimesData, prayerTimesData.getFajr())).isAfterNow()) {
            return getDateTime(prayerTimesData, prayerTimesData.getFajr()).toDateTime();
        } else if ((getDateTime(prayerTimesData, prayerTimesData.getMaghrib())).isAfterNow()) {
            return getDateTime(prayerTimesData, prayerTimesData.getMaghrib()).toDateTime();
        }
        else {
            // After maghrib both branches return maghrib, which is now in the past.
            return getDateTime(prayerTimesData, prayerTimesData.getMaghrib()).toDateTime();
        }

    }


    /**
     * After maghrib this reports FAJR, while getDateTimeForRamadan still returns maghrib's moment.
     */
    public PrayerTimesEnum getPrayerTimesEnumForRamadan() {

        if ((getDateTime(prayerTimesData, prayerTimesData.getFajr())).isAfterNow()) {
            return PrayerTimesEnum.FAJR;
        } else if ((getDateTime(prayerTimesData, prayerTimesData.getMaghrib())).isAfterNow()) {
            return PrayerTimesEnum.MAGRIB;
        }
        else {
            return PrayerTimesEnum.FAJR;
        }

    }


    /**
     * The countdown runs from now to the given epoch milliseconds, and seconds are dropped. For
     * example, 7,530,000 ms ahead gives 7530 s, which is 125 min and 30 s, and so "02:05". Hours
     * are not capped, so 100 hours shows "100:00".
     */
    public String calculateTime(long milliSecondes){

        long startTime = DateTime.now().getMillis();
        long endTime = milliSecondes;
        long currentPosition = (endTime - startTime);

        // Integer division truncates toward zero, so a past target gives negative parts. For
        // example, 90 s ago gives minutes of -1 and hours of 0, which shows as "00:-1".
        mSeconds = currentPosition / 1000;
        mMinutes = mSeconds / 60;
        mSeconds = mSeconds % 60;

        mHours = mMinutes / 60;
        mMinutes = mMinutes % 60;


        hour = String.valueOf(mHours);
        min = String.valueOf(mMinutes);

        // Pads to two characters only, and a negative minute such as "-1" already has two.
        if(hour.length() <2){
            hour = "0"+ hour;
        }
        if(min.length() <2){
            min = "0"+ min;
        }
        return  hour + ":" + min;
    }

    /**
     * Unlike PrayerDataStore.getCityName, this version has no coordinate fallback and can return
     * null when the stored city name is null.
     */
    public String getCityName() {


        // Realm.init runs on every call. The method reads the settings row with id "1" and returns
        // "" when that row is missing.
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        RealmResults<PrayersTimeSettingsData> realmResults = realm.where(PrayersTimeSettingsData.class).equalTo("setings_id", "1")
                .findAll();
        if (realmResults.size() > 0) {
            return realmResults.first().getCityName();
        }

        return "";


    }
}
