/*
 * Pairs a reassignable styled-for-you configuration with optional event callbacks.
 */
package com.melrifen.ui.model

data class StyledForYouInfo(
    var styledForYouConfigs: StyledForYouConfigs = StyledForYouConfigs(),
    val styledForYouListener: StyledForYouListener? = null,
)
