/*
 * Assembles an Android Dialog entirely in code, with no layout file, from values gathered on the
 * nested Builder. Builder setters only store values. build() reads them to create the views in a
 * fixed top-to-bottom order: an optional header frame (image and/or close icon), title,
 * description, footer link, then one centred row per list item. All of these sit in a vertical
 * LinearLayout inside a ScrollView. The click handlers read the builder's listener and link fields
 * when clicked, not when built, and fall back to dismissing the dialog when no listener is set.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.R;

/**
 * The app's dialog (the same class as AppDialog; template: the old TordavexPopup): a header
 * picture, a title, a text, a list of choices, a link and a close icon, shown as the style asks.
 * Built with Builder.
 */
public class DialogBuilder {

    /**
     * Private so the outer class is never instantiated; all use goes through Builder.
     */
    private DialogBuilder() {
    }

    /**
     * Fluent builder: every setter returns this, and build() can be called more than once, each
     * call making a new Dialog with fresh views.
     */
    public static class Builder {
        private final Context context;
        /**
         * With this default style build() adds no header frame and no close icon, only texts, link
         * and rows.
         */
        private DialogStyle style = DialogStyle.DIALOG_WITH_LIST_ITEM;
        private boolean cancelable = true;
        private CharSequence title;
        private CharSequence description;
        private String headerImageUrl;
        /**
         * 0 means no drawable was set; build() treats any non-zero value as a resource id.
         */
        private int headerDrawable;
        private boolean headerCalibrateGif;
        private String footerUrl;
        /**
         * Never null, because the setter replaces null with an empty list, so build() can loop
         * without a check.
         */
        private List<DialogListItem> items = new ArrayList<>();
        /**
         * When null, item clicks simply dismiss the dialog; the same holds for closeListener and
         * the close icon.
         */
        private DialogItemClickListener itemClickListener;
        private DialogCloseListener closeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStyle(DialogStyle style) {
            this.style = style;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder setHeaderImage(String url) {
            this.headerImageUrl = url;
            return this;
        }

        public Builder setHeaderDrawable(int drawableId) {
            this.headerDrawable = drawableId;
            return this;
        }

        /** Shows the compass-calibration picture as the header. */
        public Builder setHeaderDrawableCalibrateGif(boolean gif) {
            this.headerCalibrateGif = gif;
            return this;
        }

        /** A link under the text that opens in the browser. */
        public Builder setFooterUrl(String url) {
            this.footerUrl = url;
            return this;
        }

        public Builder setListOfItems(List<DialogListItem> items) {
            // The given list is stored by reference, so changes the caller makes to it before
            // build() show up as rows.
            this.items = items == null ? new ArrayList<>() : items;
            return this;
        }

        public Builder onListItemClick(DialogItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public Builder onCloseButton(DialogCloseListener listener) {
            this.closeListener = listener;
            return this;
        }

        /**
         * Views are created here against the builder's context; setters called afterwards do not
         * change views already made, except for the fields the click lambdas read at click time.
         */
        public Dialog build() {
            Dialog dialog = new Dialog(context);
            // Must come before setContentView below, since a window feature cannot be requested
            // once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(cancelable);

            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setBackgroundColor(Color.WHITE);
            int pad = dp(16);

            // Every style other than DIALOG_WITH_LIST_ITEM gets a header, but only three styles
            // also get a close icon.
            boolean header = style != DialogStyle.DIALOG_WITH_LIST_ITEM;
            boolean closeIcon = style == DialogStyle.HEADER_WITH_CLOSE_ICONE
                    || style == DialogStyle.GOOGLE_MAPS_INFO_WITH_CLOSE_ICON
                    || style == DialogStyle.REJECTION_WITH_CLOSE_ICONE;

            if (header || closeIcon) {
                FrameLayout top = new FrameLayout(context);
                // Image source priority: the URL (loaded by Glide) wins, then a set drawable id,
                // then the calibrate flag's picture; with none of the three no image view is
                // added.
                if (header && (headerImageUrl != null || headerDrawable != 0 || headerCalibrateGif)) {
                    ImageView image = new ImageView(context);
                    image.setAdjustViewBounds(true);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    if (headerImageUrl != null) {
                        Glide.with(context).load(headerImageUrl).into(image);
                    } else {
                        image.setImageResource(headerDrawable != 0 ? headerDrawable
                                : headerCalibrateGif ? R.drawable.ic_calibrate : R.drawable.dialog_header_placeholder);
                    }
                    // Fixed 160dp height with CENTER_CROP, e.g. 420 px at density 2.625, whatever
                    // the picture's own size.
                    top.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(160)));
                }
                if (closeIcon) {
                    TextView close = new TextView(context);
                    close.setText("\u2715");
                    close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    close.setPadding(pad, pad, pad, pad);
                    // Gives the glyph-only view a spoken label for accessibility services.
                    close.setContentDescription(context.getString(R.string.close_dialog));
                    close.setOnClickListener(v -> {
                        // A listener receives the dialog and must dismiss it itself; without one
                        // the click just dismisses.
                        if (closeListener != null) closeListener.onCloseButton(dialog);
                        else dialog.dismiss();
                    });
                    // FrameLayout stacks its children, so this view sits over the image's top-end
                    // corner rather than below it.
                    top.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
                }
                content.addView(top);
            }

            if (title != null) {
                TextView t = text(title, 18, Color.parseColor("#212121"));
                t.setPadding(pad, pad, pad, dp(4));
                content.addView(t);
            }
            if (description != null) {
                TextView d = text(description, 14, Color.parseColor("#616161"));
                d.setPadding(pad, dp(4), pad, pad);
                content.addView(d);
            }
            // An empty string is skipped as well as null, so no blank underlined row appears.
            if (footerUrl != null && !footerUrl.isEmpty()) {
                TextView link = text(footerUrl, 14, Color.parseColor("#1565C0"));
                link.setPaintFlags(link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                link.setPadding(pad, 0, pad, pad);
                link.setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(footerUrl));
                    // The flag lets startActivity work from a context that is not an activity,
                    // such as an application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                });
                content.addView(link);
            }
            for (DialogListItem item : items) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot read,
                // which would abort build().
                TextView row = text(item.getTitle(), 16, item.getTextColor() != null
                        ? Color.parseColor(item.getTextColor()) : Color.parseColor("#212121"));
                row.setGravity(Gravity.CENTER);
                row.setPadding(pad, pad, pad, pad);
                row.setOnClickListener(v -> {
                    // Same contract as the close icon: the listener gets the tapped item and the
                    // dialog and decides whether to dismiss.
                    if (itemClickListener != null) itemClickListener.onClickItem(item, dialog);
                    else dialog.dismiss();
                });
                content.addView(row);
            }

            // Scrolling keeps long texts or many rows reachable on small screens; the ScrollView
            // holds the single LinearLayout.
            ScrollView scroll = new ScrollView(context);
            scroll.addView(content);
            dialog.setContentView(scroll);
            return dialog;
        }

        /**
         * Returns the shown dialog so the caller can dismiss it later.
         */
        public Dialog show() {
            Dialog dialog = build();
            dialog.show();
            return dialog;
        }

        /**
         * Shared maker for every text view: full width, wrap height, size in sp so it follows the
         * user's font scale.
         */
        private TextView text(CharSequence value, int sp, int color) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(color);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }

        /**
         * Converts dp to pixels with the display density and truncates, so dp(16) is 32 px at
         * density 2.0 and 42 px at 2.625.
         */
        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
