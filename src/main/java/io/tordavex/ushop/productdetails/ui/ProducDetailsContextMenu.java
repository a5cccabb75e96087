/*
 * A vertical LinearLayout context menu that inflates its own edit, mark-as-sold and delete buttons
 * and passes each button's click to an optional OnMenuItemClickListener. The constructor calls
 * init, which sets the size, margins and background at once. ButterKnife.bind runs only in
 * onAttachedToWindow, so the button fields stay null until the view is attached.
 * ProducDetailsContextMenu_ViewBinding calls the three onXClick methods, and each does nothing
 * when no listener is set.
 */
package io.tordavex.ushop.productdetails.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import io.tordavex.R;
import unnamed.ViewUtils;

public class ProducDetailsContextMenu extends LinearLayout {

    public Button btnEditItem;
    public Button btnMarkAsSold;
    public Button btnDeleteItem;

    /**
     * Width in pixels, converted from 240 dp once when the class loads.
     */
    public static final int CONTEXT_MENU_WIDTH = ViewUtils.dpToPx(240);
    public OnMenuItemClickListener onItemClickListener;

    public ProducDetailsContextMenu(Context context) {
        super(context);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_context_menu_productdetails, this, true);
        setBackgroundResource(R.drawable.bg_container_shadow);

        setOrientation(VERTICAL);
        LayoutParams params = new LayoutParams(CONTEXT_MENU_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp, unlike the width above.
        params.setMargins(16, 16, 16, 16);
        setLayoutParams(params);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ButterKnife.bind(this);
    }

    public void onEditClick() {
        if (onItemClickListener != null) {
            onItemClickListener.onEditClick();
        }
    }

    public void onSoldClick() {
        if (onItemClickListener != null) {
            onItemClickListener.onSoldClick();
        }
    }

    public void onDeleteClick() {
        if (onItemClickListener != null) {
            onItemClickListener.onDeleteClick();
        }
    }

    /**
     * Despite the name, this sets this menu's only listener; passing null turns off forwarding for
     * all three buttons.
     */
    public void setOnFeedMenuItemClickListener(OnMenuItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnMenuItemClickListener {

        void onEditClick();

        void onSoldClick();

        void onDeleteClick();

    }
}
