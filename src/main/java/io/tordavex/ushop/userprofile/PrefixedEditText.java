/*
 * An EditText that draws a fixed prefix, "@" by default, in front of the typed text. onMeasure
 * measures the prefix plus one space into mPrefixRect. getCompoundPaddingLeft adds that width so
 * the text starts after the prefix. onDraw then paints the prefix at the original left padding, on
 * the text baseline.
 */
package io.tordavex.ushop.userprofile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.EditText;

public class PrefixedEditText extends EditText {
    public String mPrefix = "@";
    public Rect mPrefixRect = new Rect();

    public PrefixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCompoundPaddingLeft() {
        return super.getCompoundPaddingLeft() + mPrefixRect.width();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawText(mPrefix, super.getCompoundPaddingLeft(), getBaseline(), getPaint());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        final TextPaint getPaint = getPaint();
        // The bounds are measured again on every measure pass, so the padding always matches the
        // current prefix.
        getPaint.getTextBounds(mPrefix, 0, mPrefix.length(), mPrefixRect);
        mPrefixRect.right += getPaint().measureText(" "); // add a space right

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The new prefix changes the padding only after the next measure pass, because this method
     * does not call requestLayout.
     */
    public void setmPrefix(String value) {
        mPrefix = value;
    }
}
