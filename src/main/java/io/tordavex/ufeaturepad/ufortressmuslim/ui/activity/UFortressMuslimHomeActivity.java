/*
 * An activity that hosts the Fortress home fragment in the shared host layout, entering bottom to
 * top and leaving top to bottom on back; callers open it through the static Companion.
 */
package io.tordavex.ufeaturepad.ufortressmuslim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.tordavex.R;
import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ufeaturepad.ufortressmuslim.ui.fragments.UFortressMuslimHomeFragment;

/**
 * The Fortress of the Muslim home (feature pad item 5).
 */
public class UFortressMuslimHomeActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    /** Kotlin-style entry point, as the callers use it. */
    public static final class Companion {
        private Companion() {
        }

        public void startActivity(Context context) {
            context.startActivity(new Intent(context, UFortressMuslimHomeActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_featurepad_host);
        overridePendingTransitionEnterBottomToTop();
        // Only the first creation adds the fragment; after recreation the fragment manager already
        // holds it.
        if (savedInstanceState == null) {
            addFragment(R.id.root_layout, UFortressMuslimHomeFragment.newInstance());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExitTopToBottom();
    }
}
