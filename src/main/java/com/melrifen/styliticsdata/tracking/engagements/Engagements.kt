/*
 * Turns an engagement description into one or more flat key-value maps and passes them to a
 * suspend callback. createEngagementTrackingInfo picks a builder by the runtime subtype of the
 * engagement info. Each builder merges maps in a fixed order: event and session fields from
 * requiredTrackingData, fixed defaults from commonEngagementTrackingData, caller extras from
 * extraInfo, and model fields from getTrackingInfo or trackingData. Because Map plus lets the
 * right operand win on duplicate keys, that order decides which source supplies a shared key.
 * Request and response details are looked up by request id in TrackingDataHandler. When none are
 * stored, the fields they would supply are left out.
 */
package com.melrifen.styliticsdata.tracking.engagements

import com.melrifen.styliticsdata.config.ConfigManager
import com.melrifen.styliticsdata.logger.LogType
import com.melrifen.styliticsdata.logger.Logger
import com.melrifen.styliticsdata.logger.Logger.log
import com.melrifen.styliticsdata.mnm.ExperienceConfigManager
import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.styliticsdata.model.OutfitReqResTrackingInfo
import com.melrifen.styliticsdata.model.engagements.EngagementInfo
import com.melrifen.styliticsdata.model.engagements.EngagementInfo.Companion.getTrackingInfo
import com.melrifen.styliticsdata.model.engagements.EngagementInfo.Companion.requestId
import com.melrifen.styliticsdata.model.engagements.EngagementsTrackingInfo
import com.melrifen.styliticsdata.util.DeviceUtility
import com.melrifen.styliticsdata.util.EngagementsParamKey
import com.melrifen.styliticsdata.util.ShopTheSetEventType
import com.melrifen.styliticsdata.util.TrackingDataHandler
import com.melrifen.styliticsdata.util.TrackingParamKey
import com.melrifen.styliticsdata.util.getExtraInfo

object Engagements {

    /**
     * The result is delivered only through modifiedTrackingInfo. Nothing is sent from here.
     */
    suspend fun createEngagementTrackingInfo(
        engagementsTrackingInfo: EngagementsTrackingInfo,
        modifiedTrackingInfo: suspend (List<Map<String, Any>>) -> Unit
    ) {

        val engagementInfo = engagementsTrackingInfo.engagementInfo
        val requestId = engagementInfo.requestId()
        // This can be null when nothing is stored for the request id. Every builder below accepts
        // null and then skips the fields that depend on it.
        val outfitRequestResponseInfo = TrackingDataHandler.getOutfitReqResTrackingInfo(requestId)

        // Branches are tried in order on the runtime subtype. Gallery bundles are tracked exactly
        // like outfits, with ContentType.Outfit.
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
            // The comparison is on the string value of the event type, not on the enum constant
            // itself.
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
                    // An unrecognised shop-the-set event type yields an empty list. The callback
                    // still runs, with no maps.
                    emptyList()
                }
            }
        } else if (engagementInfo is EngagementInfo.Replacement) {
            // A replacement produces a single map built from requiredTrackingData, trackingData
            // and extraInfo. commonEngagementTrackingData is not merged in, so its defaults are
            // absent unless trackingData sets them.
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
                        engagementsTrackingInfo.extraInfo()
            )
        } else if (engagementInfo is EngagementInfo.EventDetails) {
            // Event details always produce one page-visit map, whatever event the caller passed.
            listOf(
                preparePageVisitTrackingData(
                    outfitRequestResponseInfo,
                    engagementsTrackingInfo,
                    ContentType.Outfit
                )
            )
        } else {
            // An unhandled subtype throws here, before the log line and before the callback. No
            // tracking data is produced for it.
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
        // The defaults above are fixed. These three keys are added only when the stored request
        // info has them.
        outfitReqResTrackingInfo?.pdpItemRemoteId?.let {
            pdpItemRemoteId -> it["pdp_item_remote_id"] = pdpItemRemoteId
        }
        outfitReqResTrackingInfo?.isMnmDisabled?.let {
            isMnmDisabled -> it["mnm_disabled"] = isMnmDisabled
        }
       // The value is stored as an Int, so later merges see a number, not the raw item id.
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
                engagementInfo.getTrackingInfo(
                    engagementsTrackingInfo.event
                ) +
                commonEngagementTrackingData(outfitReqRespTrackingInfo) +
                engagementsTrackingInfo.extraInfo()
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
            engagementsTrackingInfo.extraInfo()

    /**
     * Prepare tracking data for content; a load event also gets a page visit entry
     */
    private fun prepareTrackingData(
        engagementsTrackingInfo: EngagementsTrackingInfo,
        engagementInfo: EngagementInfo,
        outfitReqResTrackingInfo: OutfitReqResTrackingInfo?,
        contentType: ContentType
    ): List<Map<String, Any>> {

        // The merge order lets extraInfo override both the required and the common fields. For
        // example, if the caller's extras contain "touch_device" to false, the map keeps false.
        var finalParams = requiredTrackingData(
            engagementsTrackingInfo.event,
            contentType,
            outfitReqResTrackingInfo
        ) +
                commonEngagementTrackingData(outfitReqResTrackingInfo) +
                engagementsTrackingInfo.extraInfo()

        // When skipForContentTracking is true for the event, the engagement's own fields are left
        // out. Otherwise they are added last, so they override any same-named key from the extras.
        if (!Event.skipForContentTracking(engagementsTrackingInfo.event)) {
            finalParams += engagementInfo.getTrackingInfo(
                engagementsTrackingInfo.event
            )
        }


        // A load event gives two maps. The first has action load and subject widget. The second is
        // a separate visit map with the page subject for the same content.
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

        // Action and subject come from the event. Load and visit use fixed subjects, jumplink is
        // reported as a click with the jumplink subject, and every other event uses the content
        // type's subject.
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

                // Only visit maps get pdp_item_remote_id from itemNumber here. In
                // prepareTrackingData and preparePageVisitTrackingData,
                // commonEngagementTrackingData is merged afterwards and replaces it when
                // pdpItemRemoteId is set.
                outfitReqResTrackingInfo?.itemNumber?.let { itemNumber ->
                    it["pdp_item_remote_id"] = itemNumber
                }
            }

            else -> {
                it["action"] = event.value
                it["subject"] = ContentType.subject(contentType)
            }
        }

        // The screen size keys are omitted when DeviceUtility returns no dimensions.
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

        // The same account id is written under two keys, both as Int.
        outfitReqResTrackingInfo?.accountId?.let { accountId ->
            it[EngagementsParamKey.AMP_ACCOUNT_ID.value] = accountId.toInt()
            it["account_id"] = accountId.toInt()
        }

        outfitReqResTrackingInfo?.instanceId?.let { instanceId ->
            it["instance_id"] = instanceId
        }

        it[TrackingParamKey.AMP_ACCOUNT_USERNAME.value] =
            ConfigManager.clientName()
        // The widget version is a fixed literal that goes into every map.
        it[EngagementsParamKey.WIDGET_VERSION.value] = "1.7.2"
        // The session id and the fingerprint id receive the same uuid value.
        val uuid = TrackingDataHandler.uuid
        it[TrackingParamKey.SESSION_ID.value] = uuid
        it[TrackingParamKey.FINGERPRINT_ID.value] = uuid
        it["experience_config"] = ExperienceConfigManager.experienceResponseMap
        // The locale falls back to "en-US" when there is no request info or it has no locale.
        it["locale"] = outfitReqResTrackingInfo?.locale ?: "en-US"
        ConfigManager.customerProfileId()?.let { custProfileId ->
            it[TrackingParamKey.CLIENT_USER_ID.value] = custProfileId
        }
    }

    /**
     * Builds the replacement-specific fields. Item ids are taken from the old and new outfit
     * items, and each key is skipped when its id is null.
     */
    private fun trackingData(
        replacement: EngagementInfo.Replacement,
        outfitReqResTrackingInfo: OutfitReqResTrackingInfo?
    ) = mutableMapOf<String, Any>().also {

        replacement.oldOutfitItem?.itemId?.let { itemId -> it["item_id"] = itemId.toInt() }

        replacement.newOutfitItem?.itemId?.let { itemId -> it["swapped_item_id"] = itemId.toInt() }

        outfitReqResTrackingInfo?.accountId?.let { accountid -> it["account_id"] = accountid.toInt() }
        outfitReqResTrackingInfo?.itemId?.let { itemId -> it["pdp_item_id"] = itemId.toInt() }

        it["ab_exceptions"] = emptyList<String>()

        replacement.outfit.id?.let { outfitId -> it["outfit_id"] = outfitId.toInt() }

        it["touch_device"] = true
    }
}

/**
 * Copies the caller's extra info into a new map and fills in ui_component, page_url and
 * widget_type, plus outfit_id for some engagements.
 */
internal fun EngagementsTrackingInfo.extraInfo(): Map<String, Any> {

    val trackingInfo = mutableMapOf<String, Any>()
    // Both keys are excluded from the copy, but the model objects under them are still read
    // further down for outfit_id.
    val keysToRemove = arrayOf("outfit", "outfit_bundle")

    this.extraInfo?.forEach { (key, value) ->
        if (key !in keysToRemove) {
            trackingInfo[key] = value
        }
    }

    // ui_component defaults to the item-list value only when the key is missing. A caller-supplied
    // value is kept.
    if (this.extraInfo?.containsKey("ui_component") != true) {
        trackingInfo["ui_component"] = UIComponent.ITEM_LIST.value
    } else {
        this.extraInfo?.get("ui_component")?.let {
            trackingInfo["ui_component"] = it
        }
    }

    // page_url becomes "Unknown" when extractPageUrl finds no String.
    trackingInfo["page_url"] = this.engagementInfo.extractPageUrl(this) ?: "Unknown"
    // The first matching branch wins. For the gallery, styled-for-you, shop-the-set and
    // landing-page types, the widget type from the engagement overwrites any widget_type copied
    // from the extras. Only other types fall through to the caller's value or the stored request
    // info.
    when {
        (this.engagementInfo is EngagementInfo.GalleryBundleData || this.engagementInfo is EngagementInfo.GalleryBundleItemData) -> {
            trackingInfo["widget_type"] = WidgetType.DYNAMIC_GALLERIES.value
        }

        this.engagementInfo is EngagementInfo.StyledForYouBundleItemData || this.engagementInfo is EngagementInfo.StyledForYouBundleData -> {
            trackingInfo["widget_type"] = WidgetType.STYLED_FOR_YOU.value
        }

        this.engagementInfo is EngagementInfo.ShopTheSetItemData -> {
            trackingInfo["widget_type"] = WidgetType.SHOP_THE_SET.value
        }

        this.engagementInfo is EngagementInfo.OutfitLandingPageBundleData || this.engagementInfo is EngagementInfo.OutfitLandingPageBundleItemData -> {
            trackingInfo["widget_type"] = WidgetType.OUTFIT_LANDING_PAGE.value
            // The value under "outfit_bundle" must be an OutfitBundle or absent. Any other type
            // makes this cast throw.
            val outfit = this.extraInfo?.get("outfit_bundle") as OutfitBundle?
             outfit?.id?.toInt()?.let { trackingInfo["outfit_id"] = it }
        }

        this.extraInfo?.containsKey("widget_type") == true -> {
            trackingInfo["widget_type"] = extraInfo?.get("widget_type").toString()
        }

        else -> {
            // This uses the widget type stored for the request, or DATA_ANDROID_SDK when none is
            // stored.
            trackingInfo["widget_type"] =
                (TrackingDataHandler.getOutfitReqResTrackingInfo(engagementInfo.requestId())?.widgetType
                    ?: WidgetType.DATA_ANDROID_SDK).value
        }
    }

    // For this one client name, widget_type is replaced after the when above, whatever branch ran.
    // outfit_id is taken from the "outfit" extra, which must be an Outfit or absent for the cast
    // to succeed.
    if (ConfigManager.clientName() == "nike") {
        val outfit = this.extraInfo?.get("outfit") as Outfit?
        outfit?.id?.toInt()?.let {
            trackingInfo["outfit_id"] = it
        }
        trackingInfo["widget_type"] = WidgetType.V3_NIKE.value
    }

    return trackingInfo
}

/**
 * An explicit page_url in the extras takes precedence. When it is present but not a String, the
 * result is null, and there is no fallback to the model.
 */
internal fun EngagementInfo.extractPageUrl(
    info: EngagementsTrackingInfo
): String? {
    var url: String? = null
    if (info.extraInfo?.containsKey("page_url") == true) {
        url = info.extraInfo?.get("page_url") as? String
    } else {
        // Without an explicit page_url, only the subtypes listed here supply a URL from their
        // model. All other subtypes return null.
        when (this) {
            is EngagementInfo.OutfitData -> {
                url = outfit.getExtraInfo().get("page_url") as? String
            }

            is EngagementInfo.Replacement -> {
                url = outfit.getExtraInfo().get("page_url") as? String
            }

            is EngagementInfo.GalleryBundleData -> {
                url = outfitBundle.getExtraInfo().get("page_url") as? String
            }

            is EngagementInfo.ShopTheSetItemData -> {
                url = shopTheSetItemsInfo.pageURL
            }

            is EngagementInfo.OutfitLandingPageBundleData -> {
                url = outfitBundle.getExtraInfo().get("page_url") as? String
            }

            is EngagementInfo.OutfitLandingPageBundleItemData -> {
                url =
                    outfitBundleItem.getExtraInfo().get("page_url") as? String
            }

            else -> {
                // no imp
            }
        }
    }
    return url
}
