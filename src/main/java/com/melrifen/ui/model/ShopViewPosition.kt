package com.melrifen.ui.model

import android.view.Gravity

/** The side of a product-list row the shop button sits on; the value is its layout gravity. */
enum class ShopViewPosition(val value: Int) {
    LEFT(Gravity.START),
    RIGHT(Gravity.END)
}
