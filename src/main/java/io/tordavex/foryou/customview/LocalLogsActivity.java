/*
 * Screen that shows, in a single TextView, the text returned by ULocalLogsHelper's ReadFile.
 */
package io.tordavex.foryou.customview;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.tordavex.ulogs.ULocalLogsHelper;
import io.tordavex.R;

public class LocalLogsActivity extends AppCompatActivity {

    public TextView textViewValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_logs);

        textViewValue = findViewById(R.id.textView_value);
        // The text is read once in onCreate, so log lines written later appear only when the
        // activity is recreated.
        textViewValue.setText(ULocalLogsHelper.getInstance(LocalLogsActivity.this).ReadFile());

    }
}
