package io.tordavex.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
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

    /**
     * Sets a font from the app's assets (assets/fonts/NAME, else assets/NAME); when the font file
     * is missing the text keeps its current font.
     */
    public static void setTypeFace(TextView mTextField, Context context, String fontFile){
        if (fontFile == null || fontFile.isEmpty()) return;
        for (String path : new String[]{"fonts/" + fontFile, fontFile}) {
            try {
                mTextField.setTypeface(Typeface.createFromAsset(context.getAssets(), path));
                return;
            } catch (RuntimeException e) {
                // not at this path
            }
        }
    }

    /** The Quran's Arabic font. */
    public static void setArabicTypeFace(Context context, TextView mTextField){
        setTypeFace(mTextField, context, "me_quran-webfont.ttf");
    }
}
