package io.tordavex.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.tordavex.R;
import io.tordavex.foryou.customview.LocalLogsActivity;
import io.tordavex.foryou.home.ui.activity.PrivacyLicensesActivity;

@RunWith(RobolectricTestRunner.class)
public class PrivacyLicensesActivityTest {

    @Test
    public void opensThePrivacyPageAndTheLocalLogViewerShowsTheLog() throws Exception {
        ForYouTestSupport.enableClicks();
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "tordavex");
        dir.mkdirs();
        java.nio.file.Files.write(new java.io.File(dir, "tordavex_logs.txt").toPath(), "Location is change: Tirana\n".getBytes());
        PrivacyLicensesActivity activity = Robolectric.buildActivity(PrivacyLicensesActivity.class).setup().get();

        ForYouTestSupport.enableClicks();

        activity.findViewById(R.id.relativlayout_privacy).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://app.example/privacy/", browser.getDataString());

        shadowOf(Looper.getMainLooper()).idle();
        ForYouTestSupport.enableClicks();
        activity.findViewById(R.id.lexofile).performClick();
        Intent logs = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalLogsActivity.class.getName(), logs.getComponent().getClassName());
        LocalLogsActivity viewer = Robolectric.buildActivity(LocalLogsActivity.class, logs).setup().get();
        String shown = ((TextView) viewer.findViewById(R.id.textView_value)).getText().toString();
        assertTrue(shown, shown.contains("Tirana"));
    }
}
