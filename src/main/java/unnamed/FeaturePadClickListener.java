package unnamed;

import io.tordavex.ummahcore.ufeaturepad.FeaturePadeItemAppModel;

/**
 * A tap on a feature pad app (also named OnFeaturePadItemClickListener by the feature pad).
 */
public interface FeaturePadClickListener {
    /**
     * This receives the model of the tapped app.
     */
    void onClick(FeaturePadeItemAppModel featurepadItem);
}
