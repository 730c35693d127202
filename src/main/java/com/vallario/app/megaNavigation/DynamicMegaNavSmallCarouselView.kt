/*
 * A smaller variant of the mega navigation carousel. It keeps its parent's layout but shows items
 * through ProductListAdapter2 instead of FilteredProductAdapter. Each populateItems call installs
 * a fresh adapter with the products, configuration and listener, discarding the previous adapter
 * and its state.
 */
package com.vallario.app.megaNavigation

import android.content.Context
import android.util.AttributeSet
import com.vallario.app.customViews.CarouselLayout.DynamicCarouselConfig
import com.vallario.core.model.temporal.products.ShopListProduct
import carousel.DynamicCarouselListener

class DynamicMegaNavSmallCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
) : DynamicMegaNavCarouselView(context, attrs, defStyleAttrs) {

    override fun populateItems(
        shopListProducts: List<ShopListProduct>,
        carouselConfig: DynamicCarouselConfig,
        carouselListener: DynamicCarouselListener?
    ) {
        binding.carousel.adapter = ProductListAdapter2(
            shopListProducts,
            carouselConfig,
            carouselListener
        )
    }

}
