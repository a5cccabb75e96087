/*
 * Wires a ProducDetailsContextMenu to its three buttons in a source view. For each button it
 * stores the view in the menu's field, keeps its own reference and attaches a debouncing click
 * listener that calls the matching menu method. unbind reverses this: it nulls the menu's fields,
 * removes each listener and drops the kept views. The target is cleared first, so a second unbind
 * throws IllegalStateException.
 */
package io.tordavex.ushop.productdetails.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class ProducDetailsContextMenu_ViewBinding implements Unbinder {

    public ProducDetailsContextMenu target;
    /**
     * These kept views let unbind still detach the listeners after it has nulled the menu's button
     * fields.
     */
    public View editItemView;
    public View markAsSoldView;
    public View deleteItemView;

    public ProducDetailsContextMenu_ViewBinding(final ProducDetailsContextMenu target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string is the text its
        // error message uses.
        view = Utils.findRequiredView(source, R.id.btn_edit_item, "field 'btnEditItem' and method 'onEditClick'");
        target.btnEditItem = Utils.castView(view, R.id.btn_edit_item, "field 'btnEditItem'", Button.class);
        editItemView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
        // onEditClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEditClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mark_as_sold, "field 'btnMarkAsSold' and method 'onSoldClick'");
        target.btnMarkAsSold = Utils.castView(view, R.id.btn_mark_as_sold, "field 'btnMarkAsSold'", Button.class);
        markAsSoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSoldClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete_item, "field 'btnDeleteItem' and method 'onDeleteClick'");
        target.btnDeleteItem = Utils.castView(view, R.id.btn_delete_item, "field 'btnDeleteItem'", Button.class);
        deleteItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDeleteClick();
            }
        });
    }

    @Override
    public void unbind() {
        ProducDetailsContextMenu target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnEditItem = null;
        target.btnMarkAsSold = null;
        target.btnDeleteItem = null;

        // Removing the listener drops the anonymous class's hold on the target menu.
        editItemView.setOnClickListener(null);
        editItemView = null;
        markAsSoldView.setOnClickListener(null);
        markAsSoldView = null;
        deleteItemView.setOnClickListener(null);
        deleteItemView = null;
    }
}
