/*
 * Describes one option of the design tool's option list: a title, an icon drawable resource id,
 * and the CustomizeType panel the option stands for.
 */
package unnamed;

/** One entry of the design tool's option list (text, fonts, photos, filters). */
public class CustomizeItem {
    public final String title;
    /**
     * A drawable resource id; the fields are public and final and are also returned by the
     * getters.
     */
    public final int icon_drawable;
    public final CustomizeType customizeType;

    public CustomizeItem(String title, int iconDrawable, CustomizeType customizeType) {
        this.title = title;
        this.icon_drawable = iconDrawable;
        this.customizeType = customizeType;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon_drawable() {
        return icon_drawable;
    }

    public CustomizeType getCustomizeType() {
        return customizeType;
    }
}
