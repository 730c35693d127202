package com.melrifen.ui.utils

/**
 * Every callback defaults to null, so callers set only the ones they need.
 */
data class ClassicListener(
    val onView: (AddressActionCallback)? = null,
    val onClick: (AddressActionCallback)? = null,
    val onItemSwap: ((Int, OutfitItem, List<OutfitItem>) -> Unit)? = null,
)
