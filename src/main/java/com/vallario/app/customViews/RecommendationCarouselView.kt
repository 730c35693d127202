/*
 * Shows a titled, horizontally snapping carousel of recommended products that repeats its list
 * without end, and keeps each product's favorite flag in step with the product repository. Callers
 * pass data through showRecommendations, which stores the title, products, type and lifecycle,
 * then starts a favorites collector that rewrites the product list on each emission while that
 * lifecycle is resumed. Setting products shows or hides the root and hands the list to the inner
 * adapter, which maps Int.MAX_VALUE virtual positions onto it. Clicks and favorite toggles go out
 * through the nullable callback properties, and all coroutines share one scope that is cancelled
 * on detach.
 */
package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import databinding.RecommendationCarouselBinding
import app.repository2.AppServices
import app.res.IconIds
import app.res.StringResources
import app.res.StyleableRes
import app.ui.awaitLayoutChange
import analytics.AnalyticsTracker
import com.vallario.core.model.mapping.applyFavorites
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.core.model.temporal.reflektion.RFKRecommendationsType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.product.ProductRepository
import app.di.ServiceLocator
import kotlinx.coroutines.flow.filterNotNull

class RecommendationCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Each assignment is mirrored straight into the title label.
     */
    var title: String = ""
        set(value) {
            field = value
            binding.titleText.text = value
        }

    /**
     * Has no backing field: reading counts products, and writing stores nothing but refreshes the
     * root's visibility and the formatted count label.
     */
    private var itemCount: Int
        get() {
            return products.count()
        }
        set(value) {
            binding.root.visibility = if (itemCount == 0) View.GONE else View.VISIBLE
            binding.itemCountText.text =
                resources.getString(StringResources.itemCountFormat, value)
        }

    /**
     * Equal lists are skipped, so a favorites emission that changes nothing avoids a full adapter
     * refresh; the field is assigned before itemCount so its getter already sees the new list.
     */
    var products = emptyList<ShopListProduct>()
        private set(products) {
            // Don't re-set the products if data has not changed
            if (field == products) return
            field = products
            itemCount = products.count()
            adapter.products = products
        }

    /**
     * Both lateinit properties are only assigned in showRecommendations, so card clicks and
     * collectFavorites depend on it having run first.
     */
    lateinit var recommendationsType: RFKRecommendationsType

    /**
     * SupervisorJob keeps one failed child, such as a favorite toggle, from cancelling the others;
     * once job is cancelled on detach, nothing launched later in this scope runs its body.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    val binding: RecommendationCarouselBinding
    private val appServices: AppServices = ServiceLocator.get(context, AppServices::class.java)
    private val productRepository: ProductRepository = appServices.productRepository

    private val linearLayoutManager: LinearLayoutManager
    private val adapter = ProductCarouselAdapter()

    lateinit var lifecycle: Lifecycle
    private val analyticsTracker: AnalyticsTracker = appServices.analyticsTracker

    init {
        // Passing this as parent attaches the inflated layout directly to this LinearLayout.
        binding = RecommendationCarouselBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        // The cast requires the layout to declare a LinearLayoutManager on the list; any other
        // manager throws here.
        linearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager

        // Missing attributes fall back to the current values, and the typed array is recycled once
        // read.
        context.obtainStyledAttributes(attrs, StyleableRes.RecommendationCarouselView).run {
            title = getString(StyleableRes.RecommendationCarouselView_title) ?: title
            itemCount = getInteger(StyleableRes.RecommendationCarouselView_itemCount, itemCount)
            recycle()
        }

        binding.recyclerView.apply {
            // Snaps the item nearest the centre into place after a fling or drag.
            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(this)

            adapter = this@RecommendationCarouselView.adapter

            addItemDecoration(
                DividerItemDecoration(context, linearLayoutManager.orientation).apply {
                    // The default divider is kept if the icon resource does not resolve.
                    ContextCompat.getDrawable(context, IconIds.iconIdd)?.let { setDrawable(it) }
                }
            )

            setAccessibilityDelegateCompat(
                object : RecyclerViewAccessibilityDelegate(binding.recyclerView) {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View, info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)

                        // Copies the carousel root's accessibility focus onto the list's own node.
                        info.isAccessibilityFocused = binding.root.isAccessibilityFocused
                    }
                }
            )
        }
    }

    fun centerCarousel() {
        if (products.isNotEmpty()) {
            // Counts how many whole copies of the list fit in the adapter's Int.MAX_VALUE
            // positions: with 3 products, 2147483647 / 3 = 715827882 copies.
            val itemCount = adapter.itemCount / products.size

            // Jumps to the last item of the copy just before the middle: (357913941 * 3) - 1 =
            // 1073741822, which binds product 1073741822 % 3 = 2, leaving room to scroll far both
            // ways.
            linearLayoutManager.scrollToPosition((itemCount / 2) * products.size - 1)

            // Once laid out, nudge the list by one pixel.
            scope.launch {
                // The one-pixel nudge waits for the layout pass that scrollToPosition triggers.
                binding.recyclerView.awaitLayoutChange()
                binding.recyclerView.smoothScrollBy(1, 0)
            }
        }
    }

    fun showRecommendations(
        products: List<ShopListProduct>,
        recommendationsType: RFKRecommendationsType,
        title: String,
        lifecycle: Lifecycle,
        scrollToMiddle: Boolean
    ) {
        this.title = title
        this.products = products
        this.recommendationsType = recommendationsType
        // Lifecycle must be set before collectFavorites, which reads it when the collector starts.
        this.lifecycle = lifecycle

        collectFavorites()

        if (scrollToMiddle) {
            // Dispatchers.Main posts the block, so centering runs after this call returns rather
            // than inline.
            scope.launch(Dispatchers.Main) {
                centerCarousel()
            }
        }
    }

    private fun collectFavorites() {
        scope.launch {
            // Collection starts each time the lifecycle reaches RESUMED and is cancelled when it
            // drops below.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Null emissions are dropped; applyFavorites builds a new list, and the products
                // setter ignores it when nothing changed.
                productRepository.observeFavorites().filterNotNull().collectLatest { favorites ->
                    val oldProductList = products
                    val newProductList = products.applyFavorites(favorites)
                    products = newProductList

                    onProductsChange?.invoke(oldProductList, favorites)
                }
            }
        }
    }

    /** Empties the carousel, hiding it, until showRecommendations hands it products again. */
    fun reset() {
        // Goes through the products setter, so the adapter is cleared and the root hidden; nothing
        // happens if already empty.
        products = emptyList()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job.cancel()
    }

    /**
     * The position passed to both callbacks is the virtual adapter position, which can be far
     * larger than the products list.
     */
    var onRecommendationClick:
        ((position: Int, product: ShopListProduct, recommendationsType: RFKRecommendationsType) -> Unit)? =
        null

    var onRecommendationFavoriteUpdate:
        ((
            position: Int, product: ShopListProduct, recommendationsType: RFKRecommendationsType
        ) -> Unit)? =
        null

    var onProductsChange: ((oldProductList: List<ShopListProduct>, newProductList: List<ShopListProduct>) -> Unit)? =
        null

    inner class ProductCarouselAdapter : RecyclerView.Adapter<ProductCarouselAdapter.CarouselViewHolder>() {

        var products = emptyList<ShopListProduct>()
            set(products) {
                field = products
                // Every assignment refreshes the whole adapter without diffing.
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): CarouselViewHolder {
            val context = parent.context
            return CarouselViewHolder(ProductCardView(context, null, 0))
        }

        override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
            if (products.isNotEmpty()) {
                // Folds the virtual position back into the list, e.g. 1073741822 % 3 = 2; the
                // empty check prevents a modulo by zero.
                val listItemIndex = position % products.size
                val product = products[listItemIndex]

                holder.carouselItem.apply {
                    setProduct(product)
                    onClick = View.OnClickListener {
                        onRecommendationClick?.invoke(
                            position, product, recommendationsType
                        )
                    }

                    onFavoriteClick = View.OnClickListener {
                        // The toggle runs on Dispatchers.IO, so the analytics call and the
                        // favorite callback below also run off the main thread.
                        scope.launch(Dispatchers.IO) {
                            var updatedProduct = product.copyWith(isFavorite = product.isFavorite.not())
                            val operationSuccess = productRepository.setFavorite(updatedProduct)

                            // Only a successful add is tracked; removals are not.
                            if (operationSuccess && updatedProduct.isFavorite) {
                                analyticsTracker.trackAddToWishlist(updatedProduct)
                            }

                            // Report the original product if the update failed
                            if (!operationSuccess) {
                                updatedProduct = product
                            }
                            onRecommendationFavoriteUpdate?.invoke(
                                position, updatedProduct, recommendationsType
                            )
                        }
                    }
                }
            }
        }

        /**
         * A constant huge count makes the list scroll practically without end, and
         * onBindViewHolder maps every position back onto the real products.
         */
        override fun getItemCount() = Int.MAX_VALUE

        inner class CarouselViewHolder(val carouselItem: ProductCardView) :
            RecyclerView.ViewHolder(carouselItem)
    }
}
