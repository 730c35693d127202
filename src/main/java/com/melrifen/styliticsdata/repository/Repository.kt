/*
 * Sends each request for outfits, galleries, replacements, shop-the-set and styled-for-you data,
 * and each report of crashes, device metrics, engagements and purchases, to the remote source of a
 * DataSource. Every method is a suspend function on the companion object, so callers need no
 * Repository instance. Each passes its arguments through unchanged and hands back the
 * NetworkResponse through the caller's callback rather than returning it. Repository itself keeps
 * no state between calls.
 */
package com.melrifen.styliticsdata.repository

import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.styliticsdata.model.ReplacementItems
import com.melrifen.styliticsdata.model.engagements.EngagementsTrackingInfo
import com.melrifen.styliticsdata.model.galleries.GalleryBundles
import com.melrifen.styliticsdata.model.olp.OutfitLandingPage
import com.melrifen.styliticsdata.model.purchase.PurchasedItems
import com.melrifen.styliticsdata.model.shoptheset.ShopTheSet
import com.melrifen.styliticsdata.model.styledforyou.StyledForYou
import com.melrifen.styliticsdata.network.NetworkResponse
import com.melrifen.styliticsdata.repository.datasource.DataSource

class Repository {

    companion object {

        /**
         * Reporting calls such as this one get a NetworkResponse of Unit, so the callback learns
         * only the outcome, with no body.
         */
        suspend fun crashes(crashLog: Map<String, Any>, response: (networkResponse: NetworkResponse<Unit>) -> Unit) {
            // A fresh DataSource is built on every call in this object, so Repository caches
            // nothing from one request to the next.
            DataSource().remote.crashes(crashLog) { networkResponse -> response(networkResponse) }
        }

        suspend fun deviceMetrics(deviceMetricsDetails: Map<String, Any>, response: (networkResponse: NetworkResponse<Unit>) -> Unit) {
            DataSource().remote.deviceMetrics(deviceMetricsDetails) { networkResponse -> response(networkResponse) }
        }

        suspend fun dynamicGalleries(filterInfo: Map<String, Any>, response: (networkResponse: NetworkResponse<GalleryBundles>) -> Unit) {
            DataSource().remote.dynamicGalleries(filterInfo) { networkResponse -> response(networkResponse) }
        }

        suspend fun engagements(trackingInfo: EngagementsTrackingInfo, response: (networkResponse: NetworkResponse<Unit>) -> Unit) {
            DataSource().remote.engagements(trackingInfo) { networkResponse -> response(networkResponse) }
        }

        /**
         * The outfit id travels as its own argument next to the filter map rather than inside it.
         */
        suspend fun outfitLandingPage(outfitId: Int, filterInfo: Map<String, Any>, response: (networkResponse: NetworkResponse<OutfitLandingPage>) -> Unit) {
            DataSource().remote.outfitLandingPage(outfitId, filterInfo) { networkResponse -> response(networkResponse) }
        }

        suspend fun outfits(filterInfo: Map<String, Any>, shouldEnableMixAndMatch: Boolean, response: (networkResponse: NetworkResponse<Outfits>) -> Unit) {
            // The mix-and-match flag is passed through as given; this layer neither reads nor
            // defaults it.
            DataSource().remote.outfits(filterInfo, shouldEnableMixAndMatch) { networkResponse -> response(networkResponse) }
        }

        suspend fun purchases(purchasedItems: PurchasedItems, response: (networkResponse: NetworkResponse<Unit>) -> Unit) {
            DataSource().remote.purchases(purchasedItems) { networkResponse -> response(networkResponse) }
        }

        suspend fun replacements(optionsInfo: Map<String, Any>, response: (networkResponse: NetworkResponse<ReplacementItems>) -> Unit) {
            DataSource().remote.replacements(optionsInfo) { networkResponse -> response(networkResponse) }
        }

        suspend fun shopTheSet(filterInfo: Map<String, Any>, response: (networkResponse: NetworkResponse<ShopTheSet>) -> Unit) {
            DataSource().remote.shopTheSet(filterInfo) { networkResponse -> response(networkResponse) }
        }

        suspend fun styledForYou(filterInfo: Map<String, Any>, response: (networkResponse: NetworkResponse<StyledForYou>) -> Unit) {
            DataSource().remote.styledForYou(filterInfo) { networkResponse -> response(networkResponse) }
        }
    }
}
