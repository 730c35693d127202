package com.melrifen.ui.model

/** How the product list sheet opens; the value is its BottomSheetBehavior state (expanded, half expanded). */
enum class OutfitBundleProductListPresentationStyle(val value: Int) {
    FULL_SCREEN(3),
    HALF_SCREEN(6)
}
