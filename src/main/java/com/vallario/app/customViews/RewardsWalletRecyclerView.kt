/*
 * RecyclerView whose scrolling can be turned off through scrollingEnabled. When off, it stops
 * intercepting touch events and reports a vertical scroll range of zero; when on, both calls defer
 * to RecyclerView.
 */
package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class RewardsWalletRecyclerView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : RecyclerView(context, attrs, defStyleAttr) {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    // When disabled, touches are not intercepted and the vertical scroll range is reported as 0.
    var scrollingEnabled = true

    override fun computeVerticalScrollRange(): Int {
        return if (scrollingEnabled) {
            super.computeHorizontalScrollRange()
        } else {
            0
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // Returning false lets touches pass on to the child views instead of being taken for
        // scrolling.
        return if (scrollingEnabled) super.onInterceptTouchEvent(e) else false
    }
}
