/*
 * A flow collector that sends each emitted recommendation list to onRecommendationsLoaded tagged
 * as frequently viewed. The tag lets the fragment tell this list apart from the other
 * recommendation lists it receives through the same method, and empty lists are forwarded too.
 */
package com.vallario.app.views.shop.productDetailPage

import com.vallario.core.model.temporal.reflektion.RFKRecommendationsType
import kotlinx.coroutines.flow.FlowCollector

class FrequentlyViewedCollector(
    private val fragment: ProductDetailPageFragment
) : FlowCollector<List<Any>> {

    override suspend fun emit(
        value: List<Any>
    ) {
        collectFrequentlyViewed(value)
    }

    @JvmName("collectFrequentlyViewed")
    suspend fun collectFrequentlyViewed(
        recommendations: List<Any>
    ) {
        fragment.onRecommendationsLoaded(
            RFKRecommendationsType.PDP_FREQUENTLY_VIEWED_TYPE,
            recommendations
        )
    }
}
