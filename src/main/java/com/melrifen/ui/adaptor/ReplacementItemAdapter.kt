/*
 * Lists the replacement items for one outfit row. Each tap reports the tapped index to the
 * listener and then tells MixAndMatchManager that the item was swapped into the outfit.
 */
package com.melrifen.ui.adaptor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.ui.R
import com.melrifen.ui.mnm.MixAndMatchManager
import com.melrifen.ui.model.DisplayedItem
import com.melrifen.ui.utils.ReplacementListener
import com.melrifen.ui.viewholder.ReplacementViewHolder

/**
 * The replacement list is fixed for the adapter's lifetime, so positions bound here stay valid.
 */
internal class ReplacementItemAdapter(
    private val outfit: Outfit,
    private val replacementItems: List<DisplayedItem>,
    private var replacementsListener: ReplacementListener?
) : RecyclerView.Adapter<ReplacementViewHolder>() {
    override fun getItemCount(): Int {
        return replacementItems.size
    }

    override fun onBindViewHolder(
        holder: ReplacementViewHolder,
        position: Int
    ) {
        // Binds only the item's display; the outfit is used only when a tap is reported.
        holder.bind(replacementItems[position])

        holder.itemView.setOnClickListener {
            // Runs before the manager call, so ProductListAdapter's handler rebinds the row and
            // updates its list first.
            replacementsListener?.onReplacementItemClick?.invoke(position)
            MixAndMatchManager.swapped(
                replacementItems[position],outfit
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReplacementViewHolder {
        return ReplacementViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.item_replacement,
                parent, false
            )
        )
    }
}
