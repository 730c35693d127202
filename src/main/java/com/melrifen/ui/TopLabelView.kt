package com.melrifen.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.melrifen.ui.model.LabelConfig

/**
 * The label on an outfit's collage ("New", "Trending", ...), styled by the label style the experience names
 * (TopLabel.getConfig): its font, colours, background, icon and corner.
 */
class TopLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /** Shows label with config's style, in config's corner of its parent. */
    fun load(config: LabelConfig, label: String) {
        text = label
        config.fontColor?.let { setTextColor(ContextCompat.getColor(context, it)) }
        config.fontSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
        config.fontFamilyAndWeight?.let { font -> runCatching { ResourcesCompat.getFont(context, font) }.getOrNull()?.let { typeface = it } }
        config.background?.let { setBackgroundResource(it) }
        val vertical = (config.paddingVertical ?: 2f).toInt()
        val horizontal = (config.paddingHorizontal ?: 6f).toInt()
        setPadding(horizontal, vertical, horizontal, vertical)
        setCompoundDrawablesRelativeWithIntrinsicBounds(config.icon ?: 0, 0, 0, 0)
        config.iconAndTitleSpacing?.let { compoundDrawablePadding = it.toInt() }
        (layoutParams as? FrameLayout.LayoutParams)?.let {
            it.gravity = config.position.value
            layoutParams = it
        }
        gravity = Gravity.CENTER
    }
}
