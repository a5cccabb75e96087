/*
 * Declares the view side for saved collections: it receives the fetched collection list and
 * toggles the refresh spinner.
 */
package io.tordavex.saved.presenter;

import io.tordavex.saved.model.SavedCollectionModel;

import java.util.List;

public interface SavedCollectionContract {

    interface View
    {
        void addSavedItem(List<SavedCollectionModel> itemModelArrayList);
        void swipeRefreshStatus(boolean status);


    }


}
