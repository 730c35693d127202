package com.melrifen.styliticsdata.util

import com.melrifen.styliticsdata.config.ConfigManager
import com.melrifen.styliticsdata.datastore.StoredDataManager
import com.melrifen.styliticsdata.model.OutfitReqResTrackingInfo
import com.melrifen.styliticsdata.model.purchase.PurchasedItems
import com.melrifen.styliticsdata.tracking.engagements.WidgetType

/**
 * Prepares the query of each data API call. Every request gets the client's username, the
 * session id and, when configured, the locale; values the caller already set are kept. Requests
 * with a request id also register their tracking info under that id, for ResponseHandler and the
 * engagement events. The prepared parameters are saved for crash reports before the call is made.
 */
object RequestHandler {

    private const val USERNAME = "username"
    private const val LOCALE = "locale"

    fun xApiKey(): String = "YOUR_MELRIFEN_API_KEY"

    fun deviceMetricsApiKey(): String = "YOUR_MELRIFEN_DEVICE_METRICS_API_KEY"

    /**
     * Outfits for a product page. The product's remote id, when given, is stored as a browsed
     * item.
     */
    suspend fun processFilterInfo(
        filterInfo: Map<String, Any>,
        shouldEnableMixAndMatch: Boolean,
        requestId: String,
        completion: suspend (Map<String, Any>) -> Unit
    ) {
        val updatedParams = commonParams(filterInfo)
        val trackingInfo = registerTrackingInfo(updatedParams, requestId, null)
        trackingInfo.isMnmDisabled = !shouldEnableMixAndMatch
        getPdpItemRemoteId(updatedParams)?.let { StoredDataManager().storePBData(listOf(it)) }
        send(updatedParams, completion)
    }

    suspend fun processOutfitLandingPageInfo(
        filterInfo: Map<String, Any>,
        requestId: String,
        completion: suspend (Map<String, Any>) -> Unit
    ) {
        val updatedParams = commonParams(filterInfo)
        registerTrackingInfo(updatedParams, requestId, WidgetType.OUTFIT_LANDING_PAGE)
        send(updatedParams, completion)
    }

    /**
     * Galleries are personalised: the stored browsed and purchased items are added to "p.b" and
     * "p.p", after any the caller gave.
     */
    suspend fun processDynamicGalleryFilterInfo(
        filterInfo: Map<String, Any>,
        requestId: String,
        completion: suspend (Map<String, Any>) -> Unit
    ) {
        val updatedParams = commonParams(filterInfo)
        registerTrackingInfo(updatedParams, requestId, WidgetType.DYNAMIC_GALLERIES)
        applyLimits(updatedParams, Widget.DYNAMIC_GALLERIES)
        appendStoredItems(updatedParams)
        send(updatedParams, completion)
    }

    suspend fun processStyledForYouFilterInfo(
        filterInfo: Map<String, Any>,
        requestId: String,
        completion: suspend (Map<String, Any>) -> Unit
    ) {
        val updatedParams = commonParams(filterInfo)
        registerTrackingInfo(updatedParams, requestId, WidgetType.STYLED_FOR_YOU)
        applyLimits(updatedParams, Widget.STYLED_FOR_YOU)
        appendStoredItems(updatedParams)
        send(updatedParams, completion)
    }

    suspend fun processShopTheSetFilterInfo(
        filterInfo: Map<String, Any>,
        requestId: String,
        completion: suspend (Map<String, Any>) -> Unit
    ) {
        val updatedParams = commonParams(filterInfo)
        registerTrackingInfo(updatedParams, requestId, WidgetType.SHOP_THE_SET)
        applyLimits(updatedParams, Widget.SHOP_THE_SET)
        send(updatedParams, completion)
    }

    /**
     * Replacement options need no request id and no tracking info.
     */
    suspend fun processOptionsInfo(
        optionsInfo: Map<String, Any>,
        completion: suspend (Map<String, Any>) -> Unit
    ) {
        send(commonParams(optionsInfo), completion)
    }

    /**
     * Stores the remote ids of the purchased items, then runs completion.
     */
    suspend fun processPurchaseItems(purchasedItems: PurchasedItems, completion: suspend () -> Unit) {
        val remoteIds = purchasedItems.itemInfoList.mapNotNull { it.remoteId }
        if (remoteIds.isNotEmpty()) {
            StoredDataManager().storePPData(remoteIds)
        }
        completion()
    }

    private fun commonParams(filterInfo: Map<String, Any>): MutableMap<String, Any?> {
        val updatedParams = filterInfo.toMutableMap<String, Any?>()
        if (!updatedParams.containsKey(USERNAME)) {
            updatedParams[USERNAME] = ConfigManager.clientName()
        }
        if (!updatedParams.containsKey(FilterParamKey.SESSION_ID.value)) {
            updatedParams[FilterParamKey.SESSION_ID.value] = TrackingDataHandler.uuid
        }
        ConfigManager.locale()?.let { locale ->
            if (!updatedParams.containsKey(LOCALE)) updatedParams[LOCALE] = locale
        }
        return updatedParams
    }

    private fun registerTrackingInfo(
        updatedParams: Map<String, Any?>,
        requestId: String,
        widgetType: WidgetType?
    ): OutfitReqResTrackingInfo {
        val itemNumber = getPdpItemRemoteId(updatedParams)
        val trackingInfo = OutfitReqResTrackingInfo(
            widgetType = widgetType,
            itemNumber = itemNumber,
            pdpItemRemoteId = itemNumber,
            locale = updatedParams[LOCALE] as? String,
            instanceId = TrackingDataHandler.instanceId()
        )
        TrackingDataHandler.setOutfitReqResTrackingMap(requestId, trackingInfo)
        return trackingInfo
    }

    /**
     * Brings "min" and "max" into the widget's request bounds; shop the set sends max as
     * "total".
     */
    private fun applyLimits(updatedParams: MutableMap<String, Any?>, widget: Widget) {
        listOf(FilterParamKey.MIN, FilterParamKey.MAX).forEach { key ->
            val value = updatedParams.remove(key.value)?.toString()?.toDoubleOrNull()?.toInt() ?: return@forEach
            updatedParams[key.stringValue(widget)] =
                value.coerceIn(widget.widgetRequestMinLimit, widget.widgetRequestMaxLimit)
        }
    }

    private suspend fun appendStoredItems(updatedParams: MutableMap<String, Any?>) {
        appendPBData(updatedParams[FilterParamKey.PB.value]?.toString() ?: "") { updatedPb ->
            putItems(updatedParams, FilterParamKey.PB, updatedPb)
        }
        appendPPData(updatedParams[FilterParamKey.PP.value]?.toString() ?: "") { updatedPp ->
            putItems(updatedParams, FilterParamKey.PP, updatedPp)
        }
    }

    private fun putItems(updatedParams: MutableMap<String, Any?>, key: FilterParamKey, items: String?) {
        val value = items?.trim(',')
        if (value.isNullOrEmpty()) updatedParams.remove(key.value) else updatedParams[key.value] = value
    }

    private suspend fun send(
        updatedParams: MutableMap<String, Any?>,
        completion: suspend (Map<String, Any>) -> Unit
    ) {
        saveRequestInfo(updatedParams)
        val info = mutableMapOf<String, Any>()
        updatedParams.forEach { (key, value) -> if (value != null) info[key] = value }
        completion(info)
    }
}
