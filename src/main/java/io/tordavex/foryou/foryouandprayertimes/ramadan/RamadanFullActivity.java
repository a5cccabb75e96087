/*
 * Shows one Ramadan day's entry full screen. The entry arrives as a parcelable intent extra, and
 * setupView fills the text, the view count, the slideshow, the fasting icon and the Fajr/Maghrib
 * panel from it. A RamadanPresenterImpl, built with this activity as its RamadanView, does the
 * data work and calls back through showMessage, showProgress, shareItem and disableFastingButton.
 * Click handlers wired by RamadanFullActivity_ViewBinding drive the Arabic toggle, sharing and the
 * fasting action. Pressing back posts the updated model on the event bus and then finishes.
 * Full-screen flags are set on create and cleared on stop, destroy and back.
 */
package io.tordavex.foryou.foryouandprayertimes.ramadan;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import io.tordavex.foryou.customview.CountDownTimerViewRamadan;
import io.tordavex.ummahcore.InternetConnectivityReceiver;
import io.tordavex.ummahcore.foryou.custumview.CircularImageView;
import io.tordavex.ummahcore.foryou.custumview.kenburnsview.KenBurnsView;
import io.tordavex.ummahcore.foryou.custumview.kenburnsview.LoopViewPager;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

import io.tordavex.base.EventBusModel;
import io.tordavex.util.DateTimeSupportMethod;
import unnamed.EventBusHolder;
import io.tordavex.foryou.ramadan.RamadanModel;
import unnamed.LocaleContextWrapper;
import io.tordavex.foryou.prayertimes.util.PrayerTimesEnum;
import unnamed.RamadanPresenter;
import unnamed.RamadanPresenterImpl;
import unnamed.RamadanTimeCalculator;
import unnamed.RamadanView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.tordavex.R;

public class RamadanFullActivity extends io.tordavex.ummahcore.base.BaseActivity implements RamadanView {

    public static final String TAG = RamadanFullActivity.class.getSimpleName();

    public CountDownTimerViewRamadan textview_countdown_ramadan_time;

    public CircularImageView circularImageProgressDetailsFajr;

    public CircularImageView circular_image_progress_details_maghrib;

    public ImageView imageViewFajr;

    public TextView textviewFajr;

    public ImageView imageViewMaghrib;

    public TextView textviewMaghrib;

    public TextView textviewLeftUntelDetails;

    public TextView textViewBodyRamadanValue;

    public TextView textViewBodyRamadanArabicValue;

    public RelativeLayout mainContent;

    public KenBurnsView kenBurnsView;

    public TextView textView_show_arabic;

    public TextView textview_number_views;

    public LinearLayout linearLayout_share;

    public LinearLayout linearLayout_fasting;

    public ProgressBar progressBar;

    public CardView card_view_show_hidden;

    public ImageView imageView_icon_fasting;

    public RelativeLayout relativlayout_countdown_ramadan;


    public RxPermissions rxPermissions;

    /**
     * Holds the action the next Arabic-toggle click will take: true shows the Arabic text and
     * false hides it. showArabic flips it on each call.
     */
    public boolean status_show_arabic = true;

    /**
     * Day entry read from the intent. setupView and most handlers read it, and the fasting and
     * back handlers also change it in place.
     */
    public RamadanModel ramadanModel;

    /**
     * Created in setupView, so it stays null when the intent carries no model.
     */
    public RamadanPresenter presenter;
    /**
     * Built in setupView. showProgress uses it directly, so it must exist before any presenter
     * callback or click handler shows progress.
     */
    public ProgressDialog progress;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleContextWrapper so resources resolve through it before
        // any layout is inflated.
        super.attachBaseContext(LocaleContextWrapper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes full screen before the content is set. The flag is reversed in onStop, onDestroy
        // and onBackPressed.
        setScreenMode(true);
        setContentView(R.layout.activity_ramadan_full);

        // Binding must come before every view access below, including setShowSec on the next
        // lines, because all view fields are null until then.
        ButterKnife.bind(this);

        overridePendingTransitionEnterBottomToTop();
        textview_countdown_ramadan_time.setShowSec(true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // The key must match the one used by whatever starts this activity. If the extra is
            // missing or null, setupView is skipped, which leaves the screen unfilled and
            // presenter and progress null.
            ramadanModel = extras.getParcelable("io.tordavex.ACTIVITY_INTENT_DATA_KEY");
            if (ramadanModel != null) {
                setupView();
            }


        }

        // Created outside setupView, so a permission requester exists even when no model arrived.
        rxPermissions = new RxPermissions(this);
    }

    /**
     * Order matters here. The presenter is created first because getFajrandMaghribData asks it for
     * prayer times, and the progress dialog is built before countView so it is ready for
     * callbacks.
     */
    public void setupView() {
        //get presenter
        presenter = new RamadanPresenterImpl(this, this);

        addMainBackground();

        initializeKenBurnsView();

        // The year comes from DateTimeSupportMethod.getYear(). Month and day are read from the
        // DateTime that getDateTimeFromDayOfYear returns for the model's day, and each is passed
        // on as a string.
        getFajrandMaghribData(DateTimeSupportMethod.getYear(),
                String.valueOf(DateTimeSupportMethod.getDateTimeFromDayOfYear(ramadanModel.getDay()).getMonthOfYear()),
                String.valueOf(DateTimeSupportMethod.getDateTimeFromDayOfYear(ramadanModel.getDay()).getDayOfMonth())
        );


        showNumberOfViews();
        addMainDescription();

        // An already-engaged day shows the checked icon and disables it. Otherwise the unchecked
        // icon stays enabled and setONclick_fab_fasting handles the tap.
        if (ramadanModel.getUser_engaged()) {
            imageView_icon_fasting.setImageResource(R.drawable.ic_ramadan_check_circle);
            imageView_icon_fasting.setEnabled(false);
        } else {
            imageView_icon_fasting.setImageResource(R.drawable.ic_ramadan_unchechk_circle);
        }

        progress = new ProgressDialog(this);
        progress.setMessage(getString(R.string.please_wiat));// Setting Message
        progress.setIndeterminate(true);

        // Reports this view to the presenter with the user id and entry id. The count shown by
        // showNumberOfViews above comes from the model as it arrived.
        presenter.countView(getUserId_2(), ramadanModel.getRamadan_id());
    }

    public void addMainBackground() {
    }

    public void initializeKenBurnsView() {
        kenBurnsView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Images swap every 12 seconds with a 750 ms fade. The list holds only the model's single
        // image URL.
        kenBurnsView.setSwapMs(12000);
        kenBurnsView.setFadeInOutMs(750);


        ArrayList<String> urlS = new ArrayList<>();
        urlS.add(ramadanModel.getImage_url());
        kenBurnsView.loadStrings(urlS);


        // The listener is created but never attached to a pager.
        LoopViewPager.PagerPageListener pageListener = new LoopViewPager.PagerPageListener() {
            @Override
            public View OnInstantiateItem(int p0) {
                TextView view = new TextView(getApplicationContext());
                view.setText(String.valueOf(p0));
                return view;
            }

            @Override
            public void onPageScroll(int p0, float p1, int p2) {

            }

            @Override
            public void onPageScrollChanged(int p0) {

            }

            @Override
            public void onPageSelected(int p0) {
                kenBurnsView.forceSelected(p0);

            }
        };
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_foryou_post_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed without any action, and every other item goes to the base
        // class.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setScreenMode(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping restores the normal window mode so the screen is not left in full-screen mode.
        setScreenMode(false);
    }


    @Override
    public void onBackPressed() {
        // The base call starts finishing the activity, but the statements below still run within
        // this call.
        super.onBackPressed();

        setScreenMode(false);


        overridePendingTransitionExitTopToBottom();

        // Only when online is the local view count raised by one and the model posted with event
        // id 234 for a bus subscriber. Offline, nothing is posted and the count is left as it was.
        if (InternetConnectivityReceiver.isConnected(this)) {
            //on close post bus event for update in background
            EventBusModel busEventObj = new EventBusModel();
            ramadanModel.setTotal_views(ramadanModel.getTotal_views() + 1);

            busEventObj.setEvent_id(234);
            busEventObj.setObjects(ramadanModel);
            EventBusHolder
                    .getBus()
                    .post(busEventObj);
        }


        finish();
    }

    /**
     * Each mode adds its own flag and clears the opposite one, so this method never leaves both
     * flags set.
     */
    public final void setScreenMode(boolean isFullScreen) {
        if (isFullScreen) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


    public void addMainDescription() {
        textViewBodyRamadanValue.setText(ramadanModel.getText());
        textViewBodyRamadanArabicValue.setText(ramadanModel.getText_ar());
    }

    public void showNumberOfViews() {
        textview_number_views.setText(String.valueOf(ramadanModel.getTotal_views()));
    }


    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(boolean active) {

        // Called with true by the share and fasting handlers before they hand work to the
        // presenter, and with false by shareItem once the share intent is ready.
        if (active) {
            progress.show();
        } else {

            progress.cancel();
            progress.dismiss();
        }
    }

    @Override
    public void shareItem(Intent intent) {
        // A zero-delay post runs the re-show after the work already queued on the view's thread.
        // It undoes the hide done in setOnClikc_fab_share before the presenter was handed
        // mainContent. Progress is then closed and a chooser titled Share opens.
        card_view_show_hidden.postDelayed(new Runnable() {
            @Override
            public void run() {
                card_view_show_hidden.setVisibility(View.VISIBLE);
            }
        }, 0);


        showProgress(false);
        startActivity(Intent.createChooser(intent, "Share"));
    }


    public void getFajrandMaghribData(String year, String month, String day) {
        // Any exception is caught here, so a failure partway leaves whichever views were already
        // updated as they are.
        try {
            DateTime dateTimeNow = new DateTime();
            PrayerTimesData prayerTimesData = presenter.getPrayerTimesForSelectedDate(year, month, day);
            RamadanTimeCalculator ramadanTimeCalculator = new RamadanTimeCalculator(prayerTimesData, this);


            // There are three outcomes. If the calculator's target time still lies after the
            // instant taken at the start, the progress icons, countdown and label come from the
            // calculator. If data exists but that time has passed or is null, both circles are
            // marked and the countdown field shows the day number at size 30. If there is no
            // prayer data, the day number shows with both circles white.
            if (prayerTimesData != null) {

                textviewFajr.setText(prayerTimesData.getFajr());
                textviewMaghrib.setText(prayerTimesData.getMaghrib());

                if (ramadanTimeCalculator.getDateTimeForRamadan() != null && ramadanTimeCalculator.getDateTimeForRamadan().isAfter(dateTimeNow)) {

                    updateProgresLine(ramadanTimeCalculator.getPrayerTimesEnumForRamadan());
                    updateCountdownNextPrayer(ramadanTimeCalculator.getDateTimeForRamadan());
                    textviewLeftUntelDetails.setText(ramadanTimeCalculator.getPrayerTimesNameForRamadan());

                } else {
                    // Update Progress
                    textview_countdown_ramadan_time.setTextSize(30);
                    textview_countdown_ramadan_time.setText(getString(R.string.day) + " " + ramadanModel.getDay_of_ramadan());
                    circularImageProgressDetailsFajr.setBackgroundResource(R.drawable.checkbox_marked_circle);
                    circular_image_progress_details_maghrib.setBackgroundResource(R.drawable.checkbox_marked_circle);
                }
            } else {
                // Update Progress
                textview_countdown_ramadan_time.setTextSize(30);
                textview_countdown_ramadan_time.setText(getString(R.string.day) + " " + ramadanModel.getDay_of_ramadan());
                circularImageProgressDetailsFajr.setBackgroundResource(R.drawable.checkbox_white_circle);
                circular_image_progress_details_maghrib.setBackgroundResource(R.drawable.checkbox_white_circle);
            }

        } catch (Exception ex) {
            ex.getMessage();
        }

    }


    /**
     * Update Prayer approching.
     */
    public void updateProgresLine(PrayerTimesEnum prayerTimeName) {
        // If Fajr is next, Fajr gets the white circle and Maghrib the outline. If Maghrib is next,
        // Fajr is shown as done. Any other value leaves both icons unchanged.
        if (prayerTimeName == PrayerTimesEnum.FAJR) {
            circularImageProgressDetailsFajr.setBackgroundResource(R.drawable.checkbox_white_circle);
            circular_image_progress_details_maghrib.setBackgroundResource(R.drawable.circle_outline);
        } else if (prayerTimeName == PrayerTimesEnum.MAGRIB) {
            circularImageProgressDetailsFajr.setBackgroundResource(R.drawable.checkbox_marked_circle);
            circular_image_progress_details_maghrib.setBackgroundResource(R.drawable.circle_outline);
        } else {
            return;
        }
    }

    /**
     * Update Countdown timer.
     */
    public void updateCountdownNextPrayer(DateTime prayerDateTimeEnum) {
        BaseDateTime dateTimeNow = DateTime.now();
        // The remaining time is the target minus now, in milliseconds. For example, a target of
        // 18:30 with now at 18:00 gives 1,800,000. The caller only passes times after its own
        // earlier "now".
        long millis = prayerDateTimeEnum.getMillis() - dateTimeNow.getMillis();
        textview_countdown_ramadan_time.setTime(millis);
        textview_countdown_ramadan_time.startCountDown();
    }


    @Override
    public void disableFastingButton(boolean user_engaged) {
        // Sets the checked icon whatever the flag holds. Unlike setupView, it does not disable the
        // icon.
        imageView_icon_fasting.setImageResource(R.drawable.ic_ramadan_check_circle);
    }


    public void setOnClick_btn_show_arabic() {
        showArabic(status_show_arabic);
    }

    public void showArabic(boolean status) {
        // Example: the flag starts true, so the first click shows the Arabic text, sets the flag
        // to false and relabels the control to hide. The next click reverses all three.
        if (status) {
            textViewBodyRamadanArabicValue.setVisibility(View.VISIBLE);
            status_show_arabic = false;
            textView_show_arabic.setText(getString(R.string.hide_arabic));
        } else {
            textViewBodyRamadanArabicValue.setVisibility(View.GONE);
            status_show_arabic = true;
            textView_show_arabic.setText(getString(R.string.show_arabic));
        }
    }

    public void setOnClikc_fab_share() {

        // The card is hidden before the permission request and shown again in shareItem. The
        // presenter is asked for the share intent only when both storage permissions are granted.
        card_view_show_hidden.setVisibility(View.GONE);

        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // All requested permissions are granted
                        showProgress(true);
                        presenter.getShareIntent(mainContent, ramadanModel.getDay_of_ramadan());
                    }
                });

    }

    public void setONclick_fab_fasting() {

        // The model is marked engaged as soon as the request is sent, not when the presenter
        // answers, so later taps do nothing. onBackPressed may later post this changed model.
        if (!ramadanModel.getUser_engaged()) {
            showProgress(true);
            presenter.ramadanEngage(getUserId_2(), ramadanModel.getRamadan_id());
            ramadanModel.setUser_engaged(true);

        }
    }


}
