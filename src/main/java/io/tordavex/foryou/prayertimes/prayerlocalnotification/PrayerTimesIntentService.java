/*
 * Turns alarm deliveries into user notifications. onStartCommand reads an AlarmModel from the
 * start intent's extras, and handleIntent branches on its action string. A prayer alarm posts a
 * prayer notification whose sound depends on a Realm record for that prayer, and a check-all alarm
 * re-arms the prayer alarms. Each of the two reminder alarms posts its notification and then
 * re-arms itself through PrayerTimesAlarmHelper. All notifications share one channel id, created
 * on demand, and each kind posts under its own fixed notification id.
 */
package io.tordavex.foryou.prayertimes.prayerlocalnotification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.adonisarifi.aweekcalendarlib.R;

import io.realm.Realm;
import io.realm.RealmResults;
import io.tordavex.foryou.prayertimes.data.PrayerNotificationData;
import io.tordavex.home.ui.activity.MainActivity;
import io.tordavex.notification.alarms.AlarmModel;
import io.tordavex.notification.alarms.AlarmUtil;
import io.tordavex.ulogs.LocalLogsEnum;
import io.tordavex.ulogs.ULocalLogsHelper;
import io.tordavex.util.LanguageHelper;
import io.tordavex.util.LocaleHelper;

public class PrayerTimesIntentService extends IntentService {
    private static final String TAG = PrayerTimesIntentService.class.getSimpleName();
    /**
     * Reassigned by each show method just before use, so it only ever holds the last manager
     * obtained.
     */
    private NotificationManager mNotificationManager;
    /**
     * Opened on the first lookup in getPrayerNotificationData and reused by later lookups on this
     * instance; a Realm instance is tied to the thread that opened it.
     */
    Realm realm;

    public PrayerTimesIntentService() {
        super("PrayerTimesIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        ULocalLogsHelper.getInstance(getApplicationContext()).saveToFile(TAG, "PrayerTimesIntentService", "PrayerTimesIntentService: onCreate", "", LocalLogsEnum.prayer_times_intent_service);
        super.onCreate();
    }

    /**
     * The alarm is handled directly on the thread that delivers the start command.
     * super.onStartCommand is not called, so nothing is queued for onHandleIntent. Starts without
     * extras, or whose extras yield no model, are ignored.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent.getExtras() != null) {
            AlarmModel alarmModel = AlarmUtil.getAlarmModelFromIntent(intent.getExtras());
            if (alarmModel != null) {
                handleIntent(alarmModel);
            }
        }
        // With START_NOT_STICKY the system does not restart the service with a null intent after
        // killing it; the next alarm starts it afresh.
        return START_NOT_STICKY;
    }

    /**
     * Shows the notification or reschedules the alarms that belong to the
     * action of the given alarm.
     */
    public void handleIntent(AlarmModel alarmModel) {
        switch (alarmModel.getAlarm_action()) {
            case "io.tordavexACTION_PRAYER_TIMES_NOTIFICATION":
                // Hour and minute are zero-padded, e.g. hour 5 and minute 7 give "05:07". That
                // string becomes the content text and the suffix of the title and ticker.
                String time = getNumberWithZeroBefore(alarmModel.getHour()) + ":" + getNumberWithZeroBefore(alarmModel.getMinute());
                // The alarm id is passed on as the prayer id, which selects both the title name
                // and the Realm record.
                showNotificationForPrayer(time, alarmModel.getAlarm_id());
                break;
            case "io.tordavexACTION_CHECK_ALL_NOTIFICATION":
                // The prayer alarms are re-armed before the check alarm re-arms itself.
                PrayerTimesAlarmHelper.getInstance(this).setAlarmForAllPrayer();
                PrayerTimesAlarmHelper.getInstance(this).setAlarmForCheckAllPrayerNotificationsDaily();
                Log.d(TAG, "handleIntent: ACTION_CHECK_ALL_NOTIFICATION");
                break;
            case "io.tordavexACTION_SURAH_KAHF_NOTIFICATION":
                showNotificationForSurahAlKahf();
                // The notification is shown first; then a fresh model is taken from the helper and
                // re-armed, so the reminder repeats only if this delivery is handled.
                AlarmModel alarnModel = PrayerTimesAlarmHelper.getInstance(getApplicationContext()).getAlarmModelForSurahAlKahf();
                AlarmUtil.getAlarmUtilInstance(getApplicationContext()).scheduleAlarmDaily(alarnModel, PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 0);
                break;
            case "io.tordavexACTION_SALAWATS_NOTIFICATION":
                showNotificationForSalawats();
                AlarmModel alarmModelSalawats = PrayerTimesAlarmHelper.getInstance(getApplicationContext()).getAlarmModelForSalawats();
                AlarmUtil.getAlarmUtilInstance(getApplicationContext()).scheduleAlarmDaily(alarmModelSalawats, PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 0);
                break;
            default:
                break;
        }
        // Logged for every action, including unknown ones that the default branch passes over.
        ULocalLogsHelper.getInstance(getApplicationContext()).saveToFile(TAG, "PrayerTimesIntentService", "PrayerTimesIntentService handleIntent", "", LocalLogsEnum.prayer_times_show_notification);
    }


    /**
     * Any failure here, including one from the Realm lookup, is logged with its message and the
     * time and then dropped, so no notification appears.
     */
    public void showNotificationForPrayer(String time, int prayerId) {
        try {
            PrayerNotificationData prayerNotificationData = getPrayerNotificationData(prayerId);
            String bigTextNotificationDetails = getString(2131755162);
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent for all
            // prayer notifications. Tapping opens MainActivity in a cleared new task.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 22222, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);


            mNotificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), 2131623941);

            // Channels exist only from API 26. Creating the channel again with the same id keeps
            // any settings the user changed on it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel("io.tordavexNOTIFICATION_CHANNEL_PRAYER_TIMES_ID", getString(2131755049), importance);
                mNotificationManager.createNotificationChannel(mChannel);
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "io.tordavexNOTIFICATION_CHANNEL_PRAYER_TIMES_ID")
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setSmallIcon(2131623944)
                    .setContentText(time)
                    .setAutoCancel(true)
                    .setLights(Color.GREEN, 1, 1)
                    .setLargeIcon(bitmap)
                    .setContentIntent(contentIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setVibrate(new long[]{100, 100, 100, 100, 100})
                    .setContentTitle(getNameOfNotificationSelectedLanguage(prayerId) + " " + time)
                    .setTicker(getNameOfNotificationSelectedLanguage(prayerId) + " " + time)
                    .setLargeIcon(bitmap)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(bigTextNotificationDetails))
                    .setSubText(getString(R.string.app_name));

            // With no stored record, or an adhan id of zero or less, the default notification
            // sound plays. Otherwise status 3 plays the default sound, status 4 plays the stored
            // notification path, and any other status sets no sound on the builder.
            if (prayerNotificationData == null || prayerNotificationData.getAdhan_id() <= 0) {
                notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            } else {
                switch (prayerNotificationData.getPrayer_notification_status()) {

                    case 3:
                        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                        break;
                    case 4:

                        notificationBuilder.setSound(Uri.parse(prayerNotificationData.getNotification_path()));
                        break;

                }
            }


            // The fixed id 22222 means a newer prayer notification replaces one that is still
            // showing.
            mNotificationManager.notify(22222, notificationBuilder.build());
            ULocalLogsHelper.getInstance(getApplicationContext()).saveToFile(TAG, "ShowNotificationForPrayer", "\nShowNotificationForPrayer Alarm : " + getNameOfNotificationSelectedLanguage(prayerId), time, LocalLogsEnum.prayer_times_show_notification);
            Log.d("showNotForPrayer", "Alarm  " + getNameOfNotificationSelectedLanguage(prayerId));
        } catch (Exception ex) {
            ULocalLogsHelper.getInstance(getApplicationContext()).saveToFile(TAG, "Exception-ShowNotificationForPrayer", ex.getMessage(), time, LocalLogsEnum.prayer_times_show_notification);

            ex.getMessage();
        }
    }

    /**
     * Posts under id 22223 with the default notification sound. Exceptions are dropped without
     * being logged.
     */
    public void showNotificationForSurahAlKahf() {
        try {
            mNotificationManager = getNotificationManager();
            String title = getString(2131755061);
            String content = getString(2131755199);

            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), 2131623941);

            // The reminder uses the prayer times channel, which is created here on API 26 and
            // above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel("io.tordavexNOTIFICATION_CHANNEL_PRAYER_TIMES_ID", getString(2131755049), NotificationManager.IMPORTANCE_DEFAULT);
                mNotificationManager.createNotificationChannel(mChannel);
            }
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(getApplicationContext(), "io.tordavexNOTIFICATION_CHANNEL_PRAYER_TIMES_ID")
                            .setVisibility(Notification.VISIBILITY_PUBLIC)
                            .setSmallIcon(2131623944)
                            .setContentText(content)
                            .setAutoCancel(true)
                            .setSound(alarmSound)
                            .setLights(Color.GREEN, 1, 1)
                            .setPriority(Notification.PRIORITY_DEFAULT)
                            .setVibrate(new long[]{100, 100, 100, 100, 100})
                            .setContentTitle(title)
                            .setTicker(title)
                            .setLargeIcon(bitmap)
                            .setSubText(getString(R.string.app_name))
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(content));

            Intent notifyIntent = new Intent(getApplicationContext(), MainActivity.class);
            // The extra carries the string "1" under the fragment key. CLEAR_TOP with SINGLE_TOP
            // lets a MainActivity already at the top receive this intent instead of a new instance
            // being created.
            notifyIntent.putExtra("io.tordavexOPEN_NOTIFICATION_FRAGMENT_INTENT_EXTRA", String.valueOf(1));
            notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // Masking with 0xfffffffL keeps the low 28 bits of the clock, so the request code is
            // non-negative and below 268435456. A code that changes per post gives each
            // notification its own PendingIntent even with flags 0.
            int requestID = (int) (System.currentTimeMillis() & 0xfffffffL);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), requestID, notifyIntent, 0);
            mBuilder.setContentIntent(pendingIntent);
            mNotificationManager.notify(22223, mBuilder.build());
            Log.d(TAG, "showNotificationForSurahAlKahf");
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Built like showNotificationForSurahAlKahf but posted under id 22224, so both reminders can
     * show at once. getText keeps any styling in the text resource.
     */
    public void showNotificationForSalawats() {
        try {
            mNotificationManager = getNotificationManager();
            String title = getString(2131755377);
            CharSequence content = getText(2131755059);

            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), 2131623941);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel("io.tordavexNOTIFICATION_CHANNEL_PRAYER_TIMES_ID", getString(2131755049), NotificationManager.IMPORTANCE_DEFAULT);
                mNotificationManager.createNotificationChannel(mChannel);
            }
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(getApplicationContext(), "io.tordavexNOTIFICATION_CHANNEL_PRAYER_TIMES_ID")
                            .setVisibility(Notification.VISIBILITY_PUBLIC)
                            .setSmallIcon(2131623944)
                            .setContentText(content)
                            .setAutoCancel(true)
                            .setSound(alarmSound)
                            .setLights(Color.GREEN, 1, 1)
                            .setPriority(Notification.PRIORITY_DEFAULT)
                            .setVibrate(new long[]{100, 100, 100, 100, 100})
                            .setContentTitle(title)
                            .setTicker(title)
                            .setLargeIcon(bitmap)
                            .setSubText(getString(R.string.app_name))
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(content));

            Intent notifyIntent = new Intent(getApplicationContext(), MainActivity.class);
            notifyIntent.putExtra("io.tordavexOPEN_NOTIFICATION_FRAGMENT_INTENT_EXTRA", String.valueOf(1));
            notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            int requestID = (int) (System.currentTimeMillis() & 0xfffffffL);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), requestID, notifyIntent, 0);
            mBuilder.setContentIntent(pendingIntent);
            mNotificationManager.notify(22224, mBuilder.build());
            Log.d(TAG, "showNotificationForSalawats");
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Each of the six ids 14355 to 14360 picks a locale string through LanguageHelper; any other
     * id returns null.
     */
    public String getNameOfNotificationSelectedLanguage(int prayerId) {
        String prayerName = null;
        if (prayerId == 14355) {
            prayerName = LanguageHelper.getLocaleStringResource(2131755169, getApplicationContext());
        } else if (prayerId == 14356) {
            prayerName = LanguageHelper.getLocaleStringResource(2131755394, getApplicationContext());
        } else if (prayerId == 14357) {
            prayerName = LanguageHelper.getLocaleStringResource(2131755156, getApplicationContext());
        } else if (prayerId == 14358) {
            prayerName = LanguageHelper.getLocaleStringResource(2131755073, getApplicationContext());
        } else if (prayerId == 14359) {
            prayerName = LanguageHelper.getLocaleStringResource(2131755259, getApplicationContext());
        } else if (prayerId == 14360) {
            prayerName = LanguageHelper.getLocaleStringResource(2131755211, getApplicationContext());
        }
        return prayerName;
    }

    public NotificationManager getNotificationManager() {
        return (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
    }


    /**
     * Realm.init runs on every call before getDefaultInstance, so the default configuration is in
     * place even on the first lookup in this process. Returns the first record whose prayer_id
     * matches, or null when none does.
     */
    public PrayerNotificationData getPrayerNotificationData(int prayerId) {
        Realm.init(getApplicationContext());
        PrayerNotificationData prayerNotificationData = null;
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        RealmResults<PrayerNotificationData> results = realm
                .where(PrayerNotificationData.class).equalTo("prayer_id", prayerId)
                .findAll();
        if (results.size() > 0) {
            results.first();
            prayerNotificationData = results.first();
        }
        return prayerNotificationData;
    }

    /**
     * Pads single-character values: 7 gives "07" and 12 stays "12". A negative single digit such
     * as -5 is already two characters and stays "-5".
     */
    public String getNumberWithZeroBefore(int number) {
        String s = String.valueOf(number);
        if (s.length() < 2) {
            return "0" + s;
        }
        return s;
    }

    /**
     * The base context is replaced by the one LocaleHelper.onAttach returns, and the getString and
     * getText calls in this service read their resources from it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

}
