package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import io.tordavex.ummahcore.firebase.FirebaseNotificationModel;

/**
 * A push message whose tap selects a bottom tab of MainActivity ({@code NAVIGATE_TO_BOTTOM_NAVIGATION}),
 * optionally swiping the For You pager to the prayer-times details or opening the Saved items of
 * the profile.
 */
public class ForYouNotification extends DefaultNotification {

    public ForYouNotification(FirebaseNotificationModel model, RemoteMessage remoteMessage, Context context) {
        super(model, remoteMessage, context);
    }

    /**
     * Every variant starts from this intent, so the tab extra is always present and the other
     * extras are added on top.
     */
    private Intent tabIntent(int tab) {
        Intent intent = IntentFactory.intentTo(MainScreen.INSTANCE);
        intent.putExtra("NAVIGATE_TO_BOTTOM_NAVIGATION", tab);
        return intent;
    }

    /**
     * A plain tab switch with no extra besides the tab.
     */
    public void createNotification(int tab) {
        post(tabIntent(tab));
    }

    /**
     * The flag is put in the intent even when it is false.
     */
    public void createNotificationOfForYou(int tab, boolean prayerTimesDetails) {
        Intent intent = tabIntent(tab);
        intent.putExtra("Is_PrayerTimes_Details", prayerTimesDetails);
        post(intent);
    }

    public void createNotificationOfsaleItem(int tab, boolean saved) {
        Intent intent = tabIntent(tab);
        intent.putExtra("IS_SALE_ITEM", saved);
        post(intent);
    }
}
