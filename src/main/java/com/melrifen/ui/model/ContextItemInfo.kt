/*
 * Pairs a styled-for-you context item with its position and context type string.
 */
package com.melrifen.ui.model

import com.melrifen.styliticsdata.model.styledforyou.StyledForYouContextItem

data class ContextItemInfo(
    val position: Int,
    val contextType: String,
    val contextItem: StyledForYouContextItem
)
