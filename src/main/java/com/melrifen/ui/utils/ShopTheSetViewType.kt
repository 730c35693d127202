package com.melrifen.ui.utils

/** The two product rows of Shop the Set. */
enum class ShopTheSetViewType {
    TOP_PRODUCT_VIEW,
    BOTTOM_PRODUCT_VIEW
}
