/*
 * Feeds the additional bundles list of the outfit landing page from one shared OlpViewModel: the
 * row count comes from the view model, every row inflates the same layout, and bind and attach
 * events hand the holder that view model.
 */
package com.melrifen.ui.adaptor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrifen.ui.R as AppResources
import com.melrifen.ui.viewholder.AdditionalBundlesViewHolder
import com.melrifen.ui.viewmodel.OlpViewModel

/**
 * This is a adapter class for additional bundle of outfit landing page
 */
internal class AdditionalBundlesAdapter(
    private val olpViewModel: OlpViewModel
) : RecyclerView.Adapter<AdditionalBundlesViewHolder>() {

    override fun getItemCount(): Int {
        return olpViewModel.additionalBundlesSize()
    }

    /**
     * Only the view model reaches bind; the position is not passed on.
     */
    override fun onBindViewHolder(viewHolder: AdditionalBundlesViewHolder, position: Int) {
        viewHolder.bind(olpViewModel)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdditionalBundlesViewHolder {
        val viewHolder: AdditionalBundlesViewHolder
        val view = LayoutInflater
            .from(parent.context)
            .inflate(AppResources.layout.item_additional_bundle, parent, false)
        viewHolder = AdditionalBundlesViewHolder(view)

        return viewHolder
    }

    override fun onViewAttachedToWindow(holder: AdditionalBundlesViewHolder) {
        // Uses the holder's adapter position at attach time rather than a position captured during
        // bind.
        holder.onOutfitView(olpViewModel,holder.adapterPosition)

    }
}
