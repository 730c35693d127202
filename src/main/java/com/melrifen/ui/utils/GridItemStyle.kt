package com.melrifen.ui.utils

/** A grid cell's layout by its number of items; the value is the adapter's view type. */
enum class GridItemStyle(val value: Int) {
    WITH_FOUR_ITEMS(4),
    WITH_FIVE_ITEMS(5),
    WITH_SIX_ITEMS(6)
}
