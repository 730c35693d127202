/*
 * Fills a gallery's product list. It stretches the clParent container, then asks ViewModelFactory
 * for an item view model built from the outfit bundle, the list config, the optional listener and
 * viewId. In the callback it attaches a GalleryProductListAdapter and a vertical
 * LinearLayoutManager to the RecyclerView.
 */
package com.melrifen.ui.utils

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.ui.R
import com.melrifen.ui.adaptor.GalleryProductListAdapter
import com.melrifen.ui.model.OutfitBundleProductListConfig
import com.melrifen.ui.model.OutfitBundleProductListListener
import com.melrifen.ui.viewmodel.ViewModelFactory

class DynamicGalleryProductListLoader {
    fun loadView(
        context: Context,
        view: View,
        outfitBundle: OutfitBundle,
        productListConfig: OutfitBundleProductListConfig,
        productListListener: OutfitBundleProductListListener? = null,
        viewId: String
    ) {
        // Both views are looked up by id inside the given view, so its layout must contain
        // rvMelrifenUIApi and clParent.
        val productListRecyclerView = view.findViewById<RecyclerView>(R.id.rvMelrifenUIApi)
        val clParent = view.findViewById<ConstraintLayout>(R.id.clParent)
        clParent.matchParent()
        ViewModelFactory.getDynamicGalleryItemViewModel(
            outfitBundle,
            productListConfig,
            productListListener,
            viewId
        ) {
            val galleryProductListAdapter = GalleryProductListAdapter(it)
            productListRecyclerView.adapter = galleryProductListAdapter
            // The list scrolls vertically in normal order, not reversed.
            productListRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }
}
