/*
 * An activity that puts the halal card fragment into the shared feature-pad host layout, entering
 * from bottom to top and leaving from top to bottom on back. Callers start it through the static
 * Companion object.
 */
package io.tordavex.ufeaturepad.halalcard.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.tordavex.R;
import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ufeaturepad.halalcard.ui.fragments.HalalCardHomeFragment;

/**
 * The halal cards list (feature pad item 6).
 */
public class HalalCardHomeActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    /** Kotlin-style entry point, as the callers use it. */
    public static final class Companion {
        private Companion() {
        }

        public void startActivity(Context context) {
            context.startActivity(new Intent(context, HalalCardHomeActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_featurepad_host);
        overridePendingTransitionEnterBottomToTop();
        // The fragment is added only on first creation; after a recreation the fragment manager
        // restores it, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.root_layout, new HalalCardHomeFragment());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition override comes after super, because it applies to the finish that super's
        // back handling triggers.
        overridePendingTransitionExitTopToBottom();
    }
}
