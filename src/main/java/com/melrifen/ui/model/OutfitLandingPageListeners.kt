package com.melrifen.ui.model

import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.model.OutfitItem

/**
 * Every callback is nullable and defaults to null, so invoke with ?.; the item callbacks also
 * receive the position.
 */
data class OutfitLandingPageListeners(
    val onOutfitView: ((outfit: Outfit) -> Unit)? = null,
    val onOutfitClick: ((outfit: Outfit) -> Unit)? = null,
    val onOutfitClickCTA: ((outfit: Outfit) -> Unit)? = null,
    val onItemView: ((outfitItem: OutfitItem, position: Int) -> Unit)? = null,
    val onItemClick: ((outfitItem: OutfitItem, position: Int) -> Unit)? = null
)
