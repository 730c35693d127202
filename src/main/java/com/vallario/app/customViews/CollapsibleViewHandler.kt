package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A header that shows and hides another view, the layout to collapse. A tap toggles it unless the
 * owner sets its own click listener.
 */
class CollapsibleViewHandler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var layoutToCollapse: View? = null

    init {
        setOnClickListener { toggle() }
    }

    fun setLayoutToCollapse(layout: View) {
        layoutToCollapse = layout
    }

    fun expand() {
        layoutToCollapse?.visibility = View.VISIBLE
    }

    fun collapse() {
        layoutToCollapse?.visibility = View.GONE
    }

    private fun toggle() {
        if (layoutToCollapse?.visibility == View.VISIBLE) collapse() else expand()
    }
}
