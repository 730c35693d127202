package com.melrifen.styliticsdata.tracking.engagements

import com.melrifen.styliticsdata.config.ConfigManager
import com.melrifen.styliticsdata.logger.LogType
import com.melrifen.styliticsdata.logger.Logger
import com.melrifen.styliticsdata.logger.Logger.log
import com.melrifen.styliticsdata.mnm.ExperienceConfigManager
import com.melrifen.styliticsdata.model.OutfitReqResTrackingInfo
import com.melrifen.styliticsdata.model.engagements.EngagementInfo
import com.melrifen.styliticsdata.model.engagements.EngagementsTrackingInfo
import com.melrifen.styliticsdata.util.DeviceUtility
import com.melrifen.styliticsdata.util.EngagementsParamKey
import com.melrifen.styliticsdata.util.ShopTheSetEventType
import com.melrifen.styliticsdata.util.TrackingDataHandler
import com.melrifen.styliticsdata.util.TrackingParamKey

object Engagements {

    /**
     * Builds one or more tracking maps for a single engagement and hands them all to
     * modifiedTrackingInfo in one call.
     */
    suspend fun createEngagementTrackingInfo(
        engagementsTrackingInfo: EngagementsTrackingInfo,
        modifiedTrackingInfo: suspend (List<Map<String, Any>>) -> Unit
    ) {

        val engagementInfo = engagementsTrackingInfo.engagementInfo
        val requestId = EngagementInfo.requestId(engagementInfo)
        // May be null when nothing is stored for this request id. Every builder below then skips
        // the keys that depend on it.
        val outfitRequestResponseInfo = TrackingDataHandler.getOutfitReqResTrackingInfo(requestId)

        val trackingList = if (engagementInfo is EngagementInfo.OutfitData ||
            engagementInfo is EngagementInfo.GalleryBundleData
        ) {
            prepareTrackingData(
                engagementsTrackingInfo,
                engagementInfo,
                outfitRequestResponseInfo,
                ContentType.Outfit
            )
        } else if (engagementInfo is EngagementInfo.StyledForYouBundleData) {
            prepareTrackingData(
                engagementsTrackingInfo,
                engagementInfo,
                outfitRequestResponseInfo,
                ContentType.StyledForYou
            )
        } else if (engagementInfo is EngagementInfo.OutfitItemData ||
            engagementInfo is EngagementInfo.GalleryBundleItemData
        ) {
            prepareItemTrackingData(
                engagementsTrackingInfo,
                ContentType.OutfitItem,
                engagementInfo,
                outfitRequestResponseInfo
            )
        } else if (engagementInfo is EngagementInfo.StyledForYouBundleItemData) {
            prepareItemTrackingData(
                engagementsTrackingInfo,
                ContentType.StyledForYouIItem,
                engagementInfo,
                outfitRequestResponseInfo
            )
        } else if (engagementInfo is EngagementInfo.OutfitLandingPageBundleData) {
            prepareTrackingData(
                engagementsTrackingInfo,
                engagementInfo,
                outfitRequestResponseInfo,
                ContentType.OutfitLandingPage
            )
        } else if (engagementInfo is EngagementInfo.OutfitLandingPageBundleItemData) {
            prepareItemTrackingData(
                engagementsTrackingInfo,
                ContentType.OutfitLandingPageItem,
                engagementInfo,
                outfitRequestResponseInfo
            )
        } else if (engagementInfo is EngagementInfo.ShopTheSetItemData) {
            // Shop-the-set events other than SET or ITEM give an empty list, and the callback
            // still receives it.
            when (engagementInfo.shopTheSetEventType.value) {
                ShopTheSetEventType.SET.value -> prepareTrackingData(
                    engagementsTrackingInfo,
                    engagementInfo,
                    outfitRequestResponseInfo,
                    ContentType.ShopTheSet
                )
                ShopTheSetEventType.ITEM.value -> {
                    prepareTrackingData(
                        engagementsTrackingInfo,
                        engagementInfo,
                        outfitRequestResponseInfo,
                        ContentType.ShopTheSetItem
                    )
                }
                else -> {
                    emptyList()
                }
            }
        } else if (engagementInfo is EngagementInfo.Replacement) {
            // Replacement gives a single entry without commonEngagementTrackingData. trackingData
            // sets touch_device, account_id and pdp_item_id itself.
            listOf(
                requiredTrackingData(
                    engagementsTrackingInfo.event,
                    ContentType.OutfitItem,
                    outfitRequestResponseInfo
                ) +
                        trackingData(
                            engagementInfo,
                            outfitRequestResponseInfo
                        ) +
                        extraInfo(engagementsTrackingInfo)
            )
        } else if (engagementInfo is EngagementInfo.EventDetails) {
            // EventDetails gives only the page-visit entry.
            listOf(
                preparePageVisitTrackingData(
                    outfitRequestResponseInfo,
                    engagementsTrackingInfo,
                    ContentType.Outfit
                )
            )
        } else {
            // Reached when an EngagementInfo subtype has no branch above, so new subtypes must be
            // added to this chain.
            throw NoWhenBranchMatchedException()
        }

        Logger.logger?.log(null, "TrackingInfo $trackingList", null, LogType.DEBUG)

        modifiedTrackingInfo.invoke(trackingList)
    }

    /**
     * Track data common for all
     */
    private fun commonEngagementTrackingData(outfitReqResTrackingInfo: OutfitReqResTrackingInfo?) = mutableMapOf<String, Any>(
        "outfit_promo_texts" to listOf("Unknown"),
        "default_view" to true,
        "showcase_id" to 1,
        "client_id" to 1,
        "touch_device" to true
    ).also {
        // Each optional key is added only when the stored info has a value. Otherwise the defaults
        // above are sent alone.
        outfitReqResTrackingInfo?.pdpItemRemoteId?.let {
            pdpItemRemoteId -> it["pdp_item_remote_id"] = pdpItemRemoteId
        }
        outfitReqResTrackingInfo?.isMnmDisabled?.let {
            isMnmDisabled -> it["mnm_disabled"] = isMnmDisabled
        }
       outfitReqResTrackingInfo?.itemId?.let {
            itemId -> it["pdp_item_id"] = itemId.toInt()
        }
    }

    /**
     * Prepare tracking data for Item
     */
    private fun prepareItemTrackingData(
        engagementsTrackingInfo: EngagementsTrackingInfo,
        contentType: ContentType,
        engagementInfo: EngagementInfo,
        outfitReqRespTrackingInfo: OutfitReqResTrackingInfo?
    ) = listOf(
        requiredTrackingData(
            engagementsTrackingInfo.event,
            contentType,
            outfitReqRespTrackingInfo
        ) +
                EngagementInfo.getTrackingInfo(
                    engagementInfo,
                    engagementsTrackingInfo.event
                ) +
                commonEngagementTrackingData(outfitReqRespTrackingInfo) +
                extraInfo(engagementsTrackingInfo)
    )

    /**
     * Prepare tracking data for Page Visit
     */
    private fun preparePageVisitTrackingData(
        outfitReqRespTrackingInfo: OutfitReqResTrackingInfo?,
        engagementsTrackingInfo: EngagementsTrackingInfo,
        contentType: ContentType
    ) =  requiredTrackingData(
        Event.VISIT,
        contentType,
        outfitReqRespTrackingInfo
    ) + commonEngagementTrackingData(outfitReqRespTrackingInfo) +
            extraInfo(engagementsTrackingInfo)

    /**
     * Prepare tracking data for content; a load event also gets a page visit entry
     */
    private fun prepareTrackingData(
        engagementsTrackingInfo: EngagementsTrackingInfo,
        engagementInfo: EngagementInfo,
        outfitReqResTrackingInfo: OutfitReqResTrackingInfo?,
        contentType: ContentType
    ): List<Map<String, Any>> {

        // Map plus keeps the right-hand value on a key clash, so later maps override earlier ones.
        // For example, common data's pdp_item_remote_id replaces the one required data sets for
        // VISIT.
        var finalParams = requiredTrackingData(
            engagementsTrackingInfo.event,
            contentType,
            outfitReqResTrackingInfo
        ) +
                commonEngagementTrackingData(outfitReqResTrackingInfo) +
                extraInfo(engagementsTrackingInfo)

        // Events flagged by skipForContentTracking carry no content-specific fields. Otherwise
        // those fields go last and override extraInfo.
        if (!Event.skipForContentTracking(engagementsTrackingInfo.event)) {
            finalParams += EngagementInfo.getTrackingInfo(
                engagementInfo,
                engagementsTrackingInfo.event
            )
        }


        // A LOAD yields two entries: the load entry, then a VISIT page entry for the same content
        // type.
        return if (engagementsTrackingInfo.event == Event.LOAD) {
            listOf(
                finalParams,
                preparePageVisitTrackingData(
                    outfitReqResTrackingInfo,
                    engagementsTrackingInfo,
                    contentType
                )
            )
        } else {
            listOf(finalParams)
        }
    }

    private fun requiredTrackingData(
        event: Event,
        contentType: ContentType,
        outfitReqResTrackingInfo: OutfitReqResTrackingInfo?
    ) = mutableMapOf<String, Any>().also {

        // LOAD always uses the widget subject and JUMPLINK is sent as a click. Only the else
        // branch takes the subject from the content type.
        when (event) {

            Event.LOAD -> {
                it["action"] = event.value
                it["subject"] = Subject.WIDGET.value
            }

            Event.JUMPLINK -> {
                it["action"] = Event.CLICK.value
                it["subject"] = Subject.JUMPLINK.value
            }

            Event.VISIT -> {
                it["action"] = Event.VISIT.value
                it["subject"] = Subject.PAGE.value

                // This may later be replaced by pdpItemRemoteId from commonEngagementTrackingData
                // when that is present.
                outfitReqResTrackingInfo?.itemNumber?.let { itemNumber ->
                    it["pdp_item_remote_id"] = itemNumber
                }
            }

            else -> {
                it["action"] = event.value
                it["subject"] = ContentType.subject(contentType)
            }
        }

        // Screen size is added only when screenDimens returns a value.
        DeviceUtility.screenDimens()?.let { deviceDimensions ->
            it["screen_width"] = deviceDimensions.first
            it["screen_height"] = deviceDimensions.second
        }

        outfitReqResTrackingInfo?.abGroup?.let { abGroup ->
            it["ab_group"] = abGroup
        }

        outfitReqResTrackingInfo?.widgetSubtype?.let { widgetSubType ->
            it[EngagementsParamKey.WIDGET_SUB_TYPE.value] = widgetSubType.value
        }

        // The same account id goes under two keys.
        outfitReqResTrackingInfo?.accountId?.let { accountId ->
            it[EngagementsParamKey.AMP_ACCOUNT_ID.value] = accountId.toInt()
            it["account_id"] = accountId.toInt()
        }

        outfitReqResTrackingInfo?.instanceId?.let { instanceId ->
            it["instance_id"] = instanceId
        }

        it[TrackingParamKey.AMP_ACCOUNT_USERNAME.value] =
            ConfigManager.clientName()
        // Fixed string, not read from configuration.
        it[EngagementsParamKey.WIDGET_VERSION.value] = "1.7.2"
        // One UUID fills both keys, so session and fingerprint ids are always equal within an
        // entry.
        val uuid = TrackingDataHandler.getUUID()
        it[TrackingParamKey.SESSION_ID.value] = uuid
        it[TrackingParamKey.FINGERPRINT_ID.value] = uuid
        it["experience_config"] = ExperienceConfigManager.getExperienceResponseMap()
        // Falls back to "en-US" when the stored info or its locale is missing.
        it["locale"] = outfitReqResTrackingInfo?.locale ?: "en-US"
        ConfigManager.customerProfileId()?.let { custProfileId ->
            it[TrackingParamKey.CLIENT_USER_ID.value] = custProfileId
        }
    }

    private fun trackingData(
        replacement: EngagementInfo.Replacement,
        outfitReqResTrackingInfo: OutfitReqResTrackingInfo?
    ) = mutableMapOf<String, Any>().also {

        // Each item id is written only when that item and its itemId are present.
        replacement.oldOutfitItem?.itemId?.let { itemId -> it["item_id"] = itemId.toInt() }

        replacement.newOutfitItem?.itemId?.let { itemId -> it["swapped_item_id"] = itemId.toInt() }

        outfitReqResTrackingInfo?.accountId?.let { accountid -> it["account_id"] = accountid.toInt() }
        outfitReqResTrackingInfo?.itemId?.let { itemId -> it["pdp_item_id"] = itemId.toInt() }

        // Always sent, and always empty.
        it["ab_exceptions"] = emptyList<String>()

        replacement.outfit.id?.let { outfitId -> it["outfit_id"] = outfitId.toInt() }

        it["touch_device"] = true
    }
}
