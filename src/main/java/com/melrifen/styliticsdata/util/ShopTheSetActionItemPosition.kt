package com.melrifen.styliticsdata.util

/**
 * Which item of a shop-the-set pair an action was done on.
 */
enum class ShopTheSetActionItemPosition {
    TOP,
    BOTTOM
}
