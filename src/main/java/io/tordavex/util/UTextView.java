package io.tordavex.util;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

public class UTextView {

    /**
     * Text beyond maxLines is cut off with an ellipsis at the end.
     */
    public static void setMaxLinesWithThreeDots(TextView mTextField, int maxLines){
        mTextField.setEllipsize(TextUtils.TruncateAt.END);
        mTextField.setMaxLines(maxLines);
    }

    public static void setUnderlineText(TextView mTextField){
        // OR keeps the existing paint flags while adding underline.
        mTextField.setPaintFlags(mTextField.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
