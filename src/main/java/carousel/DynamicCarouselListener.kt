package carousel

import com.vallario.app.customViews.CarouselLayout
import com.vallario.core.model.temporal.products.ShopListProduct

/**
 * Receives the taps on the items of a carousel, with the config of the carousel they belong to.
 */
interface DynamicCarouselListener {
    fun onCarouselItemClick(shopListProduct: ShopListProduct, dynamicCarouselConfig: CarouselLayout.DynamicCarouselConfig)
}
