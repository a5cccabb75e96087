/*
 * Single callback receiving the recommended-list item that was clicked.
 */
package io.tordavex.foryou.presenter;

import io.tordavex.foryou.model.ForYouItemModel;

public interface RecommendedItemListener {
    void onClickItem(ForYouItemModel recommendedListItem);
}
