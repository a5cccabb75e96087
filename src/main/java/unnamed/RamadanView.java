package unnamed;

import android.content.Intent;

/**
 * What the Ramadan day page (RamadanFullActivity) shows for its presenter.
 */
public interface RamadanView {
    void showMessage(String message);

    void showProgress(boolean active);

    void shareItem(Intent intent);

    /**
     * The presenter shown calls this only with true, after a successful engage call.
     */
    void disableFastingButton(boolean userEngaged);
}
