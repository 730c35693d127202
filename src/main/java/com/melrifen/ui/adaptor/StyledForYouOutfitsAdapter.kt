/*
 * Shows the outfits of one cell view model as rows, with one row per bundle entry. Every row binds
 * the whole view model and sends clicks and attach events back to it by position. At construction
 * the adapter registers for template refresh under the view model's viewId. Both a refresh and
 * notifyAdapter rebind every row.
 */
package com.melrifen.ui.adaptor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrifen.styliticsdata.model.styledforyou.StyledForYou
import com.melrifen.ui.R
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.TemplateRefreshObservable
import com.melrifen.ui.utils.TemplateRefreshObserver
import com.melrifen.ui.viewholder.StyledForYouOutfitsViewHolder
import com.melrifen.ui.viewmodel.StyledForYouCellViewModel

class StyledForYouOutfitsAdapter(
    private var styledForYouCellViewModel: StyledForYouCellViewModel?,
) : RecyclerView.Adapter<StyledForYouOutfitsViewHolder>(),
    TemplateRefreshObserver {
    /**
     * Registration happens only if a view model is given at construction, and notifyAdapter never
     * registers the new view model's viewId.
     */
    init {
        styledForYouCellViewModel?.let {
            TemplateRefreshObservable.register(it.viewId, this)
        }
    }

    fun notifyAdapter(styledForYouCellViewModel: StyledForYouCellViewModel?) {
        this.styledForYouCellViewModel = styledForYouCellViewModel
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int,
    ): StyledForYouOutfitsViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_styled_for_you_outfits, parent, false)
        return StyledForYouOutfitsViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: StyledForYouOutfitsViewHolder,
        position: Int,
    ) {
        viewHolder.bind(styledForYouCellViewModel)
        // The listener captures the position at bind time, and each rebind replaces it.
        viewHolder.itemView.setOnClickListener {
            styledForYouCellViewModel?.onOutfitClick(position)
        }
    }

    /**
     * A null view model gives zero rows.
     */
    override fun getItemCount(): Int = styledForYouCellViewModel?.bundleSize() ?: 0

    override fun onViewAttachedToWindow(holder: StyledForYouOutfitsViewHolder) {
        // This fires on every attach, so scrolling a row back into view reports it again.
        styledForYouCellViewModel?.onOutfitView(holder.adapterPosition)
    }

    /**
     * Both arguments are ignored, and rows rebind from whatever view model is currently held.
     */
    override fun refresh(
        styledForYou: StyledForYou,
        widgetConfig: IWidgetConfig,
    ) {
        notifyDataSetChanged()
    }
}
