/*
 * Holds one item condition offered on the sell form: its id, its resolved title and description
 * text, and whether it is the selected choice; ConditionHelper fills it.
 */
package unnamed;


/** One item condition the sell form offers (new, like new, ...). */
public class ConditionModel {
    private int id;
    private String title;
    private String description;
    /**
     * Starts false until setSelected is called.
     */
    private boolean selected;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }
}
