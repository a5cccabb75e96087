/*
 * Hosts the qibla feature in one full-screen container. Entry plays a bottom-to-top transition and
 * leaving plays a top-to-bottom one.
 */
package io.tordavex.ufeaturepad.uqibla;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import io.tordavex.ufeaturepad.uqibla.ui.fragment.FragmentHomeQibla;
import io.tordavex.ummahcore.base.BaseActivity;

import io.tordavex.R;

public class QiblaActivity extends BaseActivity {

    public FrameLayout root_layout;

    /**
     * Builds an explicit intent with no extras and starts this activity from the given context.
     */
    public static void startActivity(Context packageContext) {
        Intent intent = new Intent(packageContext, QiblaActivity.class);
        packageContext.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs the default back handling, applies the exit animation, then finishes the activity.
        overridePendingTransitionExitTopToBottom();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qibla);
        // Binding sets root_layout, which the status-bar styling on the next line needs.
        ButterKnife.bind(this);
        whiteNotificationStatusBar(root_layout);
        overridePendingTransitionEnterBottomToTop();
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            addFragment(R.id.root_layout, FragmentHomeQibla.newInstance());
        }
    }
}
