package com.melrifen.styliticsdata.repository.datasource.remote

import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.styliticsdata.model.ReplacementItems
import com.melrifen.styliticsdata.model.engagements.EngagementsTrackingInfo
import com.melrifen.styliticsdata.model.galleries.GalleryBundles
import com.melrifen.styliticsdata.model.olp.OutfitLandingPage
import com.melrifen.styliticsdata.model.purchase.PurchasedItems
import com.melrifen.styliticsdata.model.shoptheset.ShopTheSet
import com.melrifen.styliticsdata.model.styledforyou.StyledForYou
import com.melrifen.styliticsdata.network.NetworkResponse

/**
 * Every call reports its result through the response callback, not a return value. All calls
 * suspend and must run inside a coroutine.
 */
interface IRemoteDataSource {
    /**
     * Outfit API
     */
    suspend fun outfits(
        filterInfo: Map<String, Any>,
        shouldEnableMixAndMatch: Boolean,
        response: (NetworkResponse<Outfits>) -> Unit
    )

    /**
     * Dynamic Gallery API
     */
    suspend fun dynamicGalleries(
        filterInfo: Map<String, Any>,
        response: (NetworkResponse<GalleryBundles>) -> Unit
    )

    /**
     * Styled For You API
     */
    suspend fun styledForYou(
        filterInfo: Map<String, Any>,
        response: (NetworkResponse<StyledForYou>) -> Unit
    )

    /**
     * Outfit Landing Page API
     */
    suspend fun outfitLandingPage(
        outfitId: Int,
        filterInfo: Map<String, Any>,
        response: (NetworkResponse<OutfitLandingPage>) -> Unit
    )

    /**
     * Shop the set
     */
    suspend fun shopTheSet(
        filterInfo: Map<String, Any>,
        response: (NetworkResponse<ShopTheSet>) -> Unit
    )

    /**
     * Replacements API
     */
    suspend fun replacements(
        optionsInfo: Map<String, Any>,
        response: (NetworkResponse<ReplacementItems>) -> Unit
    )

    /**
     * Engagements APi
     */
    suspend fun engagements(
        trackingInfo: EngagementsTrackingInfo,
        response: (NetworkResponse<Unit>) -> Unit,
    )

    /**
     * Purchases APi
     */
    suspend fun purchases(
        purchasedItems: PurchasedItems,
        response: (NetworkResponse<Unit>) -> Unit,
    )

    /**
     * Device metrics API
     */
    suspend fun deviceMetrics(
        deviceMetricsDetails: Map<String, Any>,
        response: (NetworkResponse<Unit>) -> Unit,
    )

    /**
     * Crashes API
     */
    suspend fun crashes(
        crashLog: Map<String, Any>,
        response: (NetworkResponse<Unit>) -> Unit,
    )
}
