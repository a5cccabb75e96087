/*
 * Two callbacks for saved items, one for a tap on a Quran card and one for a general tap on a
 * saved item, each passing the tapped model.
 */
package io.tordavex.saved.presenter;

import io.tordavex.saved.model.SavedAllModel;

public interface SavedListener {

    void onQuranCardClick(SavedAllModel savedAllModel);
    void onClickSavedItem(SavedAllModel savedAllModel);

}
