/*
 * Text view that offers no cut, copy or other context-menu actions and reports every valid
 * selection change to an optional listener set through setFieldUI.
 */
package io.tordavex.ufeaturepad.halalcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;

import androidx.appcompat.widget.AppCompatTextView;

public class UTextField extends AppCompatTextView  {

    public interface SelectionListener {
        void onSelectionChangedText(int start, int end);
    }
    public String TAG = "TextField";
    public SelectionListener fieldUI;

    public UTextField(Context context) {
        super(context);
    }

    public UTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UTextField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false for every id leaves text actions unhandled, so none of them take effect.
        return false;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu) {
        menu.clear();
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A start below zero means no selection, so the listener is not told. With no listener
        // set, changes are ignored.
        if (null != fieldUI && selStart >= 0) {
            fieldUI.onSelectionChangedText(selStart, selEnd);
        }
    }

    public void setFieldUI(SelectionListener callback) {
        fieldUI = callback;
    }
}
