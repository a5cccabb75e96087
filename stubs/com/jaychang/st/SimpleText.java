// Stand-in for SimpleText (com.jaychang:simpletext, served only by JitPack): a SpannableString
// builder. Pick ranges (first, last, all words starting with a prefix), then colour them, set a
// font on them, or make them clickable on a TextView. Only the members the app calls.
package com.jaychang.st;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

public class SimpleText extends SpannableString {

    private final Context context;
    private final List<Range> ranges = new ArrayList<>();

    private SimpleText(CharSequence text, Context context) {
        super(text);
        this.context = context;
    }

    public static SimpleText from(CharSequence text, Context context) {
        return new SimpleText(text, context);
    }

    public static SimpleText from(CharSequence text) {
        return new SimpleText(text, null);
    }

    /** Selects the first occurrence of target. */
    public SimpleText first(String target) {
        ranges.clear();
        int i = toString().indexOf(target);
        if (i >= 0) {
            ranges.add(new Range(i, i + target.length()));
        }
        return this;
    }

    /** Selects the last occurrence of target. */
    public SimpleText last(String target) {
        ranges.clear();
        int i = toString().lastIndexOf(target);
        if (i >= 0) {
            ranges.add(new Range(i, i + target.length()));
        }
        return this;
    }

    /** Selects every word that starts with one of the prefixes. */
    public SimpleText allStartWith(String... prefixes) {
        ranges.clear();
        String text = toString();
        for (String prefix : prefixes) {
            int i = text.indexOf(prefix);
            while (i >= 0) {
                int end = i + prefix.length();
                while (end < text.length() && !Character.isWhitespace(text.charAt(end))) {
                    end++;
                }
                ranges.add(new Range(i, end));
                i = text.indexOf(prefix, end);
            }
        }
        return this;
    }

    public SimpleText textColor(int colorRes) {
        int color = context != null ? context.getResources().getColor(colorRes) : colorRes;
        for (Range r : ranges) {
            setSpan(new ForegroundColorSpan(color), r.from, r.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** Sets the font resource on the selected ranges (the asset path is the same font as a file). */
    public SimpleText fontFromAssets(int fontRes, String assetPath) {
        Typeface typeface = null;
        try {
            typeface = context != null ? ResourcesCompat.getFont(context, fontRes) : null;
        } catch (RuntimeException ignored) {
            // Missing font: keep the text's own.
        }
        if (typeface != null) {
            final Typeface tf = typeface;
            for (Range r : ranges) {
                setSpan(new MetricAffectingSpan() {
                    @Override
                    public void updateMeasureState(TextPaint p) {
                        p.setTypeface(tf);
                    }

                    @Override
                    public void updateDrawState(TextPaint tp) {
                        tp.setTypeface(tf);
                    }
                }, r.from, r.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    /** Makes the selected ranges clickable on textView. */
    public SimpleText onClick(TextView textView, OnTextClickListener listener) {
        for (Range r : ranges) {
            final Range range = r;
            setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClicked(SimpleText.this.subSequence(range.from, range.to), range, null);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, r.from, r.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
