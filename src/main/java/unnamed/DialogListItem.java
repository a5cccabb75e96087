package unnamed;

/**
 * One choice of a list dialog: its id (reported back on a tap), text, optional icon URL ("" for
 * none), optional text colour ("#rrggbb", null for the default) and kind.
 */
public class DialogListItem {
    /**
     * DialogBuilder doesn't show the id; it is there for the click listener to tell choices apart.
     */
    private final int id;
    private final String title;
    private final String iconUrl;
    /**
     * This is parsed with Color.parseColor when the row is built, and null gives the default dark
     * grey.
     */
    private final String textColor;
    private final int type;

    public DialogListItem(int id, String title, String iconUrl, String textColor, int type) {
        this.id = id;
        this.title = title;
        this.iconUrl = iconUrl;
        this.textColor = textColor;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getType() {
        return type;
    }
}
