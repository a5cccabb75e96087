/*
 * Turns alarm intents into user notifications for prayer times, pre-adhan reminders, salawat and
 * Surah al-Kahf, and re-arms alarms when the daily check fires. onStartCommand reads an AlarmModel
 * from the intent extras and passes it to handleIntent. handleIntent maps the model's action
 * string to a numeric case and sends it either to a show method or to AlarmScheduler. Prayer
 * notifications read per-prayer settings from Realm through an instance that is opened lazily and
 * kept in a field, while reminders read their settings through PrayerTimesUtil. Each notification
 * kind posts under its own fixed id, and on Oreo and later each is posted to a channel that
 * NotificationHelper creates first.
 */
package io.tordavex.ummahcore.foryou.prayertimes.prayerlocalnotification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import io.realm.RealmQuery;
import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;
import io.tordavex.ummahcore.foryou.prayertimes.model.PreAdhanReminderModel;

import io.tordavex.notification.alarms.AlarmModel;
import io.tordavex.notification.alarms.AlarmUtil;
import unnamed.PrayerTimesUtil;
import io.tordavex.ulogs.LocalLogsEnum;
import io.tordavex.notification.NotificationHelper;
import io.tordavex.ulogs.ULocalLogsHelper;
import unnamed.MainScreen;
import unnamed.IntentFactory;
import unnamed.AlarmScheduler;
import io.tordavex.R;
import unnamed.AlarmNotifiable;
import io.realm.Realm;
import io.realm.RealmResults;
import io.tordavex.util.LanguageHelper;
import unnamed.LocaleContextWrapper;

public class PrayerTimesIntentService extends IntentService implements AlarmNotifiable {

    /**
     * Opened on the first call to getPrayerNotificationData and reused by every later lookup in
     * the same service instance.
     */
    public Realm realm;

    /**
     * Each show method overwrites this before posting, so it holds whichever manager was fetched
     * last.
     */
    public NotificationManager mNotificationManager;

    public static final String TAG = PrayerTimesIntentService.class.getSimpleName();

    @Override
    public void attachBaseContext(Context newBase) {
        // getString, getText and getResources in this service all resolve through the context
        // returned by LocaleContextWrapper.onAttach, including the prayer names and texts below.
        super.attachBaseContext(LocaleContextWrapper.onAttach(newBase));
    }

    public PrayerTimesIntentService() {
        super("PrayerTimesIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Work is handled in onStartCommand
    }

    /**
     * This override does not call super, so IntentService never queues the intent to its worker
     * thread. handleIntent therefore runs synchronously on the thread that calls onStartCommand,
     * which is the main thread.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // An intent with no extras, or one whose extras AlarmUtil cannot turn into a model, is
        // ignored apart from the return value below.
        if (intent.getExtras() != null) {
            AlarmModel model = AlarmUtil.getAlarmModelFromIntent(intent.getExtras());
            if (model != null) {
                /**
                 * Alarm received and need to show notification
                 */
                handleIntent(model);
            }
        }
        // With START_NOT_STICKY, the system does not recreate the service after its process is
        // killed; it runs again only on a new start request.
        return START_NOT_STICKY;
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

    public void handleIntent(AlarmModel alarmModel) {
        // The case numbers are not in declaration order: 2 is Surah al-Kahf and 3 is salawat. An
        // action that maps to -1 falls through to default and is only logged.
        int notificationType = getIntentActionStringToIntegerId(alarmModel.getAlarm_action());
        switch (notificationType) {
            case 0: // prayer time
                // Hour and minute are padded to two digits each. For example, hour 5 and minute 7
                // give "05:07", which becomes part of the notification title.
                String hour = getNumberWithZeroBefore(alarmModel.getHour());
                String minute = getNumberWithZeroBefore(alarmModel.getMinute());
                String time = hour + ":" + minute;
                showNotificationForPrayer(time, alarmModel.getAlarm_id());
                break;

            case 1: // pre-adhan reminder
                showNotificationForPreAdhanReminder(alarmModel.getAlarm_id(), alarmModel.getAlarm_description());
                break;

            case 3: // salawats
                showNotificationForSalawats();
                // After it is shown, the salawat alarm is scheduled again daily using
                // AlarmScheduler's salawat model, with this service class, the boot receiver class
                // and 0 passed along. This is how the notification arms its next occurrence.
                AlarmUtil.getAlarmUtilInstance(getApplicationContext()).scheduleAlarmDaily(AlarmScheduler.getInstance(getApplicationContext()).getAlarmModelForSalawats(), PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 0);
                break;

            case 2: // surah al-kahf
                showNotificationForSurahAlKahf();
                // Follows the same show-then-re-arm pattern as salawat, using the Surah al-Kahf
                // model.
                AlarmUtil.getAlarmUtilInstance(getApplicationContext()).scheduleAlarmDaily(AlarmScheduler.getInstance(getApplicationContext()).getAlarmModelForSurahAlKahf(), PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 0);
                break;

            case 4: // check all notifications
                // Re-arms every prayer alarm, then schedules the next daily check, so each time
                // the check fires it sets up the next one.
                AlarmScheduler.getInstance(this).setAlarmForAllPrayer(true);
                AlarmScheduler.getInstance(this).setAlarmForCheckAllPrayerNotificationsDaily();
                break;

            default:
                break;
        }
        // Written after every action, including unknown actions that reach default.
        ULocalLogsHelper.getInstance(getApplicationContext()).saveToFile(TAG, "PrayerTimesIntentService", "PrayerTimesIntentService handleIntent", "", LocalLogsEnum.prayer_times_show_notification);
    }


    /**
     * Maps the five known action strings to case ids and returns -1 for any other string. A null
     * action makes the switch on String throw NullPointerException, and nothing on this path
     * catches it.
     */
    private int getIntentActionStringToIntegerId(String intentAction) {

        switch (intentAction) {
            case "io.tordavexACTION_PRAYER_TIMES_NOTIFICATION":
                return 0;

            case "io.tordavexACTION_PRAYER_TIMES_PREADHAN_REMINDER_NOTIFICATION":
                return 1;

            case "io.tordavexACTION_SALAWATS_NOTIFICATION":
                return 3;

            case "io.tordavexACTION_CHECK_ALL_NOTIFICATION":
                return 4;

            case "io.tordavexACTION_SURAH_KAHF_NOTIFICATION":
                return 2;

        }
        return -1;
    }


    /**
     * Adds one leading zero when the decimal form is a single character: 7 gives "07" and 12 stays
     * "12". A negative value such as -5 is already two characters long and is returned unchanged.
     */
    public String getNumberWithZeroBefore(int number) {
        String stringNumber = String.valueOf(number);
        if (stringNumber.length() < 2) {
            return "0" + stringNumber;
        }
        return stringNumber;
    }

    public NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }


    /**
     * Builds and posts the salawat notification. An exception anywhere in the block is swallowed,
     * so a failure shows nothing and writes no log.
     */
    public void showNotificationForSalawats() {

        try {
            mNotificationManager = getNotificationManager();
            String title = getString(R.string.sending_salawat);
            CharSequence text = getText(R.string.al_ahzaab_56);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);

            // Below Oreo this id goes to the builder as it is. From Oreo on it is replaced by
            // whatever id createNotificationChannel returns, so the builder posts to the channel
            // just created, which has high importance.
            String channelId = "io.tordavexNOTIFICATION_CHANNEL_SALAWATS_ID";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channelId = NotificationHelper.Companion.getNotificationHelperInstance(getApplicationContext()).createNotificationChannel(title, "", channelId, "io.tordavexNOTIFICATION_GROUP_PRAYER_TIMES", null, NotificationManager.IMPORTANCE_HIGH, null);
            }
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(getApplicationContext(), channelId);
            // Priority, sound, lights and vibration set on the builder only take effect below
            // Oreo. From Oreo on, the channel's settings apply instead.
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setSmallIcon(R.drawable.ic_tordavex_icon_notification);
            mBuilder.setContentText(text);
            mBuilder.setAutoCancel(true);
            mBuilder.setSound(defaultSoundUri);
            mBuilder.setLights(0xff00ff00, 1, 1);
            mBuilder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            mBuilder.setVibrate(new long[]{100, 100, 100, 100, 100});

            mBuilder.setContentTitle(title);
            mBuilder.setTicker(title);
            mBuilder.setLargeIcon(largeIcon);
            mBuilder.setSubText(getString(R.string.app_name));

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(text);
            mBuilder.setStyle(bigTextStyle);

            // Tapping the notification opens MainScreen with the extra set to the string "1".
            // CLEAR_TOP together with SINGLE_TOP delivers the intent to an existing instance on
            // top instead of stacking a new one.
            Intent salawatIntent = IntentFactory.intentTo(MainScreen.INSTANCE);
            salawatIntent.putExtra("io.tordavexOPEN_NOTIFICATION_FRAGMENT_INTENT_EXTRA", String.valueOf(1));
            salawatIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Masking with 0xfffffff keeps the low 28 bits of the clock, giving a non-negative int
            // from 0 to 268435455. Postings at different milliseconds therefore get different
            // request codes and separate PendingIntents.
            int randomPIRequestCode = (int) (System.currentTimeMillis() & 0xfffffff);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), randomPIRequestCode, salawatIntent, 0);
            mBuilder.setContentIntent(pendingIntent);
            // The fixed id 22224 means a new salawat notification replaces the previous one but
            // leaves the other kinds untouched.
            mNotificationManager.notify(22224, mBuilder.build());
        } catch (Exception ex) {

        }
    }


    /**
     * Has the same structure as showNotificationForSalawats, with the Surah al-Kahf title, text
     * and channel. The tap target and its extra are identical to salawat's.
     */
    public void showNotificationForSurahAlKahf() {

        try {
            mNotificationManager = getNotificationManager();
            String title = getString(R.string.alkahf_reminder);
            String text = getString(R.string.hadith_whoever_reads_sura_al_kahf);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);

            String channelId = "io.tordavexNOTIFICATION_CHANNEL_SURAH_KAHF_ID";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channelId = NotificationHelper.Companion.getNotificationHelperInstance(getApplicationContext()).createNotificationChannel(title, "", channelId, "io.tordavexNOTIFICATION_GROUP_PRAYER_TIMES", null, NotificationManager.IMPORTANCE_HIGH, null);
            }
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(getApplicationContext(), channelId);
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setSmallIcon(R.drawable.ic_tordavex_icon_notification);
            mBuilder.setContentText(text);
            mBuilder.setAutoCancel(true);
            mBuilder.setSound(defaultSoundUri);
            mBuilder.setLights(0xff00ff00, 1, 1);
            mBuilder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            mBuilder.setVibrate(new long[]{100, 100, 100, 100, 100});

            mBuilder.setContentTitle(title);
            mBuilder.setTicker(title);
            mBuilder.setLargeIcon(largeIcon);
            mBuilder.setSubText(getString(R.string.app_name));

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(text);
            mBuilder.setStyle(bigTextStyle);

            Intent salawatIntent = IntentFactory.intentTo(MainScreen.INSTANCE);
            salawatIntent.putExtra("io.tordavexOPEN_NOTIFICATION_FRAGMENT_INTENT_EXTRA", String.valueOf(1));
            salawatIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            int randomPIRequestCode = (int) (System.currentTimeMillis() & 0xfffffff);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), randomPIRequestCode, salawatIntent, 0);

            mBuilder.setContentIntent(pendingIntent);
            // The id 22223 keeps this notification separate from salawat (22224), prayer (22222)
            // and reminder (22212) notifications.
            mNotificationManager.notify(22223, mBuilder.build());
        } catch (Exception e) {
            // Exceptions here are caught, and only the message is read, so a failure shows
            // nothing.
            String x = e.getMessage();
        }
    }


    /**
     * Maps prayer ids 14355 to 14360 to the localized names for Fajr, Sunrise, Dhuhr, Asr, Maghrib
     * and Ishaa, in that order, through LanguageHelper. Any other id returns null.
     */
    public String getNameOfNotificationSelectedLanguage(int prayerTimeId) {
        switch (prayerTimeId) {
            case 14355:
                return LanguageHelper.getLocaleStringResource(R.string.fajr, getApplicationContext());
            case 14356:
                return LanguageHelper.getLocaleStringResource(R.string.sunrise, getApplicationContext());
            case 14357:
                return LanguageHelper.getLocaleStringResource(R.string.dhuhr, getApplicationContext());
            case 14358:
                return LanguageHelper.getLocaleStringResource(R.string.asr, getApplicationContext());
            case 14359:
                return LanguageHelper.getLocaleStringResource(R.string.maghrib, getApplicationContext());
            case 14360:
                return LanguageHelper.getLocaleStringResource(R.string.ishaa, getApplicationContext());
        }
        return null;
    }


    public PrayerNotificationData getPrayerNotificationData(int prayerId) {
        // Realm.init runs on every call, but the default instance is opened only once and then
        // kept in the realm field.
        Realm.init(getApplicationContext());
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        RealmQuery<PrayerNotificationData> where = realm.where(PrayerNotificationData.class);
        where.equalTo("prayer_id", prayerId);
        RealmResults<PrayerNotificationData> all = where.findAll();
        // Returns the first row whose prayer_id equals prayerId, or null when no row matches. The
        // returned object comes from the realm instance held by this service.
        if (all.size() > 0) {
            all.first();
            return all.first();
        }
        return null;
    }


    /**
     * Shows the prayer notification only when the stored settings enable it. If there is no
     * settings row, isNotificationEnable throws on null, and the catch logs the exception and
     * shows nothing.
     */
    public void showNotificationForPrayer(String time, int alarmPrayerId) {

        try {
            PrayerNotificationData prayerNotificationData = getPrayerNotificationData(alarmPrayerId);

            //check for prayer enable or not
            if (prayerNotificationData.isNotificationEnable()) {
                // If the name resolves to "Fajr", the at string to "at" and the time is "05:07",
                // the title built below reads "Fajr at 05:07". The body is the view-prayer-times
                // string followed by a space and the city name.
                String title = getNameOfNotificationSelectedLanguage(alarmPrayerId);
                String cityName = PrayerTimesUtil.getPrayerTimesUtilInstance(getApplicationContext()).getCityName();
                String text = getString(R.string.view_prayer_times_in) + " " + cityName;
                String at = getString(R.string.at);

                Intent prayerTimesIntent = IntentFactory.intentTo(MainScreen.INSTANCE);

                // NEW_TASK together with CLEAR_TASK starts MainScreen in a fresh task and clears
                // any existing task for it.
                prayerTimesIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Request code 22222 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
                // prayer notification, updating it in place. Pre-adhan reminders use the same
                // code, so they share it too.
                PendingIntent viewPendingIntent = PendingIntent.getActivity(this, 22222, prayerTimesIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);

                // Since android Oreo notification channel is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // On Oreo and later, sound and importance come from the channel, so a channel
                    // is created per prayer and sound, keyed by the prayer's id and the sound. The
                    // notification below is posted to that channel, because
                    // setChannelId overrides the channel given to the builder.
                    String channelId = NotificationHelper.Companion.getNotificationHelperInstance(getApplicationContext()).createNotificationChannel(getNameOfNotificationSelectedLanguage(alarmPrayerId), "", String.valueOf(alarmPrayerId), "io.tordavexNOTIFICATION_GROUP_PRAYER_TIMES", prayerNotificationData.getNotification_path(), NotificationManager.IMPORTANCE_HIGH, prayerNotificationData.getAdhan_id());
                    Notification binaryChatNotification =
                            new Notification.Builder(getApplicationContext(), "io.tordavexNOTIFICATION_CHANNEL_PRAYER_TIMES_ID")
                                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                                    .setSmallIcon(R.drawable.ic_tordavex_icon_notification)
                                    .setAutoCancel(true)
                                    .setLargeIcon(largeIcon)
                                    .setChannelId(channelId)
                                    .setContentIntent(viewPendingIntent)
                                    .setContentTitle(title + " " + at + " " + time)
                                    .setContentText(text)
                                    .setLargeIcon(largeIcon)
                                    .setShowWhen(true)
                                    .build();
                    // Both branches post under id 22222, so each new prayer notification replaces
                    // the previous one of any prayer.
                    mNotificationManager.notify(22222, binaryChatNotification);
                } else {
                    NotificationCompat.Builder mBuilder =
                            new NotificationCompat.Builder(getApplicationContext(), "io.tordavexNOTIFICATION_CHANNEL_PRAYER_TIMES_ID");
                    mBuilder.setSmallIcon(R.drawable.ic_tordavex_icon_notification);
                    mBuilder.setContentText(text);
                    mBuilder.setAutoCancel(true);
                    mBuilder.setLights(0xff00ff00, 1, 1);
                    mBuilder.setLargeIcon(largeIcon);
                    mBuilder.setContentIntent(viewPendingIntent);
                    mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                    mBuilder.setVibrate(new long[]{100, 100, 100, 100, 100});
                    mBuilder.setContentTitle(title + " " + at + " " + time);
                    mBuilder.setLargeIcon(largeIcon);
                    mBuilder.setShowWhen(true);
                    Uri soundUri;
                    //check whether an adhan is selected
                    if (prayerNotificationData != null && prayerNotificationData.getAdhan_id() > 0) {
                        switch (prayerNotificationData.getPrayer_notification_status()) {
                            case 4: // play adhan
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                    soundUri = Uri.parse(prayerNotificationData.getNotification_path());
                                    mBuilder.setSound(soundUri);
                                }
                                break;

                            case 3: // play system notification sound
                                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                mBuilder.setSound(soundUri);
                                break;
                        }
                    } else {
                        soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        mBuilder.setSound(soundUri);
                    }
                    mNotificationManager.notify(22222, mBuilder.build());
                    // Only this pre-Oreo branch logs a successful show; the Oreo branch posts
                    // without a log entry.
                    ULocalLogsHelper.getInstance(getApplicationContext()).saveToFile(TAG, "ShowNotificationForPrayer", "\nShowNotificationForPrayer Alarm : " + title, time, LocalLogsEnum.prayer_times_show_notification);
                }
                String x = "Alarm  " + title;
            }

        } catch (Exception e) {
            // Logs e.getMessage(), which can be null, together with the padded time that was being
            // shown.
            ULocalLogsHelper.getInstance(getApplicationContext()).saveToFile(TAG, "Exception-ShowNotificationForPrayer", e.getMessage(), time, LocalLogsEnum.prayer_times_show_notification);
            e.getMessage();
        }
    }


    /**
     * Maps reminder ids to prayer ids, and the two sequences do not line up. 14364 maps to Fajr,
     * 14365 to 14368 map to Dhuhr through Ishaa, and 14369 maps to Sunrise. Any unknown id returns
     * 0.
     */
    public final int getPrayerTimeIdFromPreAdhanReminderId(int preAdhanReminderId) {
        switch (preAdhanReminderId) {
            case 14364:
                return 14355;
            case 14365:
                return 14357;
            case 14366:
                return 14358;
            case 14367:
                return 14359;
            case 14368:
                return 14360;
            case 14369:
                return 14356;
        }
        return 0;
    }


    /**
     * Shows a reminder only when PrayerTimesUtil returns an enabled reminder. A null reminder
     * throws inside the try, and the catch logs it.
     */
    public void showNotificationForPreAdhanReminder(int preAdhanReminderId, String description) {

        try {
            PreAdhanReminderModel preAdhanReminder = PrayerTimesUtil.getPreAdhanReminder(preAdhanReminderId);

            //check for prayer enable or not
            if (preAdhanReminder.isEnable()) {
                // An unknown reminder id gives 0 here. The name lookup then returns null, and the
                // string concatenation below prints the word "null" where the prayer name should
                // be.
                int prayerTimeId = getPrayerTimeIdFromPreAdhanReminderId(preAdhanReminderId);
                String prayer = getNameOfNotificationSelectedLanguage(prayerTimeId);
                String in_edhe = getString(R.string.in_edhe);
                String minute = getString(R.string.minutes);
                String in_ = getString(R.string.in);
                String cityName = PrayerTimesUtil.getPrayerTimesUtilInstance(getApplicationContext()).getCityName();
                String title = getString(R.string.app_name);

                // For Dhuhr with a reminder time of 10 and a description d, the text is "Dhuhr",
                // the in_edhe string, "10", the minutes string, "(d)", the in string and the city,
                // joined by single spaces.
                String text = prayer + " " + in_edhe + " " + preAdhanReminder.getPreAdhanReminderTime() + " " + minute +  " (" + description  + ") " + in_ + " " + cityName;

                Intent prayerTimesIntent = IntentFactory.intentTo(MainScreen.INSTANCE);

                prayerTimesIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Uses the same request code 22222 as prayer notifications, so FLAG_UPDATE_CURRENT
                // makes the two share one PendingIntent that points to MainScreen.
                PendingIntent viewPendingIntent = PendingIntent.getActivity(this, 22222, prayerTimesIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);

                //for oreo and above devices
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // This creates the reminder channel, and the notification below is posted to
                    // it, so the reminder is shown even before the prayer's own channel exists.
                    NotificationHelper.Companion.getNotificationHelperInstance(getApplicationContext()).createNotificationChannel(getString(R.string.preadhanreminder), "", "io.tordavexNOTIFICATION_CHANNEL_PRE_ADHAN_REMINDER_PRAYER_TIMES_ID", "io.tordavexNOTIFICATION_GROUP_PRAYER_TIMES", null, NotificationManager.IMPORTANCE_HIGH, null);
                    Notification binaryChatNotification =
                            new Notification.Builder(getApplicationContext(), "io.tordavexNOTIFICATION_CHANNEL_PRAYER_TIMES_ID")
                                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                                    .setSmallIcon(R.drawable.ic_tordavex_icon_notification)
                                    .setContentText(text)
                                    .setAutoCancel(true)
                                    .setLargeIcon(largeIcon)
                                    .setChannelId("io.tordavexNOTIFICATION_CHANNEL_PRE_ADHAN_REMINDER_PRAYER_TIMES_ID")
                                    .setContentIntent(viewPendingIntent)
                                    .setContentTitle(title)
                                    .setShowWhen(true)
                                    .setLargeIcon(largeIcon)
                                    .build();
                    // The id 22212 keeps reminders separate from prayer notifications (22222), so
                    // a reminder does not replace the prayer notification, and the reverse is also
                    // true.
                    mNotificationManager.notify(22212, binaryChatNotification);
                } else {
                    NotificationCompat.Builder mBuilder =
                            new NotificationCompat.Builder(getApplicationContext(), "io.tordavexNOTIFICATION_CHANNEL_PRAYER_TIMES_ID");
                    mBuilder.setSmallIcon(R.drawable.ic_tordavex_icon_notification);
                    mBuilder.setContentText(text);
                    mBuilder.setAutoCancel(true);
                    mBuilder.setLights(0xff00ff00, 1, 1);
                    mBuilder.setLargeIcon(largeIcon);
                    mBuilder.setContentIntent(viewPendingIntent);
                    mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                    mBuilder.setVibrate(new long[]{100, 100, 100, 100, 100});
                    mBuilder.setContentTitle(title);
                    mBuilder.setLargeIcon(largeIcon);
                    mBuilder.setShowWhen(true);
                    Uri soundUri;
                    // Below Oreo, reminders always use the default notification sound, unlike
                    // prayer notifications, whose sound depends on the stored settings.
                    soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    mBuilder.setSound(soundUri);
                    mNotificationManager.notify(22212, mBuilder.build());
                    ULocalLogsHelper.getInstance(getApplicationContext()).saveToFile(TAG, "showNotificationForPreAdhanReminder", "\nshowNotificationForPreAdhanReminder Alarm : " + prayer, description, LocalLogsEnum.prayer_times_show_notification);
                }
                String x = "Alarm  " + prayer;
            }

        } catch (Exception e) {
            // Logs the exception message, which can be null, with the reminder description;
            // nothing is shown.
            ULocalLogsHelper.getInstance(getApplicationContext()).saveToFile(TAG, "Exception-showNotificationForPreAdhanReminder", e.getMessage(), description, LocalLogsEnum.prayer_times_show_notification);
            e.getMessage();
        }
    }

}
