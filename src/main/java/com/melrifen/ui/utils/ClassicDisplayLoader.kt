/*
 * Builds an outfit list inside a given view and keeps its rows in step with replacement events.
 * The first loadView call sizes the parent layout, creates an OutfitsAdapter from the outfits and
 * template settings, and registers this loader under a fixed key with ReplacementObservable. After
 * that, replacement callbacks redraw single rows through that same adapter.
 */
package com.melrifen.ui.utils

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.ui.R
import com.melrifen.ui.adaptor.OutfitsAdapter

class ClassicDisplayLoader: ReplacementObserver {

    private var outfitsAdapter: OutfitsAdapter? = null

    fun loadView(
        view: View,
        outfits: Outfits,
        outfitsTemplate: OutfitsTemplate.Classic,
        displayProductListFromSDK: Boolean,
        productListScreenTemplate: ProductListScreenTemplate?,
        templateHeight: Int,
        viewId: String,
    ) {
        // Only the first call does any work. Later calls, even with different outfits or
        // templates, leave the existing adapter unchanged.
        if (outfitsAdapter == null) {
            val recyclerView: RecyclerView = view.findViewById(R.id.rvMelrifenUIApi)
            val clParent: ConstraintLayout = view.findViewById(R.id.clParent)
            clParent.layoutParams.height = templateHeight
            recyclerView.onFlingListener = null
            recyclerView.setPadding(24f, 0f, 0f, 0f)
            productListScreenTemplate?.hideAnchorItemConfig(false)
            outfitsAdapter = OutfitsAdapter(
                outfits.list,
                outfitsTemplate,
                displayProductListFromSDK,
                productListScreenTemplate,
                templateHeight,
                viewId,
            )
            recyclerView.adapter = outfitsAdapter
            recyclerView.isHorizontalScrollBarEnabled = outfitsTemplate.classicConfig.showScrollBar
            outfitsAdapter?.classicListener(outfitsTemplate.classicListener)
            // Because this sits inside the null check, the loader is registered as an observer at
            // most once per instance.
            ReplacementObservable.register("MELRIFEN_UPDATE_REPLACEMENT", this)
            outfits.requestId()?.let {
                TrackingUtility.addWidgetType(it, WidgetType.CLASSIC)
            }
        }
    }

    override fun replacement(position: Int) {
        // Does nothing until loadView has created the adapter.
        outfitsAdapter?.notifyItemChanged(position)
    }
}
