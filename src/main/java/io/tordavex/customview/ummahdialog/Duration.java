/*
 * Speed options that pick which window animation style the popup uses.
 */
package io.tordavex.customview.ummahdialog;

public enum Duration {
    NORMAL,
    FAST,
    SLOW,
}
