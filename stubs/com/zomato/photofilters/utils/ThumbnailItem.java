// Stand-in for AndroidPhotoFilters (com.zomato.photofilters; not served, and its filters run in a
// native library): the same named filters done in Java with colour matrices on the bitmap.
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {
    public String filterName;
    public Bitmap image;
    public Filter filter = new Filter();
}
