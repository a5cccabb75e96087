/*
 * Shows one saved collection. It reads a SavedCollectionModel from the launching intent, puts its
 * title on the toolbar, and places a SavedAllFragment built from the collection's usc_id into the
 * container. setupView runs before the toolbar becomes the action bar. The model field is filled
 * only when the intent carries extras.
 */
package io.tordavex.saved.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.tordavex.BaseActivity;
import io.tordavex.R;
import io.tordavex.saved.model.SavedCollectionModel;
import io.tordavex.saved.ui.fragment.SavedAllFragment;

public class SavedCollectionItemActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private SavedCollectionModel savedCollectionModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_collection_item);
        ButterKnife.bind(this);
        setupView();
        setSupportActionBar(toolbar);
        blackArrowBack();
    }

    public void setupView() {
        whiteNotificationStatusBar(toolbar);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra is read under the literal key "io.tordavexCOLLECTION_KEY", so the caller
            // must store the parcelable under exactly this string.
            savedCollectionModel = bundle.getParcelable("io.tordavexCOLLECTION_KEY");
        }
        setTitleToToolbar();
        addSavedFragmentCollection();
    }

    public void setTitleToToolbar() {
        toolbar.setTitle(savedCollectionModel.getTitle());
    }

    public void addSavedFragmentCollection() {
        // replace, not add, so the container holds only this one fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.saved_container_fragment,
                SavedAllFragment.newInstance(savedCollectionModel.getUsc_id())).commit();
    }
}
