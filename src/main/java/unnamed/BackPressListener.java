package unnamed;

/** The condition list asks its screen to scroll to the tapped condition. */
public interface BackPressListener {
    /**
     * position is the tapped row's index in the condition list.
     */
    void scrollToPositionConditionList(int position);
}
