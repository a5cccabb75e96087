/*
 * Holds one switch row of a settings sheet: an id and title fixed at construction, plus a selected
 * flag that setSelected can change.
 */
package unnamed;

/**
 * One switch of a settings sheet (the dua screen: 10 transliteration, 11 Arabic).
 */
public class FilterItem {
    /**
     * The fields are public as well as exposed through getters, so callers can also change them
     * directly.
     */
    public int item_id;
    public String title;
    public boolean selected;

    public FilterItem(int itemId, String title, boolean selected) {
        this.item_id = itemId;
        this.title = title;
        this.selected = selected;
    }

    public int getItem_id() {
        return item_id;
    }

    public String getTitle() {
        return title;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
