/*
 * Builds the fixed lists the halal card design tool shows: its four option tabs, three share
 * targets, three asset fonts, and filter names with their label colours. Each call returns fresh
 * objects, so a caller can change selection flags without touching other screens.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.tordavex.R;

/** The design tool's fixed lists: its options, share targets, fonts and filter names. */
public final class HalalCardDataProvider {
    private HalalCardDataProvider() {
    }

    public static List<Object> getHalalCardCustomizeTypeList(Context context) {
        List<Object> list = new ArrayList<>();
        // The order here is the order of the option tabs: text, fonts, photos, filters.
        list.add(new CustomizeItem(context.getString(R.string.halalcard_text), R.drawable.ic_halalcard_text, CustomizeType.QUOTE));
        list.add(new CustomizeItem(context.getString(R.string.fonts), R.drawable.ic_halalcard_fonts, CustomizeType.FONTS));
        list.add(new CustomizeItem(context.getString(R.string.photos), R.drawable.ic_halalcard_photos, CustomizeType.PHOTOS));
        list.add(new CustomizeItem(context.getString(R.string.filters), R.drawable.ic_halalcard_filters, CustomizeType.FILTERS));
        return list;
    }

    public static List<Object> getHalalCardShareTypeList(Context context, String imagePath) {
        List<Object> list = new ArrayList<>();
        // Each share target carries the same imagePath, so whichever target is tapped knows which
        // rendered image to share.
        list.add(new ShareOption("Facebook", R.drawable.ic_halalcard_share_facebook, ShareType.Facebook, imagePath));
        list.add(new ShareOption("Instagram", R.drawable.ic_halalcard_share_instagram, ShareType.Instagram, imagePath));
        list.add(new ShareOption(context.getString(R.string.more), R.drawable.ic_halalcard_share_other, ShareType.Other, imagePath));
        return list;
    }

    /** Fonts in the app's assets (assets/fonts/...). */
    public static List<HalalCardFontModel> getHalalCardFontsModelList() {
        List<HalalCardFontModel> list = new ArrayList<>();
        // Rubik Medium starts selected, so the font panel opens with it highlighted.
        list.add(new HalalCardFontModel(1, "Rubik Medium", "Rubik-Medium.ttf", true));
        list.add(new HalalCardFontModel(2, "Serif", "serif.ttf", false));
        list.add(new HalalCardFontModel(3, "Monospace", "monospace.ttf", false));
        return list;
    }

    /** Index 0: the original photo; then the ten filters the tool uses, in the pack's order. */
    public static List<String> getFiltersName() {
        // There are eleven names, and names and colours pair by index with
        // getFiltersNameBackground. For example, index 3 pairs "Mars" with the fourth colour.
        return Arrays.asList("Original", "Struck", "OldMan", "Mars", "April", "Amazon", "Starlit", "Lime", "BlueMess", "Adele", "Metropolis");
    }

    public static List<String> getFiltersNameBackground() {
        // Must keep the same length and order as getFiltersName, because callers pair the two
        // lists by position.
        return Arrays.asList("#212121", "#6D4C41", "#8D6E63", "#BF360C", "#AD1457", "#2E7D32", "#283593", "#558B2F", "#1565C0", "#424242", "#37474F");
    }
}
