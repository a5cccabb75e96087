/*
 * Hosts SellitemFragment and passes it the intent's product id, which is null for a new item. One
 * starter works from any Context and opens a new task for a new item; the other takes an Activity
 * and a product id for an edit. The event-bus subscription lives only between onStart and onStop,
 * so the switch to the details page happens only while this screen is visible.
 */
package io.tordavex.ushop.sellitem.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.tordavex.R;
import io.tordavex.base.EventBusEvent;
import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ushop.productdetails.ui.activity.ProductDetailsActivity;
import io.tordavex.ushop.sellitem.ui.fragment.SellitemFragment;
import unnamed.EventBusHolder;

/**
 * The sell form: a new item, or the owner's edit of a product (its id in the intent). Back goes
 * to the form (unsaved-changes check). Once a new item is saved (event 1024 with its id), its
 * details page opens in place of the form.
 */
public class SellItemActivity extends BaseActivity {

    public static final String PRODUCT_ID_KEY = "io.tordavexPRODUCT_ID_KEY";

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SellItemActivity.class);
        // NEW_TASK lets a non-activity context start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivity(String productId, Activity activity) {
        Intent intent = new Intent(activity, SellItemActivity.class);
        intent.putExtra(PRODUCT_ID_KEY, productId);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_container);
        whiteNotificationStatusBar(findViewById(R.id.root_layout));
        // The form slides in from the bottom.
        overridePendingTransitionEnterBottomToTop();
        // Only on first creation: after recreation the fragment manager restores the form, and
        // adding it again would stack a second one.
        if (savedInstanceState == null) {
            addFragment(R.id.root_layout, SellitemFragment.newInstance(getIntent().getStringExtra(PRODUCT_ID_KEY)));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids a second register call, which EventBus rejects with an exception.
        if (!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBusHolder.getBus().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEvent event) {
        // Action 1024 carries the saved product's id in getId(). Only a new item (no id in the
        // intent) moves on, while an edit stays on the form. Example: action 1024 with id 57 opens
        // the details of "57" and closes the form.
        if (event.getAction_id() == 1024 && getIntent().getStringExtra(PRODUCT_ID_KEY) == null) {
            ProductDetailsActivity.startActivity(String.valueOf(event.getId()), this);
            finish();
        }
    }
}
