/*
 * Holds the feature pad's apps in two forms: a fixed built-in catalogue, and the copy kept in the
 * default Realm. Each builder wraps an id and key name with a pin state. Icons and titles are
 * looked up by id, with unknown ids treated like "coming soon". Reads copy results out of Realm
 * and sort them by id. checkIfExistAllApps merges missing catalogue entries into a non-empty
 * store.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;
import io.tordavex.R;
import io.tordavex.ummahcore.ufeaturepad.FeaturePadeItemAppModel;

/**
 * The feature pad apps kept in Realm, and the built-in list of apps: ids 1-8 and 999, each with
 * the key name the feature pad and the server use.
 */
public final class FeaturePadRepository {

    /**
     * These ids are the values the icon and title switches and the id-order sort rely on, so
     * renumbering them changes all three.
     */
    public static final int QIBLA = 1;
    public static final int CALENDAR = 2;
    public static final int NEARBY_MOSQUES = 3;
    public static final int HALAL_PLACES = 4;
    public static final int FORTRESS_OF_THE_MUSLIM = 5;
    public static final int HALAL_CARD = 6;
    public static final int KAABA_LIVE = 7;
    public static final int QURAN = 8;
    /**
     * The largest id, so the id sort in sorted places this entry after every other app.
     */
    public static final int COMING_SOON = 999;

    private FeaturePadRepository() {
    }

    // ---- the built-in apps ----

    public static FeaturePadeItemAppModel getFeaturePadQiblaDiraction(Context context, boolean state) {
        // The Context argument is unused by all nine builders. Each call returns a new model built
        // from the id, key name and given state.
        return new FeaturePadeItemAppModel(QIBLA, "qibla", state);
    }

    public static FeaturePadeItemAppModel getFeaturePadUCalendar(Context context, boolean state) {
        return new FeaturePadeItemAppModel(CALENDAR, "calendar", state);
    }

    public static FeaturePadeItemAppModel getFeaturePadNearbyMosques(Context context, boolean state) {
        return new FeaturePadeItemAppModel(NEARBY_MOSQUES, "nearby_mosques", state);
    }

    public static FeaturePadeItemAppModel getFeaturePadNearbyHalalPlaces(Context context, boolean state) {
        return new FeaturePadeItemAppModel(HALAL_PLACES, "halal_places", state);
    }

    public static FeaturePadeItemAppModel getFeaturePadUFortressMuslim(Context context, boolean state) {
        return new FeaturePadeItemAppModel(FORTRESS_OF_THE_MUSLIM, "fortress_of_the_muslim", state);
    }

    public static FeaturePadeItemAppModel getFeaturePadHalalCard(Context context, boolean state) {
        return new FeaturePadeItemAppModel(HALAL_CARD, "halalcard", state);
    }

    public static FeaturePadeItemAppModel getFeaturePadKaabalive(Context context, boolean state) {
        return new FeaturePadeItemAppModel(KAABA_LIVE, "kaaba_live", state);
    }

    public static FeaturePadeItemAppModel getFeaturePadUQuran(Context context, boolean state) {
        return new FeaturePadeItemAppModel(QURAN, "quran", state);
    }

    public static FeaturePadeItemAppModel getFeaturePadComingSoon(Context context, boolean state) {
        return new FeaturePadeItemAppModel(COMING_SOON, "coming_soon", state);
    }

    /** All built-in apps, not pinned, in the feature pad's order. */
    public static List<FeaturePadeItemAppModel> getAllApps(Context context) {
        // Added in ascending id order, so this list already matches what sorted would produce.
        List<FeaturePadeItemAppModel> list = new ArrayList<>();
        list.add(getFeaturePadQiblaDiraction(context, false));
        list.add(getFeaturePadUCalendar(context, false));
        list.add(getFeaturePadNearbyMosques(context, false));
        list.add(getFeaturePadNearbyHalalPlaces(context, false));
        list.add(getFeaturePadUFortressMuslim(context, false));
        list.add(getFeaturePadHalalCard(context, false));
        list.add(getFeaturePadKaabalive(context, false));
        list.add(getFeaturePadUQuran(context, false));
        list.add(getFeaturePadComingSoon(context, false));
        return list;
    }

    /** The icon of an app, for Glide. */
    public static Integer getFeaturePadIcon(Context context, int itemId) {
        // The default branch serves both COMING_SOON (999) and any id outside 1-8, so an unknown
        // app shows the coming-soon icon.
        switch (itemId) {
            case QIBLA:
                return R.drawable.ic_featurepad_qibla;
            case CALENDAR:
                return R.drawable.ic_featurepad_calendar;
            case NEARBY_MOSQUES:
                return R.drawable.ic_featurepad_mosques;
            case HALAL_PLACES:
                return R.drawable.ic_featurepad_halal_places;
            case FORTRESS_OF_THE_MUSLIM:
                return R.drawable.ic_featurepad_fortress;
            case HALAL_CARD:
                return R.drawable.ic_featurepad_halal_card;
            case KAABA_LIVE:
                return R.drawable.ic_featurepad_kaaba;
            case QURAN:
                return R.drawable.ic_featurepad_quran;
            default:
                return R.drawable.ic_featurepad_coming_soon;
        }
    }

    /** The title of an app, shown on its tile (the key name stays what the pad switches on). */
    public static int getFeaturePadTitle(int itemId) {
        // As with the icons, an id outside 1-8 falls to the coming-soon title.
        switch (itemId) {
            case QIBLA:
                return R.string.featurepad_qibla_title;
            case CALENDAR:
                return R.string.featurepad_calendar_title;
            case NEARBY_MOSQUES:
                return R.string.nearby_mosques_title;
            case HALAL_PLACES:
                return R.string.halal_places;
            case FORTRESS_OF_THE_MUSLIM:
                return R.string.fortress_of_the_msulim;
            case HALAL_CARD:
                return R.string.halal_cards;
            case KAABA_LIVE:
                return R.string.kaaba_live_stream_title;
            case QURAN:
                return R.string.foryou_category_quran;
            default:
                return R.string.coming_soon;
        }
    }

    // ---- the store ----

    /**
     * Once the store holds apps, adds any built-in app it lacks (not pinned), so an app added in a
     * later version shows up too. An empty store stays empty: the server's states fill it.
     */
    public static void checkIfExistAllApps(Context context) {
        List<FeaturePadeItemAppModel> stored = getFeaturePadListItems();
        // An empty or null store returns before merging, so first-time data comes only from
        // whatever fills the store elsewhere, not from this catalogue.
        if (stored == null || stored.isEmpty()) {
            return;
        }
        // Nested scan over at most nine catalogue entries. For example, a store holding ids 1, 2,
        // 3 and 8 gets 4, 5, 6, 7 and 999 added, each unpinned because getAllApps passes false.
        for (FeaturePadeItemAppModel app : getAllApps(context)) {
            boolean found = false;
            for (FeaturePadeItemAppModel s : stored) {
                if (s.getItemId() == app.getItemId()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                saveFeaturePadItem(app);
            }
        }
    }

    /**
     * Returns every stored app, pinned or not, detached from Realm and in id order.
     */
    public static List<FeaturePadeItemAppModel> getFeaturePadListItems() {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<FeaturePadeItemAppModel> results = realm.where(FeaturePadeItemAppModel.class).findAll();
            // copyFromRealm detaches the results before the finally block closes the Realm,
            // because managed objects cannot be read after their Realm is closed.
            return sorted(realm.copyFromRealm(results));
        } finally {
            realm.close();
        }
    }

    public static List<FeaturePadeItemAppModel> getFeaturePadListItemsPin() {
        return byState(true);
    }

    public static List<FeaturePadeItemAppModel> getFeaturePadListItemsUnPinned() {
        return byState(false);
    }

    /**
     * Shared by the pinned and unpinned queries. The string "state" must match the model's field
     * name, or Realm rejects the query.
     */
    private static List<FeaturePadeItemAppModel> byState(boolean state) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<FeaturePadeItemAppModel> results = realm.where(FeaturePadeItemAppModel.class)
                    .equalTo("state", state).findAll();
            return sorted(realm.copyFromRealm(results));
        } finally {
            realm.close();
        }
    }

    /** Apps in id order, with "coming soon" last. */
    private static List<FeaturePadeItemAppModel> sorted(List<FeaturePadeItemAppModel> list) {
        List<FeaturePadeItemAppModel> out = new ArrayList<>(list);
        // Sorts a new copy, leaving the caller's list untouched. For example, ids 999, 3, 1 come
        // out as 1, 3, 999.
        out.sort((a, b) -> Integer.compare(a.getItemId(), b.getItemId()));
        return out;
    }

    /**
     * Null is ignored. Otherwise the item is written in its own transaction on a Realm opened and
     * closed for this call only.
     */
    public static void saveFeaturePadItem(FeaturePadeItemAppModel item) {
        if (item == null) return;
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> r.insertOrUpdate(item));
        } finally {
            realm.close();
        }
    }

    public static void deleteAllFeaturePadItems() {
        Realm realm = Realm.getDefaultInstance();
        try {
            // Removes every stored app. Afterwards checkIfExistAllApps does nothing until
            // something stores at least one app again.
            realm.executeTransaction(r -> r.delete(FeaturePadeItemAppModel.class));
        } finally {
            realm.close();
        }
    }
}
