package io.tordavex.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import io.tordavex.R

/**
 * Each channel and group is created only when the API level is O or higher; below O these methods
 * do nothing.
 */
class NotificationHelper(ctx: Context) : ContextWrapper(ctx) {

    /**
     * Register the channel with the system; you can't change the importance
     * or other notification behaviors after this.
     */
    fun createNotificationChannel(context: Context, channel_name: String, descriptionText: String, CHANNEL_ID: String) {
        // NotificationChannel exists only from API 26, so older devices skip registration
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            // Re-registering an existing id updates only name and description; the importance set
            // here is kept from the first registration.
            val channel = NotificationChannel(CHANNEL_ID, channel_name, importance).apply {
                description = descriptionText
            }
            getNotificationManager().createNotificationChannel(channel)
        }
    }

    /**
     * Registers a channel in a group with its sound: the adhan file at soundPath when the adhan
     * (adhanId) is a recording, none for "none"/"silent" (ids 1, 2), else the default sound, and
     * returns the id to post on. A channel's sound can't change once made, and a deleted channel
     * comes back with its old sound when its id is made again, so the id carries any sound but the
     * default ("14359 android.resource://..."); the channel of an earlier sound is deleted.
     */
    fun createNotificationChannel(channel_name: String?, descriptionText: String?, CHANNEL_ID: String, groupId: String?,
                                  soundPath: String?, importance: Int, adhanId: Int?): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val sound: Uri? = when {
                adhanId == 1 || adhanId == 2 -> null
                adhanId != null && adhanId >= 100 && soundPath != null && soundPath != "null" -> Uri.parse(soundPath)
                else -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            }
            val id = if (sound == RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)) CHANNEL_ID else "$CHANNEL_ID $sound"
            val manager = getNotificationManager()
            manager.notificationChannels.filter { it.id != id && it.id.substringBefore(' ') == CHANNEL_ID }
                    .forEach { manager.deleteNotificationChannel(it.id) }
            val channel = NotificationChannel(id, channel_name ?: CHANNEL_ID, importance)
            channel.description = descriptionText
            if (groupId != null) {
                channel.group = groupId
            }
            val attributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            channel.setSound(sound, attributes)
            manager.createNotificationChannel(channel)
            return id
        }
        return CHANNEL_ID
    }

    /**
     * Builds the silent, low-importance channel for the ongoing notification.
     *
     * @return The channel, or null below Android O
     */
    fun getOngoingNotificationChannel(context: Context): NotificationChannel? {
        // Stays null below O, so callers must handle a null channel before passing it on.
        var channel: NotificationChannel? = null
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channelId = "io.tordavexNOTIFICATION_CHANNEL_PRAYER_ONGOING_ID"
            val title = context.getString(R.string.notification_channel_ongoing_name)
            // Low importance keeps the ongoing notification silent; sound, vibration, lights and
            // badge are also switched off.
            channel = NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_LOW)
            channel.enableVibration(false)
            channel.enableLights(false)
            channel.setSound(null, null)
            channel.setShowBadge(false)
            // Public visibility shows the full content on the lock screen.
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        } else {
            Log.d("NotificationHelper", "createOngoingNotificationChannel")
        }
        return channel
    }

    /**
     * Get the notification manager.
     *
     * Utility method as this helper works with it a lot.
     *
     * @return The system service NotificationManager
     */
    fun getNotificationManager(): NotificationManager {
        // The manager is cached in the companion object, so every helper instance shares the first
        // one fetched.
        if (manager == null) {
            manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return manager!!
    }

    /**
     * Groups are created before channels.
     */
    fun init() {
        createNotificationChannelGroup()
        createChannels()
    }

    fun createNotificationChannelGroup() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val groupList = ArrayList<NotificationChannelGroup>()

            groupList.add(NotificationChannelGroup("io.tordavexNOTIFICATION_GROUP_PRAYER_TIMES", getString(R.string.notification_group_prayer_times_reminder_name)))
            groupList.add(NotificationChannelGroup("io.tordavexNOTIFICATION_GROUP_DEFAULT", getString(R.string.notification_group_default_name)))

            val notificationManager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannelGroups(groupList)
        }
    }

    fun createChannels() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationManager = getNotificationManager()

            // add channels
            notificationManager.createNotificationChannel(getOngoingNotificationChannel(applicationContext)!!)
            // An empty description leaves the channel with no description text in system settings.
            createNotificationChannel(applicationContext, getString(R.string.action_prayertimes), "", "io.tordavexNOTIFICATION_CHANNEL_PRAYER_TIMES_ID")
            createNotificationChannel(applicationContext, getString(R.string.general_notification), "", "io.tordavexNOTIFICATION_CHANNEL_GENERAL_ID")
        }
    }

    companion object {
        private const val ADMIN_CHANNEL_ID = "admin_channel"
        private var manager: NotificationManager? = null
        private var instance: NotificationHelper? = null

        /** The screens a notification opens: the main screen and the sign-in screen. */
        @JvmStatic
        var mainActivityClass: Class<*>? = null
        @JvmStatic
        var signInActivityClass: Class<*>? = null

        @JvmStatic
        fun getNotificationHelperInstance(context: Context): NotificationHelper {
            val appContext = context.applicationContext ?: context
            if (instance == null || instance!!.baseContext !== appContext) {
                instance = NotificationHelper(appContext)
                manager = null
            }
            return instance!!
        }

        /**
         * Called once by the application: keeps the screens notifications open and makes the
         * channel groups and channels.
         */
        @JvmStatic
        fun init(context: Context, mainActivity: Class<*>?, signInActivity: Class<*>?) {
            mainActivityClass = mainActivity
            signInActivityClass = signInActivity
            getNotificationHelperInstance(context).init()
        }
    }

}
