package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Empty photo slots of a product (four in all). */
public final class PhotoHelper {
    public static final int MAX_PHOTOS = 4;

    private PhotoHelper() {
    }

    /** The four empty slots of a new product. */
    public static List<SellItemPhotoModel> getItemPhotoModelList(Context context) {
        List<SellItemPhotoModel> list = new ArrayList<>();
        // Slot i gets container id i, so ids run from 0 to MAX_PHOTOS - 1 in display order.
        for (int i = 0; i < MAX_PHOTOS; i++) {
            list.add(getItemPhotoModeList(i));
        }
        return list;
    }

    /** One empty slot at the given place. */
    public static SellItemPhotoModel getItemPhotoModeList(int containerId) {
        SellItemPhotoModel model = new SellItemPhotoModel();
        model.setContainer_id(containerId);
        // The default icon flag marks the slot as empty until a photo is picked.
        model.setItem_icon_default(true);
        return model;
    }
}
