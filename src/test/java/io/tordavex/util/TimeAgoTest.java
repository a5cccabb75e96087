/*
 * Robolectric checks of TimeAgo's relative-time text, for differences from seconds up to days plus
 * a time given in seconds and a future time, and of DialogUtils' loading dialog showing its
 * message.
 */
package io.tordavex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.tordavex.R;
import io.tordavex.customview.ummahdialog.DialogUtils;

@RunWith(RobolectricTestRunner.class)
public class TimeAgoTest {

    @Test
    public void recentTimesReadAsMinutesHoursAndDaysAgo() {
        Context cx = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // Twenty seconds ago reads as "Just now".
        assertEquals("Just now", TimeAgo.getTimeAgo(now - 20 * 1000L, "", cx));
        // The extra five seconds keep the difference safely past twelve whole minutes, so a short
        // delay before the call cannot change the text; this case has no "ago".
        assertEquals("12 minutes", TimeAgo.getTimeAgo(now - 12 * TimeAgo.MINUTE_MILLIS - 5000L, "", cx));
        assertEquals("3 hours ago", TimeAgo.getTimeAgo(now - 3 * TimeAgo.HOUR_MILLIS - 5000L, "", cx));
        // Thirty hours back reads as "Yesterday", while fifty hours reads as "2 days ago".
        assertEquals("Yesterday", TimeAgo.getTimeAgo(now - 30 * TimeAgo.HOUR_MILLIS, "", cx));
        assertEquals("2 days ago", TimeAgo.getTimeAgo(now - 50 * TimeAgo.HOUR_MILLIS, "", cx));
        // a time in seconds is read as such; a future time has no text
        assertEquals("Just now", TimeAgo.getTimeAgo(now / 1000 - 10, "", cx));
        assertNull(TimeAgo.getTimeAgo(now + TimeAgo.HOUR_MILLIS, "", cx));
    }

    @Test
    public void loadingDialogShowsItsMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog is shown as soon as it is created, with the given text as its message.
        ProgressDialog dialog = DialogUtils.showLoadingDialog(activity, "Loading prayers");
        // The message appears in the view with id dialog_title.
        TextView title = dialog.findViewById(R.id.dialog_title);
        assertEquals("Loading prayers", title.getText().toString());
        assertEquals(true, dialog.isShowing());
    }
}
