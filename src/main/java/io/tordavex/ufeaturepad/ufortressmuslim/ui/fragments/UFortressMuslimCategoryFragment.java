/*
 * Shows a list of dua groups for one category, for all duas, for favorites or for a search query,
 * picked by the view type given in the arguments. newInstance writes the id, view type and
 * optional query into a Bundle, and onCreateView reads them back after ButterKnife binds the
 * views. setupView then loads the category model, and setupRecyclerView fills the adapter in
 * order: a header image, a header title, the groups and, when needed, an empty item. Tapping a
 * group opens the details activity with that group's id. categoryId and categoryModel are static,
 * so every instance shares them and they hold whatever the last instance set.
 */
package io.tordavex.ufeaturepad.ufortressmuslim.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.tordavex.ufeaturepad.ufortressmuslim.ui.activity.UFortressMuslimDetailsActivity;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UFortresMuslimGroupModel;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UFortressMuslimCategoryModel;

import unnamed.FortressItemClickListener;
import unnamed.CategoryViewType;
import unnamed.ClickEvent;
import unnamed.ClickListener;
import unnamed.FortressCategoryAdapter;
import unnamed.FortressMuslimRepository;
import unnamed.HeaderImageModel;
import unnamed.HeaderModel;
import unnamed.RecyclerItemListener;
import io.tordavex.R;
import io.tordavex.util.UTextView;
import unnamed.BaseFragment;

/**
 * The adapter gets this fragment as two of its listener arguments, so the fragment takes the
 * list's item taps through onClickItem.
 */
public class UFortressMuslimCategoryFragment extends BaseFragment implements RecyclerItemListener, FortressItemClickListener, ClickListener {


    public RecyclerView recyclerView;
    public TextView textView_title;

    public FortressCategoryAdapter adapter;

    /**
     * Null when there is no category id; only the category branches of getHeaderImage and
     * getHeaderTitle read it, and those branches need it to be non-null.
     */
    public static UFortressMuslimCategoryModel categoryModel;

    /**
     * A boxed Integer so that "no category" can be null rather than 0.
     */
    public static Integer categoryId;

    /**
     * Compared against CategoryViewType values; it keeps the default 0 until onCreateView reads
     * the real type.
     */
    public int viewType = 0;

    public UFortressMuslimCategoryFragment() {
    }

    /**
     * id and query_text may be null, in which case their keys are left out of the Bundle;
     * view_type is always stored.
     */
    public static UFortressMuslimCategoryFragment newInstance(Integer id, int view_type, String query_text) {

        UFortressMuslimCategoryFragment fragment = new UFortressMuslimCategoryFragment();

        Bundle args = new Bundle();
        // The category id is kept in the Bundle so each instance restores its own id from its
        // arguments; the static field only mirrors the latest value.
        categoryId = id;
        if (id != null){
            args.putInt("io.tordavexINTENT_CATEGORY_ID_KEY", id);
        }
        args.putInt("io.tordavexINTENT_VIEW_TYPE_KEY",view_type);
        if (query_text != null){
            args.putString("io.tordavexINTENT_QUERY_TEXT_KEY", query_text);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(ClickEvent clickEvent) {
    }

    @Override
    public void onClickItem(Object o) {

        // The cast expects the adapter to pass a UFortresMuslimGroupModel; any other object throws
        // ClassCastException.
        UFortresMuslimGroupModel group = (UFortresMuslimGroupModel) o;
        UFortressMuslimDetailsActivity.Companion.startActivity(getActivity(), group.getId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ufortress_muslim_category, container, false);
        ButterKnife.bind(this, v);
        viewType = getArguments().getInt("io.tordavexINTENT_VIEW_TYPE_KEY");
        // The containsKey check keeps categoryId null when newInstance got a null id; getInt alone
        // would return 0.
        categoryId = getArguments().containsKey("io.tordavexINTENT_CATEGORY_ID_KEY")
                ? getArguments().getInt("io.tordavexINTENT_CATEGORY_ID_KEY") : null;
        setupView();
        return v;
    }

    public void setOnclick_imageView_back(){
        getActivity().onBackPressed();
    }

    public void setupRecyclerView(){
        adapter = new FortressCategoryAdapter(getActivity(), this, this, null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(false);

        // Search results get no header items and instead show the query in the top title; every
        // other type adds the image before the title, so they appear in that order.
        if (viewType != CategoryViewType.VIEW_SEARCH_RESULTS.value){
            adapter.addItem(getHeaderImage());
            adapter.addItem(getHeaderTitle());
        }
        else{
            textView_title.setText(getArguments().getString("io.tordavexINTENT_QUERY_TEXT_KEY"));
        }

        // Picks the data source; any view type that is not all duas, favorites or search falls to
        // the per-category query with categoryId.
        if (viewType == CategoryViewType.VIEW_ALL_DUAS.value){
            adapter.addItem(FortressMuslimRepository.getAllFortressMuslimGroup());
        }
        else if (viewType == CategoryViewType.VIEW_FAVORITES.value){
            adapter.addItem(FortressMuslimRepository.getAllFortressMuslimGroupIsFavorites());
        }
        else if (viewType == CategoryViewType.VIEW_SEARCH_RESULTS.value){
            String query = getArguments().getString("io.tordavexINTENT_QUERY_TEXT_KEY");
            adapter.addItem(FortressMuslimRepository.getAllFortressMuslimGroupFromSearch(getActivity(),query));
        }
        else{
            adapter.addItem(FortressMuslimRepository.getAllFortressMuslimGroups(categoryId));
        }

        // The empty placeholder is added only outside search, so a search with no matches shows an
        // empty list.
        if (adapter.showEmptyView() && viewType != CategoryViewType.VIEW_SEARCH_RESULTS.value) {
            adapter.addEmptyItem();
        }
    }

    public void setupView(){
        // The category model is loaded only when a category id is present. It is loaded before
        // the headers are built because getHeaderImage and getHeaderTitle read it.
        categoryModel = categoryId != null
                ? FortressMuslimRepository.getFortressMuslcimCategory(categoryId) : null;
        setupRecyclerView();
    }

    /**
     * setupRecyclerView never calls this for search results; the category branch reads
     * categoryModel, which setupView loaded beforehand.
     */
    public final HeaderImageModel getHeaderImage(){
        HeaderImageModel headerImageModel = new HeaderImageModel();
        if (viewType == CategoryViewType.VIEW_ALL_DUAS.value){
            headerImageModel.setImageId(R.drawable.all_duas_item);
        }
        else if (viewType == CategoryViewType.VIEW_FAVORITES.value){
            headerImageModel.setImageId(R.drawable.fortress_muslim_favorites);
        }
        else if (viewType == CategoryViewType.VIEW_SEARCH_RESULTS.value){
            headerImageModel.setImageId(0);
        }
        else{
            headerImageModel.setImageUrl(categoryModel.getImage_url());
        }

        return headerImageModel;
    }

    /**
     * Besides building the header, this also writes the title into textView_title and limits it to
     * one line with an ellipsis.
     */
    public final HeaderModel getHeaderTitle(){
        HeaderModel headerModel = new HeaderModel();

        if (viewType == CategoryViewType.VIEW_ALL_DUAS.value){
            headerModel.setTitle(getString(R.string.all_duas));
        }
        else if (viewType == CategoryViewType.VIEW_FAVORITES.value){
            headerModel.setTitle(getString(R.string.favorites));
        }
        else if (viewType == CategoryViewType.VIEW_SEARCH_RESULTS.value){
            headerModel.setTitle(getArguments().getString("io.tordavexINTENT_QUERY_TEXT_KEY"));
        }
        else{
            headerModel.setTitle(categoryModel.getCategoryTitleBasedInAppLanguage(getActivity()));
        }



        textView_title.setText(headerModel.getTitle());
        UTextView.setMaxLinesWithThreeDots(textView_title, 1);
        return headerModel;

    }

}
