package com.melrifen.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The outfits SDK's view on the product page (J82): the container its outfit widgets are shown
 * in. The widgets themselves (the rest of com.melrifen.ui) are not in the build yet, so the page keeps it
 * hidden.
 */
class MelrifenUIApi @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
