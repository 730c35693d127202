/*
 * A flow collector that reacts to the loyalty partner list by asking the fragment to observe
 * loyalty partners whenever the checked partner appears in it.
 */
package com.vallario.app.views.shop.productDetailPage

import androidx.lifecycle.Lifecycle
import com.vallario.core.model.loyaltyPartners.LoyaltyPartner
import com.vallario.core.model.loyaltyPartners.Partner
import kotlinx.coroutines.flow.FlowCollector

class NikePartnerCollector(
    private val fragment: ProductDetailPageFragment
) : FlowCollector<List<LoyaltyPartner>> {

    override suspend fun emit(
        value: List<LoyaltyPartner>
    ) {
        collectNikePartners(value)
    }

    @JvmName("collectNikePartners")
    suspend fun collectNikePartners(
        loyaltyPartners: List<LoyaltyPartner>
    ) {
        // Emissions that arrive while the fragment is not resumed are dropped, not queued for
        // later.
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        for (loyaltyPartner in loyaltyPartners) {
            // This runs once for each matching entry, so a list holding two matching partners
            // calls observeLoyaltyPartners twice, and an empty list calls nothing.
            if (loyaltyPartner.name == Partner.NIKE) {
                fragment.observeLoyaltyPartners()
            }
        }
    }
}
