/*
 * Six daily time slots; ordinal() follows declaration order, FAJR first.
 */
package io.tordavex.foryou.prayertimes.util;

public enum PrayerTimesEnum {
    FAJR,
    SUNRISE,
    DHUHR,
    ASR,
    MAGRIB,
    ISHAA
}
