// Stand-in for the week-calendar library aweekcalendarlib (not served by any registry): a row of
// the seven days of the current week (Monday first); tapping a day selects it and tells the
// listener, showToday() selects today again.
package com.adonisarifi.aweekcalendarlib.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adonisarifi.aweekcalendarlib.utils.OnItemClickLitener;

import java.util.Locale;

import org.joda.time.LocalDate;

public class AweekCalendarView extends LinearLayout {

    private OnItemClickLitener listener;
    private LocalDate weekStart;
    private LocalDate selected;

    public AweekCalendarView(Context context) {
        this(context, null);
    }

    public AweekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        showToday();
    }

    /** Shows the current week with today selected. */
    public void showToday() {
        selected = LocalDate.now();
        weekStart = selected.withDayOfWeek(1);
        draw();
    }

    private void draw() {
        removeAllViews();
        for (int i = 0; i < 7; i++) {
            final int position = i;
            LocalDate day = weekStart.plusDays(i);
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(day.dayOfWeek().getAsShortText(Locale.getDefault()) + "\n" + day.getDayOfMonth());
            cell.setTypeface(null, day.equals(selected) ? Typeface.BOLD : Typeface.NORMAL);
            cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            cell.setOnClickListener(v -> selectDay(position));
            addView(cell);
        }
    }

    /** Selects the day at position (0 = Monday) of the shown week. */
    public void selectDay(int position) {
        selected = weekStart.plusDays(position);
        draw();
        if (listener != null) {
            listener.onItemClick(getChildAt(position), position);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.listener = listener;
    }

    public int getMonthSelected() {
        return selected.getMonthOfYear();
    }

    public int getDayOfMonthSelected() {
        return selected.getDayOfMonth();
    }
}
