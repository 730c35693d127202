/*
 * Snaps a RecyclerView page by page and reports each chosen snap target to PageIndicator.
 */
package com.melrifen.ui.view.pageindicator

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

class PageSnapHelper(private val pagerIndicator: PageIndicator) : PagerSnapHelper() {
    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val first = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        // Fires when a fling picks its target, before scrolling ends; may be NO_POSITION.
        pagerIndicator.onPageSelected(first)
        return first
    }
}
