/*
 * Declares a library Realm module whose schema is exactly these four model classes.
 */
package io.tordavex.ummahcore.foryou.model;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {AdhansData.class, PrayerNotificationData.class,
        PrayersTimeSettingsData.class, PrayerTimesData.class}, library = true)
public class ForYouModulLibrary {
}
