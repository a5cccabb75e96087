// Stand-in for material-dialogs 0.9.6 (its served AAR is built on the old android.support
// RecyclerView, which an androidx app can't load): the Builder calls the app makes (title, list,
// single choice, buttons, content), shown as a platform AlertDialog with the same callbacks.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MaterialDialog {

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private final Builder builder;
    private final AlertDialog dialog;
    private int selectedIndex;

    MaterialDialog(Builder builder) {
        this.builder = builder;
        this.selectedIndex = builder.selectedIndex;
        int theme = builder.theme == Theme.DARK ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
        AlertDialog.Builder b = new AlertDialog.Builder(builder.context, theme);
        if (builder.title != null) b.setTitle(builder.title);
        // Content is dropped whenever there are list items, unlike the library, which shows its
        // text above the list; a platform AlertDialog replaces its list with any message set.
        if (builder.content != null && builder.items.isEmpty()) b.setMessage(builder.content);
        if (builder.customView != null) b.setView(builder.customView);
        CharSequence[] items = builder.items.toArray(new CharSequence[0]);
        if (builder.singleChoiceCallback != null) {
            b.setSingleChoiceItems(items, selectedIndex, (d, which) -> {
                selectedIndex = which;
                if (builder.singleChoiceCallback.onSelection(this, itemView(which), which, items[which])) {
                    d.dismiss();
                }
            });
        } else if (builder.listCallback != null || !builder.items.isEmpty()) {
            b.setItems(items, (d, which) -> {
                if (builder.listCallback != null) {
                    builder.listCallback.onSelection(this, itemView(which), which, items[which]);
                }
            });
        }
        if (builder.positiveText != null) {
            b.setPositiveButton(builder.positiveText, (d, w) -> {
                if (builder.onPositive != null) builder.onPositive.onClick(this, DialogAction.POSITIVE);
            });
        }
        if (builder.negativeText != null) {
            b.setNegativeButton(builder.negativeText, (d, w) -> {
                if (builder.onNegative != null) builder.onNegative.onClick(this, DialogAction.NEGATIVE);
            });
        }
        b.setCancelable(builder.cancelable);
        dialog = b.create();
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    private View itemView(int position) {
        ListView list = dialog != null ? dialog.getListView() : null;
        // Gives null for a row scrolled off screen or not yet laid out, where the library passes
        // the clicked row's view, so list callbacks here must accept a null itemView.
        return list != null ? list.getChildAt(position - list.getFirstVisiblePosition()) : null;
    }

    public MaterialDialog show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public List<CharSequence> getItems() {
        return builder.items;
    }

    public static class Builder {
        final Context context;
        Theme theme = Theme.LIGHT;
        CharSequence title;
        CharSequence content;
        View customView;
        final List<CharSequence> items = new ArrayList<>();
        ListCallback listCallback;
        ListCallbackSingleChoice singleChoiceCallback;
        int selectedIndex = -1;
        CharSequence positiveText;
        CharSequence negativeText;
        SingleButtonCallback onPositive;
        SingleButtonCallback onNegative;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * The wrapInScrollView flag is ignored in this stub; the library wraps the view in a
         * ScrollView when it is true, so a tall custom view is not made scrollable here.
         */
        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            return this;
        }

        public Builder items(Collection<?> collection) {
            items.clear();
            for (Object o : collection) items.add(String.valueOf(o));
            return this;
        }

        public Builder items(CharSequence... list) {
            items.clear();
            items.addAll(Arrays.asList(list));
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.singleChoiceCallback = callback;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            return build().show();
        }
    }
}
