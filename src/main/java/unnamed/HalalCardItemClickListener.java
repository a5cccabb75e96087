package unnamed;

/**
 * A tap on a halal card of the list (also named OnHalalCardItemClickListener).
 */
public interface HalalCardItemClickListener {
    /**
     * The item arrives as Object, so the receiver must check its type.
     */
    void onClickItem(Object item);
}
