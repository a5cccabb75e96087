package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A small modal loading indicator (the original played a Lottie animation whose file is not in
 * the project; a spinner takes its place).
 */
public class LoadingDialog extends Dialog {

    private final ProgressBar progressBar;

    public LoadingDialog(Context context) {
        super(context);
        // This must run before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        FrameLayout frame = new FrameLayout(context);
        // Converts 24dp to pixels. At density 2.0 that gives 48 px of padding.
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        frame.setPadding(pad, pad, pad, pad);
        frame.addView(progressBar);
        setContentView(frame);
        if (getWindow() != null) {
            // The transparent window background hides the dialog's default frame, so only the
            // spinner shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Starts the loading animation. */
    public void playAnimationLottie() {
        // Repeats the constructor's setting. The spinner already animates whenever the dialog is
        // shown.
        progressBar.setIndeterminate(true);
    }
}
