/*
 * Pairs a replacement item with an integer position so both travel as one value.
 */
package com.melrifen.ui.model

import com.melrifen.styliticsdata.model.ReplacementItem

data class ReplacementInfo(
    val replacementItem: ReplacementItem,
    val position: Int
)
