package com.melrifen.ui.model

/** How an item's name is written in the product list. */
enum class TitleTextTransform {
    NONE,
    UPPER
}
