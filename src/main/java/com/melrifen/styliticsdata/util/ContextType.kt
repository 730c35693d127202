package com.melrifen.styliticsdata.util

/**
 * Whether a bundle was chosen for an item the user purchased or browsed.
 */
enum class ContextType(val value: String) {
    PURCHASED("purchased"),
    BROWSED("browsed")
}
