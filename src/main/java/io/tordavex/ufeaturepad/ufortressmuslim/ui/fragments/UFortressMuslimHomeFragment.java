/*
 * Builds the Fortress of Muslim home screen: a list whose first block is a header with two
 * quick-access tiles, followed by a header and the category list that the presenter supplies
 * through addItems. onCreateView binds the views, then setupView creates the presenter before
 * setupRecyclerView uses it to load categories, and the search field is wired last. Taps on list
 * items open the category activity in a mode chosen by the model's type and id. The toolbar menu
 * opens a dialog offering sharing, an about page, a reload, or cancel.
 */
package io.tordavex.ufeaturepad.ufortressmuslim.ui.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.tordavex.ufeaturepad.ufortressmuslim.ui.activity.UFortressMuslimCategoryActivity;
import io.tordavex.ufeaturepad.ufortressmuslim.ui.adapters.UFortressuslimHomeAdapter;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UFortressMuslimCategoryModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.FortressItemClickListener;
import unnamed.CategoryViewType;
import unnamed.DialogBuilder;
import unnamed.DialogListItem;
import unnamed.DialogStyle;
import unnamed.FortressHomePresenter;
import unnamed.FortressHomeView;
import unnamed.FortressMuslimRepository;
import unnamed.HeaderModel;
import unnamed.HomeModel;
import unnamed.ItemType;
import unnamed.QuickAccessModel;
import io.tordavex.ulogs.ULogsHelper;
import unnamed.ShareHelper;
import io.tordavex.R;
import unnamed.UserSession;
import io.tordavex.util.BrowserSupportMethod;

/**
 * A fragment that shows a list of Fortress of Muslim categories.
 */
public class UFortressMuslimHomeFragment extends BaseFragment implements FortressHomeView, FortressItemClickListener {
    /**
     * Arguments are an empty Bundle, so the fragment holds no per-instance configuration.
     */
    public static UFortressMuslimHomeFragment newInstance() {
        UFortressMuslimHomeFragment fragment = new UFortressMuslimHomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public EditText editTextSearch;

    public ImageView imageViewBack;

    public ImageView imageViewSettings;

    public RelativeLayout relativeLayout3;

    public Toolbar toolbar;

    public RecyclerView recyclerView;

    public RecyclerView recyclerView_header;

    /**
     * Created in setupRecyclerView; addItems and the reload option both rely on it being set
     * first.
     */
    public UFortressuslimHomeAdapter adapter;
    public FortressHomePresenter presenter;

    @Override
    public void addItems(HomeModel itemHomeModel) {
        // Called by the presenter with loaded categories, which are wrapped under their own header
        // and appended after the quick-access block.
        adapter.addItem(getUFortressMuslimHomeModel(itemHomeModel.getCategory_list()));
    }

    /**
     * Retrieve HomeModel including categories and header title and subtitle.
     * @param categories of {@link UFortressMuslimCategoryModel}
     * @return {@link HomeModel}
     */
    public final HomeModel getUFortressMuslimHomeModel(List<UFortressMuslimCategoryModel> categories) {
        // The header comes first so the adapter shows it above the categories: three categories
        // give a four-element list, an empty list gives the header alone, and a null list throws
        // in the loop.
        List<Object> objectList = new ArrayList<>();

        HomeModel homeModel = new HomeModel();
        HeaderModel headerModel = new HeaderModel();
        headerModel.setTitle(getString(R.string.fortress_categories));
        headerModel.setSubtitle(getString(R.string.fortress_categories_description));
        objectList.add(headerModel);

        for (UFortressMuslimCategoryModel categoryModel : categories) {
            objectList.add(categoryModel);
        }

        homeModel.setCategoryModelList(objectList);
        homeModel.setItemEnum(ItemType.ITEM_CATEGORY);
        return homeModel;
    }

    public final HomeModel getUFortressMuslimHomeModelHeader() {

        List<Object> objectList = new ArrayList<>();

        HomeModel homeModel = new HomeModel();
        HeaderModel headerModel = new HeaderModel();
        headerModel.setTitle(getString(R.string.fortress_of_the_msulim));
        headerModel.setSubtitle(getString(R.string.quick_access_to_your_favorite_duas));
        objectList.add(headerModel);

        QuickAccessModel quickAccessModel = new QuickAccessModel();
        // Ids 55 and 56 are the values onClickItem compares against to pick the all-duas or
        // favorites view, so they must stay in step with that method.
        quickAccessModel.setId(55);
        quickAccessModel.setCategory_name(getString(R.string.all_duas));
        quickAccessModel.setImage_id(R.drawable.all_duas_item);

        QuickAccessModel quickAccessFavoritesModel = new QuickAccessModel();
        quickAccessFavoritesModel.setId(56);
        quickAccessFavoritesModel.setCategory_name(getString(R.string.favorites));
        quickAccessFavoritesModel.setImage_id(R.drawable.fortress_muslim_favorites);

        objectList.add(quickAccessModel);
        objectList.add(quickAccessFavoritesModel);

        homeModel.setCategoryModelList(objectList);
        homeModel.setItemEnum(ItemType.ITEM_CATEGORY_QUICK_ACCESS);

        return homeModel;
    }

    @Override
    public void onClickItem(Object object) {
        // Categories open by their own id in the default view; quick-access tiles are told apart
        // by id, and any other id or object type is ignored.
        if (object instanceof UFortressMuslimCategoryModel) {
            UFortressMuslimCategoryModel categoryModel = (UFortressMuslimCategoryModel) object;
            UFortressMuslimCategoryActivity.Companion.startActivity(getActivity(), categoryModel.getId()
                    , CategoryViewType.VIEW_DEFAULT, null);
        } else if (object instanceof QuickAccessModel) {
            QuickAccessModel quickAccessModelDummy = (QuickAccessModel) object;
            if (quickAccessModelDummy.getId() == 55) {
                UFortressMuslimCategoryActivity.Companion.startActivity(getActivity(), quickAccessModelDummy.getId()
                        , CategoryViewType.VIEW_ALL_DUAS, null);
            } else if (quickAccessModelDummy.getId() == 56) {
                // Favorites need a signed-in user; otherwise the sign-in screen opens instead of
                // the category activity.
                if (UserSession.getInstance(getActivity()).isUserSigIn()) {
                    UFortressMuslimCategoryActivity.Companion.startActivity(getActivity(), quickAccessModelDummy.getId()
                            , CategoryViewType.VIEW_FAVORITES, null);
                } else {
                    UserSession.startSigInActivity();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ufortress_muslim_home, container, false);
        // Binding must come before setupView, because setupView reads recyclerView and
        // editTextSearch, which the binding fills.
        ButterKnife.bind(this, view);
        setupView();
        return view;
    }

    public void onSearchEnter() {
        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only hardware-style Enter key events are handled; a null event (such as from a
                // keyboard action button) returns false and is left to default handling. Both the
                // down and up events are consumed, but the search opens only on ACTION_DOWN, so
                // one press starts one search with id 0 and the typed text.
                if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        UFortressMuslimCategoryActivity.Companion.startActivity(getActivity(), 0, CategoryViewType.VIEW_SEARCH_RESULTS, editTextSearch.getText().toString());
                    }

                    return true;
                }
                return false;
            }
        });
    }

    public void setOnClick_imageView_back() {
        getActivity().onBackPressed();
    }

    public void setOnClick_imageView_menu() {
        showOptionPopUp();
    }

    public void setupRecyclerView() {
        adapter = new UFortressuslimHomeAdapter(getActivity(), this, ItemType.ITEM_CATEGORY);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(false);

        // The quick-access header is added before categories are requested, so it stays at the top
        // of the list whatever order results arrive in.
        adapter.addItem(getUFortressMuslimHomeModelHeader());

        //Load categories model
        presenter.getFortressMuslimCategory();
    }

    public void setupView() {
        // The presenter must exist before setupRecyclerView, which calls it to load categories.
        presenter = new FortressHomePresenter(this, getActivity());
        setupRecyclerView();
        onSearchEnter();
    }

    @Override
    public void showHideLoading(boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void showOptionPopUp() {

        final List<DialogListItem> listOfItems = new ArrayList<>();
        listOfItems.add(new DialogListItem(1, getString(R.string.share_with_friends), "", null, 1));
        listOfItems.add(new DialogListItem(2, getString(R.string.about_fortress_of_muslim), "", null, 1));
        listOfItems.add(new DialogListItem(3, getString(R.string.reload_data), "", null, 1));
        // Id 500 marks Cancel; the click handler dismisses the dialog for it without any other
        // action.
        listOfItems.add(new DialogListItem(500, getString(R.string.cancel), "", "#ff3f3f", 1));

        DialogBuilder.Builder builder = new DialogBuilder.Builder(getContext());
        builder.setStyle(DialogStyle.DIALOG_WITH_LIST_ITEM);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.more));
        builder.setListOfItems(listOfItems);
        builder.onListItemClick((item, dialog) -> {
            if (1 == item.getId()) {
                //Logs
                ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 18, "onclick");
                ShareHelper.getInstance(getContext()).shareTextAndImage(getString(R.string.about_fortress_of_muslim_share_text), null, getString(R.string.eselamu_alejkum), true);

            } else if (2 == item.getId()) {
                startActivity(BrowserSupportMethod.getBrowserIntent(FortressMuslimRepository.getLinkAboutBasedOnLanguage(getActivity())));

            } else if (3 == item.getId()) {
                // Reload empties the category entries before fetching from the server again, so
                // the fresh results are not appended to the old ones.
                adapter.clearAllCategory();
                presenter.getFortressMuslimCagegoryFromTordavexServers();

            } else if (500 != item.getId()) {
                return;
            }
            dialog.dismiss();
        });
        builder.show();
    }

}
