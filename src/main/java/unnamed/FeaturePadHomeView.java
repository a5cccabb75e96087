/*
 * The two callbacks FeaturePadHomePresenter invokes on the main thread once the background or the
 * item states arrive.
 */
package unnamed;

import io.tordavex.ummahcore.pinnedfeaturepad.model.FeaturepadItem;
import io.tordavex.ummahcore.ufeaturepad.model.FeaturePadBackgroundModel;

/**
 * What FeaturePadHomePresenter tells the feature pad.
 */
public interface FeaturePadHomeView {
    void updateBackground(FeaturePadBackgroundModel featurePadBackgroundModel);

    void onFeaturepadItemsLoad(FeaturepadItem featurepadItems);
}
