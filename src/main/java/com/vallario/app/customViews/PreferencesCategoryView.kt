package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.res.StringResources

/**
 * One customer category on the preferences screen: a check box for the category and, while it is
 * checked, the chosen sizes. The view does not change its own state on a tap; it reports the
 * requested state to the listener, and the screen sets [checked] and [sizes] from its view model.
 */
class PreferencesCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val checkBox = CheckBox(context)
    private val sizesText = TextView(context)
    private var listener: CategoryListener? = null

    var checked: Boolean = false
        set(value) {
            field = value
            checkBox.isChecked = value
            sizesText.visibility = if (value) View.VISIBLE else View.GONE
        }

    var sizes: List<String> = emptyList()
        set(value) {
            field = value
            sizesText.text = value.joinToString(", ").ifEmpty { context.getString(StringResources.preferencesChooseSizes) }
        }

    init {
        orientation = VERTICAL
        // The category's name is the layout's android:text.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
            checkBox.text = getText(0)
            recycle()
        }
        addView(checkBox, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(sizesText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        sizesText.visibility = View.GONE
        checkBox.setOnClickListener {
            // Restores the shown state; the screen applies the change through [checked].
            checkBox.isChecked = checked
            listener?.onExpandChanged(!checked, sizes)
        }
        sizesText.setOnClickListener { listener?.onSizesClick(sizes) }
    }

    fun setListener(listener: CategoryListener?) {
        this.listener = listener
    }

    companion object {
        interface CategoryListener {
            fun onExpandChanged(expanded: Boolean, sizes: List<String>)
            fun onSizesClick(sizes: List<String>)
        }
    }
}
