package unnamed;

/**
 * Receives the tap on an empty view's action button.
 */
public interface ClickListener {
    /**
     * clickEvent is the state the empty view showed when tapped.
     */
    void onClick(ClickEvent clickEvent);
}
