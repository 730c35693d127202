package com.melrifen.styliticsdata.repository.datasource.remote

import com.melrifen.styliticsdata.model.engagements.EngagementsTrackingInfo
import com.melrifen.styliticsdata.model.purchase.PurchasedItems

/**
 * Every call reports its result through the response callback, not a return value. The value is
 * typed Any?, so callers must check its type and handle null. All calls suspend and must run
 * inside a coroutine.
 */
interface IRemoteDataSource {
    /**
     * Outfit API
     */
    suspend fun outfits(
        filterInfo: Map<String, Any>,
        shouldEnableMixAndMatch: Boolean,
        response: (Any?) -> Unit
    )

    /**
     * Dynamic Gallery API
     */
    suspend fun dynamicGalleries(
        filterInfo: Map<String, Any>,
        response: (Any?) -> Unit
    )

    /**
     * Styled For You API
     */
    suspend fun styledForYou(
        filterInfo: Map<String, Any>,
        response: (Any?) -> Unit
    )

    /**
     * Outfit Landing Page API
     */
    suspend fun outfitLandingPage(
        outfitId: Int,
        filterInfo: Map<String, Any>,
        response: (Any?) -> Unit
    )

    /**
     * Shop the set
     */
    suspend fun shopTheSet(
        filterInfo: Map<String, Any>,
        response: (Any?) -> Unit
    )

    /**
     * Replacements API
     */
    suspend fun replacements(
        optionsInfo: Map<String, Any>,
        response: (Any?) -> Unit
    )

    /**
     * Engagements APi
     */
    suspend fun engagements(
        trackingInfo: EngagementsTrackingInfo,
        response: (Any?) -> Unit,
    )

    /**
     * Purchases APi
     */
    suspend fun purchases(
        purchasedItems: PurchasedItems,
        response: (Any?) -> Unit,
    )

    /**
     * Device metrics API
     */
    suspend fun deviceMetrics(
        deviceMetricsDetails: Map<String, Any>,
        response: (Any?) -> Unit,
    )

    /**
     * Crashes API
     */
    suspend fun crashes(
        crashLog: Map<String, Any>,
        response: (Any?) -> Unit,
    )
}
