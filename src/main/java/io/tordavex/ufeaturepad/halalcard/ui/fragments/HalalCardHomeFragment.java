/*
 * Shows the list of halal card templates. Once the layout is bound, it creates the presenter and
 * the list adapter and asks the presenter for the card list. The presenter reports back through
 * addItems, showLoading and showMessage. A tapped item becomes a card design model, with the
 * item's own image first and its group's images after it, and HalalCardHelper opens the card
 * screen with it. Clicks on the back and share images reach setOnClick_imageView_back and
 * setOnClick_imageView_share through the view binding.
 */
package io.tordavex.ufeaturepad.halalcard.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.HalalCardDesignModel;
import unnamed.HalalCardModel;
import unnamed.HalalCardHelper;
import unnamed.HalalCardHomePresenter;
import unnamed.HalalCardHomeView;
import unnamed.HalalCardImage;
import unnamed.HalalCardListItem;
import unnamed.HalalCardListAdapter;
import unnamed.HalalCardType;
import unnamed.HalalCardItemClickListener;
import unnamed.ShareHelper;
import io.tordavex.R;

public class HalalCardHomeFragment extends BaseFragment implements HalalCardHomeView, HalalCardItemClickListener {

    public HalalCardHomePresenter presenter;

    public HalalCardListAdapter adapter;

    public LottieAnimationView animation_view_loader;

    public RecyclerView recyclerView;


    public HalalCardHomeFragment() {
    }

    /**
     * Attaches an empty arguments bundle; nothing in this class reads from it.
     */
    public static HalalCardHomeFragment newInstance() {
        HalalCardHomeFragment fragment = new HalalCardHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    //region MVP Methods
    //************************** MVP ***************************//

    @Override
    public void showLoading(boolean isLoading) {
        // The loader is made visible before playback starts, and when hiding, the animation is
        // cancelled before the view is set to GONE.
        if (isLoading) {
            animation_view_loader.setVisibility(View.VISIBLE);
            animation_view_loader.playAnimation();
        } else {
            animation_view_loader.cancelAnimation();
            animation_view_loader.setVisibility(View.GONE);
        }

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void addItems(List<Object> items) {
        // Appends each item in order without clearing the adapter, so a second call adds to the
        // rows already shown.
        for (Object item : items) {
            adapter.addItem(item);
        }
    }

    //************************** MVP ***************************//
    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_halalcard_home, container, false);
        // Binding must come before setupView, because setupRecyclerView uses the bound
        // recyclerView field.
        ButterKnife.bind(this, view);
        setupView();
        return view;
    }

    public void setupView() {
        // The adapter is created before the list request, so results that arrive through addItems
        // have an adapter to go into.
        presenter = new HalalCardHomePresenter(getActivity(), this);
        setupRecyclerView();
        presenter.getHalCardList();
    }

    public void setupRecyclerView() {
        adapter = new HalalCardListAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(false);
    }


    //****************************** Event Start ******************************************//
    public void setOnClick_imageView_back() {
        getActivity().onBackPressed();
    }

    public void setOnClick_imageView_share() {
        // Shares the halal card share-text string together with the greeting string, passing null
        // for the image argument.
        ShareHelper.getInstance(getContext()).shareTextAndImage(getString(R.string.halal_card_share_text),null, getString(R.string.eselamu_alejkum),true);
    }



    //****************************** Event End ******************************************//


    //************************** Callbacks **************************//

    @Override
    public void onClickItem(Object item) {
        // Throws ClassCastException if the adapter ever passes an item that is not a
        // HalalCardListItem.
        HalalCardListItem listItem = (HalalCardListItem) item;
        // Builds the card from the item's id as a string, its title and icon URL, a text model
        // made from its description with an empty second value, the photo list from
        // getHalalCardItemPhoto, and the messagecard type.
        HalalCardDesignModel halalCard = HalalCardHelper.INSTANCE.getHalalCardModel(String.valueOf(listItem.getId()), listItem.getTitle(), listItem.getIcon_url(), HalalCardHelper.INSTANCE.getDesingToolSelectTextModel(listItem.getDescription(), ""), getHalalCardItemPhoto(listItem.getGroup_id(), listItem.getImage_url()), HalalCardType.messagecard);
        HalalCardHelper.INSTANCE.openHalalCardActivity(halalCard);
    }

    /**
     * Generate Halalcard items photo
     *
     * @return the item's own image followed by the images of its group
     */
    public List<String> getHalalCardItemPhoto(int group, String imageUrl) {
        // Looks up the group's model in the adapter by group id and puts the item's own image
        // first; for example, imageUrl "a" with group images "b" and "c" gives [a, b, c].
        HalalCardModel model = adapter.getHalalCardModelFromItem(group);
        List<String> list = new ArrayList<>();
        list.add(imageUrl);
        for (HalalCardImage item : model.getHalalcard_images()) {
            list.add(item.getUrl());
        }
        return list;
    }

    //************************** Callbacks **************************//
}
