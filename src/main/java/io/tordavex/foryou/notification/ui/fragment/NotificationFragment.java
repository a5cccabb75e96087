/*
 * Shows the user's notifications in a single-column list and reacts to taps on them. The list is
 * loaded through a presenter that reports back through the view contract. onCreateView binds the
 * views, then setupView creates the presenter, starts a fetch with the loader animation, and wires
 * the adapter and pull-to-refresh. Results arrive in addNotificationItem, which groups them into
 * "today" and "earlier" sections. A tap comes back through onClickNotification, which marks the
 * item read and opens a dialog, the browser, a detail screen or a product screen depending on its
 * type. From onStart to onDestroy the fragment listens on a shared event bus for a reload event,
 * and it posts an event when it clears a stored new-notification flag.
 */
package io.tordavex.foryou.notification.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import io.tordavex.foryou.foryouandprayertimes.ui.activity.ForYouPostDetailsActivity;
import io.tordavex.foryou.notification.ui.adapter.NotificationFeedAdapter;
import io.tordavex.foryou.quran.ui.activity.QuranDetailsActivity;
import io.tordavex.ummahcore.InternetConnectivityReceiver;
import io.tordavex.ummahcore.ui.recyclerview.TordavexRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.BaseFragment;
import io.tordavex.util.BrowserSupportMethod;
import io.tordavex.base.EventBusEvent;
import unnamed.DialogBuilder;
import unnamed.DialogCloseListener;
import unnamed.DialogStyle;
import unnamed.EventBusHolder;
import org.greenrobot.eventbus.Subscribe;
import io.tordavex.foryou.model.ForYouItemModel;
import unnamed.IntentFactory;
import unnamed.ProductDetailsScreen;
import io.tordavex.notification.presenter.NotificationContract;
import io.tordavex.notification.presenter.NotificationListener;
import io.tordavex.notification.model.NotificationObject;
import io.tordavex.notification.model.NotificationModel;
import io.tordavex.notification.model.ResponsNotificationModel;
import unnamed.NotificationPresenter;
import io.tordavex.R;

/**
 * A simple { @link Fragment} subclass.
 */
public class NotificationFragment extends BaseFragment implements NotificationContract.View ,NotificationListener {


    /**
     * These view fields are filled by ButterKnife.bind in onCreateView through
     * NotificationFragment_ViewBinding, so they are null until the view is inflated.
     */
    public AppBarLayout appbarForyou;
    public TordavexRecyclerView recyclerview;
    /**
     * Created in setupRecylcerView; addNotificationItem, notificationIsRead and the bus handler
     * all write into it.
     */
    public NotificationFeedAdapter notificationFeedAdapter;
    /**
     * A new presenter is built each time the view is created, with this fragment passed in as its
     * view.
     */
    public NotificationPresenter presenter;
    public SwipeRefreshLayout swipe_refreshLayout;


    public LottieAnimationView animationViewLoader;
    /**
     * Stays false until the menu first becomes visible, so only that first visible fetch shows the
     * loader animation and later ones reload quietly.
     */
    public boolean mUserVisibleHint =false;
    public RelativeLayout relativlayoutMainList;

    public CoordinatorLayout detailContent;


    public static final String TAG = NotificationFragment.class.getSimpleName();

    /**
     * MainActivity creates the tab through {@code NotificationFragment.Companion.newInstance()}.
     */
    public static final Companion Companion = new Companion();

    /**
     * newInstance takes no arguments and puts nothing in the fragment's arguments bundle.
     */
    public static final class Companion {
        public NotificationFragment newInstance() {
            return new NotificationFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        View m=inflater.inflate(R.layout.fragment_notification, container, false);
        // Binding must come before setupView, which uses recyclerview, swipe_refreshLayout and
        // animationViewLoader right away.
        ButterKnife.bind(this,m);
        setupView();
        return m;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus stays registered from onStart until here, through onStop as well, so reload
        // events posted while the fragment is stopped are still handled.
        EventBusHolder.getBus().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fetch still running stops here; onCreateView starts a new one with the new view.
        if (presenter != null)
            presenter.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps repeated onStart calls from registering twice, which EventBus rejects
        // with an exception.
        if(!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     *
     * get all notification
     */
    public void setupView() {

        presenter = new NotificationPresenter(getActivity(), this);
        showLoadingLottie(true);
        presenter.getNotificationFromServer(getUserId() ,getLanguagApp());
        setupRecylcerView();
        swipeRefreshLayoutInit();


    }

    /**
     * The flag only chooses the loader state. Passing false hides the loader, and through
     * showLoadingLottie it also stops any refresh spinner before the request goes out.
     */
    public void getNotificationListFromServer(boolean showLoadingLottie){
        showLoadingLottie(showLoadingLottie);
        presenter.getNotificationFromServer(getUserId() ,getLanguagApp());
    }
    public void  setupRecylcerView(){
        notificationFeedAdapter = new NotificationFeedAdapter(getActivity(),this);
        recyclerview.setAdapter(notificationFeedAdapter);
        // A span count of 1 lays the items out in a single vertical column.
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerview.setNestedScrollingEnabled(true);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);


            // Each time the tab becomes visible it fetches again. On the first time
            // mUserVisibleHint goes from false to true and the loader is shown; on every later
            // time it reloads without it. Becoming hidden does nothing.
            if (menuVisible) {
                if (mUserVisibleHint) {
                    getNotificationListFromServer( false);
                } else {
                    mUserVisibleHint = true;
                    getNotificationListFromServer(true);
                }
            }

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void addNotificationItem(ResponsNotificationModel notificationList) {
        // Builds at most two groups, "today" first and then "earlier", and skips an empty section.
        // For example, 3 today and 0 earlier gives one group keyed "today"; if both are empty the
        // adapter receives an empty list.
        List<Object> newsUnitList= new  ArrayList<>();
        if(notificationList.getToday().size()>0) {
            NotificationObject notificationGroup= new NotificationObject();
            notificationGroup.setList(notificationList.getToday());
            notificationGroup.setKey("today");
            newsUnitList.add(notificationGroup);
        }
        if(notificationList.getEarlier().size()>0) {
            NotificationObject notificationGroup= new NotificationObject();
            notificationGroup.setList(notificationList.getEarlier());
            notificationGroup.setKey("earlier");
            newsUnitList.add(notificationGroup);
        }
        notificationFeedAdapter.addObject(newsUnitList);
        swipeRefreshStatus(false);

        // The empty view is looked up in the host activity's layout, not in this fragment's view,
        // so the fragment must still be attached here.
        View emptyView = getActivity().findViewById(R.id.empty_view);
        recyclerview.setEmptyView(emptyView);
       updateHasNewNotificationIconOnBottomNavigation();

    }

    /**
     *  update the bottom navigationBar icon
     *  with check if there are any new notification
     */
    public void updateHasNewNotificationIconOnBottomNavigation() {
        // The flag is read and cleared in one step, so each time it is set the bus event is posted
        // once, and loads that find it false post nothing.
        if(AppSharedPref.getAppSharedPrefInstance().getBoolean("io.tordavexHAS_NEW_NOTIFICAGTION_SHARED_KEY",false)){
            AppSharedPref.getAppSharedPrefInstance().putBoolean("io.tordavexHAS_NEW_NOTIFICAGTION_SHARED_KEY",false);

            EventBusEvent busEvent = new EventBusEvent();
            // Id 4444 with action 4447 is the message listeners on the bus match on for the
            // navigation icon update.
            busEvent.setId(4444);
            busEvent.setAction_id(4447);
            EventBusHolder.getBus().post(busEvent);
        }

    }

    public void swipeRefreshLayoutInit() {
        swipe_refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads without the loader animation; the spinner is stopped in
                // addNotificationItem, or in showLoadingLottie when the load fails.
                presenter.getNotificationFromServer(getUserId(), getLanguagApp());

            }
        });
        swipe_refreshLayout.setColorSchemeColors(getResources().getColor(R.color.icon_color_coal));

    }

    public void swipeRefreshStatus(boolean status) {


        // true shows the refresh spinner; false stops it.
        swipe_refreshLayout.setRefreshing(status);

    }

    @Override
    public void showLoadingLottie(boolean status) {
        if(status) {
            animationViewLoader.setVisibility(View.VISIBLE);
            animationViewLoader.playAnimation();
        }else {
            animationViewLoader.setVisibility(View.GONE);
            animationViewLoader.cancelAnimation();
            // a load that ended, even in failure, also ends a pull-to-refresh
            swipeRefreshStatus(false);
        }

    }

    public String getLanguagApp(){
        // Falls back to "en" when no language has been saved. The value is sent with the user id
        // on every fetch.
        return AppSharedPref.getAppSharedPrefInstance().getString("pref_settings_language_key", "en");
    }

    @Override
    public void notificationIsRead(NotificationModel notificationItem) {
        notificationFeedAdapter.updateList(notificationItem);
    }



    /**
     * Because the parameter type is Object, this receives every event posted on the bus, on the
     * main thread. Only an EventBusEvent with id 72737327 acts: it empties the list and reloads
     * without the loader. Any exception thrown while handling the event is caught and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onChangeForYouItemModel(Object object)
    {
        try {
            if (object instanceof EventBusEvent) {
                if (((EventBusEvent) object).getId() == 72737327) {
                    //update nofitcaion model
                    notificationFeedAdapter.clearList();
                    getNotificationListFromServer(false);
                }

            }
        }catch (Exception e){
            e.getMessage();
        }


    }

    @Override
    public void onClickNotification(final NotificationModel notificationItem) {

        //Check internet connection
        if (!InternetConnectivityReceiver.isConnected(getActivity())) {
            showMessage(getString(R.string.check_internet_conection));
            return;
        }

        // type_id must be a decimal integer string, since parseInt throws otherwise. Types 1 to 4
        // mark the item read before acting, type 5 does not, and any other number does nothing.
        int notificationType = Integer.parseInt(notificationItem.getType_id());
        switch (notificationType){
            case 1:
                // Type 1 only marks the item read.
                presenter.readNotification(notificationItem,notificationItem.getId(),notificationItem.isIs_global_notification(), true,getUserId());
                break;
            case 2:

                presenter.readNotification(notificationItem,notificationItem.getId(),notificationItem.isIs_global_notification(), true,getUserId());

                //Popup Dialog
                DialogBuilder.Builder builder = new DialogBuilder.Builder(getActivity());
                builder.setStyle(DialogStyle.HEADER_WITH_CLOSE_ICONE);
                builder.setHeaderImage(notificationItem.getPopup_img_url());
                builder.setDescription(notificationItem.getPopup_text());
                builder .onCloseButton(new DialogCloseListener() {
                            @Override
                            public void onCloseButton(Dialog dialog) {
                                dialog.dismiss();

                            }
                        });
                builder.show();
                break;
            case 3:

                presenter.readNotification(notificationItem,notificationItem.getId(),notificationItem.isIs_global_notification(), true,getUserId());
                // Type 3 opens the link in a browser only when the item carries one; with no link
                // it is just marked read.
                if(notificationItem.getLink_url() != null) {
                    Intent i = BrowserSupportMethod.getBrowserIntent(notificationItem.getLink_url());
                    startActivity(i);
                }
                break;
            case 4:
                presenter.readNotification(notificationItem,notificationItem.getId(),notificationItem.isIs_global_notification(), true,getUserId());
                // Type 4 wraps the item in a one-element list with its content id, type id and
                // likes set to "0". Content type "1" or "6" opens QuranDetailsActivity and "2",
                // "3" or "4" opens ForYouPostDetailsActivity; any other type returns after the
                // item has been marked read. getDc_type_id must be non-null because equals is
                // called on it.
                List<ForYouItemModel> itemList = new ArrayList<>();
                Intent intent =null;
                if(notificationItem.getDc_type_id().equals("1")) {
                    //QUran
                  ForYouItemModel forYouItem=new ForYouItemModel();
                  forYouItem.setDc_id(notificationItem.getItem_id());
                  forYouItem.setType_id(notificationItem.getDc_type_id());
                  forYouItem.setAll_likes("0");
                    itemList.add(forYouItem);
                    intent = new Intent(getActivity(), QuranDetailsActivity.class);

                }else  if(notificationItem.getDc_type_id().equals("6")) {
                    //dua QUran
                    ForYouItemModel forYouItem=new ForYouItemModel();
                    forYouItem.setDc_id(notificationItem.getItem_id());
                    forYouItem.setType_id(notificationItem.getDc_type_id());
                    forYouItem.setAll_likes("0");
                    itemList.add(forYouItem);
                    intent = new Intent(getActivity(), QuranDetailsActivity.class);

                }else  if(notificationItem.getDc_type_id().equals("2")||
                        notificationItem.getDc_type_id().equals("3")||
                        notificationItem.getDc_type_id().equals("4")) {
                    ForYouItemModel forYouItem=new ForYouItemModel();
                    forYouItem.setDc_id(notificationItem.getItem_id());
                    forYouItem.setType_id(notificationItem.getDc_type_id());
                    forYouItem.setAll_likes("0");
                    itemList.add(forYouItem);
                    intent = new Intent(getActivity(), ForYouPostDetailsActivity.class);

                }else {
                    return;
                }
            // The cast holds because itemList was created as an ArrayList.
            intent.putParcelableArrayListExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY" ,
                    (ArrayList<ForYouItemModel>) itemList);
            startActivity(intent);

                break;
            case 5:
                // Type 5 opens the product screen, passing action_value converted to a string, and
                // starts it through the host activity.
                Intent i = IntentFactory.intentTo(ProductDetailsScreen.INSTANCE);
                i.putExtra("io.tordavexPRODUCT_ID_KEY", String.valueOf(notificationItem.getAction_value()));
                getActivity().startActivity(i);
                break;
        }

    }
}
