/*
 * Opens a product's comments screen and hosts one comments fragment in the container layout.
 * Callers pass either the loaded product, which is serialized into the intent, or only its id from
 * any context. onCreate builds the fragment from whichever of the two was given.
 */
package io.tordavex.ushop.icommentes.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.tordavex.R;
import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ushop.icommentes.ui.fragment.ICommentsFragment;
import unnamed.ProductDetailsResponse;

/** All comments of a product: opened with the loaded product, or with only its id. */
public class ICommentsActivity extends BaseActivity {

    public static final String PRODUCT_KEY = "io.tordavexPRODUCT_DETAILS_KEY";
    public static final String PRODUCT_ID_KEY = "io.tordavexPRODUCT_ID_KEY";

    public static void startActivity(ProductDetailsResponse product, Activity activity) {
        Intent intent = new Intent(activity, ICommentsActivity.class);
        intent.putExtra(PRODUCT_KEY, product);
        activity.startActivity(intent);
    }

    public static void startActivity(String productId, Context context) {
        Intent intent = new Intent(context, ICommentsActivity.class);
        intent.putExtra(PRODUCT_ID_KEY, productId);
        // Android requires a new task flag when an activity is started from a context that may not
        // be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_container);
        whiteNotificationStatusBar(findViewById(R.id.root_layout));
        overridePendingTransitionEnterLeftToStayRight();
        // This runs only on first creation, because after recreation the restored fragment is
        // already in the container and adding it again would stack a second one.
        if (savedInstanceState == null) {
            ProductDetailsResponse product = (ProductDetailsResponse) getIntent().getSerializableExtra(PRODUCT_KEY);
            // The full product takes precedence, and the id extra is used only when no product was
            // passed.
            addFragment(R.id.root_layout, product != null ? ICommentsFragment.newInstance(product)
                    : ICommentsFragment.newInstance(getIntent().getStringExtra(PRODUCT_ID_KEY)));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExitRightToStayLeft();
    }
}
