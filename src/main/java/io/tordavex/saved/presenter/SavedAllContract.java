/*
 * Declares the view side that the saved-items presenter drives: it receives the fetched list and
 * toggles the refresh spinner.
 */
package io.tordavex.saved.presenter;

import io.tordavex.saved.model.SavedAllModel;

import java.util.List;

public interface SavedAllContract {

    interface View
    {
        void addSavedItem(List<SavedAllModel> itemModelArrayList);
        void swipeRefreshStatus(boolean status);
    }
}
