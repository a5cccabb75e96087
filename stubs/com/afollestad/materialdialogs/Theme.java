// Stand-in for material-dialogs 0.9.6 (its served AAR is built on the old android.support
// RecyclerView, which an androidx app can't load): the dialog theme.
package com.afollestad.materialdialogs;

public enum Theme { LIGHT, DARK }
