/*
 * Opens one saved collection on its own screen. startActivity puts the collection id, title and
 * type into an Intent under fixed keys, and onCreate reads the same keys back to set the toolbar
 * title and to place a SavedFragment in the root layout. A tap on the toolbar option view reaches
 * setOnClick_toolbar through the binding class and takes the same path as the system back key.
 */
package io.tordavex.ushop.saved.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ushop.saved.ui.SavedFragment;

import io.tordavex.R;

public class SavedActivity extends BaseActivity {

    public FrameLayout root_layout;

    public TextView textView_toolbar_title;

    public Toolbar toolbar;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers that are not activities, such as an application context,
     * start this screen.
     */
    public static void startActivity(Context context, String saved_collection_id, String type, String saved_collection_title) {
        Intent intent = new Intent(context, SavedActivity.class);
        intent.putExtra("io.tordavexSAVED_COLLECTION_ID_KEY", saved_collection_id);
        intent.putExtra("io.tordavexSAVED_COLLECTION_NAME_KEY", saved_collection_title);
        intent.putExtra("io.tordavexSAVED_COLLECTION_TYPE_ID_KEY", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);
        ButterKnife.bind(this);
        whiteNotificationStatusBar(toolbar);
        // getExtras() must return the bundle that startActivity wrote; the title string becomes
        // the toolbar text.
        textView_toolbar_title.setText(getIntent().getExtras().getString("io.tordavexSAVED_COLLECTION_NAME_KEY"));
        // The fragment gets the id and type stored under the two other keys, plus a fixed false as
        // its third argument.
        addFragment(R.id.root_layout, SavedFragment.newInstance(
                getIntent().getExtras().getString("io.tordavexSAVED_COLLECTION_ID_KEY"),
                getIntent().getExtras().getString("io.tordavexSAVED_COLLECTION_TYPE_ID_KEY"),
                false
        ));
    }

    public void setOnClick_toolbar() {
        onBackPressed();
    }

}
