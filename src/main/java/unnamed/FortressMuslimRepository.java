/*
 * Keeps the Fortress of the Muslim in the default Realm and builds the dua screen's display
 * settings. saveHomeModel replaces the categories, groups and duas in one transaction and carries
 * favourite flags over. Every reader opens its own Realm instance, detaches results with
 * copyFromRealm and closes the instance in finally, so callers get plain objects that outlive the
 * instance. Groups are sorted by order_id and then id; categories and duas are sorted by id. The
 * two display flags live in shared preferences and count as on until they are set.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.realm.Realm;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import io.tordavex.R;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UFortresMuslimGroupModel;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UFortressMuslimCategoryModel;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UfortressMuslimItemModel;

/**
 * The Fortress of the Muslim kept in Realm (categories, groups of duas, duas) and the display
 * settings of the dua screen.
 */
public final class FortressMuslimRepository {

    /**
     * Shared-preference keys read by the two getIsEnable methods, where a missing value reads as
     * true.
     */
    public static final String ARABIC_SETTINGS_KEY = "io.tordavexARABIC_SETTINGS_KEY";
    public static final String TRANSLITERATION_SETTINGS_KEY = "io.tordavexTRANSLITERATION_SETTINGS_KEY";
    /** Row ids of the display settings sheet. */
    public static final int SETTING_TRANSLITERATION = 10;
    /**
     * Callers match a tapped row of the settings sheet against these ids, 10 for transliteration
     * and 11 for Arabic.
     */
    public static final int SETTING_ARABIC = 11;

    private FortressMuslimRepository() {
    }

    /** Replaces the stored Fortress with what the server sent. */
    public static void saveHomeModel(HomeModel homeModel) {
        // A null response leaves the stored data untouched.
        if (homeModel == null) return;
        Realm realm = Realm.getDefaultInstance();
        try {
            // The favourite read, the deletes and the inserts all commit as one transaction, and
            // Realm cancels the transaction if the block throws, so the old data stays.
            realm.executeTransaction(r -> {
                // keep the user's favourites across a reload
                List<Integer> favorites = new ArrayList<>();
                // Ids are collected before the delete below wipes the flags. For example, if group
                // 7 is a local favourite and the server sends group 7 with is_favorite false, it
                // is stored as a favourite. A favourite group the server no longer sends is gone.
                for (UFortresMuslimGroupModel g : r.where(UFortresMuslimGroupModel.class).equalTo("is_favorite", true).findAll()) {
                    favorites.add(g.getId());
                }
                // Deleting first means rows missing from the new response do not linger.
                r.delete(UFortressMuslimCategoryModel.class);
                r.delete(UFortresMuslimGroupModel.class);
                r.delete(UfortressMuslimItemModel.class);
                if (homeModel.getCategory_list() != null) {
                    for (UFortressMuslimCategoryModel c : homeModel.getCategory_list()) r.insertOrUpdate(c);
                }
                if (homeModel.getGroup_list() != null) {
                    for (UFortresMuslimGroupModel g : homeModel.getGroup_list()) {
                        // This only sets the flag to true, so a group the server marks as
                        // favourite stays a favourite.
                        if (favorites.contains(g.getId())) g.set_favorite(true);
                        r.insertOrUpdate(g);
                    }
                }
                if (homeModel.getItem_list() != null) {
                    for (UfortressMuslimItemModel i : homeModel.getItem_list()) r.insertOrUpdate(i);
                }
            });
        } finally {
            realm.close();
        }
    }

    public static List<UFortressMuslimCategoryModel> getAllFortressMuslimCategories() {
        Realm realm = Realm.getDefaultInstance();
        try {
            // The results are copied into an ArrayList so they can be sorted by id and used after
            // the close.
            List<UFortressMuslimCategoryModel> list = new ArrayList<>(realm.copyFromRealm(realm.where(UFortressMuslimCategoryModel.class).findAll()));
            list.sort((a, b) -> Integer.compare(a.getId(), b.getId()));
            return list;
        } finally {
            realm.close();
        }
    }

    public static UFortressMuslimCategoryModel getFortressMuslcimCategory(int id) {
        Realm realm = Realm.getDefaultInstance();
        try {
            UFortressMuslimCategoryModel m = realm.where(UFortressMuslimCategoryModel.class).equalTo("id", id).findFirst();
            // Returns null when no category has this id.
            return m == null ? null : realm.copyFromRealm(m);
        } finally {
            realm.close();
        }
    }

    /**
     * Shared filter for the group queries. onlyFavorites keeps only flagged groups, and a null
     * categoryId means any category. Sorting puts order_id 1 before order_id 2, and for two groups
     * with order_id 2, id 5 comes before id 9.
     */
    private static List<UFortresMuslimGroupModel> groups(boolean onlyFavorites, Integer categoryId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<UFortresMuslimGroupModel> all = realm.copyFromRealm(realm.where(UFortresMuslimGroupModel.class).findAll());
            List<UFortresMuslimGroupModel> out = new ArrayList<>();
            for (UFortresMuslimGroupModel g : all) {
                if (onlyFavorites && !g.is_favorite()) continue;
                // categoryId is unboxed here, so this compares int values.
                if (categoryId != null && g.getCategory_id() != categoryId) continue;
                out.add(g);
            }
            out.sort((a, b) -> a.getOrder_id() != b.getOrder_id() ? Integer.compare(a.getOrder_id(), b.getOrder_id()) : Integer.compare(a.getId(), b.getId()));
            return out;
        } finally {
            realm.close();
        }
    }

    public static List<UFortresMuslimGroupModel> getAllFortressMuslimGroup() {
        return groups(false, null);
    }

    public static List<UFortresMuslimGroupModel> getAllFortressMuslimGroupIsFavorites() {
        return groups(true, null);
    }

    public static List<UFortresMuslimGroupModel> getAllFortressMuslimGroups(Integer categoryId) {
        // A null categoryId becomes -1, so only groups whose category_id is -1 match, not every
        // group.
        return groups(false, categoryId == null ? -1 : categoryId);
    }

    /** Groups whose title (in any language) contains the query, ignoring case. */
    public static List<UFortresMuslimGroupModel> getAllFortressMuslimGroupFromSearch(Context context, String query) {
        List<UFortresMuslimGroupModel> out = new ArrayList<>();
        // A null or blank query returns an empty list, not every group.
        if (query == null || query.trim().isEmpty()) return out;
        // Both sides are trimmed and lowercased with Locale.ROOT, so " Morning " matches a
        // getAllTitles text containing "MORNING".
        String q = query.trim().toLowerCase(Locale.ROOT);
        for (UFortresMuslimGroupModel g : groups(false, null)) {
            if (g.getAllTitles().toLowerCase(Locale.ROOT).contains(q)) out.add(g);
        }
        return out;
    }

    public static UFortresMuslimGroupModel getFortressMuslimGroup(int id) {
        Realm realm = Realm.getDefaultInstance();
        try {
            UFortresMuslimGroupModel m = realm.where(UFortresMuslimGroupModel.class).equalTo("id", id).findFirst();
            return m == null ? null : realm.copyFromRealm(m);
        } finally {
            realm.close();
        }
    }

    /**
     * Returns the duas of one group as detached copies, sorted by id.
     */
    public static List<UfortressMuslimItemModel> getFortressMuslcimItem(int groupId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<UfortressMuslimItemModel> list = new ArrayList<>(realm.copyFromRealm(
                    realm.where(UfortressMuslimItemModel.class).equalTo("group_id", groupId).findAll()));
            list.sort((a, b) -> Integer.compare(a.getId(), b.getId()));
            return list;
        } finally {
            realm.close();
        }
    }

    /**
     * insertOrUpdate writes every field of the given object, so the stored row takes all of this
     * copy's values, not just its favourite flag.
     */
    public static void makeFavoritesGroup(UFortresMuslimGroupModel group) {
        if (group == null) return;
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> r.insertOrUpdate(group));
        } finally {
            realm.close();
        }
    }

    /** The photos of the group's category, for a halal card. */
    public static List<String> getCategoryImagesFromGroupId(int groupId) {
        List<String> images = new ArrayList<>();
        // The result holds at most one URL, and it is empty when the group, its category or the
        // category's image_url is missing.
        UFortresMuslimGroupModel group = getFortressMuslimGroup(groupId);
        if (group != null) {
            UFortressMuslimCategoryModel category = getFortressMuslcimCategory(group.getCategory_id());
            if (category != null && category.getImage_url() != null) images.add(category.getImage_url());
        }
        return images;
    }

    public static boolean getIsEnableArabicInDetails() {
        return AppSharedPref.getAppSharedPrefInstance().getBoolean(ARABIC_SETTINGS_KEY, true);
    }

    public static boolean getIsEnableTransliterationInDetails() {
        return AppSharedPref.getAppSharedPrefInstance().getBoolean(TRANSLITERATION_SETTINGS_KEY, true);
    }

    /** The settings sheet of the dua screen: show transliteration (10), show Arabic (11). */
    public static DisplayPreferenceItem getDisplayPreferencesFortressList(Context context, String title,
                                                                          boolean transliteration, boolean arabic) {
        List<FilterItem> items = new ArrayList<>();
        // The transliteration row comes first and the Arabic row second, each showing the state
        // passed in.
        items.add(new FilterItem(SETTING_TRANSLITERATION, context.getString(R.string.fortress_show_transliteration), transliteration));
        items.add(new FilterItem(SETTING_ARABIC, context.getString(R.string.fortress_show_arabic), arabic));
        return new DisplayPreferenceItem(title, items);
    }

    /**
     * The link comes from a string resource, so it follows the app's localized resources.
     */
    public static String getLinkAboutBasedOnLanguage(Context context) {
        return context.getString(R.string.fortress_about_link);
    }
}
