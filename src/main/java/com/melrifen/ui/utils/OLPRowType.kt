package com.melrifen.ui.utils

/** The rows of the outfit landing page; the value is the adapter's view type. */
enum class OLPRowType(val value: Int) {
    TOP_ROW(0),
    BOTTOM_ROW(1),
    EMPTY_ROW(2),
    SPACE_ROW(3)
}
