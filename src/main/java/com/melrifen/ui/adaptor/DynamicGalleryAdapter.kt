/*
 * Shows the dynamic gallery widget's bundles from a DynamicGalleryViewModel. On creation it
 * registers with TemplateRefreshObservable under the view model's viewId, so a later refresh
 * replaces the bundles in the view model and redraws the whole list. The row count comes from
 * bundlesSize, each row uses one layout, and attach events report the row's position to the view
 * model.
 */
package com.melrifen.ui.adaptor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrifen.styliticsdata.model.galleries.GalleryBundles
import com.melrifen.ui.R as AppResources
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.TemplateRefreshObservable
import com.melrifen.ui.utils.TemplateRefreshObserver
import com.melrifen.ui.viewholder.DynamicGalleryViewHolder
import com.melrifen.ui.viewmodel.DynamicGalleryViewModel

/**
 * An adapter class for dynamic gallery widget
 */
internal class DynamicGalleryAdapter(
    private val dynamicGalleryViewModel: DynamicGalleryViewModel
) : RecyclerView.Adapter<DynamicGalleryViewHolder>(), TemplateRefreshObserver {

    init {
        TemplateRefreshObservable.register(dynamicGalleryViewModel.viewId, this)
    }

    override fun getItemCount(): Int {
        return dynamicGalleryViewModel.bundlesSize
    }

    override fun onBindViewHolder(viewHolder: DynamicGalleryViewHolder, position: Int) {
        viewHolder.bind(dynamicGalleryViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicGalleryViewHolder {
        val viewHolder: DynamicGalleryViewHolder
        val view = LayoutInflater
            .from(parent.context)
            .inflate(AppResources.layout.item_dynamic_gallery, parent, false)
        viewHolder = DynamicGalleryViewHolder(view)

        return viewHolder
    }

    override fun onViewAttachedToWindow(holder: DynamicGalleryViewHolder) {
        // The position is read from the holder when it attaches, so a row reports each time it
        // comes back on screen, not only when first bound.
        dynamicGalleryViewModel.onView(holder.adapterPosition)
    }

    override fun refresh(galleryBundles: GalleryBundles, widgetConfig: IWidgetConfig) {
        dynamicGalleryViewModel.updateWidgetDetails(galleryBundles, widgetConfig)
        notifyDataSetChanged()
    }

}
