/*
 * Shows the adhan choices for one prayer and lets the user preview, download and select them, plus
 * set or cancel that prayer's alarm. The prayer's settings model arrives as a parcelable extra,
 * and onCreate builds the presenter and list only when extras exist. The presenter's adhan list
 * comes back through addAdhanDataToRecyclerView, and the AdhanListener and contract methods below
 * are the callbacks. Selecting an adhan sets isDatachange, which makes both home and back return
 * RESULT_OK to the caller. One MediaPlayer field holds the current local preview; it is replaced
 * on each preview, stopped on pause and released on destroy.
 */
package io.tordavex.foryou.prayertimes.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import io.tordavex.BaseActivity;
import io.tordavex.R;
import io.tordavex.foryou.prayertimes.AdhanHelper;
import io.tordavex.foryou.prayertimes.model.AdhansModel;
import io.tordavex.foryou.prayertimes.model.PrayertimesSettingsModel;
import io.tordavex.foryou.prayertimes.prayerlocalnotification.PrayerTimesAlarmHelper;
import io.tordavex.foryou.prayertimes.presenter.AdhanListener;
import io.tordavex.foryou.prayertimes.presenter.PrayersNotificationContract;
import io.tordavex.foryou.prayertimes.presenter.PrayersNotificationPresenter;
import io.tordavex.foryou.prayertimes.ui.adapters.PrayerTimesNotificationAdapter;
import io.tordavex.util.LocaleHelper;

import java.io.File;
import java.util.List;

public class PrayersNotificationActivity extends BaseActivity implements AdhanListener, PrayersNotificationContract.View {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.textview_preadhanreminder_value) TextView textviewPreadhanreminderValue;
    @BindView(R.id.textview_adhans) TextView textviewAdhans;
    @BindView(R.id.recyclerview_adhans) RecyclerView recyclerviewAdhans;

    private PrayersNotificationPresenter presenter;
    private PrayerTimesNotificationAdapter notificationAdapter;
    private PrayertimesSettingsModel prayertimesSettingsModel;
    /**
     * Set on the first selection and never cleared, so any selection during this screen's life
     * makes leaving return RESULT_OK.
     */
    private boolean isDatachange;
    /**
     * Preview player for a downloaded adhan; null before the first preview, after playback
     * completes and after onDestroy.
     */
    MediaPlayer mPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayers_notification);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        blackArrowBack();

        Bundle bundle = getIntent().getExtras();
        // Without extras the settings model stays null and setupView is skipped, so no presenter,
        // adapter or list is created.
        if (bundle != null) {

            // The key must match the one the launching screen uses to put the parcelable.
            prayertimesSettingsModel = bundle.getParcelable("io.tordavex.ACTIVITY_INTENT_DATA_KEY");
            setupView();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            // The result is set before finish so the caller sees RESULT_OK; without a change the
            // activity finishes with the default result.
            if (isDatachange) {

                Intent returnIntent = new Intent();
                setResult(RESULT_OK,returnIntent);
                finish();
            }
            else { finish(); }
        }

        // The home item is still passed on to the superclass after finish has been requested.
        return super.onOptionsItemSelected(item);
    }


    public void setupView() {

        // The title reads the settings model, so the model must already be set from the extras.
        setTitleToTollbar();
        presenter = new PrayersNotificationPresenter(this, this);
        setValueToPreAdhanRemainder();
        setUpRecyclerView();
        // The adapter must exist before the adhans are requested, because their delivery in
        // addAdhanDataToRecyclerView writes straight into notificationAdapter.
        presenter.getAdhansDataObservable();
    }

    public void setValueToPreAdhanRemainder() {
    }

    public void setUpRecyclerView() {

        notificationAdapter = new PrayerTimesNotificationAdapter(this, this);
        recyclerviewAdhans.setAdapter(notificationAdapter);
        // One span in a vertical staggered grid lays the items out as a plain vertical list.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerviewAdhans.setLayoutManager(mStaggeredGridLayoutManager);
        // The list does not take part in nested scrolling with its enclosing layout.
        recyclerviewAdhans.setNestedScrollingEnabled(false);
    }

    @Override
    public void addAdhanDataToRecyclerView(List<AdhansModel> adhans) {

        // The prayer's settings model is passed along with each batch of adhans.
        notificationAdapter.addDataToList(adhans, prayertimesSettingsModel);
    }

    public void setTitleToTollbar() {

        // With a prayer named "Asr", the title is "Asr" followed by a space and the adhan string
        // resource.
        getSupportActionBar().setTitle(prayertimesSettingsModel.getName() + " " + getString(R.string.adhan));
    }

    public void playDefaultNotification() {
        try {

            // Plays the system default notification sound; any exception, including a null
            // Ringtone, is printed and ignored.
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(this, notification);
            r.play();
        }
        catch (Exception e) {

            e.printStackTrace();
        }
    }

    public void stopDefaultNotification() {
        try {

            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(this, notification);
            r.stop();
        }
        catch (Exception e) {

            e.printStackTrace();
        }
    }


    @Override
    public void onSelectedAdhan(AdhansModel adhansModel, PrayertimesSettingsModel prayertimesSettingsModel) {

        // Uses the settings model passed in with the selection, not the field, and hands its
        // notification data to the presenter to save.
        isDatachange = true;
        presenter.savePrayerNotificationData(prayertimesSettingsModel.getPrayerNotificationData());

        // A preview still playing is stopped once the choice has been saved.
        if (mPlay != null && mPlay.isPlaying()) mPlay.stop();
    }

    @Override
    public void cancelAlarm(int prayerId) {

        // Alarms are managed per prayer id through the shared helper instance.
        PrayerTimesAlarmHelper.getInstance(this).cancelAlarmForSpecificePrayer(prayerId);
    }

    @Override
    public void setAlarm(int prayerId) {

        PrayerTimesAlarmHelper.getInstance(this).setAlarmForSpecificePrayer(prayerId);
    }

    @Override
    public void playAlarm(boolean mprLocal, String localPath) {


        // An adhan that is not stored locally has no file to play, so any local preview is stopped
        // and the system notification sound plays instead.
        if (!mprLocal) {

            stopAdhan();
            playDefaultNotification();
        }
        else {

            stopDefaultNotification();
            // Only one preview plays at a time; the old player is released before the field is
            // replaced.
            if (mPlay != null) mPlay.release();
            // MediaPlayer.create returns null when the file cannot be prepared, and the preview is
            // then skipped.
            mPlay = MediaPlayer.create(this, Uri.parse(localPath));
            if (mPlay == null) return;
            // On completion the player releases itself and clears the field, so later stop and
            // isPlaying checks see null.
            mPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) { mPlay.release(); mPlay = null;}
            });
            mPlay.start();
        }
    }

    @Override
    public void stopAdhan() {

        // Stops without releasing; the player stays in mPlay until the next preview releases it or
        // onDestroy does.
        if (mPlay != null) mPlay.stop();
    }

    @Override
    public void startDownloadAdhan(AdhansModel adhansModel, int itemListPosition) {

        try {

            // On success the model is marked local with the downloaded file's path and saved
            // through AdhanHelper. The adapter is then told to switch the row at the position
            // captured when the download started.
            FileLoader.with(this).load(adhansModel.getUrl(), true)
                    .asFile(new FileRequestListener<File>() {

                        @Override
                        public void onLoad(FileLoadRequest request, FileResponse<File> response) {

                            File loadedFile = response.getBody();

                            adhansModel.setAdhan_mpr_local(true);
                            adhansModel.setAdhan_mpr_local_path(loadedFile.getPath());
                            AdhanHelper.getInstance(getApplicationContext()).saveAdhanOnDb(adhansModel);

                            notificationAdapter.onFinishDownloadSetPlayButton(adhansModel, itemListPosition);
                        }

                        @Override
                        public void onError(FileLoadRequest request, Throwable t) { }
                    });
        }
        catch (Exception e) {

            e.getMessage();
        }
    }

    @Override
    public void onBackPressed() {

        // the result has to be set before the activity starts finishing
        if (isDatachange) {

            Intent returnIntent = new Intent();
            setResult(RESULT_OK,returnIntent);
        }

        // Unlike the home path, finishing here is left to the superclass.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops the preview when the screen leaves the foreground; the player is kept until
        // destroy.
        if (mPlay != null && mPlay.isPlaying()) mPlay.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops and releases the player's resources, then clears the field so no later callback
        // uses a released player.
        if (mPlay != null) {

            mPlay.stop();
            mPlay.release();
            mPlay = null;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by the one LocaleHelper returns, so resource lookups such
        // as the title string go through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


}
