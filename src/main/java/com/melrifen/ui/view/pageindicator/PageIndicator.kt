/*
 * Draws a row of round dots for a list's pages and colours one of them as selected. load rebuilds
 * the dots from the list's adapter, keeps the configs for later recolouring and selects the first
 * dot. onPageSelected repaints every dot from the configs the last load stored.
 */
package com.melrifen.ui.view.pageindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melrifen.ui.model.IndicatorConfigs

/**
 * The dots under the grid: one a page of its list (at most indicatorCount), the selected page's dot in the
 * selected colour. PageSnapHelper reports the page the list snaps to.
 */
class PageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var configs = IndicatorConfigs()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun load(recyclerView: RecyclerView, configs: IndicatorConfigs) {
        this.configs = configs
        removeAllViews()
        // With no adapter there are no dots; otherwise the count is capped, so 10 items with
        // indicatorCount 5 give 5 dots.
        val count = minOf(recyclerView.adapter?.itemCount ?: 0, configs.indicatorCount)
        val size = resources.getDimensionPixelSize(configs.indicatorSize)
        repeat(count) {
            addView(View(context), LayoutParams(size, size).apply {
                // Half the horizontal padding goes on each side, so neighbouring dots sit one full
                // padding apart; 7f becomes 7, then 3 per side.
                setMargins(configs.paddingHorizontal.toInt() / 2, configs.paddingVertical.toInt(), configs.paddingHorizontal.toInt() / 2, configs.paddingVertical.toInt())
            })
        }
        onPageSelected(0)
    }

    fun onPageSelected(position: Int) {
        for (i in 0 until childCount) {
            // A position outside 0 until childCount leaves every dot in the unselected colour.
            val color = ContextCompat.getColor(context, if (i == position) configs.selectedColor else configs.unselectedColor)
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(color)
            }
        }
    }
}
