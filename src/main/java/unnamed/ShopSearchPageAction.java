/*
 * Turns the notification's value into a numeric search page id and opens the search screen with a
 * model holding that id.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import io.tordavex.ushop.usearch.ui.activity.SearchActivity;

/** Opens the shop's search page whose numeric id the notification carries; other values are dropped. */
public class ShopSearchPageAction extends NotificationAction {

    public ShopSearchPageAction(PushNotificationData data, Fragment fragment, Activity activity) {
        super(data, fragment, activity);
    }

    @Override
    public void goTo() {
        // Without a value there is nothing to open.
        if (value() == null) return;
        try {
            SearchPageModel searchPageModel = new SearchPageModel();
            // parseInt throws NumberFormatException for text such as "abc", so the screen is never
            // opened for a value that is not a whole number.
            searchPageModel.setId(Integer.parseInt(value()));
            SearchActivity.Companion.startActivity(activity, searchPageModel);
        } catch (NumberFormatException e) {
            e.getMessage();
        }
    }
}
