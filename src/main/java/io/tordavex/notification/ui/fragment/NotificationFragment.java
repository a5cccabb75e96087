/*
 * Shows the user's notifications as a single-column list split into "today" and "earlier"
 * sections, and handles taps on them. The presenter is built with this fragment as its view, and
 * results come back through the overridden contract methods: addNotificationItem fills the
 * adapter, notificationIsRead updates one entry, and showLoadingLottie toggles the loader. A fetch
 * starts whenever the fragment's menu becomes visible; only the first one shows the Lottie loader,
 * and pull-to-refresh fetches again without it. The fragment registers on the global event bus in
 * onStart and unregisters in onDestroy. While registered it clears the list when a specific event
 * id arrives, and after each load it posts an event when a stored new-notification flag is set.
 */
package io.tordavex.notification.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;

import io.tordavex.R;
import io.tordavex.base.BaseFragment;
import io.tordavex.base.EventBusEvent;
import io.tordavex.customview.ummahdialog.Style;
import io.tordavex.customview.ummahdialog.TordavexPopUpListener;
import io.tordavex.customview.ummahdialog.TordavexPopup;
import io.tordavex.customview.ummahrecyclerview.TordavexRecyclerView;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.ui.activity.ForYouPostDetailsActivity;
import io.tordavex.notification.model.NotificationModel;
import io.tordavex.notification.model.NotificationObject;
import io.tordavex.notification.model.ResponsNotificationModel;
import io.tordavex.notification.presenter.NotificationContract;
import io.tordavex.notification.presenter.NotificationListener;
import io.tordavex.notification.presenter.NotificationPresenter;
import io.tordavex.notification.ui.adapter.NotificationFeedAdapter;
import io.tordavex.quran.ui.activity.QuranDetailsActivity;
import io.tordavex.util.BrowserSupportMethod;
import io.tordavex.util.GlobalBus;
import io.tordavex.util.TordavexApplication;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationFragment extends BaseFragment implements NotificationContract.View,NotificationListener{
    private static final String TAG = NotificationFragment.class.getSimpleName();
    /**
     * These view fields are assigned by ButterKnife.bind in onCreateView, so they are null until
     * that call has run.
     */
    @BindView(R.id.detail_content)
    CoordinatorLayout detailContent;
    @BindView(R.id.swipe_refreshLayout)
    SwipeRefreshLayout swipe_refreshLayout;
    @BindView(R.id.recyclerview)
    TordavexRecyclerView recyclerview;
     @BindView(R.id.animation_view_loader)
    LottieAnimationView animationViewLoader;
    @BindView(R.id.relativlayout_main_list)
    RelativeLayout relativlayoutMainList;
    @BindView(R.id.appbar_foryou)
    AppBarLayout appbarForyou;
    /**
     * Created in setupView. Every fetch and every read-marking goes through it, so onCreateView
     * must have run before any of them.
     */
    private NotificationPresenter presenter;
    private NotificationFeedAdapter notificationFeedAdapter;
    /**
     * False until the menu first turns visible. It makes the first fetch show the loader and later
     * fetches run silently.
     */
    boolean mUserVisibleHint = false;

    public NotificationFragment() {
    }

    /**
     * Sets an empty arguments Bundle, so getArguments() returns a Bundle rather than null.
     */
    public static NotificationFragment newInstance() {
        NotificationFragment fragment = new NotificationFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_notification,container,false);
        // Binding must come before setupView, since the recycler and swipe setup both use the
        // bound views.
        ButterKnife.bind(this,rootView);
        setupView();
        return rootView;
    }


    public void setupView() {
        presenter = new NotificationPresenter(getActivity(), this);
        setupRecylcerView();
        swipeRefreshLayoutInit();
    }
    /**
     * A fetch runs on every change to visible. For example, the first time gives
     * getNotificationListFromServer(true), which plays the loader, and each later time gives
     * (false), which hides the loader and stops any refresh spinner before requesting.
     */
    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            if (!mUserVisibleHint) {
                mUserVisibleHint = true;
                getNotificationListFromServer(true);
            } else {
                getNotificationListFromServer(false);
            }
        }
    }
    /**
     * The guard is needed because onStart can run several times while the fragment stays
     * registered, since unregistering happens only in onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
        if (!GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
    }

    @Override
    public void onResume() {
        super.onResume();
    }
   @Override
   public void onDestroy() {
       super.onDestroy();
       // Pairs with the registration in onStart, so events stop reaching a destroyed fragment.
       GlobalBus.getBus().unregister(this);
    }

    public void showMessage(String message) {

    }
    /**
     * start=true shows and plays the loader. start=false hides it, cancels the animation and ends
     * the swipe spinner.
     */
    @Override
    public void showLoadingLottie(boolean start) {
        if(start){
        animationViewLoader.setVisibility(View.VISIBLE);
        animationViewLoader.playAnimation();
        }else{
        animationViewLoader.setVisibility(View.GONE);
        animationViewLoader.cancelAnimation();
        // a load that ended, even in failure, also ends a pull-to-refresh
        swipeRefreshStatus(false);
        }
    }
    public void setupRecylcerView() {
       notificationFeedAdapter = new NotificationFeedAdapter(getActivity(),this);
       recyclerview.setAdapter(notificationFeedAdapter);
       // A span count of 1 with vertical orientation makes this staggered grid behave as a plain
       // vertical list.
       StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
       recyclerview.setLayoutManager(mLayoutManager);
       recyclerview.setNestedScrollingEnabled(true);
    }
    /**
     * The loader flag is passed straight to showLoadingLottie. With false, any visible loader or
     * refresh spinner is therefore cleared before the request is sent.
     */
    public void getNotificationListFromServer(boolean progress_shown) {
        showLoadingLottie(progress_shown);
        presenter.getNotificationFromServer(getUserId(),getLanguagApp());
    }
    /**
     * Builds at most two section objects, in the fixed order today then earlier, and leaves out a
     * group with no items. For example, 3 today and 0 earlier items give a list holding one
     * "today" section. The list is handed to the adapter, then the spinner is stopped, the empty
     * view is attached and the new-notification flag is checked.
     */
    @Override
    public void addNotificationItem(ResponsNotificationModel responsNotificationModel) {
       List<Object> list = new ArrayList<>();
       // Both getToday and getEarlier must return non-null lists, because size() is called on
       // each.
       if(responsNotificationModel.getToday().size()>0){
           NotificationObject notificationObject = new NotificationObject();
           notificationObject.setList(responsNotificationModel.getToday());
           notificationObject.setKey("today");
           list.add(notificationObject);
       }
        if(responsNotificationModel.getEarlier().size()>0) {
            NotificationObject notificationObject = new NotificationObject();
            notificationObject.setList(responsNotificationModel.getEarlier());
            notificationObject.setKey("earlier");
            list.add(notificationObject);
        }
       notificationFeedAdapter.addObject(list);
       swipeRefreshStatus(false);
        // The empty view is looked up in the host activity's view tree, not in this fragment's
        // root view.
        View emptyView = getActivity().findViewById(R.id.list_empty);
       recyclerview.setEmptyView(emptyView);
       updateHasNewNotificationIconOnBottomNavigation();
    }

    /**
     * The refresh spinner is tinted with the accent colour.
     */
    public void swipeRefreshLayoutInit() {
        swipe_refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                   // Pull-to-refresh reloads without the loader; the spinner is cleared when
                   // addNotificationItem runs, or in showLoadingLottie when the load fails.
                   presenter.getNotificationFromServer(getUserId(),getLanguagApp());
            }
        });
        swipe_refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
    }
    public void swipeRefreshStatus(boolean start) {
        swipe_refreshLayout.setRefreshing(start);
    }
    /**
     * Reads the language stored under the settings key and falls back to "en" when nothing is
     * saved.
     */
    public String getLanguagApp() {
        return AppSharedPref.getAppSharedPrefInstance(getActivity()).getString("pref_settings_language_key", "en");
    }

    /**
     * Does nothing when there is no network. Otherwise type_id must parse as an integer, and a
     * non-numeric value throws NumberFormatException. Types 1 to 4 each mark the notification read
     * with the flag true. Type 1 does only that, while types 2, 3 and 4 also open a popup, a link
     * or a detail screen. Any other type does nothing.
     */
    @Override
    public void onClickNotification(NotificationModel notificationModel) {
        if(!TordavexApplication.hasNetwork()){
        showMessage(getString(R.string.str_check_network));
        return;
        }
        switch (Integer.parseInt(notificationModel.getType_id())){
            case 1:
                presenter.readNotification(notificationModel,notificationModel.getId(),notificationModel.isIs_global_notification(),true,getUserId());
                break;
            case 2:
                presenter.readNotification(notificationModel,notificationModel.getId(),notificationModel.isIs_global_notification(),true,getUserId());
                // The popup shows the notification's header image and text, and its close icon
                // just dismisses the dialog.
                TordavexPopup.Builder builder = new TordavexPopup.Builder(getActivity())
                        .setStyle(Style.HEADER_WITH_CLOSE_ICONE)
                        .setHeaderImage(notificationModel.getPopup_img_url())
                        .setDescription(notificationModel.getPopup_text())
                        .onCloseButton(new TordavexPopUpListener.CloseButtonCallback() {
                            @Override
                            public void onCloseButton(MaterialDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                builder.show();
                break;
            case 3:
                presenter.readNotification(notificationModel,notificationModel.getId(),notificationModel.isIs_global_notification(),true,getUserId());
                // A null link leaves only the read-marking, with no browser opened.
                if(notificationModel.getLink_url()!=null) {
                 startActivity(BrowserSupportMethod.getBrowserIntent(notificationModel.getLink_url()));
                }
                break;
            case 4:
                presenter.readNotification(notificationModel,notificationModel.getId(),notificationModel.isIs_global_notification(),true,getUserId());
                 // getDc_type_id must be non-null. Values "1" and "6" open QuranDetailsActivity,
                 // and "2", "3" and "4" open ForYouPostDetailsActivity. Any other value opens
                 // nothing.
                 if(notificationModel.getDc_type_id().equals("1")){
                    ForYouItemModel itemModel =new ForYouItemModel();
                    itemModel.setDc_id(notificationModel.getItem_id());
                    itemModel.setType_id(notificationModel.getDc_type_id());
                    // The detail screen gets a minimal item carrying only its id, its type and a
                    // like count of "0". It is sent as a one-element Parcelable list under the
                    // shared intent key.
                    itemModel.setAll_likes("0");
                    ArrayList<Parcelable> arrayList =new ArrayList<>();
                    arrayList.add(itemModel);
                    Intent intent = new Intent(getActivity(),QuranDetailsActivity.class);
                    intent.putParcelableArrayListExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY",arrayList);
                    startActivity(intent);
                }else if(notificationModel.getDc_type_id().equals("6")) {
                    ForYouItemModel itemModel =new ForYouItemModel();
                    itemModel.setDc_id(notificationModel.getItem_id());
                    itemModel.setType_id(notificationModel.getDc_type_id());
                    itemModel.setAll_likes("0");
                    ArrayList<Parcelable> arrayList =new ArrayList<>();
                    arrayList.add(itemModel);
                    Intent intent = new Intent(getActivity(),QuranDetailsActivity.class);
                    intent.putParcelableArrayListExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY",arrayList);
                    startActivity(intent);
                }else if(notificationModel.getDc_type_id().equals("2")||notificationModel.getDc_type_id().equals("3")||notificationModel.getDc_type_id().equals("4")) {
                    ForYouItemModel itemModel =new ForYouItemModel();
                    itemModel.setDc_id(notificationModel.getItem_id());
                    itemModel.setType_id(notificationModel.getDc_type_id());
                    itemModel.setAll_likes("0");
                    ArrayList<Parcelable> arrayList =new ArrayList<>();
                    arrayList.add(itemModel);
                    Intent intent = new Intent(getActivity(),ForYouPostDetailsActivity.class);
                    intent.putParcelableArrayListExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY",arrayList);
                    startActivity(intent);
               }
                break;

        }
    }
    @Override
    public void notificationIsRead( NotificationModel notificationModel) {
        // The adapter receives the model that was read so it can refresh that entry.
        notificationFeedAdapter.updateList(notificationModel);
    }

    /**
     * Posts an event with id 4444 and action 1 only when the stored flag is true. When the flag is
     * false or missing, nothing is posted. The flag itself is not changed here.
     */
    public void updateHasNewNotificationIconOnBottomNavigation(){
        if(AppSharedPref.getAppSharedPrefInstance(getActivity()).getBoolean("io.tordavexHAS_NEW_NOTIFICAGTION_SHARED_KEY",false)){
        EventBusEvent event = new EventBusEvent();
        event.setId(4444);
        event.setAction_id(1);
        GlobalBus.getBus().post(event);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Because the parameter is Object, this subscriber receives every event posted on the bus, and
     * it runs on the main thread. Only an EventBusEvent with id 72737327 clears the adapter. Any
     * exception thrown while clearing is caught and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeForYouItemModel(Object event) {
       try{
        if (event instanceof EventBusEvent && (((EventBusEvent) event).getId() == 72737327)){
       notificationFeedAdapter.clearList();
            }
           }catch (Exception e){
           e.getMessage();
       }
    }
}
