/*
 * Provides a single callback for a tap on a notification row, and both adapters pass the tapped
 * model through it.
 */
package io.tordavex.notification.presenter;

import io.tordavex.notification.model.NotificationModel;

public interface NotificationListener {
    void onClickNotification(NotificationModel notificationModel);
}
