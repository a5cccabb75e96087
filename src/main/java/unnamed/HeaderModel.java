package unnamed;

/**
 * A title and subtitle row of the Fortress screens.
 */
public class HeaderModel {
    /**
     * Plain holder. Title and subtitle stay null until set, so binders must allow null.
     */
    public String title;
    public String subtitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
