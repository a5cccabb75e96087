/*
 * Lists the saved items of one collection. The collection arrives as a Parcelable extra; its title
 * goes on the toolbar, and a SavedAllFragment built from its usc_id is placed in the container
 * view. The views must be bound before setupView() runs, since that method uses the toolbar field.
 */
package io.tordavex.foryou.saved.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import io.tordavex.foryou.saved.ui.fragment.SavedAllFragment;
import io.tordavex.ummahcore.base.BaseActivity;

import androidx.fragment.app.FragmentTransaction;
import io.tordavex.saved.model.SavedCollectionModel;
import io.tordavex.R;

public class SavedCollectionItemActivity extends BaseActivity{

    public Toolbar toolbar;

    public SavedCollectionModel savedCollectionModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_items);
        ButterKnife.bind(this);
        setupView();
        setSupportActionBar(toolbar);
        blackArrowBack();
    }

    public void setupView(){
        whiteNotificationStatusBar(toolbar);
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // The caller must store the collection under this exact key; without extras,
            // savedCollectionModel stays null.
            savedCollectionModel = bundle.getParcelable("io.tordavexCOLLECTION_KEY");
        }
        setTitleToToolbar();
        addSavedFragmentCollection();
    }

    public void setTitleToToolbar() {
        // If the model or its title is missing, the toolbar keeps its existing title.
        if (savedCollectionModel!=null && savedCollectionModel.getTitle()!=null)
            toolbar.setTitle(savedCollectionModel.getTitle());
    }

    public void addSavedFragmentCollection(){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container before adding this one.
        ft.replace(R.id.container_collection_items, SavedAllFragment.newInstance(savedCollectionModel.getUsc_id()));
        ft.commit();
    }


}
