/*
 * Shows and edits the notification settings of one prayer: which adhan recording is used and how
 * many minutes before it a pre-adhan reminder fires. The settings model comes in as a parcelable
 * intent extra, and setupView then creates the presenter and adapter, handing both this activity
 * as listener, and asks the presenter for the adhan list, which arrives through
 * addAdhanDataToRecyclerView. As the adhan listener, the activity previews sounds, downloads
 * recordings, sets or cancels alarms and handles a new selection. Reminder choices are stored
 * through PrayerTimesUtil and scheduled through AlarmScheduler. One MediaPlayer field is shared by
 * previews, selection and lifecycle callbacks, and isDatachange decides whether RESULT_OK is
 * returned on leaving.
 */
package io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import io.tordavex.foryou.foryouandprayertimes.prayertimes.model.AdhansModel;
import io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.adapters.PrayerTimesNotificationAdapter;
import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ummahcore.foryou.prayertimes.model.PreAdhanReminderModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdhanDataManager;
import unnamed.PrayerTimesUtil;
import com.afollestad.materialdialogs.Theme;
import unnamed.PrayerTimesSettingsModel;
import unnamed.DownloadCallback;
import unnamed.DownloadRequest;
import unnamed.Downloader;
import unnamed.DownloadResult;
import unnamed.DownloadTask;
import unnamed.PrayersNotificationView;
import unnamed.AdhanListener;
import unnamed.AlarmScheduler;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import io.tordavex.R;
import unnamed.LocaleContextWrapper;
import unnamed.PrayersNotificationPresenter;

public class PrayersNotificationActivity extends BaseActivity implements PrayersNotificationView, AdhanListener {

    public Toolbar toolbar;
    public TextView textviewPreadhanreminderValue;
    public TextView textviewAdhans;
    public CardView preAdhanLayout;
    public RecyclerView recyclerviewAdhans;
    public TextView textview_preadhanreminder;


    /**
     * Settings for the prayer being edited, read from the intent extra; its id keys every reminder
     * lookup and save, and its name forms the toolbar title.
     */
    public PrayerTimesSettingsModel prayertimesSettingsModel;

    public PrayerTimesNotificationAdapter notificationAdapter;

    public PrayersNotificationPresenter presenter;

    /**
     * Set once an adhan is selected; back and the toolbar home button read it to return RESULT_OK
     * so the caller knows to refresh.
     */
    public boolean isDatachange;


    public String TAG = "PrayersNotificationActivity";

    /**
     * Holds at most one preview player; it is set to null after each release so a null check tells
     * whether a player exists.
     */
    public MediaPlayer mMediaPlayer;
    public AudioManager mAudioManager;

    @Override
    public void attachBaseContext(Context newBase) {
        // The incoming context is passed through LocaleContextWrapper before the framework keeps
        // it, so resources in this activity resolve against the returned context.
        super.attachBaseContext(LocaleContextWrapper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayers_notification);
        // Must follow setContentView, because the generated binding looks its views up by id in
        // the inflated layout, and must precede any use of the view fields.
        ButterKnife.bind(this);

        whiteNotificationStatusBar(toolbar);
        setSupportActionBar(toolbar);
        blackArrowBack();

        // get the source intent
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // The key has to match the one the starting screen used when it put the model into the
            // extras.
            prayertimesSettingsModel = b.getParcelable("io.tordavex.ACTIVITY_INTENT_DATA_KEY");
            // setupView reads the settings model, so it runs only when extras were delivered.
            setupView();
        }
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        updatePreAdhanLayout(prayertimesSettingsModel);

    }

    /**
     * With notifications off, the reminder card cannot be tapped and shows the none text in the
     * secondary colour; the enabled branch leaves the value text alone, so it keeps what
     * setPreAdhanReminderValue wrote during setupView.
     */
    public void updatePreAdhanLayout(PrayerTimesSettingsModel prayertimesSettingsModel) {
        if (!prayertimesSettingsModel.getPrayerNotificationData().isNotificationEnable()) {
            preAdhanLayout.setEnabled(false);
            preAdhanLayout.setClickable(false);
            textviewPreadhanreminderValue.setTextColor(getResources().getColor(R.color.secondary_text));
            textviewPreadhanreminderValue.setText(getString(R.string.none));
            textview_preadhanreminder.setTextColor(getResources().getColor(R.color.secondary_text));
        } else {
            textviewPreadhanreminderValue.setTextColor(getResources().getColor(R.color.tordavex_coral));
            textview_preadhanreminder.setTextColor(getResources().getColor(R.color.primary_text));
            preAdhanLayout.setEnabled(true);
            preAdhanLayout.setClickable(true);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //release media player
        if (mMediaPlayer != null) {
            // The player is stopped before release and then cleared so no later callback touches a
            // released instance.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }


    /**
     * The adapter is built before the presenter is asked for data, since
     * addAdhanDataToRecyclerView writes into notificationAdapter.
     */
    public void setupView() {
        setTitleToTollbar();
        presenter = new PrayersNotificationPresenter(this, this);
        setValueToPreAdhanRemainder();
        setUpRecyclerView();
        presenter.getAdhansDataObservable();
        //get saved value
        setPreAdhanReminderValue();
    }


    public void setValueToPreAdhanRemainder() {
    }


    @Override
    public void setAlarm(int prayerId) {
        // Both alarm methods delegate to the AlarmScheduler singleton with the id passed in by the
        // listener caller.
        AlarmScheduler.getInstance(this).setAlarmForSpecifcePrayer(prayerId);
    }

    @Override
    public void cancelAlarm(int prayerId) {
        AlarmScheduler.getInstance(this).cancelAlarmForSpecificePrayer(prayerId);

    }


    public void setUpRecyclerView() {
        notificationAdapter = new PrayerTimesNotificationAdapter(this, this);
        recyclerviewAdhans.setAdapter(notificationAdapter);
        // A one-span vertical staggered grid lays the adhans out as a single column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerviewAdhans.setLayoutManager(layoutManager);
        recyclerviewAdhans.setNestedScrollingEnabled(false);
    }

    @Override
    public void addAdhanDataToRecyclerView(List<AdhansModel> adhansModels) {
        notificationAdapter.addDataToList(adhansModels, prayertimesSettingsModel);
    }

    public void setTitleToTollbar() {
        // The title is the prayer name, a space, then the localized notification string.
        getSupportActionBar().setTitle(prayertimesSettingsModel.getName() + " " + getString(R.string.notification));
    }

    public void openAlertDialog() {
        // The six labels sit in the same order getValuePreAdhan maps positions to minutes: none,
        // 5, 10, 15, 25, 30.
        ArrayList<String> preAdhanItemsList = new ArrayList<>();
        preAdhanItemsList.add(getString(R.string.pre_adhan_reminder_time_none));
        preAdhanItemsList.add(getString(R.string.pre_adhan_reminder_time_5));
        preAdhanItemsList.add(getString(R.string.pre_adhan_reminder_time_10));
        preAdhanItemsList.add(getString(R.string.pre_adhan_reminder_time_15));
        preAdhanItemsList.add(getString(R.string.pre_adhan_reminder_time_25));
        preAdhanItemsList.add(getString(R.string.pre_adhan_reminder_time_30));

        int selectedIndexOfList = 0;

        PreAdhanReminderModel preAdhanReminderModel =
                PrayerTimesUtil.getPreAdhanReminder(PrayerTimesUtil.getPreAdhanReminderIdBasedOnPrayerId(prayertimesSettingsModel.getId()));

        // A missing reminder or one with 0 minutes leaves the none row preselected; for example, a
        // stored 15 goes through getIndexFromValue to index 3.
        if (preAdhanReminderModel != null && preAdhanReminderModel.getPreAdhanReminderTime() > 0) {
            selectedIndexOfList = getIndexFromValue(preAdhanReminderModel.getPreAdhanReminderTime());
        }

        // The dialog is not cancelable, so back presses and outside taps do not close it; because
        // each tap is saved at once, Cancel only dismisses and does not undo a choice already
        // made.
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title(getString(R.string.preadhanreminder))
                .items(preAdhanItemsList)
                .cancelable(false)
                .itemsCallbackSingleChoice(selectedIndexOfList, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // A fresh model keyed by this prayer's reminder id is saved on every tap;
                        // for example, position 2 gives 10 minutes, enabled, and an alarm is
                        // scheduled, while position 0 gives 0 minutes and is saved disabled.
                        PreAdhanReminderModel preAdhanReminderModel = new PreAdhanReminderModel();
                        preAdhanReminderModel.setId(PrayerTimesUtil.getPreAdhanReminderIdBasedOnPrayerId(prayertimesSettingsModel.getId()));
                        preAdhanReminderModel.setPreAdhanReminderTime(getValuePreAdhan(which));


                        if (getValuePreAdhan(which) == 0)
                            preAdhanReminderModel.setEnable(false);
                        else
                            preAdhanReminderModel.setEnable(true);

                        PrayerTimesUtil.savePreAdhanReminderData(preAdhanReminderModel);

                        // Only a nonzero choice schedules an alarm here; choosing none just saves
                        // the disabled model.
                        if (getValuePreAdhan(which) != 0) {
                            AlarmScheduler.getInstance(getApplicationContext()).setAlarmForSpecificePreAdhanReminder(prayertimesSettingsModel.getId(), true);
                        }

                        // Refreshes the card text so it shows the value just saved.
                        setPreAdhanReminderValue();
                        return false;
                    }
                })
                .positiveText(getString(R.string.done))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .negativeText(getString(R.string.cancel))
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Turns a list position into minutes; any position outside 0 to 5 falls through to 0, the same
     * as none.
     */
    public final int getValuePreAdhan(int which) {
        switch (which) {
            case 0:
                return 0;
            case 1:
                return 5;
            case 2:
                return 10;
            case 3:
                return 15;
            case 4:
                return 25;
            case 5:
                return 30;
        }
        return 0;
    }

    /**
     * Inverse of getValuePreAdhan; any value not offered in the list, such as 20, maps to index 0,
     * the none row.
     */
    public final int getIndexFromValue(int val) {
        switch (val) {
            case 0:
                return 0;
            case 5:
                return 1;
            case 10:
                return 2;
            case 15:
                return 3;
            case 25:
                return 4;
            case 30:
                return 5;
        }
        return 0;
    }

    /**
     * Shows the stored minutes with the localized minutes word, for example 25 gives "25 "
     * followed by that word; a missing reminder or 0 shows none.
     */
    public void setPreAdhanReminderValue() {
        PreAdhanReminderModel preAdhanReminderModel =
                PrayerTimesUtil.getPreAdhanReminder(PrayerTimesUtil.getPreAdhanReminderIdBasedOnPrayerId(prayertimesSettingsModel.getId()));

        if (preAdhanReminderModel != null && preAdhanReminderModel.getPreAdhanReminderTime() > 0) {
            textviewPreadhanreminderValue.setText(preAdhanReminderModel.getPreAdhanReminderTime()
                    + " " + getString(R.string.minutes));
        } else
            textviewPreadhanreminderValue.setText(getString(R.string.none));
    }

    @Override
    public void playAlarm(boolean mute, AdhansModel adhansModel) {

        // With mute false, any adhan preview is stopped and the system notification sound plays
        // instead; with mute true, that sound is stopped and the given adhan recording is played.
        if (!mute) {
            stopAdhan();
            playDefaultNotification();
        } else {
            stopDefaultNotification();

            if (mMediaPlayer != null) {
                try {
                    // isPlaying can throw IllegalStateException when the player is in an error
                    // state, so it is caught to let release still run.
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                    }
                } catch (IllegalStateException ex) {
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }

            // The local path is the bundled recording's resource address or a downloaded file;
            // create gives null when it cannot be prepared, and the preview is then skipped.
            mMediaPlayer = MediaPlayer.create(this, Uri.parse(adhansModel.getAdhan_mpr_local_path()));
            if (mMediaPlayer == null) return;
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mMediaPlayer.release();
                    // a released player must not be stopped or queried again
                    mMediaPlayer = null;
                }
            });

            // The previous player was stopped and released above before being replaced.
            mMediaPlayer.start();

        }
    }

    /**
     * The same listener instance is passed to abandonAudioFocus in releaseMediaPlayer; transient
     * loss pauses and rewinds to 0, gain starts again from there, and permanent loss releases the
     * player.
     */
    public AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange ==
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                // The AUDIOFOCUS_LOSS_TRANSIENT case means that we've lost audio focus for a
                // short amount of time, but we will be able to resume soon
                // (when the loss is temporary – Voice Recognition, for example).
                // So stop playback and reset the player to the start of the file.
                // That way, we can start playback again from the beginning when
                // we regain focus.
                mMediaPlayer.pause();
                mMediaPlayer.seekTo(0);

            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // The AUDIOFOCUS_GAIN case means we have regained focus and can resume
                // playback.
                mMediaPlayer.start();

            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // The AUDIOFOCUS_LOSS case means we've lost audio focus and
                // Stop playback and clean up resources. We don't have long to
                // fully release it.
                releaseMediaPlayer();
            }
        }
    };

    public final void releaseMediaPlayer() {
        // After the first call the field is null, so a second call does nothing, including not
        // abandoning focus again.
        if (mMediaPlayer != null) {
            // Regardless of the current state of the media player, release its resources
            // we no longer need it.
            mMediaPlayer.release();

            // Set the media player back to null. For our code, we've decided that
            // setting the media player to null is an easy way to tell that the media player
            // is not configured to play an audio file at the moment.
            mMediaPlayer = null;

            // Regardless of whether or not we were granted audio focus, abandon it.
            mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
        }
    }

    MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Now that the sound file has finished playing, release the media player resources.
            releaseMediaPlayer();
        }
    };

    @Override
    public void stopAdhan() {
        // Stops but does not release, so the stopped player stays in the field until playAlarm
        // replaces it or onDestroy releases it.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    public void playDefaultNotification() {
        // Errors, including a failed ringtone lookup, are printed and swallowed so a sound failure
        // does not end the caller.
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(this, notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopDefaultNotification() {
        // The ringtone is looked up again from the default notification URI before stop is called
        // on it.
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(this, notification);
            r.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectedAdhan(AdhansModel adhansModel, PrayerTimesSettingsModel prayerTimesSettingsModel) {
        // Flags the change so leaving returns RESULT_OK, then saves the notification data carried
        // by the model passed in rather than by the field.
        isDatachange = true;

        presenter.savePrayerNotificationData(prayerTimesSettingsModel.getPrayerNotificationData());

        //stop the adhan play
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
        }

        // Refreshes the reminder card and stored reminder to follow the new notification enable
        // flag.
        enableDisablePreAdhanLayout(prayerTimesSettingsModel);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any preview when the activity leaves the foreground; the player itself is only
        // released in onDestroy or by the next preview.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying())
            mMediaPlayer.stop();
    }

    /**
     * Same UI rules as updatePreAdhanLayout, but it also saves the reminder's enable flag to
     * follow the notification flag, keeping its stored minutes; the reminder is looked up by the
     * field's prayer id, and if none is stored the method returns after updating the views.
     */
    public void enableDisablePreAdhanLayout(PrayerTimesSettingsModel settingsModel) {
        if (!settingsModel.getPrayerNotificationData().isNotificationEnable()) {
            preAdhanLayout.setEnabled(false);
            preAdhanLayout.setClickable(false);
            textviewPreadhanreminderValue.setTextColor(getResources().getColor(R.color.secondary_text));
            textviewPreadhanreminderValue.setText(getString(R.string.none));
            textview_preadhanreminder.setTextColor(getResources().getColor(R.color.secondary_text));

            PreAdhanReminderModel preAdhanReminderModel =
                    PrayerTimesUtil.getPreAdhanReminder(PrayerTimesUtil.getPreAdhanReminderIdBasedOnPrayerId(prayertimesSettingsModel.getId()));

            if(preAdhanReminderModel == null)
                return;

            preAdhanReminderModel.setEnable(false);
            PrayerTimesUtil.savePreAdhanReminderData(preAdhanReminderModel);

        } else {
            textviewPreadhanreminderValue.setTextColor(getResources().getColor(R.color.tordavex_coral));
            textview_preadhanreminder.setTextColor(getResources().getColor(R.color.primary_text));
            preAdhanLayout.setEnabled(true);
            preAdhanLayout.setClickable(true);

            // Enabling restores the stored minutes in the value text, which the disabled branch
            // had replaced with none.
            setPreAdhanReminderValue();

            PreAdhanReminderModel preAdhanReminderModel =
                    PrayerTimesUtil.getPreAdhanReminder(PrayerTimesUtil.getPreAdhanReminderIdBasedOnPrayerId(prayertimesSettingsModel.getId()));

            if(preAdhanReminderModel == null)
                return;

            preAdhanReminderModel.setEnable(true);
            PrayerTimesUtil.savePreAdhanReminderData(preAdhanReminderModel);
        }

    }

    @Override
    public void onBackPressed() {
        // the result has to be set before the activity finishes
        if (isDatachange) {
            // The result is set only when an adhan was selected; otherwise the caller gets the
            // default result.
            setResult(RESULT_OK, new Intent());
        }

        super.onBackPressed();

        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home arrow mirrors back: it sets the same result when data changed and then
        // finishes.
        if (id == android.R.id.home) {

            if (isDatachange) {
                setResult(RESULT_OK, new Intent());
            }

            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startDownloadAdhan(AdhansModel adhansModel, int itemListPosition) {
        try {
            DownloadRequest downloadRequest = Downloader.with(this);
            downloadRequest.load(adhansModel.getUrl(), true);
            downloadRequest.into(new DownloadCallback<File>() {
                @Override
                public void onError(DownloadTask task, Throwable e) {

                }

                @Override
                public void onLoad(DownloadTask task, DownloadResult<File> result) {
                    File file = result.getFile();
                    adhansModel.setAdhan_mpr_local(true);
                    // The saved path is what playAlarm later parses as a Uri to build its player.
                    adhansModel.setAdhan_mpr_local_path(file.getPath());

                    AdhanDataManager.getInstance(getApplicationContext()).saveAdhanOnDb(adhansModel);

                    notificationAdapter.onFinishDownloadSetPlayButton(adhansModel, itemListPosition);

                }
            });


        } catch (Exception ex) {
            ex.getMessage();
        }
    }
}
