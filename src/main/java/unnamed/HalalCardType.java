package unnamed;

/**
 * Where a card's content comes from: a message card of the list, a dua of the Fortress of the
 * Muslim, or a daily treasure (Quran verse).
 */
public enum HalalCardType {
    messagecard(1),
    fortressofthemuslim(2),
    dailytreasure(3);

    /**
     * The int passed around in place of the enum. Values start at 1, so 0 matches no type.
     */
    public final int value;

    HalalCardType(int value) {
        this.value = value;
    }
}
