/*
 * A TextView that shows a remaining duration and can count it down once per second. setTime stores
 * the start value and shows it at once, and startCountDown runs a timer from that stored value
 * after cancelling any timer already running. The timer stops on stopCountDown or when the view is
 * detached from its window, and setShowSec changes only the text formatted after it is called.
 */
package io.tordavex.foryou.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * The countdown of the Ramadan day page: counts down to the next of fajr (suhoor ends) and maghrib
 * (iftar) and shows it as hh:mm, or hh:mm:ss when seconds are on.
 */
public class CountDownTimerViewRamadan extends AppCompatTextView {
    private long timeMillis;
    private boolean showSec;
    private CountDownTimer countDownTimer;

    public CountDownTimerViewRamadan(Context context) {
        super(context);
    }

    public CountDownTimerViewRamadan(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimerViewRamadan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShowSec(boolean showSec) {
        this.showSec = showSec;
    }

    public void setTime(long millis) {
        this.timeMillis = millis;
        setText(format(millis));
    }

    public void startCountDown() {
        stopCountDown();
        // Ticks every 1000 ms from the timeMillis given by the last setTime; before any setTime
        // the field is 0.
        countDownTimer = new CountDownTimer(timeMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // onFinish shows zero explicitly because the last tick can land on a value above
                // it.
                setText(format(0));
            }
        };
        countDownTimer.start();
    }

    public void stopCountDown() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCountDown();
        super.onDetachedFromWindow();
    }

    private String format(long millis) {
        // Negative input clamps to 0 and hours do not wrap at 24; for example 3725000 ms is 3725
        // s, so h=1, m=2, s=5, shown as 01:02:05 with seconds or 01:02 without.
        long seconds = Math.max(0, millis / 1000);
        long h = seconds / 3600, m = (seconds % 3600) / 60, s = seconds % 60;
        return showSec ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", h, m);
    }
}
