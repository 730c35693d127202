package com.melrifen.styliticsdata.tracking.engagements

import com.melrifen.styliticsdata.config.ConfigManager
import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.styliticsdata.model.engagements.EngagementInfo
import com.melrifen.styliticsdata.model.engagements.EngagementsTrackingInfo
import com.melrifen.styliticsdata.util.TrackingDataHandler
import com.melrifen.styliticsdata.util.getExtraInfo

/**
 * Builds the extra tracking map: the caller's extra info without the model objects, plus
 * ui_component, page_url and widget_type. Later steps overwrite keys set by earlier ones.
 */
internal fun EngagementsTrackingInfo.extraInfo(): Map<String, Any> {

    val trackingInfo = mutableMapOf<String, Any>()
    // The outfit objects are read below only for their ids and are never copied into the result.
    val keysToRemove = arrayOf("outfit", "outfit_bundle")

    this.extraInfo?.forEach { (key, value) ->
        if (key !in keysToRemove) {
            trackingInfo[key] = value
        }
    }

    // A caller-supplied ui_component is kept; the item list component is only a default for when
    // the key is absent.
    if (this.extraInfo?.containsKey("ui_component") != true) {
        trackingInfo["ui_component"] = UIComponent.ITEM_LIST.value
    } else {
        this.extraInfo?.get("ui_component")?.let {
            trackingInfo["ui_component"] = it
        }
    }

    // page_url is always present; "Unknown" is used when no URL can be found.
    trackingInfo["page_url"] = this.engagementInfo.extractPageUrl(this) ?: "Unknown"
    // Order matters: the engagement type wins first, then a caller's widget_type, then the type
    // stored for the request, then DATA_ANDROID_SDK.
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
            // outfit_id comes from the bundle object that was left out of the copied extra info.
            val outfit = this.extraInfo?.get("outfit_bundle") as OutfitBundle?
             outfit?.id?.toInt()?.let { trackingInfo["outfit_id"] = it }
        }

        this.extraInfo?.containsKey("widget_type") == true -> {
            trackingInfo["widget_type"] = extraInfo?.get("widget_type").toString()
        }

        else -> {
            trackingInfo["widget_type"] =
                (TrackingDataHandler.getOutfitReqResTrackingInfo(EngagementInfo.requestId(engagementInfo))?.widgetType
                    ?: WidgetType.DATA_ANDROID_SDK).value
        }
    }

    // Runs last, so for this client it overrides any widget_type and outfit_id set above.
    if (ConfigManager.clientName() == "nike") {
        val outfit = this.extraInfo?.get("outfit") as Outfit?
        outfit?.id?.toInt()?.let {
            trackingInfo["outfit_id"] = it
        }
        trackingInfo["widget_type"] = WidgetType.V3_NIKE.value
    }

    return trackingInfo
}

internal fun EngagementInfo.extractPageUrl(
    info: EngagementsTrackingInfo
): String? {
    var url: String? = null
    // A page_url key in the extra info takes priority even when its value is not a String. The
    // result is then null, with no fallback to the model.
    if (info.extraInfo?.containsKey("page_url") == true) {
        url = info.extraInfo?.get("page_url") as? String
    } else {
        // Types not listed here return null.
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
