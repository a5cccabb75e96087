// Stand-in for the SimpleText span builder (com.jaychang:simpletext, which no registry serves here):
// select parts of a text (first/last occurrence, words with a prefix), then colour them or make them
// clickable; the result is the spannable text itself.
package com.jaychang.st;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class SimpleText extends SpannableStringBuilder {
    private final Context context;
    private final List<Range> selected = new ArrayList<>();

    private SimpleText(Context context, CharSequence text) {
        super(text);
        this.context = context;
    }

    public static SimpleText from(CharSequence text, Context context) {
        return new SimpleText(context, text);
    }

    public static SimpleText create(Context context, CharSequence text) {
        return new SimpleText(context, text);
    }

    /** Selects every word that starts with one of the prefixes. */
    public SimpleText allStartWith(String... prefixes) {
        selected.clear();
        String text = toString();
        int i = 0;
        while (i < text.length()) {
            while (i < text.length() && Character.isWhitespace(text.charAt(i))) i++;
            int start = i;
            while (i < text.length() && !Character.isWhitespace(text.charAt(i))) i++;
            String word = text.substring(start, i);
            for (String prefix : prefixes) {
                if (!word.isEmpty() && word.startsWith(prefix)) {
                    selected.add(new Range(start, i));
                    break;
                }
            }
        }
        return this;
    }

    public SimpleText first(String target) {
        selected.clear();
        int at = toString().indexOf(target);
        if (at >= 0 && !target.isEmpty()) selected.add(new Range(at, at + target.length()));
        return this;
    }

    public SimpleText last(String target) {
        selected.clear();
        int at = toString().lastIndexOf(target);
        if (at >= 0 && !target.isEmpty()) selected.add(new Range(at, at + target.length()));
        return this;
    }

    public SimpleText textColor(int colorRes) {
        int color = ContextCompat.getColor(context, colorRes);
        for (Range range : selected) {
            setSpan(new ForegroundColorSpan(color), range.from, range.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SimpleText onClick(TextView textView, final OnTextClickListener listener) {
        for (final Range range : selected) {
            final CharSequence part = subSequence(range.from, range.to);
            setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClicked(part, range, null);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Keeps the colour set by textColor and draws no underline.
                    ds.setUnderlineText(false);
                }
            }, range.from, range.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
