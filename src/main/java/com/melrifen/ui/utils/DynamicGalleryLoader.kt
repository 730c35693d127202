/*
 * Builds a dynamic gallery carousel. loadView gets a view model through a ViewModelFactory
 * callback, sets up a ViewPager2 whose neighbouring cards peek in at the edges, draws page dots
 * from the bullet config and registers for template refreshes under viewId. refresh takes a new
 * bullet, goes back to page zero and redraws the dots.
 */
package com.melrifen.ui.utils

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.melrifen.styliticsdata.model.galleries.GalleryBundles
import com.melrifen.ui.R
import com.melrifen.ui.adaptor.DynamicGalleryAdapter
import com.melrifen.ui.model.DynamicGalleryConfig
import com.melrifen.ui.model.DynamicGalleryInfo
import com.melrifen.ui.model.OutfitBundleProductListScreenConfig
import com.melrifen.ui.view.ViewPagerIndicator
import com.melrifen.ui.viewmodel.DynamicGalleryViewModel
import com.melrifen.ui.viewmodel.ViewModelFactory

class DynamicGalleryLoader : TemplateRefreshObserver {

    /**
     * Styling for the page dots; while it is null, viewPagerIndicator draws nothing.
     */
    private var bullet: DynamicGalleryConfig.Bullet? = null
    /**
     * These three are assigned only inside the factory callback in loadView, so viewPagerIndicator
     * and refresh need that callback to have run first.
     */
    private lateinit var viewPager: ViewPager2
    private lateinit var pagerDots: ViewPagerIndicator
    private lateinit var dynamicGalleryViewModel: DynamicGalleryViewModel

    /**
     * Hands the view model's bundlesSize, the bullet colours, the vertical padding and the pager
     * to the indicator.
     */
    private fun viewPagerIndicator() {
        bullet?.let {
            pagerDots.load(
                dynamicGalleryViewModel.bundlesSize,
                it.defaultColor,
                it.highlightedColor,
                it.paddingVertical,
                viewPager
            )
        }
    }

    fun loadView(
        views: Pair<View, ConstraintLayout>,
        galleryBundles: GalleryBundles,
        displayProductListFromSDK: Boolean,
        dynamicGalleryInfo: DynamicGalleryInfo,
        outfitBundleProductListScreenConfig: OutfitBundleProductListScreenConfig,
        viewId: String
    ) {
        val dynamicGalleryView = views.first
        val clParent = views.second

        ViewModelFactory.getDynamicGalleryViewModel(
            galleryBundles,
            dynamicGalleryInfo,
            displayProductListFromSDK,
            outfitBundleProductListScreenConfig,
            viewId
        ) {
            viewPager = dynamicGalleryView.findViewById(R.id.viewPager)
            pagerDots = dynamicGalleryView.findViewById(R.id.pagerDots)
            dynamicGalleryViewModel = it
            clParent.matchParent()
            // A gallery with exactly one bundle hides its dots; a null list leaves them as they
            // are.
            galleryBundles.list?.let {
                if (it.size == 1) Visibility.gone(pagerDots)
            }
            viewPager.adapter = DynamicGalleryAdapter(it)

            dynamicGalleryInfo.dynamicGalleryConfig.widget.apply {
                viewPager.apply {
                    // With clipping off and cardPeek dp of padding on both sides, the neighbouring
                    // cards show in that padding; offscreenPageLimit 1 keeps those neighbours laid
                    // out, and cardGutter is the margin between pages.
                    clipChildren = false
                    clipToPadding = false
                    offscreenPageLimit = 1
                    val edgePx = cardPeek.dpToPx()
                    setPadding(edgePx, 0, edgePx, 0)
                    setPageTransformer(MarginPageTransformer(cardGutter))
                }
            }
        }
        bullet = dynamicGalleryInfo.dynamicGalleryConfig.bullet
        viewPagerIndicator()
        // Registering under viewId is what lets a later template update reach refresh.
        TemplateRefreshObservable.register(viewId, this)

        DeviceMetricsManager.updateSDKParameters(
            dynamicGalleryInfo.dynamicGalleryConfig.toMap(dynamicGalleryView.context),
            WidgetType.DYNAMIC_GALLERIES
        )
    }

    override fun refresh(galleryBundles: GalleryBundles, widgetConfig: IWidgetConfig) {
        // Only a DynamicGalleryConfig replaces the bullet; any other config keeps the current
        // styling.
        if (widgetConfig != null && widgetConfig is DynamicGalleryConfig) {
            widgetConfig.bullet.let {
                this.bullet = it
            }
        }
        // Jumps to the first page without animation, so the redrawn dots start on page zero.
        viewPager.setCurrentItem(0, false)
        viewPagerIndicator()
    }
}
