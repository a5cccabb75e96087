package unnamed;

/** Currencies of a price or profile, with the server's currency id. */
public enum CurrencyType {
    /**
     * value is the server id. It is ordinal() + 1, so send value and not the ordinal.
     */
    EUR(1), USD(2), GBP(3), TRY(4);

    public final int value;

    CurrencyType(int value) {
        this.value = value;
    }
}
