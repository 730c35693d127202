/*
 * Shows one outfit's items as a list of rows and lets the user open an item or swap it for a
 * replacement. At construction the adapter takes its rows and the outfit's index from
 * MixAndMatchManager and passes itself to ProductListViewHolder.confirmIReplacement. A row tap
 * reports the item to productListListener or opens its affiliate link. The view-more toggle loads
 * replacements into the row's nested list. A chosen replacement goes through
 * onReplacementItemClick, which reports the swap and a view, overwrites that row in displayedItems
 * and tells MixAndMatchManager the outfit changed.
 */
package com.melrifen.ui.adaptor

import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.tracking.engagements.Event
import com.melrifen.styliticsdata.tracking.engagements.UIComponent
import com.melrifen.ui.R
import com.melrifen.ui.mnm.MixAndMatchManager
import com.melrifen.ui.model.DisplayedItem
import com.melrifen.ui.model.OutfitInfo
import com.melrifen.ui.model.OutfitItemInfo
import com.melrifen.ui.tracking.TrackOutfitItems
import com.melrifen.ui.utils.ClickListenerUtils
import com.melrifen.ui.utils.ExpandedItemStatus
import com.melrifen.ui.utils.ProductListListener
import com.melrifen.ui.utils.ProductListTemplate
import com.melrifen.ui.utils.ReplacementListener
import com.melrifen.ui.utils.getExtraInfo
import com.melrifen.ui.utils.oldAndNewItemIds
import com.melrifen.ui.utils.openWebView
import com.melrifen.ui.utils.toOutfitItem
import com.melrifen.ui.viewholder.IReplacement
import com.melrifen.ui.viewholder.ProductListViewHolder

/**
 * Also serves as the IReplacement through which a swap at a given position reaches
 * onReplacementItemClick.
 */
internal class ProductListAdapter(
    internal val outfit: Outfit,
    internal val productListTemplate: ProductListTemplate,
    private var productListListener: ProductListListener?,
    private val iProductListAdapter: IProductListAdapter,
) : RecyclerView.Adapter<ProductListViewHolder>(), IReplacement {

    /**
     * Shared by click and view tracking, so every event from this list goes through one tracker.
     */
    private val trackOutfitItems: TrackOutfitItems = TrackOutfitItems()

    /**
     * Taken once from MixAndMatchManager at construction; while it is null, no click or view is
     * reported or tracked.
     */
    private val outfitIndex: Int?

    private val displayedItems: MutableList<DisplayedItem?>?

    internal val expandedItemStatus: ExpandedItemStatus

    /**
     * Gives zero rows when MixAndMatchManager returned no list for the outfit.
     */
    override fun getItemCount(): Int {
        return displayedItems?.size ?: 0
    }

    override fun onBindViewHolder(
        holder: ProductListViewHolder,
        position: Int
    ) {
        // Only the Standard template binds data and attaches listeners; under any other template
        // rows stay as inflated.
        if (productListTemplate is ProductListTemplate.Standard) {
            val displayedItem = displayedItems?.get(position)
            // Matches by itemId, so the lookup does not depend on row order; it is null when no
            // outfit item has that id.
            val outfitItem =
                outfit.items?.firstOrNull { outfitItem -> outfitItem.itemId == displayedItem?.outfitItemId }
            holder.bind(
                outfit,
                displayedItem,
                productListTemplate.productListConfig,
                expandedItemStatus
            )

            // The position captured here is the one at bind time, and the click handler uses it
            // for both lookup and reporting.
            holder.itemLayout.setOnClickListener { view: View ->
                ClickListenerUtils.preventMultipleClick(view)
                // Re-reads the row at click time, so after a swap the replacement is reported,
                // built on the outfit item found at bind.
                val clickedItem =
                    displayedItems?.get(position)?.toOutfitItem(outfitItem)
                outfitIndex?.let { intOutfitIndex ->
                    clickedItem?.let { outfitItem ->
                        productListListener?.onOutfitItemClick?.invoke(
                            OutfitInfo(outfit, intOutfitIndex),
                            OutfitItemInfo(outfitItem, position)
                        ) ?: run {
                            // This fallback runs when the click callback call yields null, as it
                            // does when the listener or the callback is null; without a link
                            // nothing opens.
                            outfitItem.affiliateLink?.let { url ->
                                (view.context as ContextWrapper).baseContext.openWebView(url)
                            }
                        }
                        // The click is tracked whichever path handled it.
                        trackOutfitItems.track(
                            Event.CLICK,
                            outfitItem, position, outfit.getExtraInfo(
                                UIComponent.PRODUCT_LIST
                            )
                        )
                    }
                }
            }

            holder.tvViewMoreLess.setOnClickListener {
                // Replacements are fetched only when a row has a displayed item; the toggle and
                // the notification below run either way.
                displayedItem?.let { displayedItemSafe ->
                    val itemsForRow =
                        MixAndMatchManager.itemsForMixAndMatchRow(
                            outfit, displayedItemSafe.outfitItemId
                        )
                    // The listener gets an index into itemsForRow; it rebinds this row with that
                    // replacement first and only then records the swap.
                    val onItemClickListener = ReplacementListener {
                        holder.bind(
                            outfit,
                            itemsForRow[it],
                            productListTemplate.productListConfig,
                            expandedItemStatus
                        )
                        onReplacementItemClick(position, itemsForRow[it])
                    }
                    holder.rvReplacements.load(outfit, itemsForRow, onItemClickListener)
                }

                // Flips the row's expanded state through the shared ExpandedItemStatus, keyed with
                // the outfit's requestId.
                holder.toggleSeeMoreOptions(
                    outfit.requestId,
                    productListTemplate.productListConfig,
                    expandedItemStatus
                )

                iProductListAdapter.notifyItemClicked(position)
            }
        }
    }

    /**
     * Reports the swap, then a view of the new item, then stores it; the old id is read before the
     * set at the end, otherwise old and new ids would match.
     */
    private fun onReplacementItemClick(
        position: Int,
        displayedItem: DisplayedItem
    ) {
        // With no outfit id nothing happens, not even the update of displayedItems.
        outfit.id?.let { outfitId ->
            displayedItems?.get(position)?.let { oldDisplayedItem ->
                val (oldItemId, newItemId) =
                    oldDisplayedItem oldAndNewItemIds displayedItem
                productListListener?.onItemSwap?.invoke(
                    outfitId, oldItemId, newItemId
                )
            }
            outfitIndex?.let { intOutfitIndex ->
                val selectedItem = displayedItem.toOutfitItem(outfit.items?.get(position))
                selectedItem?.let { outfitItem ->
                    productListListener?.onOutfitItemView?.invoke(
                        OutfitInfo(outfit, intOutfitIndex),
                        OutfitItemInfo(outfitItem, position)
                    )

                    trackOutfitItems.track(
                        Event.VIEW,
                        outfitItem, position, outfit.getExtraInfo(
                            UIComponent.PRODUCT_LIST
                        )
                    )
                }
            }
            // Replaces the entry in place, so later clicks and attaches see the swapped item.
            displayedItems?.set(position, displayedItem)
            MixAndMatchManager.notifyItemChanged(outfit)
        }
    }

    /**
     * Swaps that arrive through IReplacement follow the same path as a tap in the replacement
     * list.
     */
    override fun onItemSwap(position: Int, displayedItem: DisplayedItem) {
        onReplacementItemClick(position, displayedItem)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductListViewHolder {
        return ProductListViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.outfit_product_item,
                parent, false
            )
        )
    }

    init {
        // The object itself is stored, so expanded state is shared by every adapter rather than
        // held per list.
        this.expandedItemStatus = ExpandedItemStatus

        this.outfitIndex = MixAndMatchManager.outfitIndex(outfit)

        // For rows [anchor A, B], true gives [B]; false, or null under a non-Standard template,
        // keeps [A, B]; null entries are always kept.
        val hideAnchorItem = if (productListTemplate is ProductListTemplate.Standard)
            productListTemplate.productListConfig.hideAnchorItem else null

        // The anchor item is left out only when the config asks to hide it
        displayedItems = MixAndMatchManager.itemsToDisplayFor(
            outfit
        )?.filter { ite ->
            ite == null || !ite.isAnchorItem(
                outfit.primaryRemoteId
            ) || hideAnchorItem != true
        }?.toMutableList()

        // Runs last, after displayedItems and outfitIndex are set.
        ProductListViewHolder.confirmIReplacement(this@ProductListAdapter)
    }

    /**
     * Fires on every attach, so a row scrolled back into view is reported and tracked again.
     */
    override fun onViewAttachedToWindow(holder: ProductListViewHolder) {
        val position = holder.adapterPosition
        // Like onReplacementItemClick, this pairs the displayed item with the outfit item at the
        // same position.
        val selectedItem = displayedItems?.get(position)?.toOutfitItem(outfit.items?.get(position))
        outfitIndex?.let { intOutfitIndex ->
            selectedItem?.let { outfitItem ->
                productListListener?.onOutfitItemView?.invoke(
                    OutfitInfo(outfit, intOutfitIndex),
                    OutfitItemInfo(outfitItem, position)
                )
                trackOutfitItems.track(
                    Event.VIEW,
                    outfitItem, position, outfit.getExtraInfo(
                        UIComponent.PRODUCT_LIST
                    )
                )
            }
        }
    }
}
