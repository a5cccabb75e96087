/*
 * Builds a bottom sheet in code, with one heading per DisplayPreferenceItem and one check box per
 * FilterItem, followed by an apply button. Each box starts from its item's selected flag. Apply
 * writes every box back into its item, passes the flat list of all items to the listener and
 * closes the sheet.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet of switch groups with an apply button (the dua screen's display settings).
 */
public class FilterBottomSheet extends BottomSheetDialogFragment {

    /**
     * Kept by reference: apply changes the caller's FilterItem objects in place.
     */
    private final List<DisplayPreferenceItem> groups;
    private String button_text = "OK";
    private FilterListener listener;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; this one
     * yields a sheet with no groups.
     */
    public FilterBottomSheet() {
        this(new ArrayList<>());
    }

    public FilterBottomSheet(List<DisplayPreferenceItem> groups) {
        this.groups = groups;
    }

    /**
     * Also relabels a button already on screen, found by its tag; before the view exists only the
     * field changes, and onCreateView picks it up.
     */
    public void setButton_text(String text) {
        this.button_text = text;
        View v = getView();
        if (v != null) {
            Button b = v.findViewWithTag("apply");
            if (b != null) b.setText(text);
        }
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * A sheet that the system restores (after a rotation, say) is built without its groups and
     * listener, so it closes; the screen's settings button opens a full one again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp in pixels, e.g. 48 at density 3.0.
        int pad = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        // Parallel lists: box i always belongs to item i, which the apply loop relies on.
        List<FilterItem> all = new ArrayList<>();
        List<CheckBox> boxes = new ArrayList<>();
        for (DisplayPreferenceItem group : groups) {
            TextView title = new TextView(inflater.getContext());
            title.setText(group.getTitle());
            title.setTextSize(18);
            root.addView(title);
            for (FilterItem item : group.getItems()) {
                CheckBox box = new CheckBox(inflater.getContext());
                box.setText(item.getTitle());
                box.setChecked(item.getSelected());
                root.addView(box);
                all.add(item);
                boxes.add(box);
            }
        }
        Button apply = new Button(inflater.getContext());
        // The tag lets setButton_text and callers find this button without an id.
        apply.setTag("apply");
        apply.setText(button_text);
        apply.setOnClickListener(v -> {
            for (int i = 0; i < all.size(); i++) {
                all.get(i).setSelected(boxes.get(i).isChecked());
            }
            // With no listener the choices still land in the items and the sheet still closes.
            if (listener != null) listener.onClickApply(all);
            dismiss();
        });
        root.addView(apply);
        return root;
    }
}
