package unnamed;

import android.app.Dialog;

/**
 * A tap on a dialog's close icon (the same interface as CloseButtonListener).
 */
public interface DialogCloseListener {
    /**
     * Once a listener is set, the builder no longer dismisses the dialog on its own.
     */
    void onCloseButton(Dialog dialog);
}
