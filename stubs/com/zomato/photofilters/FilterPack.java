// Stand-in for AndroidPhotoFilters (com.zomato.photofilters; not served, and its filters run in a
// native library): the same named filters done in Java with colour matrices on the bitmap.
package com.zomato.photofilters;

import android.content.Context;
import android.graphics.ColorMatrix;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

public final class FilterPack {
    private FilterPack() {
    }

    /**
     * Each filter here is one colour matrix: saturation, then a gain per channel, then a
     * brightness offset in 0–255 units. The library's filters instead combine tone-curve, contrast
     * and other subfilters in native code.
     */
    private static Filter tone(String name, float r, float g, float b, float saturation, float brightness) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(saturation);
        ColorMatrix scale = new ColorMatrix();
        scale.setScale(r, g, b, 1f);
        m.postConcat(scale);
        ColorMatrix light = new ColorMatrix(new float[]{
                1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0});
        m.postConcat(light);
        return new Filter(name, m);
    }

    /** The pack's filters, by the names the library gives them. */
    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(tone("Struck", 1.1f, 1.0f, 0.9f, 1.3f, 10));
        filters.add(tone("Clarendon", 1.05f, 1.05f, 1.1f, 1.2f, 5));
        filters.add(tone("OldMan", 1.0f, 0.95f, 0.8f, 0.2f, 20));
        filters.add(tone("Mars", 1.2f, 0.9f, 0.8f, 1.1f, 0));
        filters.add(tone("Rise", 1.1f, 1.05f, 0.95f, 1.0f, 15));
        filters.add(tone("April", 1.05f, 1.0f, 1.05f, 0.9f, 12));
        filters.add(tone("Amazon", 0.9f, 1.15f, 0.95f, 1.1f, 0));
        filters.add(tone("Starlit", 0.9f, 0.9f, 1.1f, 0.6f, -10));
        filters.add(tone("Whisper", 1.0f, 1.0f, 1.0f, 0.5f, 25));
        filters.add(tone("Lime", 0.95f, 1.15f, 0.85f, 1.2f, 5));
        filters.add(tone("Haan", 1.0f, 1.0f, 0.95f, 1.0f, -5));
        filters.add(tone("BlueMess", 0.85f, 0.95f, 1.2f, 1.0f, 0));
        filters.add(tone("Adele", 1.0f, 1.0f, 1.0f, 0.0f, 0));
        filters.add(tone("Cruz", 1.0f, 1.0f, 1.0f, 0.3f, -15));
        filters.add(tone("Metropolis", 0.95f, 1.0f, 1.05f, 0.4f, -5));
        filters.add(tone("Audrey", 1.1f, 0.95f, 0.95f, 0.8f, 5));
        return filters;
    }
}
