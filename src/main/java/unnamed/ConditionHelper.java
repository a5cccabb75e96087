/*
 * Builds the sell form's condition choices from a fixed table, resolving each title and
 * description string through the given context, and marks the entry with id 1 as selected.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.R;

/** The item conditions the sell form offers, first one selected. */
public final class ConditionHelper {
    private ConditionHelper() {
    }

    public static List<ConditionModel> getConditionModelList(Context context) {
        // Each row is {id, title string resource, description string resource}; the row order here
        // is the order of the returned list.
        int[][] conditions = {
                {1, R.string.condition_new, R.string.condition_new_description},
                {2, R.string.condition_like_new, R.string.condition_like_new_description},
                {3, R.string.condition_good, R.string.condition_good_description},
                {4, R.string.condition_fair, R.string.condition_fair_description},
        };
        List<ConditionModel> list = new ArrayList<>();
        for (int[] c : conditions) {
            ConditionModel model = new ConditionModel();
            model.setId(c[0]);
            model.setTitle(context.getString(c[1]));
            model.setDescription(context.getString(c[2]));
            // Only id 1 matches, so exactly one entry of the returned list starts selected.
            model.setSelected(c[0] == 1);
            list.add(model);
        }
        return list;
    }
}
