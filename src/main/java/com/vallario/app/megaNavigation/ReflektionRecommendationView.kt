package com.vallario.app.megaNavigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.databinding.RecommendationCarouselBinding
import app.network2.ApiResult
import com.vallario.app.App
import com.vallario.core.model.temporal.containers.ContainerData
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.core.model.temporal.reflektion.RFKRecommendationsType
import com.vallario.coreandroid.models.ShopList
import kotlinx.coroutines.launch

/**
 * Recommendations container: loads and shows the Reflektion recommendations for the reflektionId
 * of its last item; items without one are shown as they are by BaseContainerView.setItems.
 */
class ReflektionRecommendationView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseContainerView(context, attrs, defStyleAttr) {
    val binding: RecommendationCarouselBinding = RecommendationCarouselBinding.inflate(LayoutInflater.from(context), this)

    override fun setItems(containerData: List<ContainerData>?) {
        val reflektionId = containerData?.lastOrNull()?.reflektionId ?: return super.setItems(containerData)
        val title = containerTitle.orEmpty()
        lifecycle.coroutineScope.launch {
            val result = App.instance.coreSettings.reflektionModule.fetchListRecommendations(reflektionId, title, 12, this)
            if (result is ApiResult.Success<ShopList>) {
                binding.carousel.showRecommendations(
                    result.data.products, RFKRecommendationsType.PDP_YOU_MAY_ALSO_LIKE_TYPE, title, lifecycle, true
                )
                @Suppress("UNCHECKED_CAST")
                binding.carousel.onRecommendationClick =
                    onRecommendationCLick as (Int, ShopListProduct, RFKRecommendationsType) -> Unit
            }
        }
    }

    /**
     * Makes the carousel follow the given lifecycle instead of the one the container was created
     * with, for example the view lifecycle of the screen that shows it: its favourites are then
     * collected only while that lifecycle is resumed.
     */
    fun registerLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        binding.carousel.lifecycle = lifecycle
    }
}
