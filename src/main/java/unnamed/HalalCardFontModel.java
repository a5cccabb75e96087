package unnamed;

/** A font of the design tool (a file in the app's assets). Also named FontItem. */
public class HalalCardFontModel {
    /**
     * Everything but the selected flag is fixed after construction.
     */
    public final int id;
    public final String font_name;
    /**
     * A file name, such as "serif.ttf", in the app's assets.
     */
    public final String font_path;
    public boolean selected;

    public HalalCardFontModel(int id, String fontName, String fontPath, boolean selected) {
        this.id = id;
        this.font_name = fontName;
        this.font_path = fontPath;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getFont_name() {
        return font_name;
    }

    public String getFont_path() {
        return font_path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
