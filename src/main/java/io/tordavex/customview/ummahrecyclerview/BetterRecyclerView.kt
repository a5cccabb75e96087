/*
 * A RecyclerView that makes its own decision about intercepting touches instead of always
 * deferring to the base class. On ACTION_DOWN or ACTION_POINTER_DOWN it records a pointer id and a
 * rounded start point. On ACTION_MOVE, before a drag has begun, it intercepts only when movement
 * along an axis the layout manager can scroll exceeds touchSlop and, if only that axis scrolls,
 * also outweighs movement on the other axis. touchSlop is kept in step with the value passed to
 * setScrollingTouchSlop.
 */
package io.tordavex.customview.ummahrecyclerview

import android.content.Context
import androidx.core.view.MotionEventCompat
import androidx.core.view.ViewConfigurationCompat
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

open class BetterRecyclerView : RecyclerView {

    /**
     * Slop distance in pixels. The constructor sets it to the scaled default, and
     * setScrollingTouchSlop replaces it.
     */
    var touchSlop: Int
    val INVALID_POINTER = -1
    /**
     * Id of the pointer whose movement is measured. It is set on each down event and looked up
     * again on every move.
     */
    var scrollPointerId: Int = INVALID_POINTER

    /**
     * Start point of the tracked pointer, rounded to whole pixels, which serves as the baseline
     * for dx and dy.
     */
    var initialTouchX: Int = 0
    var initialTouchY: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
    }

    /**
     * Mirrors the constant handed to RecyclerView so the local axis test uses the same slop. Any
     * other constant leaves touchSlop unchanged.
     */
    override fun setScrollingTouchSlop(slopConstant: Int) {
        super.setScrollingTouchSlop(slopConstant)
        val vc = ViewConfiguration.get(context)
        when (slopConstant) {
            RecyclerView.TOUCH_SLOP_PAGING -> touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc)
            RecyclerView.TOUCH_SLOP_DEFAULT -> touchSlop = vc.scaledTouchSlop
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {

        if (e == null)
            return false

        val action = MotionEventCompat.getActionMasked(e)
        val actionIndex = MotionEventCompat.getActionIndex(e)

        when (action) {
        MotionEvent.ACTION_DOWN -> {
            scrollPointerId = MotionEventCompat.getPointerId(e, 0)

            initialTouchX = Math.round(e.x + 0.5f);
            initialTouchY = Math.round(e.y + 0.5f);
            return super.onInterceptTouchEvent(e);}

            MotionEvent.ACTION_POINTER_DOWN-> {
                // A newly landed pointer takes over tracking and resets the baseline, so the drag
                // is measured from where that finger touched down.
                scrollPointerId = MotionEventCompat.getPointerId(e, actionIndex);
                initialTouchX = Math.round(MotionEventCompat.getX(e, actionIndex) + 0.5f);
                initialTouchY = Math.round(MotionEventCompat.getY(e, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
        }
            MotionEvent.ACTION_MOVE-> {
                val activePointerIndex = MotionEventCompat.findPointerIndex(e, scrollPointerId);

                // If the tracked pointer is no longer in the event, the event is not intercepted.
                if (activePointerIndex < 0) {
                    return false;
                }

                val x = Math.round(MotionEventCompat.getX(e, activePointerIndex) + 0.5f);
                val y = Math.round(MotionEventCompat.getY(e, activePointerIndex) + 0.5f);
                // This test applies only before a drag has started. Once dragging, the base class
                // alone decides.
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    val dx = x - initialTouchX;
                    val dy = y - initialTouchY;
                    var startScroll = false;
                    // Worked example with a horizontal-only layout and a slop of 24: dx=30, dy=20
                    // starts a scroll because 30>24 and 30>20, but dx=30, dy=40 does not. If the
                    // layout scrolls both ways, exceeding the slop on either axis is enough.
                    if (layoutManager!!.canScrollHorizontally() && Math.abs(dx) > touchSlop
                            && (layoutManager!!.canScrollVertically() || Math.abs(dx) > Math.abs(dy))) {
                        startScroll = true;
                    }
                    if (layoutManager!!.canScrollVertically() && Math.abs(dy) > touchSlop
                            && (layoutManager!!.canScrollHorizontally() || Math.abs(dy) > Math.abs(dx))) {
                        startScroll = true;
                    }
                    // Interception needs both the local axis test and the base class to agree. The
                    // && short-circuit skips the base call when the local test fails.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
                return super.onInterceptTouchEvent(e);
            }
            MotionEvent.ACTION_CANCEL-> return super.onInterceptTouchEvent(e);
    }

        return super.onInterceptTouchEvent(e)
    }
}
