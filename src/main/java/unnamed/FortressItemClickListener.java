package unnamed;

import android.widget.ProgressBar;

import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UfortressMuslimItemModel;

/**
 * A Fortress screen that is told which row was tapped.
 */
public interface FortressItemClickListener {
    /**
     * object is typed as Object, so each screen can pass its own row type.
     */
    void onClickItem(Object object);

    /** The dua screen: play or share a dua. */
    interface DuaClickListener {
        void onClickPlayItem(UfortressMuslimItemModel item, int itemPosition, ProgressBar progressBar);

        void onClickShareItem(UfortressMuslimItemModel item);
    }
}
