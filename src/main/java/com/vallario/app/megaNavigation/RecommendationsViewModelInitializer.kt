/*
 * Builds a new RecommendationsViewModel from the data module's recommendations and products
 * repositories, for use as a ViewModelFactory's creation function.
 */
package com.vallario.app.megaNavigation

import di.AppGraph
import viewmodel.RecommendationsViewModel

/**
 * Creates an instance of [RecommendationsViewModel] using dependencies from [AppGraph].
 */
internal object RecommendationsViewModelInitializer : () -> RecommendationsViewModel {
    override fun invoke(): RecommendationsViewModel {
        return RecommendationsViewModel(
                AppGraph.dataModule().recommendationsRepository(),
                AppGraph.dataModule().productsRepository()
        )
    }
}
