/*
 * Shows the log text from ULocalLogsHelper in a TextView. One button clears the log file, and the
 * other copies the shown text to the clipboard.
 */
package io.tordavex.customview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.tordavex.ulogs.ULocalLogsHelper;

/**
 * View LocalLogs, copy to clipboard
 */
public class LocalLogsActivity extends AppCompatActivity {

    @BindView(R.id.textView_value) TextView textViewValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_logs);
        // Binding must come after setContentView so the layout's views exist when textViewValue is
        // looked up.
        ButterKnife.bind(this);

        // The text is read only here, so after clearFile the TextView keeps the old text until the
        // activity is created again.
        textViewValue.setText(ULocalLogsHelper.getInstance(this).ReadFile());

    }

    @OnClick(R.id.button_clear) public void setOnclikcbutton_clear () {
        ULocalLogsHelper.getInstance(this).clearFile();
    }

    @OnClick(R.id.button_share) public void setOnclikcbutton_button_share () {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies the text the TextView shows, wrapped in square brackets, with an empty label,
        // rather than rereading the file.
        ClipData clip = ClipData.newPlainText("","["+textViewValue.getText()+"]");
        clipboard.setPrimaryClip(clip);
    }

}
