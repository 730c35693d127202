package com.melrifen.styliticsdata.model.engagements

import androidx.annotation.Keep
import com.melrifen.styliticsdata.tracking.engagements.Event

/**
 * Holds the event, its engagement info and optional extra data to track.
 */
@Keep
data class EngagementsTrackingInfo(
    val event: Event,
    val engagementInfo: EngagementInfo,
    val extraInfo: Map<String, Any>? = null
)
