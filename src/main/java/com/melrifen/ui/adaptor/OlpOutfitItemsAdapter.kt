/*
 * Shows the items of one outfit landing page section in a RecyclerView, with every row read from
 * and bound to the shared OlpViewModel. The item count comes from itemsSize(), and each row is
 * inflated from the same layout.
 */
package com.melrifen.ui.adaptor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrifen.ui.R
import com.melrifen.ui.viewholder.OlpOutfitItemsViewHolder
import com.melrifen.ui.viewmodel.OlpViewModel

internal class OlpOutfitItemsAdapter(private val olpViewModel: OlpViewModel) : RecyclerView.Adapter<OlpOutfitItemsViewHolder>() {

    override fun getItemCount(): Int = olpViewModel.itemsSize()

    override fun onBindViewHolder(holder: OlpOutfitItemsViewHolder, position: Int) {
        // The position is not passed. Every holder gets the same view model, so any per-row choice
        // is left to the holder.
        holder.bind(olpViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OlpOutfitItemsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_olp_outift_item, parent, false)
        return OlpOutfitItemsViewHolder(view)
    }

    override fun onViewAttachedToWindow(holder: OlpOutfitItemsViewHolder) {
        // This runs each time a row enters the window, not when it is bound. A row that scrolls
        // back into view is reported again with its current adapter position.
        holder.onItemView(olpViewModel, holder.adapterPosition)
    }
}
