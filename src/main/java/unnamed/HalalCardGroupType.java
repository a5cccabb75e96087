package unnamed;

/**
 * How a halal card group is laid out: big cards (recommended), normal cards (daily treasure) in a
 * row, or small rows (messages).
 */
public enum HalalCardGroupType {
    big(1),
    normal(2),
    small(3);

    /**
     * These numbers, not the ordinals, are stored in the card model; reordering the constants
     * changes nothing.
     */
    public final int value;

    HalalCardGroupType(int value) {
        this.value = value;
    }
}
