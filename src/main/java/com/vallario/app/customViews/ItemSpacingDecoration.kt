/*
 * Gives each grid cell offsets for a spanCount-column grid: dp spacings are converted to pixels,
 * the first row gets no top gap, and the horizontal gap is spread across columns by position.
 */
package com.vallario.app.customViews

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class ItemSpacingDecoration(
    private val context: Context,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    val spanCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val res = context.resources
        val spacingInPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            horizontalSpacing.toFloat(),
            res.displayMetrics,
        )
        val spacingInPixelsV = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            verticalSpacing.toFloat(),
            res.displayMetrics,
        )
        // Horizontal pixels are split evenly per column, e.g. 16dp at density 2 is 32px, and 32 /
        // 3 columns rounds to 11; at or below spanCount pixels the share is 1.
        val spacingPerItem =
            if (spacingInPixels > spanCount) (spacingInPixels / spanCount).roundToInt() else 1
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        outRect.top = if (position < spanCount) 0 else spacingInPixelsV.roundToInt()
        outRect.bottom = 0

        // With 3 columns and 11px, column 0 gets left 0 and right 22, column 1 gets 11 and 11,
        // column 2 gets 22 and 0, so each item gets 22px in total.
        val column = position % spanCount
        outRect.left = column * spacingPerItem
        outRect.right = (spanCount - column - 1) * spacingPerItem
    }
}
