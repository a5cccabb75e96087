package unnamed;

import java.util.List;

/**
 * What a settings sheet reports: a tap on a row's info icon, and the switches when applied.
 */
public interface FilterListener {
    void onClickInfoIcon(FilterItem item);

    /**
     * Gets every switch of the sheet in display order, with the flags already updated.
     */
    void onClickApply(List<FilterItem> filterList);
}
