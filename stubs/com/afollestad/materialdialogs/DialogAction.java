// Stand-in for material-dialogs 0.9.6 (see MaterialDialog): the dialog's buttons.
package com.afollestad.materialdialogs;

public enum DialogAction { POSITIVE, NEUTRAL, NEGATIVE }
