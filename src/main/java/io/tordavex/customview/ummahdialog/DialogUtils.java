/*
 * Shows a cancelable, indeterminate progress dialog with a custom layout whose title text shows
 * the given message, and returns it so the caller can dismiss it later.
 */
package io.tordavex.customview.ummahdialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.TextView;

import io.tordavex.R;

public class DialogUtils {


    public static ProgressDialog showLoadingDialog(Context context, String message){

        ProgressDialog progressWheel;
        progressWheel = new ProgressDialog(context);
        // show comes before setContentView because ProgressDialog sets its own layout when it is
        // first shown, which would replace the custom layout if the order were reversed.
        progressWheel.show();
        progressWheel.setContentView(R.layout.progress_dialog);
        TextView tv1= (TextView) progressWheel.findViewById(R.id.dialog_title);
        tv1.setText(message);
        progressWheel.setTitle(message);
        progressWheel.setIndeterminate(true);
        progressWheel.setCancelable(true);
        progressWheel.setCanceledOnTouchOutside(true);
        return progressWheel;

    }

}
