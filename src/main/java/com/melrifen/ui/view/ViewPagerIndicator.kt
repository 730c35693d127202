/*
 * Draws a row of dots that follows a ViewPager2, marking the dot whose index matches the selected
 * page. load clears the row, builds both tinted dot drawables, creates the dots and registers a
 * page-change callback. The callback and updateIndicatorConfigs share the two drawable fields and
 * the dot array. Because the callback reads those fields when a page is selected, new colors from
 * updateIndicatorConfigs also apply to later page changes.
 */
package com.melrifen.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2

import com.melrifen.ui.R
import com.melrifen.ui.utils.changeDrawableColor
import com.melrifen.ui.utils.horizontalSpacing
import com.melrifen.ui.utils.verticalSpacing

internal class ViewPagerIndicator(context: Context, attributeSet: AttributeSet) :
    LinearLayoutCompat(context, attributeSet) {
    private var selectedDotDrawable: Drawable? = null
    private var defaultDotDrawable: Drawable? = null
    private var dotsImage: Array<ImageView>? = null

    /**
     * Builds dotsLength image views that all show the default drawable, each added with 6f
     * horizontal spacing. The first dot then gets the selected drawable, so dotsLength must be at
     * least 1.
     */
    private fun setupPagerIndicatorDots(dotsLength: Int) {
        dotsImage = Array(
            dotsLength
        ) { ImageView(context) }
        dotsImage?.forEach {
            it.setImageDrawable(defaultDotDrawable)
            addView(it)
            it.layoutParams = 6f.horizontalSpacing(it)
            bringToFront()
        }
        dotsImage?.get(0)?.setImageDrawable(selectedDotDrawable)
    }


    internal fun load(
        dotsLength: Int,
        defaultDotColor: Int,
        selectedDotColor: Int,
        paddingVertical: Float,
        viewPager: ViewPager2
    ) {
        // Removes the old dots from the layout before rebuilding, so repeated loads do not append
        // extra rows.
        removeAllViews()
        defaultDotDrawable = context.changeDrawableColor(
            R.drawable.default_pager_dot, defaultDotColor
        )
        selectedDotDrawable = context.changeDrawableColor(
            R.drawable.selected_pager_dot, selectedDotColor
        )

        // Replaces this view's layout params with vertical spacing derived from paddingVertical.
        layoutParams = paddingVertical.verticalSpacing(this)

        // A zero or negative length skips dot creation, which also avoids the get(0) call on an
        // empty array.
        if (dotsLength > 0) {
            setupPagerIndicatorDots(dotsLength)
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With 4 dots and position 2, the dot at index 2 gets the selected drawable and
                // indices 0, 1 and 3 get the default drawable.
                dotsImage?.mapIndexed { index, dotImage ->
                    if (position == index) {
                        dotImage.setImageDrawable(selectedDotDrawable)
                    } else {
                        dotImage.setImageDrawable(defaultDotDrawable)
                    }
                }
            }
        })
    }

    /**
     * Update the pager indicator configurations.
     */
    internal fun updateIndicatorConfigs(
        defaultDotColor: Int, selectedDotColor: Int, paddingVertical: Float
    ) {
        defaultDotDrawable =
            context.changeDrawableColor(R.drawable.default_pager_dot, defaultDotColor)

        selectedDotDrawable =
            context.changeDrawableColor(R.drawable.selected_pager_dot, selectedDotColor)

        // Re-applies the new drawables and marks the first dot as selected, whatever page the
        // pager currently shows.
        dotsImage?.forEach { it.setImageDrawable(defaultDotDrawable) }
        dotsImage?.get(0)?.setImageDrawable(selectedDotDrawable)

        layoutParams = paddingVertical.verticalSpacing(this)
    }
}
