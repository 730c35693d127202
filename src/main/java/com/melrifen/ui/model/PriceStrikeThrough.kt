package com.melrifen.ui.model

/** Whether the original price shows, struck through, beside a sale price. */
enum class PriceStrikeThrough {
    SHOW,
    HIDE
}
