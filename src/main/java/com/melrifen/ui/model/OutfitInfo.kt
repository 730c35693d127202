/*
 * Pairs an outfit with an integer position so both travel as one value.
 */
package com.melrifen.ui.model

import com.melrifen.styliticsdata.model.Outfit

data class OutfitInfo(val outfit: Outfit, val position: Int)
