/*
 * An activity that hosts the details fragment for one group. The group id travels as an int extra
 * that Companion.startActivity writes and onCreate reads back under the same key, and the slide
 * transitions are reversed on back.
 */
package io.tordavex.ufeaturepad.ufortressmuslim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.tordavex.R;
import io.tordavex.ufeaturepad.ufortressmuslim.ui.fragments.UFortressMuslimDetailsFragment;
import io.tordavex.ummahcore.base.BaseActivity;

/**
 * The duas of one group, with audio, favourite and display settings.
 */
public class UFortressMuslimDetailsActivity extends BaseActivity {

    public static final String EXTRA_GROUP_ID = "io.tordavex.FORTRESS_GROUP_ID";

    public static final Companion Companion = new Companion();

    /** Kotlin-style entry point, as the callers use it. */
    public static final class Companion {
        private Companion() {
        }

        public void startActivity(Context context, int groupId) {
            Intent intent = new Intent(context, UFortressMuslimDetailsActivity.class);
            intent.putExtra(EXTRA_GROUP_ID, groupId);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_featurepad_host);
        overridePendingTransitionEnterLeftToStayRight();
        if (savedInstanceState == null) {
            // A missing extra gives group id 0; the fragment is added only on first creation, so
            // recreation does not add a second one.
            addFragment(R.id.root_layout, UFortressMuslimDetailsFragment.newInstance(getIntent().getIntExtra(EXTRA_GROUP_ID, 0)));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExitRightToStayLeft();
    }
}
