/*
 * An activity that hosts the duas list fragment, set up by a category id, a view type and a search
 * query passed as intent extras. Companion.startActivity writes the extras and onCreate reads them
 * back under the same keys, so the two must change together.
 */
package io.tordavex.ufeaturepad.ufortressmuslim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.tordavex.R;
import io.tordavex.ufeaturepad.ufortressmuslim.ui.fragments.UFortressMuslimCategoryFragment;
import io.tordavex.ummahcore.base.BaseActivity;
import unnamed.CategoryViewType;

/**
 * The duas of a category, all duas, the favourites or the search results.
 */
public class UFortressMuslimCategoryActivity extends BaseActivity {

    public static final String EXTRA_ID = "io.tordavex.FORTRESS_CATEGORY_ID";
    public static final String EXTRA_VIEW_TYPE = "io.tordavex.FORTRESS_VIEW_TYPE";
    public static final String EXTRA_QUERY = "io.tordavex.FORTRESS_QUERY";

    public static final Companion Companion = new Companion();

    /** Kotlin-style entry point, as the callers use it. */
    public static final class Companion {
        private Companion() {
        }

        public void startActivity(Context context, Integer id, CategoryViewType viewType, String query) {
            Intent intent = new Intent(context, UFortressMuslimCategoryActivity.class);
            // A null id is sent as 0, the same value onCreate falls back to when the extra is
            // missing.
            intent.putExtra(EXTRA_ID, id == null ? 0 : id);
            // Only the view type's int value travels in the intent; a null viewType throws
            // NullPointerException here.
            intent.putExtra(EXTRA_VIEW_TYPE, viewType.value);
            intent.putExtra(EXTRA_QUERY, query);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_featurepad_host);
        overridePendingTransitionEnterLeftToStayRight();
        // The fragment is built from the intent only on first creation; on recreation the restored
        // fragment is kept.
        if (savedInstanceState == null) {
            Intent i = getIntent();
            // Missing extras default to id 0, VIEW_DEFAULT's value and a null query.
            addFragment(R.id.root_layout, UFortressMuslimCategoryFragment.newInstance(i.getIntExtra(EXTRA_ID, 0),
                    i.getIntExtra(EXTRA_VIEW_TYPE, CategoryViewType.VIEW_DEFAULT.value), i.getStringExtra(EXTRA_QUERY)));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExitRightToStayLeft();
    }
}
