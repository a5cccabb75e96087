package io.tordavex.ushop.sellitem.ui.activity;

import android.os.Bundle;

import io.tordavex.R;
import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ushop.sellitem.ui.fragment.CategoryFragment;
import unnamed.CategorySelectedEvent;

/** The category picker of the sell form; the current choice comes in as a CategorySelectedEvent. */
public class CategoryActivity extends BaseActivity {

    /**
     * Only a fresh start adds the picker. After a restore, the fragment manager brings back the
     * old fragment, and adding another would stack a second picker.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_container);
        whiteNotificationStatusBar(findViewById(R.id.root_layout));
        if (savedInstanceState == null) {
            CategorySelectedEvent selected = (CategorySelectedEvent) getIntent().getSerializableExtra("io.tordavexSHOP_CATEGORY_ID_KEY");
            // With no choice passed in, an empty event stands for "nothing chosen yet", so the
            // fragment always receives an event.
            if (selected == null) {
                selected = new CategorySelectedEvent();
            }
            // A product gets a real sub-category, so no "all" entry is asked for.
            addFragment(R.id.root_layout, CategoryFragment.newInstance(selected, false));
        }
    }
}
