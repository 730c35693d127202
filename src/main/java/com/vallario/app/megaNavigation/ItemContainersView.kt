/*
 * A vertical list that builds one child view for each supported container in a ContainersInfo, in
 * the order given. setContainers clears all children, then for each container creates the matching
 * ContainerView by type, gives it the shared lifecycle, adds it, and passes it the listener, title
 * and items. findContainerView maps a type back to its view class and returns the first child of
 * that class.
 */
package com.vallario.app.megaNavigation

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import app.res.ColorStringIds
import com.vallario.app.customViews.CarouselLayout.DynamicCarouselConfig
import com.vallario.core.model.temporal.containers.Container
import com.vallario.core.model.temporal.containers.ContainerData
import com.vallario.core.model.temporal.containers.ContainerType
import com.vallario.core.model.temporal.containers.ContainersInfo
import com.vallario.core.model.temporal.products.ShopListProduct

class ItemContainersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyles: Int = 0
) : LinearLayout(context, attrs, defStyles) {

    /**
     * Receives navigation events from the child containers: product taps together with their
     * carousel config, and deeplinks.
     */
    interface NavContainerViewListener {
        fun onProductClicked(shopListProduct: ShopListProduct, carouselConfig: DynamicCarouselConfig)
        fun onDeeplink(deeplink: Uri)
    }

    /**
     * The contract for each child container; implementations are added as children, so each must
     * also be a View.
     */
    interface ContainerView {
        var lifecycle: Lifecycle
        fun setTitle(title: String?)
        fun setItems(items: List<ContainerData>?)
        fun setMegaNavContainerViewListener(megaNavContainerViewLister: NavContainerViewListener?)
    }

    init {
        orientation = VERTICAL
        setBackgroundColor(resources.getColor(ColorStringIds.containerBackground, context.theme))
    }

    /**
     * Reading this before it is assigned throws, and createContainerView reads it for every
     * supported type, so it must be set before setContainers; unsupported types never read it.
     */
    lateinit var lifecycle: Lifecycle

    // region UI management
    private fun addContainerView(containerView: ContainerView) {
        // The cast throws for an implementation that is not a View.
        addView(containerView as View)
    }

    /**
     * Creates the default layouts for the view's children
     */
    private fun createContainerView(container: Container): ContainerView? {
        // Container types without a view here are skipped silently.
        return when (container.type) {
            ContainerType.CATEGORY_LIST -> CategoryListContainerView(context, null, 0)
            ContainerType.LARGE_SLIDER -> LargeSliderContainerView(context, null, 0)
            ContainerType.SMALL_SLIDER -> MegaNavSectionView(context, null, 0)
            ContainerType.RECOMMENDATIONS -> ReflektionRecommendationView(context, null, 0)
            else -> null
        }?.also {
            it.lifecycle = lifecycle
        }
    }

    private fun renderContainers(containersInfo: ContainersInfo, containerViewListner: NavContainerViewListener?) {
        // Clearing first makes each call replace the previous containers rather than append; a
        // null containers list leaves the view empty.
        removeAllViews()

        // Dynamically render each of the container views, if the view is found in the list of containers
        containersInfo.containers?.forEach { container -> bindContainer(container, containerViewListner) }
    }

    /**
     * Unsupported types give a null view and add nothing, so there can be fewer children than
     * containers. For example, CATEGORY_LIST, an unknown type and SMALL_SLIDER give two children.
     */
    private fun bindContainer(container: Container, containerViewListner: NavContainerViewListener?) {
        val containerView = this.createContainerView(container)
        if (containerView != null) {
            addContainerView(containerView)
            containerView.setMegaNavContainerViewListener(containerViewListner)
            containerView.setTitle(container.title)
            containerView.setItems(container.items)
        }
    }

    fun setContainers(containersInfo: ContainersInfo, navContainerViewLister: NavContainerViewListener?) {
        renderContainers(containersInfo, navContainerViewLister)
    }
    // end region

    // region Container select
    fun findContainerView(type: ContainerType): ContainerView? {
        // This mapping mirrors the one in createContainerView and must list the same types, or
        // views that are built would never be found.
        val containerClass = when (type) {
            ContainerType.CATEGORY_LIST -> CategoryListContainerView::class.java
            ContainerType.LARGE_SLIDER -> LargeSliderContainerView::class.java
            ContainerType.SMALL_SLIDER -> MegaNavSectionView::class.java
            ContainerType.RECOMMENDATIONS -> ReflektionRecommendationView::class.java
            else -> null
        }
        if (containerClass != null) {
            // Only the first match is returned, so with two SMALL_SLIDER containers the earlier
            // child wins; types with no mapping return null.
            return (0 until childCount)
                .firstOrNull { index -> containerClass.isInstance(getChildAt(index)) }
                ?.let { index -> getChildAt(index) as ContainerView }
        }
        return null
    }
    // end region
}
