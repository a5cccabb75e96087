package io.tordavex.foryou.presenter;

import android.content.Intent;
import android.widget.ImageView;

import io.tordavex.foryou.model.ForYouItemModel;

/**
 * Interface to implement click listeners to open details where
 * user can read the card.
 */

public interface ForYouFeedListener {
    /**
     * Card interactions raised by feed items and handled by the hosting screen.
     */
    void onDailyCardClick(ForYouItemModel dailyCardItem);
    void onQuranCardClick(ForYouItemModel quranCardItem, ImageView quranImageView);
    void itemSaveUnsave(ForYouItemModel forYouResponsDataModel, boolean isSave);
    /**
     * The hosting screen receives a prepared Intent and decides how to launch it.
     */
    void onRamadanClick(Intent openRamadanIntent);
}
