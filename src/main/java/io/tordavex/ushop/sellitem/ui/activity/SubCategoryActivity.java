/*
 * Shows SubCategoryFragment for the CategoryModel passed in the intent. The fragment is added only
 * on first creation, because after recreation the restored one is kept.
 */
package io.tordavex.ushop.sellitem.ui.activity;

import android.os.Bundle;

import io.tordavex.R;
import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ushop.sellitem.ui.fragment.SubCategoryFragment;
import unnamed.CategoryModel;

/** The sub-categories of the category chosen in the category picker. */
public class SubCategoryActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_container);
        whiteNotificationStatusBar(findViewById(R.id.root_layout));
        if (savedInstanceState == null) {
            // If the extra is missing, the cast yields null and the fragment gets null.
            CategoryModel category = (CategoryModel) getIntent().getSerializableExtra("io.tordavexSHOP_SUB_CATEGORY_ID_KEY");
            addFragment(R.id.root_layout, SubCategoryFragment.newInstance(category));
        }
    }
}
