package unnamed;

/** The push notification settings screen, as its presenter sees it. */
public interface PushNotificationSettingsView {
}
