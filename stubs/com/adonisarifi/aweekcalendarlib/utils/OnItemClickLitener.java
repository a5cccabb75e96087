// Stand-in for the week-calendar library aweekcalendarlib (not served by any registry): told
// which day of the shown week was picked.
package com.adonisarifi.aweekcalendarlib.utils;

import android.view.View;

public interface OnItemClickLitener {
    void onItemClick(View view, int position);
}
