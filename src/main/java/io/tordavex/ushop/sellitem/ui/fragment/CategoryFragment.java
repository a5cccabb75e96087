/*
 * Shows the category list that a presenter loads and marks the category that was chosen before, if
 * any. Tapping a category that has subcategories opens SubCategoryActivity with that model.
 * Tapping a category with no subcategories posts a CategorySelectedEvent on the shared event bus
 * and goes back. The preselection and the flag passed to the presenter live in static fields that
 * newInstance sets, so they must be set before the view is built. Any CategorySelectedEvent that
 * arrives on the bus while this fragment is registered finishes the host activity.
 */
package io.tordavex.ushop.sellitem.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.tordavex.ushop.sellitem.ui.activity.SubCategoryActivity;
import io.tordavex.ushop.sellitem.ui.adapter.CategoryAdapter;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment;
import unnamed.CategoryModel;
import unnamed.CategoryPresenter;
import unnamed.CategorySelectedEvent;
import unnamed.CategoryView;
import unnamed.EventBusHolder;
import org.greenrobot.eventbus.Subscribe;
import io.tordavex.R;
import unnamed.SubCategoryListener;
import unnamed.SubCategoryModel;

public class CategoryFragment extends BaseFragment implements CategoryView, SubCategoryListener {

    public static final String TAG = CategoryFragment.class.getSimpleName();

    public RecyclerView recyclerView;
    public TextView textView_title;
    public CategoryAdapter adapter;
    public CategoryPresenter presenter;
    /**
     * Static, so every instance reads the value from the latest newInstance call; null means
     * nothing is preselected.
     */
    public static CategorySelectedEvent categorySelectedModel;
    /**
     * Read only in setupView, where it is passed to presenter.getCategory.
     */
    public static  boolean addAllSubCategoriesItem;

    /**
     * The arguments Bundle stays empty and both values go into static fields, so a later call
     * overwrites them for any existing instance too.
     */
    public static CategoryFragment newInstance(CategorySelectedEvent selectedModel, boolean addItem) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        categorySelectedModel =selectedModel;
        addAllSubCategoriesItem = addItem;
        return fragment;
    }

    public CategoryFragment() {}

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so the presenter and adapter
        // fields survive along with it.
        setRetainInstance(true);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // Binding must come before setupView, because setupView writes to textView_title, which
        // only the binding assigns.
        ButterKnife.bind(this, view);
        setupView();
        return view;
    }

    public void setOnclick_imageView_back() {
        getActivity().onBackPressed();
    }

    public void setupView() {
        textView_title.setText(getString(R.string.category));
        // The presenter receives this fragment as its view, and the fetched list comes back
        // through addItems.
        presenter = new CategoryPresenter(getActivity(), this);
        presenter.getCategory(addAllSubCategoriesItem);
    }

    @Override
    public void showHideLoading(boolean isShow) {
        if (isShow) {
            // The loading indicator is shown with an empty message.
            showLoading("", isShow);
        } else {
            hideLoading();
        }
    }

    @Override
    public void addItems(List<CategoryModel> items) {
        // Each addItems call builds a fresh adapter, so a second call replaces the list instead of
        // appending to it.
        adapter = new CategoryAdapter(getActivity(), this);
        RecyclerView.LayoutManager layoutManager  = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Only a category_id above zero counts as a preselection; 0 or a negative id falls through
        // to the unmarked list.
        if(categorySelectedModel != null && categorySelectedModel.getCategory_id()>0){
            adapter.addAllObject(getCategoryModelListWithSelectedCategory(items));
        }else {
            adapter.addAllObject(items);
        }

    }
    /**
     * Marks matching items in place, by index, and returns the same list object. For example, with
     * ids [3, 7, 9] and a selected id of 7, only index 1 is set selected. Duplicate ids are all
     * marked, and no flag is ever cleared.
     */
    public List<CategoryModel> getCategoryModelListWithSelectedCategory(List<CategoryModel> items){
        int i=0;
        for (CategoryModel item : items) {
            if(item.getId() == categorySelectedModel.getCategory_id()){
                items.get(i).setSelected(true);
            }
            i++;
        }
        return items;
    }

    /**
     * Same in-place marking for the model's subcategories, matched on sub_category_id; the mutated
     * model is the object put into the intent.
     */
    public CategoryModel getCategoryModelWithSelectedSubCategory(CategoryModel model){
        int i=0;
        for (SubCategoryModel item : model.getItems()) {
            if(item.getId() == categorySelectedModel.getSub_category_id()){
                model.getItems().get(i).setSelected(true);
            }
            i++;
        }
        return model;
    }

    @Override public void onClickCategory(CategoryModel categoryModel) {
        if(categoryModel.getItems().size() > 0) {
            Intent intent = new Intent(getActivity(), SubCategoryActivity.class);
            // A positive sub_category_id means a subcategory was chosen before, so it is marked
            // before the model is handed to SubCategoryActivity.
            if (categorySelectedModel != null && categorySelectedModel.getSub_category_id() > 0) {
                intent.putExtra("io.tordavexSHOP_SUB_CATEGORY_ID_KEY", getCategoryModelWithSelectedSubCategory(categoryModel));
            } else {
                intent.putExtra("io.tordavexSHOP_SUB_CATEGORY_ID_KEY", categoryModel);
            }
            getActivity().startActivity(intent);
        }else {
            CategorySelectedEvent categorySelectedEvent = new CategorySelectedEvent();
            categorySelectedEvent.setCategory_id(categoryModel.getId());
            categorySelectedEvent.setCategory_name(categoryModel.getName());
            // A value of -1 tells receivers that only a top-level category was picked.
            categorySelectedEvent.setSub_category_id(-1);
            // This fragment is itself subscribed on the main thread mode, so when this runs on the
            // main thread its onMessageEvent runs right away and calls finish before
            // onBackPressed.
            EventBusHolder.getBus().post(categorySelectedEvent);
            getActivity().onBackPressed();
        }
    }

    @Override public void onClickSubCategory(SubCategoryModel subCategoryModel) {}

    @Override public void onStart() {
        super.onStart();
        // Registration happens in onStart and is undone only in onDestroy, so events still arrive
        // while the fragment is stopped.
        if (!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().unregister(this);
        }
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onStop() {
        super.onStop();
    }

    /**
     * Accepts every posted object and acts only on CategorySelectedEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof CategorySelectedEvent) {
            getActivity().finish();
        }

    }


}
