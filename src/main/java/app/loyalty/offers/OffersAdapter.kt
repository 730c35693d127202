/*
 * Shows offers through two adapters that share one items list. The outer adapter reports one
 * section row while items is non-empty and none otherwise. Its holder points a horizontal nested
 * RecyclerView at a single OfferItemAdapter, which renders one card per offer. setItems is the
 * only way to change items, and it notifies both adapters. Card taps and the title tap go to the
 * two constructor callbacks.
 */
package app.loyalty.offers

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SummaryCardBinding
import app.databinding.TableSectionBinding
import app.util.ext.loadImageIfPresent
import com.vallario.app.R
import com.vallario.coreandroid.models.loyalty.StatusCatalogOffer

/**
 * The catalog offers section: one row, shown only while there are offers, with a horizontal list
 * of the offers (a tap opens that offer) under a "view all offers" title that opens the catalog.
 */
class OffersAdapter(
    private val manageOffersClickListener: (StatusCatalogOffer) -> Unit,
    private val viewAllOffersClickListener: () -> Unit
) : RecyclerView.Adapter<OffersAdapter.SectionViewHolder>() {

    /**
     * Replaced as a whole by setItems and read by both the outer and the inner adapter.
     */
    private var items: List<StatusCatalogOffer> = emptyList()
    /**
     * One instance is kept for the adapter's lifetime, so every bind of the section attaches the
     * same inner adapter.
     */
    private val offerItemAdapter = OfferItemAdapter()

    fun setItems(items: List<StatusCatalogOffer>) {
        // Captured before items changes, because itemCount is derived from items.
        val oldCount = itemCount
        this.items = items
        offerItemAdapter.notifyDataSetChanged()
        // There are four cases. From 0 to 0 nothing is sent, and from 1 to 1 the row is changed.
        // From 0 to 1 the row is inserted. From 1 to 0 the row is removed; for example, going from
        // three offers to none gives oldCount 1 and itemCount 0, so notifyItemRemoved(0) is sent.
        when {
            oldCount == itemCount -> if (itemCount == 1) notifyItemChanged(0)
            itemCount == 1 -> notifyItemInserted(0)
            else -> notifyItemRemoved(0)
        }
    }

    override fun getItemCount(): Int = if (items.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder =
        SectionViewHolder(TableSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) = holder.bind()

    inner class SectionViewHolder(private val binding: TableSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() = with(binding) {
            titleView.visibility = View.VISIBLE
            titleView.setText(R.string.view_all_offers)
            titleView.setOnClickListener { viewAllOffersClickListener() }
            tableLayout.visibility = View.GONE
            dividerView.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            // The layout manager is set only when absent, so a rebind keeps the one already
            // attached.
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            }
            recyclerView.adapter = offerItemAdapter
        }
    }

    private inner class OfferItemAdapter : RecyclerView.Adapter<OfferViewHolder>() {
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder =
            OfferViewHolder(SummaryCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: OfferViewHolder, position: Int) = holder.bind(items[position])
    }

    private inner class OfferViewHolder(private val binding: SummaryCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(offer: StatusCatalogOffer) = with(binding) {
            // Cleared first so that a recycled card does not show the previous offer's image,
            // whether the new offer has no URL or its image is still loading.
            imageView.setImageDrawable(null)
            offer.getImageUrl()?.let { imageView.loadImageIfPresent(Uri.parse(it)) }
            titleText.text = offer.getTitle()
            subtitleText.text = root.context.getString(
                R.string.reward_points_format,
                (offer.getResolvedPointValue() ?: 0).toString()
            )
            root.setOnClickListener { manageOffersClickListener(offer) }
        }
    }
}
