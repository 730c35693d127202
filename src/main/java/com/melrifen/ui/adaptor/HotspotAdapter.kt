/*
 * Renders the collage widget from a HotspotViewModel, one row per outfit, and registers for
 * template refreshes under the view model's viewId. Each bind sizes the holder's views, binds it
 * with listeners that redraw the whole list, and reports a COLLAGE view to the view model.
 * Recycled holders have their views removed.
 */
package com.melrifen.ui.adaptor

import androidx.recyclerview.widget.RecyclerView
import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.styliticsdata.tracking.engagements.UIComponent
import com.melrifen.ui.model.HotspotViewListeners
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.TemplateRefreshObservable
import com.melrifen.ui.utils.TemplateRefreshObserver
import com.melrifen.ui.viewholder.HotspotViewHolder
import com.melrifen.ui.viewmodel.HotspotViewModel
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrifen.ui.R as AppResources

/**
 * An adapter class for collage widget
 */
internal class HotspotAdapter(
    private val hotspotViewModel: HotspotViewModel
) : RecyclerView.Adapter<HotspotViewHolder>(), TemplateRefreshObserver {

    init {
        TemplateRefreshObservable.register(hotspotViewModel.viewId, this)
    }

    override fun getItemCount(): Int {
        return hotspotViewModel.outfitsSize()
    }

    override fun onBindViewHolder(holder: HotspotViewHolder, position: Int) {
        holder.setSizeToViews(hotspotViewModel)
        // Both listeners redraw every row after a shop the look or info label click.
        holder.bind(hotspotViewModel, HotspotViewListeners(
            onShopTheLookClicked = {
                notifyDataSetChanged()
            },
            onInfoLabelClicked = {
                notifyDataSetChanged()
            }
        ))
        holder.itemView.setOnClickListener {
            holder.onWidgetClick(hotspotViewModel)
            notifyDataSetChanged()
        }
        hotspotViewModel.onView (position, UIComponent.COLLAGE)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotspotViewHolder {
        val viewHolder: HotspotViewHolder
        val view = LayoutInflater
            .from(parent.context)
            .inflate(AppResources.layout.item_hotspot, parent, false)
        viewHolder = HotspotViewHolder(view)

        return viewHolder
    }

    override fun onViewRecycled(holder: HotspotViewHolder) {
        super.onViewRecycled(holder)
        // Clears the holder's views so a reused holder starts without views left from its previous
        // row.
        holder.removeAllViews()
    }

    override fun refresh(outfits: Outfits, widgetConfig: IWidgetConfig) {
        hotspotViewModel.updateWidgetDetails(outfits, widgetConfig)
        notifyDataSetChanged()
        // notifyDataSetChanged only schedules rebinding for the next layout pass, so
        // updateWidgetType runs before any holder is bound against the new data.
        hotspotViewModel.updateWidgetType()
    }
}
