/*
 * Screen that shows one product's details by hosting a ProductDetailsFragment inside root_layout.
 * Callers use one of the two static startActivity methods. Each puts the product id in the intent
 * under a fixed key, adds FLAG_ACTIVITY_NEW_TASK and sets the static showComments flag, which
 * onCreate then passes to the fragment with the id. onCreate binds views before styling the status
 * bar, because that styling needs root_layout.
 */
package io.tordavex.ushop.productdetails.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ushop.productdetails.ui.fragment.ProductDetailsFragment;

import io.tordavex.R;

public class ProductDetailsActivity extends BaseActivity {

    public FrameLayout root_layout;
    /**
     * Static, so onCreate reads the value set by the launcher; the two-argument launcher resets
     * it to false.
     */
    public static boolean showComments = false;

    public static void startActivity(String productID, Context context) {

        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("io.tordavexPRODUCT_ID_KEY", productID);
        // NEW_TASK allows launching from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        showComments = false;
        context.startActivity(intent);
    }


    public static void startActivity(String productID, Context context, boolean field_comment) {

        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("io.tordavexPRODUCT_ID_KEY", productID);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        showComments = field_comment;
        context.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the slide-out transition applies to the exit that
        // the call starts.
        overridePendingTransitionExitRightToStayLeft();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);

        whiteNotificationStatusBar(root_layout);
        overridePendingTransitionEnterLeftToStayRight();

        // Requires extras in the intent, which both launchers always add; the id is null if the
        // key is missing.
        String productId = getIntent().getExtras().getString("io.tordavexPRODUCT_ID_KEY");
        addFragment(R.id.root_layout,
                ProductDetailsFragment.newInstance(productId, showComments));
    }

}
