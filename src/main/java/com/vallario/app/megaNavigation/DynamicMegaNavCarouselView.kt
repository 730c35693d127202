/*
 * A mega navigation carousel whose items are shown through FilteredProductAdapter. Each
 * populateItems call replaces the carousel's adapter with a new one built from the given products,
 * configuration and optional listener. The class is open, so subclasses can override populateItems
 * to use another adapter type.
 */
package com.vallario.app.megaNavigation

import android.content.Context
import android.util.AttributeSet
import com.vallario.app.customViews.CarouselLayout
import com.vallario.app.customViews.CarouselLayout.DynamicCarouselConfig
import com.vallario.core.model.temporal.products.ShopListProduct
import carousel.DynamicCarouselListener

open class DynamicMegaNavCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
) : CarouselLayout(context, attrs, defStyleAttrs) {

    override fun populateItems(
        shopListProducts: List<ShopListProduct>,
        carouselConfig: DynamicCarouselConfig,
        carouselListener: DynamicCarouselListener?
    ) {
        binding.carousel.adapter = FilteredProductAdapter(shopListProducts, carouselConfig, carouselListener)
    }

}
