/*
 * Builds the currencies a profile can choose by pairing each CurrencyType id with its display
 * name, resolved through the context, in the order EUR, USD, GBP, TRY.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.R;

/** The currencies a profile can choose (ids as in CurrencyType). */
public final class CurrencyHelper {
    private CurrencyHelper() {
    }

    public static List<CurrencyModel> getCurrencyList(Context context) {
        // Each row is {currency id, name string resource}.
        int[][] currencies = {
                {CurrencyType.EUR.value, R.string.currency_eur},
                {CurrencyType.USD.value, R.string.currency_usd},
                {CurrencyType.GBP.value, R.string.currency_gbp},
                {CurrencyType.TRY.value, R.string.currency_try},
        };
        List<CurrencyModel> list = new ArrayList<>();
        for (int[] c : currencies) {
            CurrencyModel model = new CurrencyModel();
            model.setId(c[0]);
            model.setTitle(context.getString(c[1]));
            // No model is marked selected here, so selected stays false on every entry.
            list.add(model);
        }
        return list;
    }
}
