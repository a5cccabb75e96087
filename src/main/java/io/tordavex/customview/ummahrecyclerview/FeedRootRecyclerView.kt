package io.tordavex.customview.ummahrecyclerview

import android.content.Context
import android.util.AttributeSet

/**
 * RecyclerView that ignores requests from its children to disallow intercepting touch events
 */
class FeedRootRecyclerView : BetterRecyclerView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Children can never stop this list from intercepting, so a nested scroller cannot keep a drag
     * this list wants.
     */
    override fun requestDisallowInterceptTouchEvent(disallow: Boolean) {
        // intentionally ignored
    }
}
