/*
 * Lists the products of one gallery bundle from a DynamicGalleryProductListViewModel, taking the
 * row count from getBundleItemSize and inflating the same item layout for every row.
 */
package com.melrifen.ui.adaptor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrifen.ui.R as AppResources
import com.melrifen.ui.viewholder.GalleryProductListViewHolder
import com.melrifen.ui.viewmodel.DynamicGalleryProductListViewModel

/**
 * An adapter class for gallery product list
 */
internal class GalleryProductListAdapter(
    private val cellViewModel: DynamicGalleryProductListViewModel
) : RecyclerView.Adapter<GalleryProductListViewHolder>(){

    override fun getItemCount(): Int {
        return cellViewModel.getBundleItemSize()
    }

    override fun onBindViewHolder(holder: GalleryProductListViewHolder, position: Int) {
        holder.bind(cellViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryProductListViewHolder {
        return GalleryProductListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                AppResources.layout.gallery_product_list_item,
                parent,
                false
            )
        )
    }

    override fun onViewAttachedToWindow(holder: GalleryProductListViewHolder) {
        // Looks up the cell view model for the attached row and reports the view to it, using the
        // same position for the lookup and the report; when the lookup returns null, the safe call
        // skips the report.
        cellViewModel.getProductListItemCellViewModel(holder.adapterPosition)?.onItemView(holder.adapterPosition)
    }
}
