package com.melrifen.ui.utils

/** What an engagement's "context_type" names. */
enum class ContextType(val value: String) {
    ITEM("item"),
    OUTFIT("outfit")
}
