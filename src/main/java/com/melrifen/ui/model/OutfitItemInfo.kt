/*
 * Pairs an outfit item with an integer position so both travel together.
 */
package com.melrifen.ui.model

import com.melrifen.styliticsdata.model.OutfitItem

data class OutfitItemInfo(val outfitItem: OutfitItem, val position: Int)
