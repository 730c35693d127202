/*
 * Prepares successful network responses for five widget types (dynamic galleries, outfit landing
 * page, outfits, shop the set and styled for you) before they reach callers, and sends the first
 * engagement event for each request. Each public process method returns a non-success response
 * unchanged. Otherwise it runs the matching private filter, which writes the requestId (and
 * sometimes a context type) onto bundles and items and drops entries that cannot be shown. It then
 * looks up tracking info by requestId, sets its A/B group and account id, and sends LOAD for the
 * first valid entry or VISIT when nothing is valid. Finally, if ExperienceConfigManager hides the
 * widget, the payload is emptied, but the events have already been sent and the headers are kept.
 */
package com.melrifen.styliticsdata.util

import com.melrifen.styliticsdata.MelrifenData
import com.melrifen.styliticsdata.mnm.ExperienceConfigManager
import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.styliticsdata.model.engagements.EngagementInfo
import com.melrifen.styliticsdata.model.engagements.EngagementsTrackingInfo
import com.melrifen.styliticsdata.model.engagements.ShopTheSetItemsInfo
import com.melrifen.styliticsdata.model.galleries.GalleryBundles
import com.melrifen.styliticsdata.model.olp.OutfitLandingPage
import com.melrifen.styliticsdata.model.shoptheset.ShopTheSet
import com.melrifen.styliticsdata.model.styledforyou.StyledForYou
import com.melrifen.styliticsdata.model.styledforyou.StyledForYouContextItem
import com.melrifen.styliticsdata.network.NetworkResponse
import com.melrifen.styliticsdata.tracking.engagements.Event

/**
 * Keeps no state of its own: every method works on the response objects passed in, and several
 * filters change those objects in place.
 */
object ResponseHandler {

    suspend fun processDynamicGalleryResponse(
        result: NetworkResponse<GalleryBundles>,
        requestId: String
    ): NetworkResponse<GalleryBundles> {

        // A non-success response skips filtering, tracking and the showWidget check.
        if (result !is NetworkResponse.Success<GalleryBundles>) {
            return result
        }

        // Read from the raw list before filtering, so the account id can come from a bundle that
        // the filter later drops.
        val accountId = result.body.list?.firstOrNull()?.accountId
        // Yields null when the body list is null, and an empty list when no bundle has items.
        val filteredResponse = filter(result.body, requestId)

        // The tracking info may be null for an unknown requestId, so every use below is null-safe.
        var outfitReqResTrackingInfo =
            TrackingDataHandler.getOutfitReqResTrackingInfo(requestId)

        outfitReqResTrackingInfo?.abGroup =
            TrackingDataHandler.abGroup(DataApiType.DYNAMIC_GALLERIES)

        // LOAD is sent whether or not tracking info exists; VISIT is sent only when it exists.
        if (!filteredResponse.isNullOrEmpty()) {
            // We have something to display in the widget
            val gallery = filteredResponse.first()

            outfitReqResTrackingInfo?.apply {
                this.accountId = accountId
            }

            // #1 Call first load event if valid data
            MelrifenData.engagements(
                EngagementsTrackingInfo(
                    Event.LOAD,
                    EngagementInfo.GalleryBundleData(
                        outfitBundle = gallery,
                        position = 0
                    ),
                    gallery.getExtraInfo()
                )
            )
        } else if (outfitReqResTrackingInfo != null) {
            // We have nothing to display in the widget
            outfitReqResTrackingInfo.apply {
                this.accountId = accountId
            }

            // #2 Call visit event
            MelrifenData.engagements(
                EngagementsTrackingInfo(
                    Event.VISIT,
                    EngagementInfo.EventDetails(requestId = requestId)
                )
            )
        }

        // When the widget is hidden, callers get an empty list rather than null; when it is shown,
        // a null filter result passes through as GalleryBundles(null).
        val payload =
            if (ExperienceConfigManager.showWidget(DataApiType.DYNAMIC_GALLERIES)) filteredResponse
            else emptyList()

        return NetworkResponse.Success(
            GalleryBundles(payload),
            result.headers,
        )
    }

    suspend fun processOutfitLandingPage(
        result: NetworkResponse<OutfitLandingPage>,
        requestId: String
    ): NetworkResponse<OutfitLandingPage> {

        if (result !is NetworkResponse.Success<OutfitLandingPage>) {
            return result
        }

        // The filter changes result.body in place and returns that same object.
        val filteredResponse = filter(result.body, requestId)

        // Fallback order for the account id is the selected bundle, then the first bundle item,
        // then the first similar outfit; for example, a null bundle with items whose first account
        // id is "a1" yields "a1".
        var accountId = filteredResponse.outfitBundle?.accountId

        if (accountId == null) {
            accountId = filteredResponse.outfitBundleItems?.firstOrNull()?.accountId
        }

        if (accountId == null) {
            accountId = filteredResponse.similarOutfits?.firstOrNull()?.accountId
        }

        val outfitReqResTrackingInfo =
            TrackingDataHandler.getOutfitReqResTrackingInfo(requestId)

        outfitReqResTrackingInfo?.abGroup =
            TrackingDataHandler.abGroup(DataApiType.OUTFIT_LANDING_PAGE)

        val selectedOutfitItems = filteredResponse.outfitBundleItems
        val similarOutfits = filteredResponse.similarOutfits


        // After filtering, outfitBundle is non-null only when its items are non-empty, so this is
        // true when either a selected bundle or at least one similar outfit survived.
        if ((filteredResponse.outfitBundle != null && !selectedOutfitItems.isNullOrEmpty()) ||
            !similarOutfits.isNullOrEmpty()
        ) {

            outfitReqResTrackingInfo?.apply {
                this.accountId = accountId
            }

            // first() cannot throw here: if outfitBundle is null, the condition above required a
            // non-empty similarOutfits list.
            val outfit = filteredResponse.outfitBundle
                ?: filteredResponse.similarOutfits?.first()

            if (outfit != null) {
                // #1 Call first load event if valid data
                MelrifenData.engagements(
                    EngagementsTrackingInfo(
                        Event.LOAD,
                        EngagementInfo.OutfitLandingPageBundleData(
                            outfitBundle = outfit,
                            position = 0
                        ),
                        outfit.getExtraInfo()
                    )
                )
            }

        } else {
            // #2 Call visit event
            MelrifenData.engagements(
                EngagementsTrackingInfo(
                    Event.VISIT,
                    EngagementInfo.EventDetails(requestId = requestId)
                )
            )
        }

        // A hidden widget returns a page with all three parts null instead of the filtered page.
        val payload =
            if (ExperienceConfigManager.showWidget(DataApiType.OUTFIT_LANDING_PAGE))
                filteredResponse
            else
                OutfitLandingPage(outfitBundle = null, outfitBundleItems = null, similarOutfits = null)

        return NetworkResponse.Success(
            payload,
            result.headers,
        )
    }

    /**
     * Check `ExperienceConfigManager` for mix and match
     * and validate `shouldEnableMixAndMatch` arg
     */
    private fun isMixAndMatchEnabled(shouldEnableMixAndMatch: Boolean): Boolean {
        // Mix and match is on only when both the remote config and the caller's flag allow it.
        return ExperienceConfigManager.isMixAndMatchEnabled() && shouldEnableMixAndMatch
    }

    suspend fun processOutfitResponse(
        result: NetworkResponse<Outfits>,
        requestId: String,
        shouldEnableMixAndMatch: Boolean
    ): NetworkResponse<Outfits> {

        if (result !is NetworkResponse.Success<Outfits>) {
            return result
        }

        // Prefers the account id on the body and falls back to the first raw outfit, before
        // filtering drops any outfits.
        val accountId = result.body.accountId ?: result.body.list.firstOrNull()?.accountId

        val filteredResponse = filter(result.body, requestId)

        // Computed apart from the filter result and returned in the Outfits body even when the
        // list is emptied.
        val isMixAndMatchEnabled = isMixAndMatchEnabled(shouldEnableMixAndMatch)

        val outfitReqResTrackingInfo =
            TrackingDataHandler.getOutfitReqResTrackingInfo(requestId)

        outfitReqResTrackingInfo?.abGroup =
            TrackingDataHandler.abGroup(DataApiType.OUTFITS)

        if (filteredResponse.isNotEmpty()) {
            val outfit = filteredResponse.first()

            outfitReqResTrackingInfo?.apply {
                this.accountId = accountId
                outfitReqResTrackingInfo.let {
                    // When the tracking info carries an itemNumber, the first item of the first
                    // outfit whose remoteId matches it supplies the tracked itemId; with no match,
                    // itemId stays as it was.
                    if (it.itemNumber != null) {
                        outfit.items?.firstOrNull { item ->
                            item.remoteId == it.itemNumber
                        }?.let { item ->
                            itemId = item.itemId
                        }
                    }
                }
            }

            // #1 Call first load event if valid data
            MelrifenData.engagements(
                EngagementsTrackingInfo(
                    Event.LOAD,
                    EngagementInfo.OutfitData(
                        outfit = outfit,
                        position = 0
                    ),
                    outfit.getExtraInfo()
                )
            )
        } else if (outfitReqResTrackingInfo != null) {
            outfitReqResTrackingInfo.apply {
                this.accountId = accountId
            }

            // #2 Call visit event
            MelrifenData.engagements(
                EngagementsTrackingInfo(
                    Event.VISIT,
                    EngagementInfo.EventDetails(requestId = requestId)
                )
            )
        }

        // Hiding the widget empties only the list; the mix-and-match flag, localization version
        // and account id are still returned.
        val payload =
            if (ExperienceConfigManager.showWidget(DataApiType.OUTFITS)) filteredResponse
            else emptyList()

        return NetworkResponse.Success(
            Outfits(
                payload,
                isMixAndMatchEnabled,
                result.body.localizationVersion,
                accountId
            ),
            result.headers,
        )
    }

    suspend fun processShopTheSet(
        result: NetworkResponse<ShopTheSet>,
        requestId: String
    ): NetworkResponse<ShopTheSet> {

        if (result !is NetworkResponse.Success<ShopTheSet>) {
            return result
        }

        val accountId = result.body.accountId

        // Returns either the original body with stamped items or a new ShopTheSet whose itemSets
        // is null.
        val filteredResponse = filter(result.body, requestId)

        val outfitReqResTrackingInfo =
            TrackingDataHandler.getOutfitReqResTrackingInfo(requestId)

        outfitReqResTrackingInfo?.abGroup =
            TrackingDataHandler.abGroup(DataApiType.SHOP_THE_SET)

        // Non-null itemSets means the filter accepted exactly two non-empty sets of equal size.
        if (filteredResponse.itemSets != null) {
            // Get bottom items
            val parentItemUid = filteredResponse.itemSets.firstOrNull()?.first()

            // Get definite top parent
            var inheritedTopParentItem = filteredResponse.itemSets.lastOrNull()?.first()

            outfitReqResTrackingInfo?.apply {
                this.accountId = accountId
            }

            if (parentItemUid != null && inheritedTopParentItem != null) {
                // #1 Call first `load` event if valid data and set the main params
                MelrifenData.engagements(
                    EngagementsTrackingInfo(
                        Event.LOAD,
                        EngagementInfo.ShopTheSetItemData(
                            ShopTheSetItemsInfo(
                                bottomItem = parentItemUid,
                                bottomItemPosition = 0,
                                topItem = inheritedTopParentItem,
                                topItemPosition = 0,
                                actionItemPosition = ShopTheSetActionItemPosition.TOP,
                            ),
                            shopTheSetEventType = ShopTheSetEventType.SET
                        ),
                        parentItemUid.getExtraInfo(),
                    )
                )
            }
        } else if (outfitReqResTrackingInfo != null) {
            // #2 Call `visit` event
            outfitReqResTrackingInfo.apply {
                // Equals result.body.accountId, because the filter copies accountId into the
                // replacement ShopTheSet.
                this.accountId = filteredResponse.accountId
            }

            MelrifenData.engagements(
                EngagementsTrackingInfo(
                    Event.VISIT,
                    EngagementInfo.EventDetails(requestId = requestId)
                )
            )
        }

        val payload =
            if (ExperienceConfigManager.showWidget(DataApiType.SHOP_THE_SET)) {
                filteredResponse
            } else {
                // A hidden widget keeps the account id but drops the item sets.
                ShopTheSet(accountId = accountId, null)
            }

        return NetworkResponse.Success(payload, result.headers,)
    }

    suspend fun processStyledForYou(
        result: NetworkResponse<StyledForYou>,
        requestId: String
    ): NetworkResponse<StyledForYou> {

        if (result !is NetworkResponse.Success<StyledForYou>) {
            return result
        }

        // Changes result.body in place, removing bundles without items and context items without
        // bundles.
        val filteredResponse = filter(result.body, requestId)

        val outfitReqResTrackingInfo =
            TrackingDataHandler.getOutfitReqResTrackingInfo(requestId)

        outfitReqResTrackingInfo?.abGroup =
            TrackingDataHandler.abGroup(DataApiType.STYLED_FOR_YOU)

        // Chooses the bundle whose account id and extra info feed the LOAD event.
        val bundleData = findNotNullStyledForYouBundleData(filteredResponse)

        if (bundleData != null) {
            // #1 Call first load event if valid data
            outfitReqResTrackingInfo?.apply {
                this.accountId = bundleData.accountId
            }

            MelrifenData.engagements(
                EngagementsTrackingInfo(
                    Event.LOAD,
                    EngagementInfo.StyledForYouBundleData(
                        bundleData,
                        position = 0
                    ),
                    bundleData.getExtraInfo()
                )
            )
        } else {
            // #2 Call visit event
            outfitReqResTrackingInfo?.let {
                MelrifenData.engagements(
                    EngagementsTrackingInfo(
                        Event.VISIT,
                        EngagementInfo.EventDetails(requestId = requestId)
                    )
                )
            }
        }

        val payload =
            if (ExperienceConfigManager.showWidget(DataApiType.STYLED_FOR_YOU)) {
                filteredResponse
            } else {
                StyledForYou(
                    browsed = null,
                    purchased = null
                )
            }

        return NetworkResponse.Success(
            payload,
            result.headers
        )
    }

    /**
     * Reset the `requestID`, `contextType` for each item
     */
    private fun updateRequestId(
        requestId: String,
        items: MutableList<StyledForYouContextItem>,
        contextType: ContextType
    ) {
        // Pruning runs first so that requestId and contextType are written only onto the entries
        // that remain; this needs mutable lists.
        items.update()
        items.forEach {
            it.requestId = requestId

            // Each surviving bundle and each of its items receive the same requestId and
            // contextType as their context item.
            it.bundles?.forEach { outfitBundle ->
                outfitBundle.requestId = requestId
                outfitBundle.contextType = contextType

                outfitBundle.items?.forEach { parentItem ->
                    parentItem.requestId = requestId
                    parentItem.contextType = contextType
                }
            }
        }
    }

    /**
     * Find the first non-null `OutfitBundle` of the first
     * requested and additional items
     */
    private fun findNotNullStyledForYouBundleData(
        styledForYouData: StyledForYou,
    ): OutfitBundle? {

        // Only the first context item of each list is checked; for example, an empty
        // browsed.requested gives null here, and the search moves on to browsed.additional.
        val browsedRequested =
            styledForYouData.browsed?.requested?.firstOrNull()?.bundles
        val browsedAdditional =
            styledForYouData.browsed?.additional?.firstOrNull()?.bundles

        val purchasedRequested =
            styledForYouData.purchased?.requested?.firstOrNull()?.bundles
        val purchasedAdditional =
            styledForYouData.purchased?.additional?.firstOrNull()?.bundles

        val allOutfitBundles = mutableListOf<OutfitBundle>()

        // This order sets the priority: browsed before purchased, and requested before additional
        // within each.
        val outfitBundlesInputList = listOf(
            browsedRequested,
            browsedAdditional,
            purchasedRequested,
            purchasedAdditional,
        )

        outfitBundlesInputList.forEach { outfitBundles ->
            allOutfitBundles.addAll(
                (outfitBundles ?: emptyList()).filterNotNull()
            )
        }

        return allOutfitBundles.firstOrNull()
    }

    private fun filter(
        outfitsResponse: Outfits,
        requestId: String,
    ): List<Outfit> {

        val outfits = outfitsResponse.list

        val filteredOutfits = mutableListOf<Outfit>()
        outfits.forEach { outfit ->
            // Assign `requestId` to the outfit & it's items in one go
            outfit.requestId = requestId
            outfit.items?.forEach {
                it.requestId = requestId
            }

            // Apply condition here on the request
            val isValid =
                // Main props needed to show in the list
                (outfit.transparentImageUrl != null || outfit.imageUrl != null)
                        && !outfit.items.isNullOrEmpty()

            if (isValid) {
                filteredOutfits.add(outfit)
            }
        }
        return filteredOutfits
    }

    private fun filter(
        outfitLandingPageResponse: OutfitLandingPage,
        requestId: String,
    ): OutfitLandingPage {

        val selectedOutfits = outfitLandingPageResponse.outfitBundle
        val selectedOutfitItems = outfitLandingPageResponse.outfitBundleItems

        // The selected bundle is kept only together with a non-empty item list; otherwise both are
        // cleared, so callers never see one without the other.
        if (selectedOutfits != null && !selectedOutfitItems.isNullOrEmpty()) {
            selectedOutfits.requestId = requestId

            selectedOutfitItems.forEach {
                it.requestId = requestId
            }
        } else {
            outfitLandingPageResponse.outfitBundle = null
            outfitLandingPageResponse.outfitBundleItems = null
        }

        val similarOutfits = outfitLandingPageResponse.similarOutfits

        // A null similarOutfits stays null; otherwise a new list is built holding only bundles
        // with items, though dropped bundles were still stamped.
        val filteredSimilarOutfits: MutableList<OutfitBundle>? = similarOutfits?.let {
            mutableListOf<OutfitBundle>().apply {
                similarOutfits.forEach { outfitBundle ->

                    outfitBundle.requestId = requestId
                    outfitBundle.items?.forEach {
                        it.requestId = requestId
                    }

                    if (!outfitBundle.items.isNullOrEmpty()) {
                        this.add(outfitBundle)
                    }
                }
            }
        }

        // The input object is changed and returned, so the caller's result.body sees the same
        // changes.
        outfitLandingPageResponse.similarOutfits = filteredSimilarOutfits
        return outfitLandingPageResponse
    }

    private fun filter(
        response: StyledForYou,
        requestId: String,
    ): StyledForYou {
        // StyledForYouContext Browsed
        response.browsed
            ?.requested
            ?.let {
                // Browsed and purchased lists get their own context type; within each context,
                // requested and additional are handled the same way.
                updateRequestId(
                    requestId = requestId,
                    items = it,
                    contextType = ContextType.BROWSED
                )
            }

        response.browsed
            ?.additional
            ?.let {
                updateRequestId(
                    requestId = requestId,
                    items = it,
                    contextType = ContextType.BROWSED
                )
            }


        // StyledForYouContext Purchased
        response.purchased
            ?.requested
            ?.let {
                updateRequestId(
                    requestId = requestId,
                    items = it,
                    contextType = ContextType.PURCHASED
                )
            }

        response.purchased
            ?.additional
            ?.let {
                updateRequestId(
                    requestId = requestId,
                    items = it,
                    contextType = ContextType.PURCHASED
                )
            }

        return response
    }

    /**
     * Filters the response result we want to process
     */
    private fun filter(
        response: ShopTheSet,
        requestId: String
    ): ShopTheSet {
        // getOrNull keeps a short or null itemSets from throwing before validation.
        val bottoms = response.itemSets?.getOrNull(0)

        val tops = response.itemSets?.getOrNull(1)

        var hasValidSet = false

        // Valid only with exactly two sets, neither null nor empty, and equal sizes; for example,
        // [[b1,b2],[t1,t2]] passes, while [[b1],[t1,t2]] or a single set [[b1,b2]] fails.
        if (response.itemSets != null && response.itemSets.size == 2 &&
            response.itemSets.none { it.isNullOrEmpty() } &&
            bottoms?.size == tops?.size
        ) {
            hasValidSet = true

            // The requestId is written only when the set is valid; rejected items are left
            // untouched.
            response.itemSets.forEach { itemSet ->
                itemSet?.forEach {
                    it.requestId = requestId
                }
            }
        }

        return if (hasValidSet) {
            response
        } else {
            // An invalid set becomes a new object that keeps only the account id, so the caller's
            // itemSets check sees null.
            ShopTheSet(accountId = response.accountId, null)
        }
    }

    /**
     * This method is filtering the response we want to show on the UI
     */
    private fun filter(
        galleryBundlesResponse: GalleryBundles,
        requestId: String,
    ): List<OutfitBundle>? {
        val galleryBundles = galleryBundlesResponse.list

        // A null list returns null; otherwise the inner return exits filter with the list of
        // bundles that have items.
        return galleryBundles?.run {
            val validOutfitBundles = mutableListOf<OutfitBundle>()
            this.forEach { outfitBundle ->
                outfitBundle.requestId = requestId

                // `contextType` of the items comes from the bundle's header details
                val headerDetails = outfitBundle.getHeaderDetails()

                // Items take the contextType from the bundle's header details, and get null when
                // there are no header details.
                val contextType = headerDetails?.contextType

                // The header details are stored on the bundle whatever its validity.
                outfitBundle.bundleContext = headerDetails

                // Assign `requestId` to the outfit & it's items in one go
                outfitBundle.items?.forEach {
                    it.requestId = requestId
                    it.contextType = contextType
                }


                // Apply condition here on the request
                val isValidOutfitBundle = outfitBundle.items.isNullOrEmpty().not()

                if (isValidOutfitBundle) {
                    validOutfitBundles.add(outfitBundle)
                }
            }
            return validOutfitBundles
        }
    }
}

/**
 * Two passes in order: first bundles with no items are removed from each context item, then
 * context items left with null or empty bundles are removed. For example, a context item whose
 * only bundle has an empty items list loses that bundle and is then removed itself.
 */
private fun MutableList<StyledForYouContextItem>.update() {

    this.forEach {
        // remove items having empty list of `items: List<OutfitBundleItem>`
        it.bundles?.removeAll { bundle ->
            bundle.items.isNullOrEmpty()
        }
    }

    // remove items having empty list of `bundles: List<OutfitBundle>`
    this.removeAll {
        it.bundles.isNullOrEmpty()
    }

}
