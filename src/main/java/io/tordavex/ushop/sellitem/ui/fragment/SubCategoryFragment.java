/*
 * Shows the subcategories of one category in a vertical list, titled with the category name. When
 * a subcategory is tapped, it posts both the category and subcategory ids and names as an event,
 * then closes the host activity. The category comes from a static field that newInstance sets
 * before the fragment is created.
 */
package io.tordavex.ushop.sellitem.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.tordavex.ushop.sellitem.ui.adapter.SubCategoryAdapter;

import unnamed.BaseFragment;
import unnamed.CategoryListener;
import unnamed.CategoryModel;
import unnamed.CategorySelectedEvent;
import unnamed.EventBusHolder;
import io.tordavex.R;
import unnamed.SubCategoryListener;
import unnamed.SubCategoryModel;

public class SubCategoryFragment extends BaseFragment implements CategoryListener, SubCategoryListener{

    public RecyclerView recyclerView;

    public TextView textView_title;

    public SubCategoryAdapter subCategoryAdapter;

    /**
     * Static, so the most recent newInstance call sets the category that every instance of this
     * fragment reads. It is not saved in the arguments bundle.
     */
    public static CategoryModel categoryModel;

    /**
     * The arguments bundle stays empty, and the model is handed over only through the static
     * field.
     */
    public static SubCategoryFragment newInstance(CategoryModel model) {
        SubCategoryFragment fragment = new SubCategoryFragment();
        Bundle args = new Bundle();
        categoryModel=model;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires categoryModel to be non-null, which setupView checks before calling this.
     */
    public void initSubCategoryRecyclerView() {
        subCategoryAdapter = new SubCategoryAdapter(getActivity(),this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(subCategoryAdapter);
        subCategoryAdapter.addAllObject(categoryModel.getItems());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before setupView, which writes to textView_title and recyclerView.
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        ButterKnife.bind(this, view);
        setupView();
        return view;
    }

    public void setOnclick_imageView_back() {
        getActivity().onBackPressed();
    }

    /**
     * Category taps are ignored here, and only subcategory taps lead to a selection.
     */
    @Override
    public void onClickCategory(CategoryModel model) {

    }

    @Override
    public void onClickSubCategory(SubCategoryModel model) {
         // The event pairs the parent category taken from the static field with the tapped
         // subcategory, so listeners get both ids and names together.
         CategorySelectedEvent selectedEvent=new CategorySelectedEvent();
         selectedEvent.setCategory_id(categoryModel.getId());
         selectedEvent.setCategory_name(categoryModel.getName());
         selectedEvent.setSub_category_id(model.getId());
         selectedEvent.setSub_category_name(model.getName());

        EventBusHolder.getBus().post(selectedEvent);
         // The activity finishes right after posting, so the selection is delivered through the
         // bus and not as an activity result.
         getActivity().finish();
    }

    public void setupView(){
        // If the model is null or its name is null or empty, the title and list are left as
        // inflated and no adapter is attached.
        if (categoryModel!=null && categoryModel.getName()!=null&&!categoryModel.getName().isEmpty()){
            textView_title.setText(categoryModel.getName());
            initSubCategoryRecyclerView();
        }
    }
}
