/*
 * Renders the grid widget, where each outfit appears in one of three layouts holding four, five or
 * six products. getItemViewType turns the view model's outfit type into an int, onCreateViewHolder
 * maps that int back to a layout and holder, and onBindViewHolder dispatches to the matching
 * holder's bind. The adapter registers for template refreshes under the view model's viewId, so
 * new outfits replace the data and redraw all rows.
 */
package com.melrifen.ui.adaptor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.ui.R as AppResources
import com.melrifen.ui.utils.GridItemStyle
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.TemplateRefreshObservable
import com.melrifen.ui.utils.TemplateRefreshObserver
import com.melrifen.ui.viewholder.GridFiveProductsViewHolder
import com.melrifen.ui.viewholder.GridFourProductsViewHolder
import com.melrifen.ui.viewholder.GridSixProductsViewHolder
import com.melrifen.ui.viewmodel.GridViewModel

/**
 * An Adapter class for grid widget
 */
internal class GridAdapter(
    private val gridViewModel: GridViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TemplateRefreshObserver {

    init {
        TemplateRefreshObservable.register(gridViewModel.viewId, this)
    }

    override fun getItemCount(): Int {
        return gridViewModel.outfitsSize()
    }

    override fun getItemViewType(position: Int): Int {
        // The GridItemStyle value doubles as the RecyclerView view type, so onCreateViewHolder
        // compares against the same values.
        return gridViewModel.getOutfitType(position).value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GridFourProductsViewHolder) {
            holder.bind(gridViewModel)
        } else if (holder is GridFiveProductsViewHolder) {
            holder.bind(gridViewModel)
        } else if (holder is GridSixProductsViewHolder) {
            holder.bind(gridViewModel)
        }
        // Runs on every bind, so rows bound again after a scroll or a refresh report a view again.
        gridViewModel.onView(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == GridItemStyle.WITH_FOUR_ITEMS.value){
            val view = LayoutInflater
                .from(parent.context)
                .inflate(AppResources.layout.item_grid_with_four_products, parent, false)
            GridFourProductsViewHolder(view)
        } else if (viewType == GridItemStyle.WITH_FIVE_ITEMS.value){
            val view = LayoutInflater
                .from(parent.context)
                .inflate(AppResources.layout.item_grid_with_five_products, parent, false)
            GridFiveProductsViewHolder(view)
        } else {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(AppResources.layout.item_grid_with_six_products, parent, false)
            GridSixProductsViewHolder(view)
        }
    }

    override fun refresh(outfits: Outfits, widgetConfig: IWidgetConfig) {
        gridViewModel.updateWidgetDetails(outfits, widgetConfig)
        notifyDataSetChanged()
    }
}
