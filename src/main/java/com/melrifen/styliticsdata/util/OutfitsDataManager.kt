/*
 * Counts how many outfits the UX SDK shows for a template: GRID counts only outfits with 4 to 6
 * items, and any other template counts them all.
 */
package com.melrifen.styliticsdata.util

import com.melrifen.styliticsdata.model.Outfits

class OutfitsDataManager {
    companion object {
        fun outfitsCountDisplayedByUxSdk(
            outfits: Outfits,
            outfitTemplate: OutfitTemplate
        ) =
            when (outfitTemplate) {
                OutfitTemplate.GRID -> {
                    gridOutfitsCount(outfits)
                }
                else -> {
                    outfits.list.size
                }
            }

        /**
         * Null items fall outside the range, so item counts of 3, 4, 6 and 7 give a total of 2.
         */
        private fun gridOutfitsCount(outfits: Outfits) =
            outfits.list.filter { (it.items?.size) in 4..6 }.size
    }
}
