// Backend stand-in part: computes a month of prayer times from coordinates, the calculation
// method, the asr school and the high-latitude rule (the PrayTimes astronomical method), answering
// in the shape of the app's prayer-times calendar API.
package io.tordavex.backend;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PrayerTimesCalculator {

    /** Fajr angle, isha angle (or minutes after maghrib when ishaMinutes), maghrib angle (0 = sunset). */
    static final class Method {
        final double fajr;
        final double isha;
        final boolean ishaMinutes;
        final double maghrib;

        Method(double fajr, double isha, boolean ishaMinutes, double maghrib) {
            this.fajr = fajr;
            this.isha = isha;
            this.ishaMinutes = ishaMinutes;
            this.maghrib = maghrib;
        }
    }

    /** The method ids of the app's settings (the calendar API's numbering). */
    static Method method(int id) {
        switch (id) {
            case 0: return new Method(16, 14, false, 4);      // Shia Ithna-Ashari
            case 1: return new Method(18, 18, false, 0);      // Karachi
            case 2: return new Method(15, 15, false, 0);      // ISNA
            case 4: return new Method(18.5, 90, true, 0);     // Umm al-Qura, Makkah
            case 5: return new Method(19.5, 17.5, false, 0);  // Egyptian General Authority
            case 7: return new Method(17.7, 14, false, 4.5);  // Tehran
            // Any id not listed here, including 3, gets the Muslim World League angles in this
            // stub. The public calendar API defines further ids (8 and up, such as the Gulf,
            // Kuwait, Qatar and Turkey methods) with angles of their own, so for those ids this
            // stub gives other times than the API would.
            default: return new Method(18, 17, false, 0);     // Muslim World League
        }
    }

    private PrayerTimesCalculator() {
    }

    private static double dsin(double d) { return Math.sin(Math.toRadians(d)); }
    private static double dcos(double d) { return Math.cos(Math.toRadians(d)); }
    private static double dtan(double d) { return Math.tan(Math.toRadians(d)); }
    private static double darcsin(double x) { return Math.toDegrees(Math.asin(x)); }
    private static double darccos(double x) { return Math.toDegrees(Math.acos(x)); }
    private static double darctan2(double y, double x) { return Math.toDegrees(Math.atan2(y, x)); }
    private static double darccot(double x) { return Math.toDegrees(Math.atan(1 / x)); }
    private static double fix(double a, double b) { a = a - b * Math.floor(a / b); return a < 0 ? a + b : a; }

    private static double julian(int year, int month, int day) {
        if (month <= 2) { year -= 1; month += 12; }
        double a = Math.floor(year / 100.0);
        double b = 2 - a + Math.floor(a / 4);
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    /** {declination, equation of time} for a Julian date. */
    private static double[] sunPosition(double jd) {
        double d = jd - 2451545.0;
        double g = fix(357.529 + 0.98560028 * d, 360);
        double q = fix(280.459 + 0.98564736 * d, 360);
        double l = fix(q + 1.915 * dsin(g) + 0.020 * dsin(2 * g), 360);
        double e = 23.439 - 0.00000036 * d;
        double ra = darctan2(dcos(e) * dsin(l), dcos(l)) / 15;
        double eqt = q / 15 - fix(ra, 24);
        double decl = darcsin(dsin(e) * dsin(l));
        return new double[]{decl, eqt};
    }

    private final static class Day {
        final double jd;
        final double lat;
        final double lng;
        final double tz;

        Day(double jd, double lat, double lng, double tz) {
            this.jd = jd;
            this.lat = lat;
            this.lng = lng;
            this.tz = tz;
        }

        double noon(double t) {
            double eqt = sunPosition(jd + t)[1];
            return fix(12 - eqt, 24);
        }

        /** Time at which the sun is angle degrees below the horizon (ccw: before noon). */
        double sunAngleTime(double angle, double t, boolean ccw) {
            double decl = sunPosition(jd + t)[0];
            double noon = noon(t);
            double cos = (-dsin(angle) - dsin(decl) * dsin(lat)) / (dcos(decl) * dcos(lat));
            if (cos > 1 || cos < -1) {
                return Double.NaN;
            }
            double h = darccos(cos) / 15;
            return noon + (ccw ? -h : h);
        }

        double asrTime(double factor, double t) {
            double decl = sunPosition(jd + t)[0];
            double angle = -darccot(factor + dtan(Math.abs(lat - decl)));
            return sunAngleTime(angle, t, false);
        }
    }

    /**
     * The day's times in local hours: imsak, fajr, sunrise, dhuhr, asr, sunset, maghrib, isha,
     * midnight.
     */
    static double[] computeDay(LocalDate date, double lat, double lng, double tzHours, int methodId, int school,
                               int latitudeAdjustment) {
        Method m = method(methodId);
        Day day = new Day(julian(date.getYear(), date.getMonthValue(), date.getDayOfMonth()) - lng / (15 * 24.0), lat, lng, tzHours);
        // first guess in day portions, then one refining pass
        double[] t = {5, 5, 6, 12, 13, 18, 18, 18};
        for (int pass = 0; pass < 2; pass++) {
            double[] p = new double[t.length];
            for (int i = 0; i < t.length; i++) p[i] = t[i] / 24;
            t = new double[]{
                    day.sunAngleTime(m.fajr, p[0], true),
                    day.sunAngleTime(m.fajr, p[1], true),
                    day.sunAngleTime(0.833, p[2], true),
                    day.noon(p[3]),
                    day.asrTime(school == 1 ? 2 : 1, p[4]),
                    day.sunAngleTime(0.833, p[5], false),
                    m.maghrib > 0 ? day.sunAngleTime(m.maghrib, p[6], false) : day.sunAngleTime(0.833, p[6], false),
                    m.ishaMinutes ? day.sunAngleTime(0.833, p[7], false) : day.sunAngleTime(m.isha, p[7], false)};
        }
        // to local time
        for (int i = 0; i < t.length; i++) t[i] += tzHours - lng / 15;
        double imsak = t[0], fajr = t[1], sunrise = t[2], dhuhr = t[3], asr = t[4], sunset = t[5], maghrib = t[6], isha = t[7];
        if (m.ishaMinutes) isha = maghrib + m.isha / 60;
        // high latitudes: fajr and isha no later/earlier than the rule's portion of the night
        double night = 24 - (sunset - sunrise);
        if (latitudeAdjustment > 0 && latitudeAdjustment <= 3) {
            double fajrPortion = portion(latitudeAdjustment, m.fajr) * night;
            if (Double.isNaN(fajr) || sunrise - fajr > fajrPortion) fajr = sunrise - fajrPortion;
            if (!m.ishaMinutes) {
                double ishaPortion = portion(latitudeAdjustment, m.isha) * night;
                if (Double.isNaN(isha) || isha - sunset > ishaPortion) isha = sunset + ishaPortion;
            }
            if (m.maghrib > 0) {
                double maghribPortion = portion(latitudeAdjustment, m.maghrib) * night;
                if (Double.isNaN(maghrib) || maghrib - sunset > maghribPortion) maghrib = sunset + maghribPortion;
            }
        }
        imsak = fajr - 10 / 60.0;
        double midnight = methodId == 0 || methodId == 7
                ? sunset + (24 - (sunset - fajr)) / 2
                : sunset + night / 2;
        return new double[]{imsak, fajr, sunrise, dhuhr, asr, sunset, maghrib, isha, midnight};
    }

    private static double portion(int rule, double angle) {
        switch (rule) {
            case 1: return 0.5;          // middle of the night
            case 2: return 1 / 7.0;      // one seventh
            default: return angle / 60;  // angle based
        }
    }

    /** "HH:mm" of local hours (wrapped to the day); "--:--" when the sun never reaches the angle. */
    static String hhmm(double hours) {
        if (Double.isNaN(hours)) return "--:--";
        long minutes = Math.round(fix(hours + 0.5 / 60, 24) * 60 - 0.5);
        minutes = ((minutes % 1440) + 1440) % 1440;
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * A month of days in the calendar API's shape: {code, status, data: [{timings, date}]}.
     */
    public static Map<String, Object> calendar(double lat, double lng, String zone, int month, int year, int methodId,
                                               int school, int latitudeAdjustment) {
        ZoneId zoneId;
        try {
            zoneId = ZoneId.of(zone == null || zone.isEmpty() ? "UTC" : zone);
        } catch (Exception e) {
            zoneId = ZoneId.of("UTC");
        }
        List<Object> data = new ArrayList<>();
        LocalDate first = LocalDate.of(year, month, 1);
        for (LocalDate date = first; date.getMonthValue() == month; date = date.plusDays(1)) {
            ZonedDateTime noon = date.atTime(12, 0).atZone(zoneId);
            double tz = noon.getOffset().getTotalSeconds() / 3600.0;
            double[] t = computeDay(date, lat, lng, tz, methodId, school, latitudeAdjustment);
            String suffix = " (" + DateTimeFormatter.ofPattern("zzz", Locale.ENGLISH).format(noon) + ")";
            Map<String, Object> timings = new LinkedHashMap<>();
            timings.put("Fajr", hhmm(t[1]) + suffix);
            timings.put("Sunrise", hhmm(t[2]) + suffix);
            timings.put("Dhuhr", hhmm(t[3]) + suffix);
            timings.put("Asr", hhmm(t[4]) + suffix);
            timings.put("Sunset", hhmm(t[5]) + suffix);
            timings.put("Maghrib", hhmm(t[6]) + suffix);
            timings.put("Isha", hhmm(t[7]) + suffix);
            timings.put("Imsak", hhmm(t[0]) + suffix);
            timings.put("Midnight", hhmm(t[8]) + suffix);
            // In this stub each day's date has only readable and timestamp. The public calendar
            // API also gives gregorian and hijri date objects for each day and a meta block naming
            // the method, timezone and coordinates, so code reading those fields gets nothing
            // here.
            Map<String, Object> dateInfo = new LinkedHashMap<>();
            dateInfo.put("readable", date.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)));
            dateInfo.put("timestamp", String.valueOf(noon.toEpochSecond()));
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("timings", timings);
            day.put("date", dateInfo);
            data.add(day);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("code", "200");
        response.put("status", "OK");
        response.put("data", data);
        return response;
    }
}
