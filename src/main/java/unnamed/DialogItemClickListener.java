package unnamed;

import android.app.Dialog;

/**
 * A tap on a choice of a list dialog.
 */
public interface DialogItemClickListener {
    /**
     * The listener decides whether the dialog closes after the tap.
     */
    void onClickItem(DialogListItem item, Dialog dialog);
}
