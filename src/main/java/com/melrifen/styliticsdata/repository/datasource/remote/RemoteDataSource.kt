/*
 * Fetches styling data and sends tracking events over remote APIs, and hands each outcome to a
 * callback from the caller instead of returning it. Most data calls follow one path: draw a
 * request id from RequestIdGenerator, let a RequestHandler method shape the caller's map, make the
 * RetrofitBuilder call inside that method's callback, then pass the raw response and the same id
 * through a ResponseHandler method. Engagement and purchase tracking first pass through a private
 * guard that checks DoNotTrackManager. The class holds no fields of its own.
 */
package com.melrifen.styliticsdata.repository.datasource.remote

import com.melrifen.styliticsdata.mnm.ExperienceConfigManager
import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.styliticsdata.model.ReplacementItems
import com.melrifen.styliticsdata.model.engagements.EngagementsTrackingInfo
import com.melrifen.styliticsdata.model.galleries.GalleryBundles
import com.melrifen.styliticsdata.model.olp.OutfitLandingPage
import com.melrifen.styliticsdata.model.purchase.PurchasedItems
import com.melrifen.styliticsdata.model.shoptheset.ShopTheSet
import com.melrifen.styliticsdata.model.styledforyou.StyledForYou
import com.melrifen.styliticsdata.network.NetworkResponse
import com.melrifen.styliticsdata.network.RetrofitBuilder
import com.melrifen.styliticsdata.tracking.engagements.Engagements
import com.melrifen.styliticsdata.tracking.purchases.Purchases
import com.melrifen.styliticsdata.util.DoNotTrackManager
import com.melrifen.styliticsdata.util.ReplacementsUtil
import com.melrifen.styliticsdata.util.RequestHandler
import com.melrifen.styliticsdata.util.RequestIdGenerator
import com.melrifen.styliticsdata.util.ResponseHandler
import okhttp3.Headers

class RemoteDataSource : IRemoteDataSource {

    // Private function to perform tracking if 'DoNotTrack' option is not enabled
    private suspend fun <T> performTrackingIfNotDisabled(
        trackingAction: suspend () -> Unit,
        response: (NetworkResponse<T>) -> Unit
    ) {
        // When Do Not Track is on, no request is made; the caller gets an ApiError with empty
        // headers and an explanatory message instead.
        if (DoNotTrackManager.isDoNotTrackEnabled()) {
            response(
                NetworkResponse.ApiError(
                    Headers.headersOf(),
                    "Tracking cannot be performed as the 'Do Not Track' option is enabled"
                )
            )
            // Returning here keeps trackingAction from running, so no tracking request leaves the
            // device.
            return
        }
        // On this path the guard never calls response itself, so the action must pass the network
        // result to the callback.
        trackingAction()
    }

    /**
     * Unlike engagements and purchases, crash logs are sent whether or not Do Not Track is
     * enabled, with the key from RequestHandler.xApiKey().
     */
    override suspend fun crashes(crashLog: Map<String, Any>, response: (NetworkResponse<Unit>) -> Unit) {
        val networkResponse = RetrofitBuilder.dataApisRequest
            .crashes(RequestHandler.xApiKey(), crashLog)
        response(networkResponse)
    }

    override suspend fun deviceMetrics(
        deviceMetricsDetails: Map<String, Any>,
        response: (NetworkResponse<Unit>) -> Unit
    ) {
        // With Do Not Track enabled this returns without calling response at all, whereas the
        // guarded tracking calls report an ApiError.
        if (!DoNotTrackManager.isDoNotTrackEnabled()) {
            val networkResponse = RetrofitBuilder.deviceMetricsApiHost
                .deviceMetrics(RequestHandler.deviceMetricsApiKey(), deviceMetricsDetails)
            response(networkResponse)
        }
    }

    override suspend fun dynamicGalleries(
        filterInfo: Map<String, Any>, response: (NetworkResponse<GalleryBundles>) -> Unit
    ) {
        // The same id goes to both request shaping and response processing, which ties the
        // processed response to this request.
        val requestId: String = RequestIdGenerator.getRequestId()
        // The network call sits inside the callback, so it runs only when
        // processDynamicGalleryFilterInfo invokes it with the shaped map.
        RequestHandler.processDynamicGalleryFilterInfo(filterInfo, requestId) { info ->
            val networkResponse = RetrofitBuilder.dataApisRequest.dynamicGalleries(info)
            response(ResponseHandler.processDynamicGalleryResponse(networkResponse, requestId))
        }
    }


    override suspend fun engagements(
        trackingInfo: EngagementsTrackingInfo, response: (NetworkResponse<Unit>) -> Unit
    ) {
        // Engagements builds the payload from trackingInfo, and the tracking API result goes to
        // the same callback the guard would use for its ApiError.
        performTrackingIfNotDisabled({
            Engagements.createEngagementTrackingInfo(trackingInfo) { engagementInfo ->
                val networkResponse = RetrofitBuilder.trackingApisRequest
                    .engagements(engagementInfo)
                response(networkResponse)
            }
        }, response)
    }


    override suspend fun outfitLandingPage(
        outfitId: Int, filterInfo: Map<String, Any>, response: (NetworkResponse<OutfitLandingPage>) -> Unit
    ) {
        val requestId: String = RequestIdGenerator.getRequestId()
        RequestHandler.processOutfitLandingPageInfo(filterInfo, requestId) { info ->
            val networkResponse =
                RetrofitBuilder.dataApisRequest.outfitLandingPage(outfitId, info)
            response(ResponseHandler.processOutfitLandingPage(networkResponse, requestId))
        }
    }

    override suspend fun outfits(
        filterInfo: Map<String, Any>, shouldEnableMixAndMatch: Boolean, response: (NetworkResponse<Outfits>) -> Unit
    ) {
       // Experience data is refreshed before the request id is drawn and before the filters are
       // processed.
       ExperienceConfigManager.refreshExperiencesData()

        val requestId: String = RequestIdGenerator.getRequestId()
        RequestHandler.processFilterInfo(
            filterInfo, shouldEnableMixAndMatch, requestId
        ) { info ->
            val networkResponse = RetrofitBuilder.dataApisRequest.outfits(info)
            // shouldEnableMixAndMatch is passed to both the request shaping and the response
            // processing, so the two stages see the same setting.
            response(
                ResponseHandler.processOutfitResponse(
                    networkResponse, requestId, shouldEnableMixAndMatch
                )
            )
        }
    }

    override suspend fun purchases(
        purchasedItems: PurchasedItems, response: (NetworkResponse<Unit>) -> Unit
    ) {
        performTrackingIfNotDisabled({
            // The callback uses no value from processPurchaseItems; the tracking data is built
            // again from the original purchasedItems.
            RequestHandler.processPurchaseItems(purchasedItems) {
                Purchases.createPurchasesTrackingData(purchasedItems) { purchasedItemInfo ->
                    val networkResponse = RetrofitBuilder.trackingApisRequest
                        .purchases(purchasedItemInfo)
                    response(networkResponse)
                }
            }
        }, response)
    }


    override suspend fun replacements(
        optionsInfo: Map<String, Any>, response: (NetworkResponse<ReplacementItems>) -> Unit
    ) {
        // Replacements use no request id, and the result reaches the caller only through the
        // callback of ReplacementsUtil.replacements.
        RequestHandler.processOptionsInfo(optionsInfo) { info ->
            val networkResponse = RetrofitBuilder.dataApisRequest.replacements(info)
            ReplacementsUtil.replacements(
                networkResponse
            ) { replacementResponse -> response(replacementResponse) }
        }
    }

    override suspend fun shopTheSet(filterInfo: Map<String, Any>, response: (NetworkResponse<ShopTheSet>) -> Unit) {
        val requestId: String = RequestIdGenerator.getRequestId()
        // Follows the same id, shape, call and process order as dynamicGalleries, using the
        // shop-the-set handlers.
        RequestHandler.processShopTheSetFilterInfo(filterInfo, requestId) { info ->
            val networkResponse = RetrofitBuilder.dataApisRequest.shopTheSet(info)
            response(ResponseHandler.processShopTheSet(networkResponse, requestId))
        }
    }

    override suspend fun styledForYou(
        filterInfo: Map<String, Any>, response: (NetworkResponse<StyledForYou>) -> Unit
    ) {
        val requestId: String = RequestIdGenerator.getRequestId()
        // Follows the same id, shape, call and process order, using the styled-for-you handlers.
        RequestHandler.processStyledForYouFilterInfo(filterInfo, requestId) { info ->
            val networkResponse = RetrofitBuilder.dataApisRequest.styledForYou(info)
            response(ResponseHandler.processStyledForYou(networkResponse, requestId))
        }
    }

}
