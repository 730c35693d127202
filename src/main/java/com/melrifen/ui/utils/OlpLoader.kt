/*
 * Shows the outfit landing page in a container stretched to fill its parent. load registers for
 * refreshes under viewId, then requests the view model. Its callback attaches an OlpSectionAdapter
 * and applies the scrollbar and background settings. After that request, the page configs are
 * reported to DeviceMetricsManager. A refresh scrolls back to the top and reapplies appearance
 * when the new config is an OutfitLandingPageConfigs.
 */
package com.melrifen.ui.utils

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melrifen.styliticsdata.model.olp.OutfitLandingPage
import com.melrifen.ui.R
import com.melrifen.ui.adaptor.OlpSectionAdapter
import com.melrifen.ui.model.OutfitBundleProductListScreenConfig
import com.melrifen.ui.model.OutfitLandingPageConfigs
import com.melrifen.ui.model.OutfitLandingPageInfo
import com.melrifen.ui.viewmodel.ViewModelFactory

internal class OlpLoader : TemplateRefreshObserver {
    /**
     * This stays null until the view model callback finds it, and refresh does nothing while it is
     * null.
     */
    private var olpRecyclerView: RecyclerView? = null

    /**
     * backgroundColor is a color resource id, resolved through the RecyclerView's context.
     */
    private fun setRecyclerViewConfigs(
        olpRecyclerView: RecyclerView,
        configs: OutfitLandingPageConfigs,
    ) {
        olpRecyclerView.isVerticalScrollBarEnabled = configs.showScrollBar
        olpRecyclerView.setBackgroundColor(
            ContextCompat.getColor(
                olpRecyclerView.context,
                configs.backgroundColor,
            )
        )
    }

    fun load(
        views: Pair<View, ConstraintLayout>,
        outfitLandingPage: OutfitLandingPage,
        outfitLandingPageInfo: OutfitLandingPageInfo,
        displayProductListFromSDK: Boolean,
        outfitBundleProductListScreenConfig: OutfitBundleProductListScreenConfig,
        viewId: String,
    ) {
        val view = views.first
        views.second.matchParent()
        // Registration precedes the view model request. A refresh arriving before the callback
        // therefore finds no RecyclerView and returns.
        TemplateRefreshObservable.register(viewId, this)
        ViewModelFactory.getOlpViewModel(outfitLandingPage, outfitLandingPageInfo, displayProductListFromSDK, outfitBundleProductListScreenConfig, viewId) {
            olpRecyclerView = view.findViewById(R.id.rvOutfitLandingPage)
            olpRecyclerView?.apply {
                adapter = OlpSectionAdapter(it)
                setRecyclerViewConfigs(this, outfitLandingPageInfo.outfitLandingPageConfigs)
            }
        }
        // The configs are reported only if the callback has already set olpRecyclerView by the
        // time getOlpViewModel returns, since its context is used to map them.
        olpRecyclerView?.context?.let {
            DeviceMetricsManager.updateSDKParameters(outfitLandingPageInfo.outfitLandingPageConfigs.toMap(it), WidgetType.OUTFIT_LANDING_PAGE)
        }
    }

    override fun refresh(
        outfitLandingPage: OutfitLandingPage,
        widgetConfig: IWidgetConfig
    ) {
        olpRecyclerView?.let {
            // Any refresh scrolls back to the top. Only landing page configs also change the
            // scrollbar and background.
            it.scrollToPosition(0)
            widgetConfig?.let { config ->
                if (config is OutfitLandingPageConfigs) {
                    setRecyclerViewConfigs(it, config)
                }
            }
        }
    }
}
