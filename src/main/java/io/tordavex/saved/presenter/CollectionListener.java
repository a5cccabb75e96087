/*
 * Callback for a tap on a saved collection, passing the tapped model.
 */
package io.tordavex.saved.presenter;

import io.tordavex.saved.model.SavedCollectionModel;

public interface CollectionListener {

    void onCollectionClick(SavedCollectionModel savedCollectionModel);

}
