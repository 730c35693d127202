/*
 * A flow collector that sends each emitted recommendation list to onRecommendationsLoaded tagged
 * as recently viewed. This keeps it separate from the fragment's other recommendation lists, and
 * empty lists are forwarded as well.
 */
package com.vallario.app.views.shop.productDetailPage

import com.vallario.core.model.temporal.reflektion.RFKRecommendationsType
import kotlinx.coroutines.flow.FlowCollector

class RecentlyViewedCollector(
    private val fragment: ProductDetailPageFragment
) : FlowCollector<List<Any>> {

    override suspend fun emit(
        value: List<Any>
    ) {
        collectRecentlyViewed(value)
    }

    @JvmName("collectRecentlyViewed")
    suspend fun collectRecentlyViewed(
        recommendations: List<Any>
    ) {
        fragment.onRecommendationsLoaded(
            RFKRecommendationsType.PDP_RECENTLY_VIEWED_TYPE,
            recommendations
        )
    }
}
