/*
 * Builds a list-style dialog through DialogBuilder.Builder over the base-activity host and finds
 * its views by walking the window's view tree. It taps one choice, then checks that the click
 * callback received that item's id and that the callback's dismiss closed the dialog. The collect
 * helper gathers every TextView, so the test does not depend on the view ids in the dialog's
 * layout.
 */
package io.tordavex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.tordavex.Finger;
import unnamed.DialogBuilder;
import unnamed.DialogListItem;
import unnamed.DialogStyle;

/** The list dialog shows its title and choices and reports the tapped choice. */
@RunWith(RobolectricTestRunner.class)
public class DialogBuilderTest {

    @Test
    public void aTappedChoiceIsReportedWithItsId() {
        Activity activity = Robolectric.buildActivity(BaseActivityTest.HostActivity.class).setup().get();
        List<Integer> tapped = new ArrayList<>();

        DialogBuilder.Builder builder = new DialogBuilder.Builder(activity);
        builder.setStyle(DialogStyle.DIALOG_WITH_LIST_ITEM);
        builder.setTitle("Location");
        // There are two items, with ids 507 and 500. Only 507 is tapped, so the recorded list must
        // hold exactly that one id.
        builder.setListOfItems(Arrays.asList(new DialogListItem(507, "Current location", "", null, 1),
                new DialogListItem(500, "Cancel", "", "#ff3f3f", 1)));
        // The callback both records the item and dismisses the dialog; the closing isShowing check
        // depends on this dismiss.
        builder.onListItemClick((item, dialog) -> {
            tapped.add(item.getId());
            dialog.dismiss();
        });
        Dialog dialog = builder.show();
        // Idling lets the dialog finish showing before its views are searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        List<TextView> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        TextView current = null;
        boolean titleShown = false;
        for (TextView t : texts) {
            if ("Current location".contentEquals(t.getText())) current = t;
            if ("Location".contentEquals(t.getText())) titleShown = true;
        }
        assertTrue(titleShown);
        // current is still null here if no TextView carries the item's text.
        Finger.tap(current);

        assertEquals(Arrays.asList(507), tapped);
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first walk that adds view itself when it is a TextView, then recurses only through
     * ViewGroup children, so every TextView in the tree is collected.
     */
    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
