package io.tordavex.customview.ummahdialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The callbacks receive the MaterialDialog built for the popup, not the TordavexPopup wrapper.
 */
public interface TordavexPopUpListener {
    public interface CloseButtonCallback {
        void onCloseButton(MaterialDialog dialog);
    }
    public interface OnClickActionButton {
        void onClickActionButton(MaterialDialog dialog);
    }
}
