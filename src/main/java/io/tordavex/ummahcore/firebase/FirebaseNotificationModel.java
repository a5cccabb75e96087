package io.tordavex.ummahcore.firebase;

/**
 * The action a received push message carries: {@code action_type} parsed to its code, and
 * {@code action_value} as sent.
 */
public class FirebaseNotificationModel {

    /**
     * Boxed, so it stays null when no action type was set.
     */
    public Integer action_type;
    public String action_value;

    public FirebaseNotificationModel() {
    }
}
