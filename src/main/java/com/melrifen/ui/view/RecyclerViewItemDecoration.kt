package com.melrifen.ui.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * It add horizontal and vertical padding to layout items
 *
 * @property horizontalSpacing
 * The padding shared between grid columns, or added to the left and right sides of a horizontal item
 * @property verticalSpacing
 * The padding added to the top of the items that follow the first ones
 */
internal class RecyclerViewItemDecoration(
    private val horizontalSpacing: Int = 0,
    private val verticalSpacing: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Anything that is not a grid counts as one column, so column is always 0.
     */
    private fun spanCount(layoutManager: RecyclerView.LayoutManager?): Int {
        return if (layoutManager is GridLayoutManager) {
            (layoutManager).spanCount
        } else {
            1
        }
    }


    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val spanCount = spanCount(parent.layoutManager)
        var position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        // GridLayoutManager extends LinearLayoutManager, so the grid branch has to be checked
        // first.
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                // The columns share horizontalSpacing between them. For example, spacing 30 with 3
                // columns gives left/right of 0/20, 10/10 and 20/0, so every gap between items is
                // 30.
                outRect.left = column * horizontalSpacing / spanCount
                outRect.right =
                    horizontalSpacing - (column + 1) * horizontalSpacing / spanCount

                // The first two positions get no top offset.
                if (position >= 2) {
                    outRect.top = verticalSpacing
                }
            }

            is LinearLayoutManager -> {
                // Both sides get the full spacing, so neighbouring items end up 2 ×
                // horizontalSpacing apart.
                if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                    outRect.left = horizontalSpacing
                    outRect.right = horizontalSpacing
                } else {
                    if (position > 0) {
                        outRect.top = verticalSpacing
                    }
                }
            }

            else -> {}
        }
    }
}
