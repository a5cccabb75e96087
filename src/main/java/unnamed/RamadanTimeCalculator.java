package unnamed;

import android.content.Context;

import io.tordavex.R;
import io.tordavex.foryou.prayertimes.util.PrayerTimesEnum;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;
import io.tordavex.util.LanguageHelper;

import org.joda.time.DateTime;

/**
 * Tells which prayer of one stored day comes next (port of the old
 * io.tordavex.foryou.prayertimes.TellMeNextPrayer to the ummahcore model): its time for the
 * countdown, its name, icon and id, and the Ramadan pair (fajr for suhoor, maghrib for iftar).
 * The first of fajr, sunrise, dhuhr, asr, maghrib and isha still ahead wins; once isha has passed
 * it is the day's fajr.
 */
public class RamadanTimeCalculator {

    private static final int[] PRAYER_IDS = {14355, 14356, 14357, 14358, 14359, 14360};
    private static final PrayerTimesEnum[] PRAYERS = {PrayerTimesEnum.FAJR, PrayerTimesEnum.SUNRISE,
            PrayerTimesEnum.DHUHR, PrayerTimesEnum.ASR, PrayerTimesEnum.MAGRIB, PrayerTimesEnum.ISHAA};

    private final PrayerTimesData prayerTimesData;
    private final Context context;

    public RamadanTimeCalculator(PrayerTimesData prayerTimesData, Context context) {
        this.prayerTimesData = prayerTimesData;
        this.context = context;
    }

    /**
     * The moment an "HH:mm" time of the given day stands for (the day's own year, else this
     * year).
     */
    public static DateTime getDateTime(PrayerTimesData day, String time) {
        int hour = Integer.parseInt(time.trim().substring(0, 2));
        int minute = Integer.parseInt(time.trim().substring(3, 5));
        int year = day.getYear() > 0 ? day.getYear() : new DateTime().getYear();
        return new DateTime(year, day.getMonthOfYear(), day.getDayOfMonth(), hour, minute, 0, 0);
    }

    private String[] times() {
        return new String[]{prayerTimesData.getFajr(), prayerTimesData.getSunrise(), prayerTimesData.getDhuhr(),
                prayerTimesData.getAsr(), prayerTimesData.getMaghrib(), prayerTimesData.getIsha()};
    }

    /**
     * Index (0 fajr ... 5 isha) of the first time still ahead, or -1 once isha has passed.
     */
    public int getNextIndex() {
        String[] times = times();
        for (int i = 0; i < times.length; i++) {
            if (getDateTime(prayerTimesData, times[i]).isAfterNow()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Target of the countdown: the next time of the day, or the day's fajr after isha.
     */
    public DateTime getDateTimeNow() {
        int index = getNextIndex();
        return getDateTime(prayerTimesData, times()[index < 0 ? 0 : index]);
    }

    public PrayerTimesEnum getPrayerTimesEnum() {
        int index = getNextIndex();
        return PRAYERS[index < 0 ? 0 : index];
    }

    /**
     * Prayer id (14355 fajr ... 14360 isha) of the next prayer.
     */
    public int getPrayerTimesId() {
        int index = getNextIndex();
        return PRAYER_IDS[index < 0 ? 0 : index];
    }

    private int getLabel(int index) {
        switch (index) {
            case 0:
                return R.string.text_label_fajr;
            case 1:
                return R.string.text_label_sunrise;
            case 2:
                return R.string.text_label_Dhuhr;
            case 3:
                return R.string.text_label_asr;
            case 4:
                return R.string.text_label_Maghrib;
            default:
                return R.string.text_label_Ishaa;
        }
    }

    /**
     * "Left until <prayer>", or null once isha has passed.
     */
    public String getPrayerTimesNameLeftUntile() {
        int index = getNextIndex();
        if (index < 0) {
            return null;
        }
        return context.getString(R.string.text_label_left_until) + " " + context.getString(getLabel(index));
    }

    /**
     * The next prayer's name in the app language, or null once isha has passed.
     */
    public String getPrayerTimesNameForLockScreeWidget() {
        int index = getNextIndex();
        if (index < 0) {
            return null;
        }
        return LanguageHelper.getLocaleStringResource(getLabel(index), context);
    }

    /**
     * The next prayer's icon, or 0 once isha has passed.
     */
    public int getIconForPrayerTime() {
        switch (getNextIndex()) {
            case 0:
                return R.drawable.ic_fajr;
            case 1:
                return R.drawable.ic_sunrise;
            case 2:
                return R.drawable.ic_dhuhr;
            case 3:
                return R.drawable.ic_asr;
            case 4:
                return R.drawable.ic_maghrib;
            case 5:
                return R.drawable.ic_ishaa;
        }
        return 0;
    }

    /**
     * "Left until fajr" before fajr, the iftar label before maghrib, else null.
     */
    public String getPrayerTimesNameForRamadan() {
        if (getDateTime(prayerTimesData, prayerTimesData.getFajr()).isAfterNow()) {
            return context.getString(R.string.text_label_left_until) + " " + context.getString(R.string.text_label_fajr);
        } else if (getDateTime(prayerTimesData, prayerTimesData.getMaghrib()).isAfterNow()) {
            return context.getString(R.string.text_label_ramadan_left_until_iftar);
        }
        return null;
    }

    /**
     * Fajr while it is ahead, else maghrib.
     */
    public DateTime getDateTimeForRamadan() {
        if (getDateTime(prayerTimesData, prayerTimesData.getFajr()).isAfterNow()) {
            return getDateTime(prayerTimesData, prayerTimesData.getFajr());
        }
        return getDateTime(prayerTimesData, prayerTimesData.getMaghrib());
    }

    public PrayerTimesEnum getPrayerTimesEnumForRamadan() {
        if (getDateTime(prayerTimesData, prayerTimesData.getFajr()).isAfterNow()) {
            return PrayerTimesEnum.FAJR;
        } else if (getDateTime(prayerTimesData, prayerTimesData.getMaghrib()).isAfterNow()) {
            return PrayerTimesEnum.MAGRIB;
        }
        return PrayerTimesEnum.FAJR;
    }

    public String getCityName() {
        return PrayerTimesUtil.getPrayerTimesUtilInstance(context).getCityName();
    }
}
