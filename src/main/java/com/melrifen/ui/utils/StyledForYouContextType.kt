package com.melrifen.ui.utils

/** The two tabs of Styled for You: outfits for purchased items and for browsed ones. */
enum class StyledForYouContextType(val value: String) {
    PURCHASED("purchased"),
    BROWSED("browsed")
}
