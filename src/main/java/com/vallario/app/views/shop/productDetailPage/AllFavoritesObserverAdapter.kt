/*
 * Wraps the fragment's allFavoritesObserver as a one-argument function and forwards each list
 * unchanged.
 */
package com.vallario.app.views.shop.productDetailPage

class AllFavoritesObserverAdapter(
    private val receiver: ProductDetailPageFragment
) : (List<Any>) -> Unit {

    override fun invoke(p1: List<Any>) {
        receiver.allFavoritesObserver(p1)
    }
}
