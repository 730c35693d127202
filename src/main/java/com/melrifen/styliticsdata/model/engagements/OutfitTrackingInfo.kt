/*
 * Turns an outfit or an outfit bundle, plus its display position, into a map of tracking fields
 * for an engagement event. Two public constructors fill the private primary one, and both set the
 * laydown image type only when the event is Event.VIEW. trackingData writes the non-null fields
 * under fixed keys.
 */
package com.melrifen.styliticsdata.model.engagements

import androidx.annotation.Keep
import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.styliticsdata.tracking.engagements.Event
import com.melrifen.styliticsdata.tracking.engagements.ItemImageType

/**
 * Position is non-nullable, so outfit_position appears in every map, unlike the other fields. The
 * outfit constructor fills only sort label, boost and version. The bundle constructor fills only
 * context type and context item ids. The two groups therefore never appear together.
 */
@Keep
internal class OutfitTrackingInfo private constructor(
    private val id: Int?,
    private val sortLabel: String?,
    private val relativeBoost: String?,
    private val versionId: Int?,
    private val position: Int,
    private val contextType: String?,
    private val contextItemIds: Int?,
    private val itemImageType: String?
) {

    // For outfits tracking
    constructor(
        event: Event,
        outfit: Outfit,
        position: Int
    ): this(
        id = outfit.id,
        sortLabel = outfit.label,
        relativeBoost = outfit.relativeBoost,
        versionId = outfit.versionId,
        position = position,
        contextType = null,
        contextItemIds = null,
        itemImageType = if (event == Event.VIEW) ItemImageType.LAYDOWN.value else null
    )

    // For outfit bundle tracking
    constructor(
        event: Event,
        outfitBundle: OutfitBundle,
        position: Int,
        needContextId: Boolean = false
    ): this(
        id = outfitBundle.id,
        sortLabel = null,
        relativeBoost = null,
        versionId = null,
        position = position,
        contextType = outfitBundle.contextType?.value,
        contextItemIds = if (needContextId) outfitBundle.id else null,
        itemImageType = if (event == Event.VIEW) ItemImageType.LAYDOWN.value else null
    )

    fun trackingData(): Map<String, Any> {
        val outfitTrackingInfoMap = mutableMapOf<String, Any>()

        id?.let { outfitTrackingInfoMap["outfit_id"] = it }
        sortLabel?.let { outfitTrackingInfoMap["sort_label"] = it }
        relativeBoost?.let { outfitTrackingInfoMap["relative_boost"] = it }
        versionId?.let { outfitTrackingInfoMap["outfit_version_id"] = it }
        outfitTrackingInfoMap["outfit_position"] = position
        contextType?.let { outfitTrackingInfoMap["context_type"] = it }
        // When needContextId is true, the bundle's own id is sent as a one-element list. Example:
        // bundle 42 gives context_item_ids [42] alongside outfit_id 42.
        contextItemIds?.let { outfitTrackingInfoMap["context_item_ids"] = listOf(it) }
        itemImageType?.let { outfitTrackingInfoMap["item_image_type"] = it }

        return outfitTrackingInfoMap
    }
}
