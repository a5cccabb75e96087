package unnamed;

import java.util.List;

/**
 * A titled group of switches of a settings sheet.
 */
public class DisplayPreferenceItem {
    /**
     * The fields are public as well as behind getters, and the list is kept as given.
     */
    public final String title;
    public final List<FilterItem> items;

    public DisplayPreferenceItem(String title, List<FilterItem> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<FilterItem> getItems() {
        return items;
    }
}
