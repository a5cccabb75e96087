/*
 * Callbacks for scrolling a currency list to a position and for reporting a selection.
 */
package io.tordavex.ushop.userprofile.presenter;

public interface CurrencyListener {
    void scrollToPositionCurrencyList(int position);

    void onCurrencySelected();
}
