/*
 * Shows a splash layout and, once the activity is started, forwards to MainActivity with any
 * extras from the launching intent, then finishes itself. The launch is posted to the handler in
 * onStart and withdrawn in onStop, so it runs only while the activity is started.
 */
package io.tordavex.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import io.tordavex.MainActivity;
import io.tordavex.ummahcore.base.BaseActivity;

import io.tordavex.R;

public class SplashActivity extends BaseActivity {

    public ConstraintLayout root;

    public final Handler mHandler = new Handler();
    public final SplashLauncher mLauncher = new SplashLauncher();

    public class SplashLauncher implements Runnable {
        @Override
        public void run() {
            launch();
        }
    }

    /**
     * A queued callback that runs after finish() has begun returns here, so it does not start
     * MainActivity a second time.
     */
    public final void launch() {
        if (isFinishing()) return;

        final Bundle extras = getIntent().getExtras();
        final Intent mainIntent = new Intent(this, MainActivity.class);
        if (extras != null) {
            mainIntent.putExtras(extras);
        }
        startActivity(mainIntent);
        overridePendingTransition(R.anim.home_splash_enter, R.anim.home_splash_exit);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        whiteNotificationStatusBar(root);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A delay of 0 still runs launch later from the handler's queue rather than inside
        // onStart.
        mHandler.postDelayed(mLauncher, 0);
    }

    @Override
    public void onStop() {
        // A stop before the callback runs cancels the launch, and the next onStart posts it again.
        mHandler.removeCallbacks(mLauncher);
        super.onStop();
    }

}
