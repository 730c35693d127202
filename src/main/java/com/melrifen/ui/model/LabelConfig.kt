/*
 * Holds optional label styling values; every field except position defaults to null, and position
 * is the only mutable field, starting at TOP_RIGHT.
 */
package com.melrifen.ui.model

import com.melrifen.ui.utils.TopLabelPosition

data class LabelConfig(
    val fontFamilyAndWeight: Int? = null,
    val fontSize: Float? = null,
    val fontColor: Int? = null,
    val background: Int? = null,
    val paddingVertical: Float? = null,
    val paddingHorizontal: Float? = null,
    val iconAndTitleSpacing: Float? = null,
    val icon: Int? = null,
    val iconColor: Int? = null,
    var position: TopLabelPosition = TopLabelPosition.TOP_RIGHT,
    val animation: Int? = null,
    val backgroundAfterAnimation: Int? = null
)
