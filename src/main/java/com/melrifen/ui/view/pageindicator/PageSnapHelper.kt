package com.melrifen.ui.view.pageindicator

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2

class PageSnapHelper(private val pagerIndicator: PageIndicator) : x_2() {
    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        // The indicator gets the same position that is returned, so the dots and the snap target
        // always agree.
        val first = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        pagerIndicator.onPageSelected(first)
        return first
    }
}
