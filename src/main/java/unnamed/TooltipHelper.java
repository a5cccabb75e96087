package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.tordavex.R;

/**
 * The first-use hints: a small bubble with one sentence, shown once at a point of the screen or
 * under a view, that goes away on a tap or after a few seconds.
 */
public final class TooltipHelper {

    /**
     * The only instance; the constructor is private.
     */
    public static final TooltipHelper INSTANCE = new TooltipHelper();

    /** Hint ids the screens pass. */
    public static final int TOOLTIP_QIBLA = 122;
    public static final int TOOLTIP_PRAYER_DETAILS = 125;
    public static final int TOOLTIP_PROFILE_OPTIONS = 126;

    /**
     * The delay before a shown bubble closes itself: 5000 ms, five seconds.
     */
    static final long SHOW_MILLIS = 5000L;

    private TooltipHelper() {
    }

    /**
     * Any id not listed, including an unknown one, gets the Shop-tab text.
     */
    private static int textFor(int id) {
        switch (id) {
            case TOOLTIP_QIBLA:
                return R.string.tooltip_qibla;
            case TOOLTIP_PRAYER_DETAILS:
                return R.string.tooltip_prayer_details;
            case TOOLTIP_PROFILE_OPTIONS:
                return R.string.tooltip_profile_options;
            default:
                return R.string.tooltip_shop;
        }
    }

    private static PopupWindow bubble(Context context, int textId) {
        // Inflated without a parent, so the bubble's size comes from the WRAP_CONTENT passed to
        // the popup below.
        View view = LayoutInflater.from(context).inflate(R.layout.tooltip_bubble, null, false);
        ((TextView) view.findViewById(R.id.tooltip_text)).setText(textId);
        final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        view.setOnClickListener(v -> popup.dismiss());
        // The timer runs even after a tap has closed the bubble; the isShowing check makes it do
        // nothing then.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (popup.isShowing()) popup.dismiss();
        }, SHOW_MILLIS);
        return popup;
    }

    /**
     * The Shop-tab hint, centred on x, its bubble ending one bottom-bar height above y. The caller
     * passes the bottom bar's bottom edge as y, so the bubble ends at the bar's top, mid-tab.
     */
    public void showTooltipWithCordinate(Activity activity, View container, int x, int y) {
        // Without a window token the container is not attached, and showing a popup would fail;
        // nothing is shown then.
        if (activity.isFinishing() || container.getWindowToken() == null) return;
        PopupWindow popup = bubble(activity, R.string.tooltip_shop);
        View content = popup.getContentView();
        // Measured before showing so its size is known for centring. For example, x 540 and width
        // 200 give left 440; y 1920, bar 168 and height 100 give top 1652.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int bottomBar = activity.getResources().getDimensionPixelSize(R.dimen.home_bottom_navigation_height);
        // Both offsets are clamped at 0, so a bubble near the left or top edge starts at the edge
        // instead of off screen.
        popup.showAtLocation(container, Gravity.NO_GRAVITY,
                Math.max(0, x - content.getMeasuredWidth() / 2), Math.max(0, y - bottomBar - content.getMeasuredHeight()));
    }

    /** The hint with the given id, under the view it explains. */
    public void showTooltip(Context context, View anchor, int id) {
        if (anchor == null || anchor.getWindowToken() == null) return;
        // An unattached or null anchor shows nothing; otherwise the bubble drops down under the
        // anchor.
        bubble(context, textFor(id)).showAsDropDown(anchor);
    }
}
