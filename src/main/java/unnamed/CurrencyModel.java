package unnamed;


/** One currency the profile offers (ids 1..4: EUR, USD, GBP, TRY). */
public class CurrencyModel {
    private int id;
    private String title;
    /**
     * Stays false unless set, since CurrencyHelper selects none.
     */
    private boolean selected;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }
}
