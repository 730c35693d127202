/*
 * Loads release products and groups them by release day for display. fetchShopDrops wraps the
 * caller's listener in ReleaseCallback, which converts the ShopDropProducts payload into
 * ReleaseGroups before forwarding; errors pass through unchanged. Grouping and conversion both
 * measure release dates against the session's expirationDate, taken from the lazily resolved
 * AuthRepository. Day groups are ordered by their date key and featured carousel items by
 * releaseDateTime, using the two nested comparators.
 */
package app.repository2

import android.net.Uri
import app.api.ApiResultCallback
import app.api.CommerceService
import app.auth3.AuthRepository
import app.network2.ErrorResponse
import app.util.ext.daysAfter
import app.util.ext.formatWith
import com.vallario.core.model.temporal.products.Price
import com.vallario.coreandroid.models.ReleaseGroup
import com.vallario.coreandroid.models.ReleaseGroups
import com.vallario.coreandroid.models.ReleaseProduct
import com.vallario.coreandroid.models.ShopDropProduct
import com.vallario.coreandroid.models.ShopDropProducts
import java.util.Date

class ReleaseRepository(private val apiClient: CommerceService,  private val jdModuleService: AppServices) {

    /**
     * As a date pattern, EEEE gives the full weekday name and M/d gives unpadded month and day,
     * e.g. "Tuesday 3/5".
     */
    private val dateFormatPattern = "EEEE M/d"
    /**
     * Resolved from jdModuleService.authRepository on first access and reused after that.
     */
    private val lazySessionClient by lazy { createSessionClient() }

    private fun createSessionClient(): AuthRepository {
        return jdModuleService.authRepository
    }

    private fun getSessionClient() : AuthRepository {
        return lazySessionClient
    }

    /**
     * Declared inner so it can call groupProducts on this repository. If the cast or the grouping
     * throws, the wrapped callback gets neither onSuccess nor onError.
     */
    inner class ReleaseCallback(
        private val callback: ApiResultCallback
    ) : ApiResultCallback {

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
            val groups = groupProducts(data as ShopDropProducts)
            callback.onSuccess(groups, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    private suspend fun groupProducts(products: ShopDropProducts): ReleaseGroups {
        // Keyed by localReleaseDate.time, so products share a group only when their release Dates
        // have the same millisecond value.
        val releases = LinkedHashMap<Long, MutableList<ReleaseProduct>>()
        val recommendedReleases = mutableListOf<ReleaseProduct>()

        for (shopDropProduct in products.dropProducts) {
            val release = toReleaseProduct(shopDropProduct)
            // Fetched again for every product inside the loop. The session's expirationDate is the
            // reference date for both filters below.
            val todayDate = getSessionClient().fetchSession().expirationDate

            shopDropProduct.apply {
                // A product is kept in a day group when daysAfter returns -1 or more, e.g. -1 is
                // kept and -2 is dropped.
                if (localReleaseDate.daysAfter(
                        todayDate
                    ) >= -1) {
                    // Creates the list the first time a key is seen, so the add below never meets
                    // a missing entry.
                    releases[localReleaseDate.time] = releases[localReleaseDate.time] ?: mutableListOf()
                    releases[localReleaseDate.time]!!.add(release)
                }

                // A featured product joins the carousel when the result is below 2, e.g. 1
                // qualifies and 2 does not. This check is independent of the group filter, so a
                // product can land in both lists or in only one.
                if (isFeatured && todayDate.daysAfter(localReleaseDate) < 2) {
                    recommendedReleases.add(release)
                }
            }
        }

        // The insertion-ordered map is re-sorted by ascending key, and toMap keeps that order, so
        // groups run from the earliest date to the latest.
        val groups = releases.toList()
            .sortedWith(DateKeyComparator())
            .toMap()

        val recommendations = recommendedReleases
            .sortedWith(ReleaseProductComparator())

        return ReleaseGroups(
            carouselProducts = recommendations,
            groups = groups.map {
                (date, products) -> ReleaseGroup(
                    title = Date(date).formatWith(dateFormatPattern),
                    date = Date(date),
                    products = products
                )
            }.toList()
        )
    }

    /**
     * Reads the session through getSession rather than fetchSession, so this function does not
     * suspend.
     */
    fun toReleaseProduct(from: ShopDropProduct) : ReleaseProduct {
        val today = getSessionClient().getSession().expirationDate
        val (tileImageUri, detailsImageUri, isTile) =
            if (today.daysAfter(from.localReleaseDate) < -7) {   // If more than a week, display the brand logo instead
                Triple(
                    Uri.parse(from.brandThumbnailUrl),
                    Uri.parse(from.boxArtUrl),
                    true
                )
            }
            else {
                Triple(
                    Uri.parse(from.imageUrl),
                    Uri.parse(from.imageAltUrl),
                    false
                )
            }

        // isTile sets brandLogo, and its inverse sets sniperBot. imageUrl is always the box art
        // whichever branch ran, Price gets listPriceCents for both of its amounts, and inventoryId
        // and size start empty.
        return ReleaseProduct(
            productId = from.productId,
            subtitle = from.colorDescription,
            color = from.color,
            name = from.displayName,
            styleCode = from.style,
            price = Price.fromCents(from.listPriceCents, from.listPriceCents, false),
            description = from.productDescription.trim().toString(),
            htmlDescription = from.productDescriptionHtml.trim().toString(),
            gender = from.gender,
            boxArtUrl = detailsImageUri,
            imageUrl = Uri.parse(from.boxArtUrl),
            tileImageUrl = tileImageUri,
            brandThumbnailUrl = Uri.parse(from.brandThumbnailUrl),
            brandLogo = isTile,
            inventoryId = "",
            localReleaseDate = from.localReleaseDate,
            releaseDateTime = from.releaseDateTime,
            size = "",
            reservationEvent = from.getReservationEvent(),
            sniperBot = !isTile,
            brand = from.brand,
            preOrder = from.preOrder,
            productOfferId = from.preOrderLinkOfferId
        )
    }

    fun fetchStock(
        styleId: String, colorId: String, networkResponseListener: ApiResultCallback
    ) {
        // The listener is passed straight to the client with no conversion of the payload.
        apiClient.register(styleId, colorId, networkResponseListener)
    }

    fun fetchShopDrops(networkResponseListener: ApiResultCallback) {
        apiClient.fetchCheckoutSummary(ReleaseCallback(networkResponseListener))
    }

    /**
     * Compares only the millisecond keys and ignores the values, so equal keys compare as 0.
     */
    class DateKeyComparator : Comparator<Pair<Long, Any?>> {
        override fun compare(o1: Pair<Long, Any?>, o2: Pair<Long, Any?>): Int {
            return compareValues(o1.first, o2.first)
        }
    }

    /**
     * Orders carousel items by releaseDateTime, earliest first.
     */
    class ReleaseProductComparator: Comparator<ReleaseProduct> {
        override fun compare(o1: ReleaseProduct, o2: ReleaseProduct): Int {
            return compareValues(o1.releaseDateTime, o2.releaseDateTime)
        }

    }

}
