package com.melrifen.ui.utils

import android.view.Gravity

/** The corner of a collage the top label sits in; the value is its layout gravity. */
enum class TopLabelPosition(val value: Int) {
    TOP_LEFT(Gravity.TOP or Gravity.START),
    TOP_RIGHT(Gravity.TOP or Gravity.END)
}
