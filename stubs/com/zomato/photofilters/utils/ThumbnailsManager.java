// Stand-in for AndroidPhotoFilters (com.zomato.photofilters; not served, and its filters run in a
// native library): the same named filters done in Java with colour matrices on the bitmap.
package com.zomato.photofilters.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailsManager {
    private static final List<ThumbnailItem> filterThumbs = new ArrayList<>();
    private static final List<ThumbnailItem> processedThumbs = new ArrayList<>();

    private ThumbnailsManager() {
    }

    public static void addThumb(ThumbnailItem item) {
        filterThumbs.add(item);
    }

    public static void clearThumbs() {
        filterThumbs.clear();
        processedThumbs.clear();
    }

    /** Each thumb's image run through its filter (a small copy, as the library does). */
    public static List<ThumbnailItem> processThumbs(Context context) {
        for (ThumbnailItem item : filterThumbs) {
            if (item.image != null) {
                // Square side of at most 200 and at least 1; the context goes unused.
                int size = Math.max(1, Math.min(200, Math.max(item.image.getWidth(), item.image.getHeight())));
                Bitmap small = Bitmap.createScaledBitmap(item.image, size, size, false);
                item.image = item.filter.processFilter(small);
            }
            item.filterName = item.filter.getName();
            processedThumbs.add(item);
        }
        filterThumbs.clear();
        return new ArrayList<>(processedThumbs);
    }
}
