/*
 * Runs the feature pad home screen, which has a two-column grid of pinned features and a
 * three-column grid of unpinned ones, both filled from items stored by FeaturePadRepository.
 * During setup it shows a default background, asks the presenter for the server background and
 * item states, and fills the grids from storage. When storage is empty, it requests the items from
 * the server, or shows a built-in list when offline. Server item states come back through
 * onFeaturepadItemsLoad, which writes them to storage before redrawing both grids, and event bus
 * messages can wipe and reload the store or redraw it after edits.
 */
package io.tordavex.ufeaturepad.home.ui.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.tordavex.ufeaturepad.halalcard.ui.activity.HalalCardHomeActivity;
import io.tordavex.ufeaturepad.ucalendar.ui.activity.UCalendarActivity;
import io.tordavex.ufeaturepad.ufortressmuslim.ui.activity.UFortressMuslimHomeActivity;
import io.tordavex.ufeaturepad.ukaabalivestream.ui.KaabaLivestreamActivity;
import io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.activity.NearbyMosquesListActivity;
import io.tordavex.ufeaturepad.uqibla.QiblaActivity;
import io.tordavex.ummahcore.InternetConnectivityReceiver;
import io.tordavex.ummahcore.pinnedfeaturepad.model.FeaturepadItem;
import io.tordavex.ummahcore.pinnedfeaturepad.ui.activity.PinnedFeaturepadActivity;
import io.tordavex.ummahcore.ufeaturepad.FeaturePadeItemAppModel;
import io.tordavex.ummahcore.ufeaturepad.model.FeaturePadBackgroundModel;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseApplication;
import unnamed.BaseFragment;
import unnamed.EventBusHolder;
import unnamed.FeatureModuleAddress;
import unnamed.FeaturePadBackgroundStore;
import unnamed.FeaturePadEvent;
import unnamed.FeaturePadHomePresenter;
import unnamed.FeaturePadHomeView;
import unnamed.FeaturePadRepository;
import unnamed.GridSpacingItemDecoration;
import io.tordavex.foryou.ForYouSwipeEnum;
import unnamed.IntentFactory;
import unnamed.NearMode;
import unnamed.FeaturePadClickListener;
import unnamed.PinnedFeaturePadAdapter;
import io.tordavex.ulogs.ULogsHelper;
import io.tordavex.R;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UnpinnedFeaturePadAdapter;
import unnamed.UserSession;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class FeaturePadHomeFragment extends BaseFragment implements FeaturePadHomeView, FeaturePadClickListener {

    public FeaturePadHomePresenter presenter;

    /**
     * Both adapters are created in initRecyclerView, which runs inside addFeaturePadApps;
     * onFeaturepadItemsLoad, addManualApps and the changes-made event all rely on that having run.
     */
    public PinnedFeaturePadAdapter adapterPinned;

    public UnpinnedFeaturePadAdapter adapterUnpinned;

    public RecyclerView recyclerViewPinned;

    public RecyclerView recyclerViewUnpinned;

    public TextView textView_view_title_pinned;

    public TextView textView_view_title_un_pinned;

    public ImageView imageView_background;


    public FeaturePadHomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feature_pad_home, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Setup runs here rather than in onCreateView, after ButterKnife.bind there has filled the
        // view fields that setupView uses.
        super.onViewCreated(view, savedInstanceState);
        // setup methods here
        setupView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the fragment unregisters only in onDestroy, it keeps receiving events while
        // stopped; the isRegistered checks here and in onStart keep a single registration although
        // onStart runs each time the fragment starts again.
        if (EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this);
        }
    }

    public void setupView() {
        // The presenter must exist before addFeaturePadApps, which may call
        // presenter.getFeaturepadItems, and the default drawable fills the background until
        // updateBackground loads the server image.
        presenter = new FeaturePadHomePresenter(getActivity(), this);
        presenter.getFeaturePadBackground();
        Glide.with(getActivity()).load(R.drawable.featurepad_background_default).into(imageView_background);
        FeaturePadRepository.checkIfExistAllApps(getActivity());
        presenter.getFeaturepadItems();
        addFeaturePadApps();

    }

    /**
     * Each call creates fresh adapters, a two-column grid for pinned items and a three-column grid
     * for unpinned ones, and gives both a spacing value of 40 through GridSpacingItemDecoration;
     * addItemDecoration appends, so calling this again on the same views would add the spacing a
     * second time.
     */
    public void initRecyclerView() {
        //Pinned Items
        adapterPinned = new PinnedFeaturePadAdapter(getActivity(), this);
        recyclerViewPinned.setAdapter(adapterPinned);
        recyclerViewPinned.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerViewPinned.setHasFixedSize(false);

        float divider = getActivity().getResources().getDisplayMetrics().density;
        int padding = 40;

        recyclerViewPinned.addItemDecoration(new GridSpacingItemDecoration(padding));


        //Unpinned Items
        adapterUnpinned = new UnpinnedFeaturePadAdapter(getActivity(), this);
        recyclerViewUnpinned.setAdapter(adapterUnpinned);
        recyclerViewUnpinned.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewUnpinned.setHasFixedSize(false);
        recyclerViewUnpinned.addItemDecoration(new GridSpacingItemDecoration(padding));
    }

    //************************** Callbacks **************************//
    @Override
    public void onClick(FeaturePadeItemAppModel featurepadItem) {
        // Dispatches on the item id: 1 qibla, 2 calendar, 3 nearby mosques, 4 nearby halal places,
        // 5 fortress of the muslim, 6 halal card, 7 Kaaba live stream, 8 the module reached
        // through IntentFactory, and 999 a coming-soon toast; 0 and any other id do nothing.
        switch (featurepadItem.getItemId()) {
            case 0:

                break;

            case 1:
                QiblaActivity.startActivity(getActivity());
                break;

            // Starts the calendar through BaseApplication with the application context rather than
            // through the fragment's activity.
            case 2:
                //Open calendar
                BaseApplication.basestartActivity(new Intent(BaseApplication.getContext(), UCalendarActivity.class));

                break;

            case 3:
                NearbyMosquesListActivity.startActivity(getActivity(), NearMode.MOSQUES);
                // After the list opens, records a log entry with code 56 for the current user;
                // cases 4 and 5 do the same with codes 57 and 58.
                ULogsHelper.getInstance(getUpdatedContext()).saveLogsToServer(UserSession.getInstance(getUpdatedContext()).getUserId(), 56, "");
                break;

            case 4:
                NearbyMosquesListActivity.startActivity(getActivity(), NearMode.HALAL_PLACES);
                ULogsHelper.getInstance(getUpdatedContext()).saveLogsToServer(UserSession.getInstance(getUpdatedContext()).getUserId(), 57, "");

                break;
            case 5:
                UFortressMuslimHomeActivity.Companion.startActivity(getActivity());
                ULogsHelper.getInstance(getUpdatedContext()).saveLogsToServer(UserSession.getInstance(getUpdatedContext()).getUserId(), 58, "");

                break;
            case 6:
                HalalCardHomeActivity.Companion.startActivity(getActivity());

                break;

            case 7:
                KaabaLivestreamActivity.startActivity(getActivity());
                break;

            case 8:
                // The intent comes from IntentFactory for FeatureModuleAddress.INSTANCE, and the
                // new-task flag is added before the activity starts it.
                Intent intent = IntentFactory.intentTo(FeatureModuleAddress.INSTANCE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
                break;

            case 999:
                Toast.makeText(getActivity(), getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                break;

            default:
                break;

        }
    }

    //************************** MVP ******************//
    @Override
    public void updateBackground(FeaturePadBackgroundModel featurePadBackgroundModel) {
        // save the background model
        FeaturePadBackgroundStore.saveFeaturePadBackgroundModel(featurePadBackgroundModel);
        // The model is saved before the image request, so the stored background does not depend on
        // the load succeeding; a failed load shows the default drawable, and a successful one
        // cross-fades over the current image.
        RequestBuilder<Drawable> requestBuilder = Glide
                .with(getActivity())
                .load(featurePadBackgroundModel.getImage_url())
                .error(R.drawable.featurepad_background_default);

        requestBuilder = requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView_background);
    }


    /**
     * Writes the server states to storage first, so the repository reads below see them. The grids
     * are replaced only when storage holds at least one pinned or unpinned item; otherwise the
     * adapters keep their rows. Each title is then shown only if its adapter has rows.
     */
    @Override
    public void onFeaturepadItemsLoad(FeaturepadItem featurepadItems) {
        // Add items to featurepad items in db
        checkFeaturepadItemsandSaveOndb(featurepadItems);

        // Add items to featurepad
        if (
                (FeaturePadRepository.getFeaturePadListItemsPin() != null && FeaturePadRepository.getFeaturePadListItemsPin().size() != 0)
                        || (FeaturePadRepository.getFeaturePadListItemsUnPinned() != null && FeaturePadRepository.getFeaturePadListItemsUnPinned().size() != 0)) {
            //Remove all items
            adapterUnpinned.removeAll();
            // Both adapters are emptied before they are refilled, so a repeated load does not
            // stack duplicate rows.
            adapterPinned.removeAll();

            //add new items
            adapterUnpinned.addItems(FeaturePadRepository.getFeaturePadListItemsUnPinned());
            adapterPinned.addItems(FeaturePadRepository.getFeaturePadListItemsPin());
        }

        // Check if pinned is empty then there is no required to show pinned title
        if (adapterPinned.getItemCount() == 0) {
            textView_view_title_pinned.setVisibility(View.GONE);
        } else {
            textView_view_title_pinned.setVisibility(View.VISIBLE);
        }


        // Check if unpinned is empty then there is no required to show unpinned title
        if (adapterUnpinned.getItemCount() == 0) {
            textView_view_title_un_pinned.setVisibility(View.GONE);
        } else {
            textView_view_title_un_pinned.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Add Manual Featurepad items in offline mode
     */
    public final void addManualApps() {
        // Adds eight built-in entries, each built with false, to the unpinned list only, without
        // calling saveFeaturePadItem.
        adapterUnpinned.addItem(FeaturePadRepository.getFeaturePadQiblaDiraction(getActivity(), false));
        adapterUnpinned.addItem(FeaturePadRepository.getFeaturePadUCalendar(getActivity(), false));
        adapterUnpinned.addItem(FeaturePadRepository.getFeaturePadNearbyMosques(getActivity(), false));
        adapterUnpinned.addItem(FeaturePadRepository.getFeaturePadNearbyHalalPlaces(getActivity(), false));
        adapterUnpinned.addItem(FeaturePadRepository.getFeaturePadKaabalive(getActivity(), false));
        adapterUnpinned.addItem(FeaturePadRepository.getFeaturePadComingSoon(getActivity(), false));
        adapterUnpinned.addItem(FeaturePadRepository.getFeaturePadUFortressMuslim(getActivity(), false));
        adapterUnpinned.addItem(FeaturePadRepository.getFeaturePadUQuran(getActivity(), false));
    }

    //************************** MVP ******************//
    //************************** Callbacks **************************//


    /**
     * Save Featurepad items on local db based on request from server
     *
     * @param items item states received from the server
     */
    public final void checkFeaturepadItemsandSaveOndb(FeaturepadItem items) {
        //------  Start  -----///
        //Fetch all features pad items which are saved into local db
        List<FeaturePadeItemAppModel> listFeaturePadDb = FeaturePadRepository.getFeaturePadListItems();
        // check if featurepad items are empty first time when user open app
        if (listFeaturePadDb == null || listFeaturePadDb.size() == 0) {
            // On first run nothing is stored yet, so one item per feature, nine in all, is saved
            // with the server's value for that feature, while coming soon is saved with false
            // instead of a server value.
            FeaturePadRepository.saveFeaturePadItem(FeaturePadRepository.getFeaturePadQiblaDiraction(getActivity(), items.getQibla()));
            FeaturePadRepository.saveFeaturePadItem(FeaturePadRepository.getFeaturePadKaabalive(getActivity(), items.getKaaba_live()));
            FeaturePadRepository.saveFeaturePadItem(FeaturePadRepository.getFeaturePadNearbyHalalPlaces(getActivity(), items.getHalal_places()));
            FeaturePadRepository.saveFeaturePadItem(FeaturePadRepository.getFeaturePadNearbyMosques(getActivity(), items.getNearby_mosques()));
            FeaturePadRepository.saveFeaturePadItem(FeaturePadRepository.getFeaturePadUCalendar(getActivity(), items.getCalendar()));
            FeaturePadRepository.saveFeaturePadItem(FeaturePadRepository.getFeaturePadComingSoon(getActivity(), false));
            FeaturePadRepository.saveFeaturePadItem(FeaturePadRepository.getFeaturePadUFortressMuslim(getActivity(), items.getFortress_of_the_muslim()));
            FeaturePadRepository.saveFeaturePadItem(FeaturePadRepository.getFeaturePadHalalCard(getActivity(), items.getHalalcard()));
            FeaturePadRepository.saveFeaturePadItem(FeaturePadRepository.getFeaturePadUQuran(getActivity(), items.getQuran()));

        } else {
            // if featurepad items are already saved then we just need to update the state of each known item on database
            for (FeaturePadeItemAppModel fp : listFeaturePadDb) {
                // Each stored row is matched by its item name, rebuilt with the matching server
                // value and saved over the stored row; a stored feature whose name has no case
                // below keeps its stored state.
                FeaturePadeItemAppModel newItem = null;
                switch (fp.getItemName()) {
                    case "qibla":
                        newItem = FeaturePadRepository.getFeaturePadQiblaDiraction(getActivity(), items.getQibla());
                        break;
                    case "kaaba_live":
                        newItem = FeaturePadRepository.getFeaturePadKaabalive(getActivity(), items.getKaaba_live());
                        break;
                    case "halal_places":
                        newItem = FeaturePadRepository.getFeaturePadNearbyHalalPlaces(getActivity(), items.getHalal_places());
                        break;
                    case "nearby_mosques":
                        newItem = FeaturePadRepository.getFeaturePadNearbyMosques(getActivity(), items.getNearby_mosques());
                        break;
                    case "calendar":
                        newItem = FeaturePadRepository.getFeaturePadUCalendar(getActivity(), items.getCalendar());
                        break;
                    case "fortress_of_the_muslim":
                        newItem = FeaturePadRepository.getFeaturePadUFortressMuslim(getActivity(), items.getFortress_of_the_muslim());
                        break;

                    case "halalcard":
                        newItem = FeaturePadRepository.getFeaturePadHalalCard(getActivity(), items.getHalalcard());
                        break;

                    case "quran":
                        newItem = FeaturePadRepository.getFeaturePadUQuran(getActivity(), items.getQuran());
                        break;

                    // continue moves on to the next stored item, so the save below is skipped for
                    // names with no case, where newItem would still be null.
                    default:
                        // unknown items are left as they are
                        continue;

                }
                // update the new state of featurepad
                FeaturePadRepository.saveFeaturePadItem(newItem);
            }
        }

        //------  End  -----///

    }


    //************************** Events **************************//

    /**
     * Add Featurepad Apps
     * apps come from the local db; when it is empty they are requested from the server,
     * or the built-in list is shown when offline
     */
    public void addFeaturePadApps() {
        // initRecyclerView runs first so the adapters exist for the rest of this method. Stored
        // items are used whenever any exist; only when there are no stored pinned or unpinned
        // items does it ask the server (if online) or show the built-in list (if offline).
        initRecyclerView();


        // The unpinned title starts hidden here, and only onFeaturepadItemsLoad and the
        // changes-made event make it visible.
        textView_view_title_un_pinned.setVisibility(View.GONE);

        //Add All Featurepad apps
        if ((FeaturePadRepository.getFeaturePadListItemsPin() != null && FeaturePadRepository.getFeaturePadListItemsPin().size() != 0) || (FeaturePadRepository.getFeaturePadListItemsUnPinned() != null && FeaturePadRepository.getFeaturePadListItemsUnPinned().size() != 0)) {
            //Remove all items
            adapterUnpinned.removeAll();
            adapterPinned.removeAll();

            //add new items
            adapterUnpinned.addItems(FeaturePadRepository.getFeaturePadListItemsUnPinned());
            adapterPinned.addItems(FeaturePadRepository.getFeaturePadListItemsPin());
        } else {

            // check if user is connected to internet get featurepad from server
            if (InternetConnectivityReceiver.isConnected(getUpdatedContext())) {
                //request featurepad items from server
                presenter.getFeaturepadItems();
            } else {
                addManualApps();
            }
        }

        // Check if pinned is empty then there is no required to show pinned title
        if (adapterPinned.getItemCount() == 0) {
            // Only the pinned title is updated here; in the offline branch the built-in items go
            // to the unpinned list, so the fresh pinned adapter has 0 rows and its title stays
            // hidden.
            textView_view_title_pinned.setVisibility(View.GONE);
        } else {
            textView_view_title_pinned.setVisibility(View.VISIBLE);
        }

    }


    public void setOnClick_imageView_goto_home() {
        // Posts SWIPE_HOME on the shared bus; if it reaches this fragment's onMessageEvent, it is
        // ignored there because it is not a FeaturePadEvent.
        EventBusHolder.getBus().post(ForYouSwipeEnum.SWIPE_HOME);
    }

    public void onEditFeaturepadItems() {
        PinnedFeaturepadActivity.Companion.startActivity(getUpdatedContext());
    }

    //************************** Events **************************//

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object notification) {

        // Events are delivered on the main thread, so adapters and views can be changed directly,
        // and any object that is not a FeaturePadEvent falls through untouched.
        if (notification instanceof FeaturePadEvent) {
            switch ((FeaturePadEvent) notification) {
                case FEATURE_PAD_RELOAD_DATA:
                    // Storage is cleared before the request, so when the reply reaches
                    // onFeaturepadItemsLoad, the save step takes its first-run branch and writes
                    // every feature again.
                    FeaturePadRepository.deleteAllFeaturePadItems();
                    presenter.getFeaturepadItems();
                    break;
                // Redraws from storage without calling the server; unlike onFeaturepadItemsLoad,
                // this checks the full stored list rather than the pinned and unpinned lists.
                case FEATURE_PAD_CHANGES_MADE:
                    // Add items to featurepad
                    if ((FeaturePadRepository.getFeaturePadListItems() != null && FeaturePadRepository.getFeaturePadListItems().size() != 0)) {
                        //Remove all items
                        adapterUnpinned.removeAll();
                        adapterPinned.removeAll();

                        //add new items
                        adapterUnpinned.addItems(FeaturePadRepository.getFeaturePadListItemsUnPinned());
                        adapterPinned.addItems(FeaturePadRepository.getFeaturePadListItemsPin());
                    }

                    // Check if pinned is empty then there is no required to show pinned title
                    if (adapterPinned.getItemCount() == 0) {
                        textView_view_title_pinned.setVisibility(View.GONE);
                    } else {
                        textView_view_title_pinned.setVisibility(View.VISIBLE);
                    }


                    // Check if unpinned is empty then there is no required to show unpinned title
                    if (adapterUnpinned.getItemCount() == 0) {
                        textView_view_title_un_pinned.setVisibility(View.GONE);
                    } else {
                        textView_view_title_un_pinned.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

}
