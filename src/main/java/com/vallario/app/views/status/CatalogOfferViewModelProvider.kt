/*
 * Creates a CatalogOfferViewModel on the app graph's catalog offer repository each time it is
 * invoked.
 */
package com.vallario.app.views.status

import j8.CatalogOfferViewModel
import k9.AppGraph

internal object CatalogOfferViewModelProvider : () -> CatalogOfferViewModel {
    override fun invoke(): CatalogOfferViewModel = CatalogOfferViewModel(AppGraph.repositories().catalogOfferRepository())
}
