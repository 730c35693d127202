/*
 * Sizes itself as a square around its first child. It measures the child, takes the larger of the
 * resolved width and height, and stretches the child across the whole square in onLayout.
 */
package com.vallario.app.customViews

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

open class SquareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CrossMarkViewGroup(context, attrs, defStyleAttr) {

    private var paint = Paint()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        getChildAt(0).layout(0, 0, right - left, bottom - top)
    }

    /**
     * Expects at least one child. Example: if the child resolves to 300 by 200, both sides become
     * 300.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0)
        child.measure(widthMeasureSpec, heightMeasureSpec)
        val width = View.resolveSize(child.measuredWidth, widthMeasureSpec)
        val height = View.resolveSize(child.measuredHeight, heightMeasureSpec)
        child.measure(width, height)
        getChildAt(0)?.let{
            val dimension = Math.max(width, height)
            child.measure(dimension, dimension)
            setMeasuredDimension(dimension, dimension)
        }
    }
}
