/*
 * Slides a view along Y over 300 ms, by its own height or by 100 dp when it has no height yet.
 * slideDown sets the view to GONE once its animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

/**
 * Slides a panel in from below (slideUp) or out downwards (slideDown).
 */
public class ViewAnimator {
    private static final long DURATION_MS = 300L;

    public static void slideUp(final View view, Context context) {
        view.setVisibility(View.VISIBLE);
        // For example, a view with no height yet on a density-2.0 screen starts 200 px below its
        // place.
        float from = view.getHeight() > 0 ? view.getHeight() : context.getResources().getDisplayMetrics().density * 100;
        view.setTranslationY(from);
        // Clearing the listener stops a listener left by an earlier slideDown from hiding the view
        // when this animation ends.
        view.animate().translationY(0).setDuration(DURATION_MS).setListener(null).start();
    }

    public static void slideDown(final View view, Context context) {
        float to = view.getHeight() > 0 ? view.getHeight() : context.getResources().getDisplayMetrics().density * 100;
        view.animate().translationY(to).setDuration(DURATION_MS).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        }).start();
    }
}
