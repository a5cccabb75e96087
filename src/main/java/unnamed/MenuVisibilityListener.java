package unnamed;

/**
 * A page that is told when it becomes visible in its pager.
 */
public interface MenuVisibilityListener {
    /**
     * True when the page comes into view, false when it leaves.
     */
    void setMenuVisibility(boolean visible);
}
