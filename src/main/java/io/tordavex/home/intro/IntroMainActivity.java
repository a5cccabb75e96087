/*
 * Four-page onboarding pager: home, language, location and daily content. On creation it binds
 * views and builds the pager, then asks the server for a temporary user id if the session has
 * none. It also deletes all objects of every class in the default Realm. Next advances one page;
 * on the last page it writes default prayer notification rows and adhan defaults, then opens
 * MainActivity. Skip opens MainActivity directly. EventBusHolder's bus carries map events. Key 111
 * set to true, which the location page posts after a city is picked, advances the pager. The
 * language key refreshes the button texts.
 */
package io.tordavex.home.intro;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rd.PageIndicatorView;
import com.rd.animation.AnimationType;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.tordavex.R;
import io.tordavex.MainActivity;
import io.tordavex.foryou.foryouandprayertimes.prayertimes.model.AdhansModel;
import io.tordavex.home.intro.fragment.FragmentLanguagetntro;
import io.tordavex.util.AppConstants;
import io.tordavex.util.LanguageHelper;
import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.ApiClient;
import unnamed.EventBusHolder;
import unnamed.SavedPagerAdapter;
import unnamed.UserResponse;
import unnamed.UserSession;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntroMainActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.flexibleIndicator)
    PageIndicatorView flexibleIndicator;

    @BindView(R.id.btn_next)
    Button btn_next;

    @BindView(R.id.btn_skip)
    Button btn_skip;

    @BindView(R.id.relativlayout_intro)
    RelativeLayout relativlayout_intro;

    SavedPagerAdapter viewPagerAdapter;
    /**
     * Reused by onCreate and by every addDefaultValueToNotification call, each of which reassigns
     * it.
     */
    private Realm realm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_main);
        ButterKnife.bind(this);

        whiteNotificationStatusBar(relativlayout_intro);

        setItemOnViewPager();

        if (!UserSession.getInstance(this).hasUserId())
            getTempUserId();

        // Every model class listed in the default Realm's configuration is emptied inside one
        // transaction, so onboarding starts from an empty database; failures are swallowed.
        try {

            realm=Realm.getDefaultInstance();
            realm.beginTransaction();

            RealmConfiguration config = realm.getConfiguration();
            for(Class c : config.getRealmObjectClasses())
            {
                realm.delete(c);
            }


            realm.commitTransaction();
        }catch (Exception e){
            e.getMessage();
        }
    }





    /**
     * Page order matters: index 3, the daily content page, is what onPageScrolled tests and what
     * setOnclick_btnNext reaches as count minus one.
     */
    public void setItemOnViewPager() {
        flexibleIndicator.destroyDrawingCache();
        viewPagerAdapter = new SavedPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new FragmentHomeIntro(), "");
        viewPagerAdapter.addFragment(new FragmentLanguagetntro(), "");
        viewPagerAdapter.addFragment(FragmentLocationIntro.newInstance(), "");
        viewPagerAdapter.addFragment(FragmentDailyContentntro.newInstance(), "");


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // onPageScrolled fires repeatedly while a page moves, with position being the
                // leftmost visible page. At index 3 the next button reads "start"; both branches
                // hide skip.
                if(position==3) {

                    btn_next.setText(getString(R.string.start));
                    btn_skip.setVisibility(View.GONE);
                }else{

                    btn_next.setText(LanguageHelper.getLocaleStringResource(R.string.next, getApplicationContext()));
                    btn_skip.setVisibility(View.GONE);
                }




            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPagerAdapter.notifyDataSetChanged();

        viewPager.setAdapter(viewPagerAdapter);

        // releaseViewPager detaches any earlier pager before setViewPager attaches this one, and
        // onPageSelected(0) marks the first dot.
        flexibleIndicator.releaseViewPager();
        flexibleIndicator.setSelectedColor(Color.parseColor("#9274f8"));
        flexibleIndicator.setUnselectedColor(getResources().getColor(R.color.colorGray));
        flexibleIndicator.setAnimationType(AnimationType.WORM);
        flexibleIndicator.setViewPager(viewPager);
        flexibleIndicator.onPageSelected(0);
        flexibleIndicator.setStrokeWidth(2f);
        flexibleIndicator.setRadius(13f);
    }


    public void updateViewWithSelectedLanguage() {


        btn_next.setText(LanguageHelper.getLocaleStringResource(R.string.next, getApplicationContext()));
        btn_skip.setText(LanguageHelper.getLocaleStringResource(R.string.skip, getApplicationContext()));


    }


    /**
     * Both first-open flags are cleared before MainActivity starts. finish removes this activity,
     * so back from MainActivity does not return here.
     */
    public void openMainActivity() {
        AppSharedPref.getAppSharedPrefInstance(getApplicationContext()).
                putBoolean("io.tordavexFIRST_TIME_OPEN_APP_SHARED_KEY", false);

        AppSharedPref.getAppSharedPrefInstance(getApplicationContext()).
                putBoolean("io.tordavexFIRST_TIME_OPEN_APP_3_SHARED_KEY", false);

        final Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
        finish();



    }

    @OnClick(R.id.btn_next)
    public void setOnclick_btnNext() {

        // With four pages, this is true when the current item is 3. setupView then starts
        // MainActivity and finishes this activity.
        if ((viewPager.getAdapter().getCount() - 1) == viewPager.getCurrentItem()) { //if it reaches the last view pager

            setupView();

        }

        flexibleIndicator.destroyDrawingCache();
        // On the last page this asks for index 4; ViewPager clamps setCurrentItem to the last
        // page.
        flexibleIndicator.onPageSelected(viewPager.getCurrentItem() + 1);
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

    }

    @OnClick(R.id.btn_skip)
    public void setOnClick_btnskip() {
        openMainActivity();
    }

    /**
     * Six consecutive prayer ids are written in separate transactions before the adhan defaults
     * and the switch to MainActivity.
     */
    public void setupView() {
        addDefaultValueToNotification(14355);
        addDefaultValueToNotification(14356);
        addDefaultValueToNotification(14357);
        addDefaultValueToNotification(14358);
        addDefaultValueToNotification(14359);
        addDefaultValueToNotification(14360);

        AdhansModel.addDefaultValueToAdhan(this);
        openMainActivity();
    }

    /**
     * Id 14356 gets adhan 1, notifications off and status 1; every other id gets adhan 3,
     * notifications on and status 3. Each call opens its own default Realm instance and closes it
     * after committing; exceptions are swallowed.
     */
    public void addDefaultValueToNotification(int prayer_id) {

        try {

            realm=Realm.getDefaultInstance();
            realm.beginTransaction();
            PrayerNotificationData prayerNotificationData = new PrayerNotificationData();
            prayerNotificationData.setPrayer_id(prayer_id);

            if (prayer_id == 14356) {
                prayerNotificationData.setAdhan_id(1);
                prayerNotificationData.setNotificationEnable(false);
                prayerNotificationData.setPrayer_notification_status(1);
            } else {
                prayerNotificationData.setAdhan_id(3);
                prayerNotificationData.setNotificationEnable(true);
                prayerNotificationData.setPrayer_notification_status(3);
            }

            realm.insertOrUpdate(prayerNotificationData);
            realm.commitTransaction();
            realm.close();

        }catch (Exception e){
            e.getMessage();
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBusHolder.getBus().isRegistered(this))
            EventBusHolder.getBus().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHolder.getBus().unregister(this);
    }

    /**
     * Key 111 is null-checked first, so a map without it skips the page advance. The language key
     * is unboxed directly. For example, {111: true} advances the page, then the missing language
     * key throws and is swallowed by the catch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeForYouItemModel(HashMap<Integer, Boolean> isUserChnageLocation) {
        try {

            if (isUserChnageLocation.get(111)!=null)
                if (isUserChnageLocation.get(111)==true)
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

            if (isUserChnageLocation.get(AppConstants.UPDATE_VIEW_WITH_SELECTED_LANGUAGE))
                updateViewWithSelectedLanguage();
        }catch (Exception e){
            e.getMessage();
        }

    }


    /**
     * The OnSubscribe body runs once on subscribe and only enqueues the request; Retrofit's
     * callback stores the id later, on its callback thread. The subscriber never receives a value
     * or a completion.
     */
    public void getTempUserId() {

        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {

                Realm.getDefaultInstance();

                Call<UserResponse> call;

                // The generate-user-id request is sent with a null argument.
                call = ApiClient.getApiClientInstance().getApiService().getGenerateUserIdModel(null);

                call.enqueue(new retrofit2.Callback<UserResponse>() {
                    @Override
                    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                        UserResponse temporalyModel = response.body();
                        if (temporalyModel == null)
                            return;

                        // Only the user id is stored; a null body is ignored, null data throws
                        // inside the callback, and failures are dropped.
                        AppSharedPref.getAppSharedPrefInstance(getApplicationContext()).
                                putString("io.tordavexUSER_ID_SHARED_PREF_KEY", temporalyModel.getData().getUser_id());

                    }

                    @Override
                    public void onFailure(Call<UserResponse> call, Throwable t) {

                    }
                });
            }

        })
                .observeOn(Schedulers.newThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

}
