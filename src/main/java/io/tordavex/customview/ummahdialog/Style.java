/*
 * Layout variants the popup can inflate, chosen through Builder.setStyle.
 */
package io.tordavex.customview.ummahdialog;

public enum Style {
    HEADER_WITH_CLOSE_ICONE,
    HEADER_WITH_ACTION_BUTTON,
    DIALOG_WITH_LIST_ITEM,
}
