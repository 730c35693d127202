package com.melrifen.styliticsdata.util

/**
 * The display templates of the UX SDK, used to count the outfits a template can show.
 */
enum class OutfitTemplate {
    CLASSIC,
    HOTSPOT,
    GRID
}
