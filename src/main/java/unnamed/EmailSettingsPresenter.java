package unnamed;

import android.content.Context;

/**
 * Sends one changed e-mail preference to the server, through the same preferences endpoint as the
 * push settings.
 */
public class EmailSettingsPresenter extends PushNotificationSettingsPresenter {

    public EmailSettingsPresenter(Context context, EmailSettingsView view) {
        // The requests to the preferences endpoint come from the parent presenter.
        super(context);
    }
}
