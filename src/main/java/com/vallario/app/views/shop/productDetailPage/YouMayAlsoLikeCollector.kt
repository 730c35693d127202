/*
 * A flow collector that sends each emitted recommendation list to onRecommendationsLoaded tagged
 * as you-may-also-like. This separates it from the other recommendation lists sharing that method,
 * and empty lists are passed through too.
 */
package com.vallario.app.views.shop.productDetailPage

import com.vallario.core.model.temporal.reflektion.RFKRecommendationsType
import kotlinx.coroutines.flow.FlowCollector

class YouMayAlsoLikeCollector(
    private val fragment: ProductDetailPageFragment
) : FlowCollector<List<Any>> {

    override suspend fun emit(
        value: List<Any>
    ) {
        collectYouMayAlsoLike(value)
    }

    @JvmName("collectYouMayAlsoLike")
    suspend fun collectYouMayAlsoLike(
        recommendations: List<Any>
    ) {
        fragment.onRecommendationsLoaded(
            RFKRecommendationsType.PDP_YOU_MAY_ALSO_LIKE_TYPE,
            recommendations
        )
    }
}
