package io.tordavex.ummahcore.foryou.custumview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view counting down to the next prayer: it shows the hours and minutes left ("05:42"),
 * hands the seconds to its listener once a second, and calls onFinish when the time is reached
 * (a tick after a start with no time left).
 */
public class CountDownTimerView extends AppCompatTextView {

    /**
     * Told about every tick (the milliseconds left), the seconds part ("07") and the end.
     */
    public interface CountDownTimerListener {
        void onTick(long time);

        void onFinish();

        void onTickSecond(String time);
    }

    private long timeMillis;
    private CountDownTimer countDownTimer;
    private CountDownTimerListener listener;
    /**
     * Kept in a field so that removeCallbacks in stopCountDown gets the same Runnable that
     * startCountDown posted. A fresh this::end each time would not match.
     */
    private final Runnable end = this::end;

    public CountDownTimerView(Context context) {
        super(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Milliseconds left until the target; a negative value counts as 0.
     */
    public void setTime(long millis) {
        timeMillis = Math.max(0, millis);
        setText(format(timeMillis));
    }

    public void setOnTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    public void startCountDown() {
        // Cancels any running timer or pending end first, so starting twice never leaves two
        // timers ticking or ends twice.
        stopCountDown();
        setText(format(timeMillis));
        // With no time left the countdown is already over: it ends once, a tick later, as one that
        // reaches 0 does. A 0 ms CountDownTimer would end inside this start, and the card's
        // listener would start it again there, without end.
        if (timeMillis <= 0) {
            postDelayed(end, 1000);
            return;
        }
        countDownTimer = new CountDownTimer(timeMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Kept current so that getTime and a later restart go on from what is left, not
                // from the original duration.
                timeMillis = millisUntilFinished;
                setText(format(millisUntilFinished));
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                    // The seconds part of what is left: 125000 ms gives 125 % 60 = 5, shown as
                    // "05".
                    listener.onTickSecond(twoDigits((millisUntilFinished / 1000) % 60));
                }
            }

            @Override
            public void onFinish() {
                end();
            }
        };
        countDownTimer.start();
    }

    private void end() {
        timeMillis = 0;
        setText(format(0));
        if (listener != null) {
            listener.onTickSecond(twoDigits(0));
            listener.onFinish();
        }
    }

    public void stopCountDown() {
        removeCallbacks(end);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Shows the empty time, for a day with no prayer times.
     */
    public void displayNoTime() {
        stopCountDown();
        timeMillis = 0;
        setText("--:--");
    }

    public long getTime() {
        return timeMillis;
    }

    /**
     * "HH:MM" of a duration (hours are not capped at 24).
     */
    public static String format(long millis) {
        // Seconds are dropped, not rounded. 3599999 ms is 59 minutes, shown as "00:59"; 90000000
        // ms is 1500 minutes, shown as "25:00".
        long minutes = millis / 60000;
        return twoDigits(minutes / 60) + ":" + twoDigits(minutes % 60);
    }

    private static String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer and any pending end, so no callback reaches the listener after the view
        // has left the window.
        stopCountDown();
        super.onDetachedFromWindow();
    }
}
