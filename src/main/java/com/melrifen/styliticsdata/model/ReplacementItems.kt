package com.melrifen.styliticsdata.model

import annotations.JsonMarker

/**
 * Replacement lists grouped under string keys, where any list may be empty.
 */
data class ReplacementItems(
    @field:JsonMarker
    val items: Map<String, List<ReplacementItem>>
)
