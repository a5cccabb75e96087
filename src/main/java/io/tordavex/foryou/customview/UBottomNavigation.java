/*
 * BottomNavigationView whose constructors center each item's icon. They reach the library's
 * private menu view through reflection and set the icon's FrameLayout gravity to center.
 */
package io.tordavex.foryou.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

public class UBottomNavigation extends BottomNavigationView {


    public UBottomNavigation(Context context) {
        super(context);

        centerMenuIcon();
    }

    public UBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerMenuIcon();
    }

    public UBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        centerMenuIcon();
    }

    /**
     * Looks up the private field mMenuView by name. If the field is missing or inaccessible, it
     * prints the stack trace and returns null, which makes centerMenuIcon do nothing.
     */
    private BottomNavigationMenuView getBottomMenuView() {
        Field shiftingMode = null;
        BottomNavigationMenuView menuView = null;
        try {
            shiftingMode = BottomNavigationView.class.getDeclaredField("mMenuView");
            shiftingMode.setAccessible(true);
            menuView = (BottomNavigationMenuView) shiftingMode.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return menuView;
    }

    @SuppressLint("RestrictedApi")
    public final void centerMenuIcon() {
        // Called from every constructor after super has run, so it only affects items already
        // inflated at that point; items added later keep their default gravity.
        BottomNavigationMenuView bottomMenuView = getBottomMenuView();
        if (bottomMenuView != null) {
            int childCount = bottomMenuView.getChildCount();
            BottomNavigationItemView itemView;
            for (int i = 0; i < childCount; i++) {
                itemView = (BottomNavigationItemView) bottomMenuView.getChildAt(i);
                // Assumes each item's first child is the icon view with FrameLayout params; a
                // different item layout would throw ClassCastException here.
                AppCompatImageView iconView = (AppCompatImageView) itemView.getChildAt(0);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iconView.getLayoutParams();
                // The existing params object is changed in place, and no new params are set on the
                // view.
                layoutParams.gravity = Gravity.CENTER;
            }
        }

    }


}
