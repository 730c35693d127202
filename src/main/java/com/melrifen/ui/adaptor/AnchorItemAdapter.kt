/*
 * Drives the anchor item gallery, which shows either purchased or browsed items from a
 * StyledForYouViewModel. The current context type is held here and copied into the view model at
 * construction and on each switch, and getItemCount uses it to choose which size to report. The
 * adapter registers itself for template refreshes under the view model's viewId. Clicks, attaches
 * and refreshes are forwarded to the view model, and clicks, switches and refreshes end with a
 * full redraw.
 */
package com.melrifen.ui.adaptor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrifen.styliticsdata.model.styledforyou.StyledForYou
import com.melrifen.ui.R as AppResources
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.StyledForYouContextType
import com.melrifen.ui.utils.TemplateRefreshObservable
import com.melrifen.ui.utils.TemplateRefreshObserver
import com.melrifen.ui.viewholder.AnchorItemViewHolder
import com.melrifen.ui.viewmodel.StyledForYouViewModel
import java.text.ParseException

/**
 * An adapter class for anchor item gallery
 */
internal class AnchorItemAdapter(
    private val styledForYouViewModel: StyledForYouViewModel,
    private var styledForYouContextType: StyledForYouContextType
) : RecyclerView.Adapter<AnchorItemViewHolder>(), TemplateRefreshObserver {
    /**
     * Optional callback given the clicked position; it runs after the view model records the
     * selection and before onAnchorItemClick.
     */
    var onItemClick: ((Int) -> Unit)? = null

    init {
        TemplateRefreshObservable.register(styledForYouViewModel.viewId, this)
        styledForYouViewModel.styledForYouContextType(styledForYouContextType)
    }

    override fun getItemCount(): Int {
        return when (styledForYouContextType) {
            StyledForYouContextType.PURCHASED -> styledForYouViewModel.purchasedSize
            StyledForYouContextType.BROWSED -> styledForYouViewModel.browsedSize
        }
    }
    /**
     * Here we are notifying the gallery widget based on the context type
     * @param styledForYouContextType styled for you context type - purchased or browsed
     */
    fun notifyAdapter(styledForYouContextType: StyledForYouContextType) {
        // The field is set before the view model update and redraw so getItemCount and the next
        // binds use the new type.
        this.styledForYouContextType = styledForYouContextType
        styledForYouViewModel.styledForYouContextType(this.styledForYouContextType)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: AnchorItemViewHolder, position: Int) {
        viewHolder.bind(styledForYouViewModel, styledForYouContextType)
        // The listener captures the bind-time position, and the notifyDataSetChanged at its end
        // rebinds every row after a click, not just the clicked one, which also reattaches
        // listeners with fresh positions.
        viewHolder.itemView.setOnClickListener {
            styledForYouViewModel.selectedPosition(position)
            onItemClick?.invoke(position)
            styledForYouViewModel.onAnchorItemClick(position)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnchorItemViewHolder {
        val viewHolder: AnchorItemViewHolder
        val view = LayoutInflater
            .from(parent.context)
            .inflate(AppResources.layout.item_anchor_item, parent, false)
        viewHolder = AnchorItemViewHolder(view)

        return viewHolder
    }

    override fun onViewAttachedToWindow(holder: AnchorItemViewHolder) {
        styledForYouViewModel.onAnchorItemView(holder.adapterPosition)
    }

    @Throws(ParseException::class)
    override fun refresh(styledForYou: StyledForYou, widgetConfig: IWidgetConfig) {
        styledForYouViewModel.updateWidgetDetails(styledForYou, widgetConfig)
        notifyDataSetChanged()
    }
}
