/*
 * Checks the day selection, next-prayer choice and manual corrections in PrayerTimesUtil and
 * RamadanTimeCalculator against two consecutive stored days. Each test fixes joda's clock with now
 * and asks PrayerTimesUtil for a day by year and day of year. The returned PrayerTimesData is fed
 * to RamadanTimeCalculator, which works out the next prayer from that data and the clock. tearDown
 * restores the system clock.
 */
package io.tordavex.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import io.tordavex.foryou.prayertimes.util.PrayerTimesEnum;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PrayerTimesUtil;
import unnamed.RamadanTimeCalculator;

/**
 * The rules the prayer-times card, list, widget and alarms rest on: which day is shown, which
 * prayer comes next, and the manual corrections.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerTimesRulesTest {

    private Context context;
    private final LocalDate today = new LocalDate(2026, 12, 13);
    private final LocalDate tomorrow = new LocalDate(2026, 12, 14);

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PrayerTestData.reset(context);
        PrayerTestData.store(
                PrayerTestData.day(today, "05:20", "06:58", "11:36", "13:54", "16:13", "17:47"),
                PrayerTestData.day(tomorrow, "05:21", "06:59", "11:37", "13:55", "16:14", "17:48"));
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    private PrayerTimesData shownDay() {
        // Always asks for today's day of year; depending on the clock, the returned row may be
        // tomorrow's.
        return PrayerTimesUtil.getPrayerTimesUtilInstance(context).getPrayerTimesDataWithCorrrections(today.getYear(), today.getDayOfYear());
    }

    @Test
    public void beforeIshaTodayIsShownAndTheNextPrayerIsTheComingOne() {
        PrayerTestData.now(2026, 12, 13, 14, 30);
        PrayerTimesData day = shownDay();
        assertEquals(today.getDayOfYear(), day.getDayOfYear());
        RamadanTimeCalculator calculator = new RamadanTimeCalculator(day, context);
        // At 14:30 Asr (13:54) has passed, so Maghrib at 16:13 is next.
        assertEquals(PrayerTimesEnum.MAGRIB, calculator.getPrayerTimesEnum());
        // 14359 is the id the calculator gives Maghrib here.
        assertEquals(14359, calculator.getPrayerTimesId());
        assertEquals(new org.joda.time.DateTime(2026, 12, 13, 16, 13), calculator.getDateTimeNow());
        assertEquals("Left until Maghrib", calculator.getPrayerTimesNameLeftUntile());
    }

    @Test
    public void afterIshaTomorrowIsShownAndTheNextPrayerIsTomorrowsFajr() {
        PrayerTestData.now(2026, 12, 13, 21, 0);
        PrayerTimesData day = shownDay();
        // At 21:00 Isha (17:47) has passed, so asking for today returns tomorrow's row.
        assertEquals(tomorrow.getDayOfYear(), day.getDayOfYear());
        RamadanTimeCalculator calculator = new RamadanTimeCalculator(day, context);
        assertEquals(PrayerTimesEnum.FAJR, calculator.getPrayerTimesEnum());
        // Tomorrow's Fajr is 05:21, one minute later than today's.
        assertEquals(new org.joda.time.DateTime(2026, 12, 14, 5, 21), calculator.getDateTimeNow());
    }

    @Test
    public void afterMidnightTheNewDaysFajrIsNext() {
        PrayerTestData.now(2026, 12, 14, 0, 30);
        // After midnight the caller asks for the new day directly; none of its prayers has passed
        // yet, so its Fajr is next.
        PrayerTimesData day = PrayerTimesUtil.getPrayerTimesUtilInstance(context)
                .getPrayerTimesDataWithCorrrections(tomorrow.getYear(), tomorrow.getDayOfYear());
        RamadanTimeCalculator calculator = new RamadanTimeCalculator(day, context);
        assertEquals(PrayerTimesEnum.FAJR, calculator.getPrayerTimesEnum());
        assertEquals(new org.joda.time.DateTime(2026, 12, 14, 5, 21), calculator.getDateTimeNow());
    }

    @Test
    public void afterIshaOnTheLastDayOfTheYearNewYearsDayIsShown() {
        LocalDate lastDay = new LocalDate(2026, 12, 31);
        LocalDate newYear = new LocalDate(2027, 1, 1);
        PrayerTestData.store(PrayerTestData.day(lastDay, "05:24", "07:02", "11:43", "14:02", "16:22", "17:55"),
                PrayerTestData.day(newYear, "05:24", "07:02", "11:44", "14:03", "16:23", "17:56"));
        PrayerTestData.now(2026, 12, 31, 22, 0);
        // At 22:00 on the year's last day its Isha at 17:55 has passed, and the next day lies in
        // the following year, so the returned row carries 2027.
        PrayerTimesData day = PrayerTimesUtil.getPrayerTimesUtilInstance(context)
                .getPrayerTimesDataWithCorrrections(lastDay.getYear(), lastDay.getDayOfYear());
        assertEquals(2027, day.getYear());
        assertEquals(new org.joda.time.DateTime(2027, 1, 1, 5, 24), new RamadanTimeCalculator(day, context).getDateTimeNow());
    }

    @Test
    public void aDayWithoutStoredTimesGivesNothing() {
        // Day 100 is not stored, so null comes back rather than some other day.
        assertNull(PrayerTimesUtil.getPrayerTimesUtilInstance(context).getPrayerTimesDataWithCorrrections(2026, 100));
    }

    @Test
    public void manualCorrectionsAreAppliedToTheShownTimesOnly() {
        PrayerTestData.now(2026, 12, 13, 9, 0);
        AppSharedPref pref = AppSharedPref.getAppSharedPrefInstance(context);
        // Corrections are minutes stored as strings: Fajr 05:20 + 5 = 05:25, Asr 13:54 − 1 =
        // 13:53, Isha 17:47 − 30 = 17:17, and Dhuhr, with no correction, stays at 11:36.
        pref.putString("pref_prayer_time_corrections_fajr_key", "5");
        pref.putString("pref_prayer_time_corrections_asr_key", "-1");
        pref.putString("pref_prayer_time_corrections_ishaa_key", "-30");
        PrayerTimesData day = shownDay();
        assertEquals("05:25", day.getFajr());
        assertEquals("11:36", day.getDhuhr());
        assertEquals("13:53", day.getAsr());
        assertEquals("17:17", day.getIsha());
        // The plain getter still returns the stored 05:20, so corrections are applied on read and
        // not written back.
        assertEquals("05:20", PrayerTimesUtil.getPrayerTimesUtilInstance(context).getPrayerTimesData(today.getYear(), today.getDayOfYear()).getFajr());
    }

    @Test
    public void aCorrectionWrapsAroundMidnight() {
        PrayerTimesUtil util = PrayerTimesUtil.getPrayerTimesUtilInstance(context);
        // 23:50 plus 15 minutes passes midnight to 00:05; 00:10 minus 15 goes back to 23:55.
        assertEquals("00:05", util.getCorrectionPrayerTime("23:50", 15));
        assertEquals("23:55", util.getCorrectionPrayerTime("00:10", -15));
    }
}
