/*
 * Declares the callbacks a notification screen implements for NotificationPresenter: receive
 * loaded notifications, toggle the loading animation, learn that a read was confirmed, and show a
 * message.
 */
package io.tordavex.notification.presenter;

import io.tordavex.notification.model.NotificationModel;
import io.tordavex.notification.model.ResponsNotificationModel;

public interface NotificationContract {
    interface View {
        void addNotificationItem(ResponsNotificationModel model);
        void showLoadingLottie(boolean show);
        void notificationIsRead(NotificationModel model);
        void showMessage(String msg);
    }

}
