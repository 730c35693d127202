/*
 * Draws a drawable as a horizontal divider under RecyclerView rows, inset from the left and right
 * edges. getItemOffsets reserves space under each row except the adapter's last item, as tall as
 * the drawable's intrinsic height. onDraw then paints the drawable below each attached child. The
 * companion extension adds the decoration only to a list that has none yet, so repeated setup
 * calls do not stack dividers.
 */
package com.vallario.app.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class DrawableDividerDecoration(
    context: Context,
    @DrawableRes private val dividerResId: Int,
    private val leftInset: Int,
    private val rightInset: Int
): RecyclerView.ItemDecoration() {

    companion object {
        fun RecyclerView.addDecoration(@DrawableRes dividerResId: Int, leftInset: Int, rightInset: Int) {
            // The guard checks for any decoration, not just this type, so a list that already has
            // another decoration gets no divider.
            if (itemDecorationCount == 0) {
                addItemDecoration(DrawableDividerDecoration(context, dividerResId, leftInset, rightInset))
            }
        }
    }

    /**
     * The drawable is resolved once, when the decoration is built, and reused for every row and
     * every draw pass.
     */
    private val divider: Drawable? = ContextCompat.getDrawable(context, dividerResId)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With 5 items, positions 0 to 3 get a bottom offset and position 4 gets none.
        if (parent.getChildAdapterPosition(view) < (state.itemCount-1)) {
            outRect.bottom = divider?.intrinsicHeight ?: 0
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for(index in 0 until parent.childCount)  {
            val child: View = parent.getChildAt(index)

            val layoutParams = child.layoutParams as RecyclerView.LayoutParams

            // Starting below the bottom margin places the divider in the space that getItemOffsets
            // reserved.
            val top: Int = child.bottom + layoutParams.bottomMargin
            val bottom: Int = top + divider!!.intrinsicHeight
            val left: Int = child.left + leftInset
            val right: Int = child.right - rightInset

            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }

}
