package com.vallario.app.views.checkout

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.res.StringResources

// Stores the label in the shared reference, then loads the checkout and hands the result to the rewards section if there is one.
internal class LoadCheckoutSuspendLambda(
    private val label: Ref.ObjectRef<String>,
    private val fragment: CheckoutFormFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        label.element = fragment.getString(StringResources.checkoutLabel)
        // Read once into a local so the null check holds; with no rewards section, fetchCheckout
        // is never called.
        val section = fragment.rewardsSection
        if (section != null) {
            section.render(fragment.checkoutViewModel.fetchCheckout())
        }
    }
}
