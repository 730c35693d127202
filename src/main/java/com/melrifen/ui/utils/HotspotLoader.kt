/*
 * Fills a widget view's RecyclerView with a HotspotAdapter once ViewModelFactory delivers the
 * hotspot view model. It sizes the parent container to templateHeight and applies the hotspot
 * config's scrollbar setting. Registration for replacement events happens only after the adapter
 * is attached. Each event refreshes just the item at the reported position.
 */
package com.melrifen.ui.utils

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.ui.R
import com.melrifen.ui.adaptor.HotspotAdapter
import com.melrifen.ui.viewmodel.ViewModelFactory

internal class HotspotLoader : ReplacementObserver {

    internal var hotspotAdapter: HotspotAdapter? = null

    fun loadView(
        view: View,
        outfits: Outfits,
        outfitsTemplate: OutfitsTemplate.Hotspot,
        displayProductListFromSDK: Boolean,
        productListScreenTemplate: ProductListScreenTemplate?,
        templateHeight: Int,
        viewId: String,
    ) {
        ViewModelFactory.getHotspotViewModel(outfits, outfitsTemplate, displayProductListFromSDK, productListScreenTemplate, templateHeight, viewId) {
            val rvHotspot = view.findViewById<RecyclerView>(R.id.rvMelrifenUIApi)
            val clParent = view.findViewById<ConstraintLayout>(R.id.clParent)
            rvHotspot.setOnFlingListener(null)
            rvHotspot.setPadding(24f, 0f, 0f, 0f)
            // templateHeight becomes the container's layout height as-is, with no density scaling
            // here.
            clParent.layoutParams.height = templateHeight
            // When a product list template is given, its anchor item config is hidden.
            productListScreenTemplate?.hideAnchorItemConfig(true)
            hotspotAdapter = HotspotAdapter(it)
            rvHotspot.adapter = hotspotAdapter
            rvHotspot.isHorizontalScrollBarEnabled = outfitsTemplate.hotspotConfig.showScrollBar
            ReplacementObservable.register("MELRIFEN_UPDATE_REPLACEMENT", this)
        }
    }

    override fun replacement(position: Int) {
        // Unlike the grid, this rebinds only the one replaced item rather than the whole list.
        hotspotAdapter?.notifyItemChanged(position)
    }
}
