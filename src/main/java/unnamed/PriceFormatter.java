/*
 * Turns a nullable Double into display text, with null becoming an empty string.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Formats a price: at most the given decimals, trailing zeros dropped (12.50 -> "12.5", 12.0 -> "12"). */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    public static String formatStringPrice(Double price, int decimals) {
        if (price == null) {
            return "";
        }
        BigDecimal value = BigDecimal.valueOf(price).setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros();
        // stripTrailingZeros can leave a negative scale: 100.0 with 2 decimals becomes 1E+2, and
        // setScale(0) turns it back into "100". Rounding is HALF_UP, so 12.345 gives "12.35".
        return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
    }
}
