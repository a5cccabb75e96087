package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import io.tordavex.R;

/**
 * A small modal dialog with a spinning indicator, shown while the app waits for a sign-in or the
 * server.
 */
public class LoadingDialog extends Dialog {

    private ProgressBar progressBar;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressBar = findViewById(R.id.loading_progress);
    }

    /** Starts the indicator's animation (it runs until the dialog is dismissed). */
    public void playAnimationLottie() {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }
}
