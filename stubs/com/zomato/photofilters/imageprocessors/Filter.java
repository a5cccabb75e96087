// Stand-in for AndroidPhotoFilters (com.zomato.photofilters; not served, and its filters run in a
// native library): the same named filters done in Java with colour matrices on the bitmap.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class Filter {
    private String name;
    private final ColorMatrix matrix;

    public Filter() {
        this("", new ColorMatrix());
    }

    public Filter(String name, ColorMatrix matrix) {
        this.name = name;
        this.matrix = matrix;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** A new bitmap: the input drawn through this filter's colour matrix. */
    public Bitmap processFilter(Bitmap input) {
        if (input == null) return null;
        Bitmap out = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(input, 0, 0, paint);
        return out;
    }
}
