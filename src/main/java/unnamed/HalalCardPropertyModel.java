/*
 * Keeps the design tool's current choices as plain fields, each readable and writable directly or
 * through its accessors. Until something sets them, ids are 0, strings are null and brightness is
 * 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** How the card in the design tool looks right now (filter, font, photo, text, size, alignment, brightness). */
public class HalalCardPropertyModel {
    public int filter_selected_id;
    public String filter_selected_name;
    public int font_selected_id;
    public String font_selected_name;
    public int photo_selected_id;
    public String photo_selected_url;
    /**
     * text_size has a setter but no getter, so readers take the field itself.
     */
    public String text_size;
    public String text_aligned;
    public String text;
    /**
     * Stored as given, with no range check here.
     */
    public float brightness;
    /**
     * Starts as an empty list. setSelectTextModels stores the given list itself, so later changes
     * the caller makes to that list show here too.
     */
    public List<HalalCardContentModel> selectTextModels = new ArrayList<>();

    public int getFilter_selected_id() { return filter_selected_id; }
    public void setFilter_selected_id(int v) { filter_selected_id = v; }
    public String getFilter_selected_name() { return filter_selected_name; }
    public void setFilter_selected_name(String v) { filter_selected_name = v; }
    public int getFont_selected_id() { return font_selected_id; }
    public void setFont_selected_id(int v) { font_selected_id = v; }
    public String getFont_selected_name() { return font_selected_name; }
    public void setFont_selected_name(String v) { font_selected_name = v; }
    public int getPhoto_selected_id() { return photo_selected_id; }
    public void setPhoto_selected_id(int v) { photo_selected_id = v; }
    public String getPhoto_selected_url() { return photo_selected_url; }
    public void setPhoto_selected_url(String v) { photo_selected_url = v; }
    public void setText_size(String v) { text_size = v; }
    public String getText_aligned() { return text_aligned; }
    public void setText_aligned(String v) { text_aligned = v; }
    public String getText() { return text; }
    public void setText(String v) { text = v; }
    public float getBrightness() { return brightness; }
    public void setBrightness(float v) { brightness = v; }
    public List<HalalCardContentModel> getSelectTextModels() { return selectTextModels; }
    public void setSelectTextModels(List<HalalCardContentModel> v) { selectTextModels = v; }
}
