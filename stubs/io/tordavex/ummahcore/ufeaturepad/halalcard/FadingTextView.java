// Stand-in for FadingTextView (the public fading-text-view library, not served): a TextView that
// shows its texts one after another, fading between them every timeout ms (0: shows the first).
package io.tordavex.ummahcore.ufeaturepad.halalcard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Cycling runs on a main-thread Handler: setTexts restarts it from the first text, setTimeout only
 * stores the delay read at the next setTexts or tick, and forceRefresh or detaching stops it.
 */
public class FadingTextView extends AppCompatTextView {

    private CharSequence[] texts = new CharSequence[0];
    private int timeout;
    private int position;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (texts.length == 0) return;
            position = (position + 1) % texts.length;
            setAlpha(0f);
            setText(texts[position]);
            animate().alpha(1f).setDuration(300).start();
            if (timeout > 0 && texts.length > 1) handler.postDelayed(this, timeout);
        }
    };

    public FadingTextView(Context context) {
        super(context);
    }

    public FadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTexts(String[] texts) {
        this.texts = texts == null ? new CharSequence[0] : texts;
        position = 0;
        handler.removeCallbacks(next);
        setText(this.texts.length > 0 ? this.texts[0] : "");
        if (timeout > 0 && this.texts.length > 1) handler.postDelayed(next, timeout);
    }

    public void setTimeout(int timeoutMs) {
        this.timeout = timeoutMs;
    }

    /** Shows the current text again at once. */
    public void forceRefresh() {
        handler.removeCallbacks(next);
        setText(texts.length > 0 ? texts[position] : "");
        setAlpha(1f);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(next);
    }
}
