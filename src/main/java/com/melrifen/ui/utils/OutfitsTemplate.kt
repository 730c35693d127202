/*
 * Models the three ways outfits can be displayed as a sealed hierarchy and routes loading to one
 * loader per variant. load picks the loader from the template's runtime type and passes it the
 * view, the outfits and the product-list settings. It then reports that template's config,
 * converted to a map with the view's context, to DeviceMetricsManager, tagged with the matching
 * widget type. Classic and Hotspot first refresh MixAndMatchManager with the outfits; Grid does
 * not and takes no height. The order within each branch is: shared state update, then view
 * loading, then metrics reporting.
 */
package com.melrifen.ui.utils

import android.content.Context
import android.view.View

import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.ui.mnm.MixAndMatchManager
import com.melrifen.ui.model.ClassicConfig
import com.melrifen.ui.model.GridConfig
import com.melrifen.ui.model.GridInfo
import com.melrifen.ui.model.HotspotConfig
import com.melrifen.ui.model.HotspotListener

/**
 * OutfitsTemplate is a sealed class which can be used to define different outfits display templates.
 *
 * @see Classic
 * @see Hotspot
 * @see Grid
 *
 **/
sealed class OutfitsTemplate {
    /**
     * Can be used for a standard outfit derived display.
     *
     * @see Classic
     **/
    class Classic(
        var classicConfig: ClassicConfig = ClassicConfig(),
        val classicListener: ClassicListener? = null,
        val isItemSwapEnabled: Boolean = false
    ) : OutfitsTemplate()

    /**
     * Can be used for hotspot image display for outfits.
     *
     * @see Hotspot
     **/
    class Hotspot(
        var hotspotConfig: HotspotConfig = HotspotConfig(),
        val hotspotListener: HotspotListener? = null
    ) : OutfitsTemplate()

    /**
     * Can be used for Grid image display for outfits.
     *
     * @see Grid
     **/
    class Grid(
        var gridConfig: GridConfig = GridConfig(),
        val gridListener: GridListener? = null
    ) : OutfitsTemplate()

    /**
     * Entry point for rendering; the template instance carries both the variant choice and its
     * config and listener.
     */
    companion object {
        /**
         * templateHeight is forwarded only to the Classic and Hotspot loaders; the Grid branch
         * ignores it.
         */
        fun load(
            view: View,
            outfits: Outfits,
            outfitsTemplate: OutfitsTemplate,
            displayProductListFromSDK: Boolean,
            productListScreenTemplate: ProductListScreenTemplate,
            templateHeight: Int,
            viewId: String
        ) {
            // Dispatch is purely by subclass, so a new OutfitsTemplate subclass needs its own
            // branch here or calling load with it renders nothing.
            when (outfitsTemplate) {
                is Classic -> {
                    // Shared mix-and-match state is replaced with these outfits before the view is
                    // built, as in the Hotspot branch.
                    MixAndMatchManager.updateMixAndMatchData(outfits)
                    // A fresh loader object is created on every call, so nothing is carried
                    // between loads through the loader itself.
                    ClassicDisplayLoader().loadView(
                        view,
                        outfits,
                        outfitsTemplate,
                        displayProductListFromSDK,
                        productListScreenTemplate,
                        templateHeight,
                        viewId
                    )
                    // Metrics are sent only after loadView returns, and they reflect classicConfig
                    // as it is at that moment, since the property is a var.
                    DeviceMetricsManager.updateSDKParameters(
                        outfitsTemplate.classicConfig.toMap(view.context),
                        WidgetType.CLASSIC
                    )
                }

                is Hotspot -> {
                    // Same refresh as the Classic branch, done before the hotspot view loads.
                    MixAndMatchManager.updateMixAndMatchData(outfits)
                    HotspotLoader().loadView(
                        view,
                        outfits,
                        outfitsTemplate,
                        displayProductListFromSDK,
                        productListScreenTemplate,
                        templateHeight,
                        viewId
                    )
                    // Reports hotspotConfig under the HOTSPOT widget type after the view has been
                    // loaded.
                    DeviceMetricsManager.updateSDKParameters(
                        outfitsTemplate.hotspotConfig.toMap(view.context),
                        WidgetType.HOTSPOT
                    )
                }

                is Grid -> {
                    // Grid bundles its config and listener into a GridInfo instead of receiving
                    // the template itself.
                    GridLoader().loadView(
                        view,
                        outfits,
                        GridInfo(
                            outfitsTemplate.gridConfig,
                            outfitsTemplate.gridListener
                        ),
                        displayProductListFromSDK,
                        productListScreenTemplate,
                        viewId
                    )
                    // Reports gridConfig under the GRID widget type; the mix-and-match state is
                    // left as it was.
                    DeviceMetricsManager.updateSDKParameters(
                        outfitsTemplate.gridConfig.toMap(view.context),
                        WidgetType.GRID
                    )
                }
            }
        }
    }
}
