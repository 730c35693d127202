/*
 * Rows are built in code with no layout file, and each bind sets a row's text, button and click
 * handlers from its card and the checkout flag, passing every tap to the Listener. Positions 0
 * until cards.size show cards and position cards.size is the add row, so an empty list still shows
 * one row. Expiry is judged against the date passed in, not the device clock.
 */
package adapters

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallario.coreandroid.models.cards.StoredCard
import payment.CardTypes
import res.R
import java.util.Calendar
import java.util.Date

/**
 * The stored cards list: one row per card (brand, last four digits, expiry; an expired card is
 * marked and cannot be picked) and a last row that adds a card. [today] is the server's date.
 * From checkout a tap picks the card; otherwise the row offers removal.
 */
class BaseStoreFragment(
    private val cards: List<StoredCard>,
    private val today: Date,
    private val listener: Listener,
    private val calledFromCheckout: Boolean
) : RecyclerView.Adapter<BaseStoreFragment.RowHolder>() {

    interface Listener {
        fun onCardClicked(card: StoredCard)
        fun onAddCardClicked()
        fun onCardDeleted(card: StoredCard)
    }

    class RowHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        val label = TextView(row.context)
        val action = Button(row.context)

        init {
            row.orientation = LinearLayout.HORIZONTAL
            // Width 0 with weight 1 lets the label take whatever space the button leaves.
            row.addView(label, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(action)
        }
    }

    /**
     * The extra row is the add-card row: with three cards, positions 0 to 2 are cards and 3 adds
     * one.
     */
    override fun getItemCount(): Int = cards.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val context = holder.row.context
        if (position == cards.size) {
            holder.label.text = context.getString(R.string.stored_cards_add)
            holder.action.visibility = android.view.View.GONE
            holder.row.setOnClickListener { listener.onAddCardClicked() }
            return
        }
        val card = cards[position]
        val brand = card.cardType?.let { CardTypes.getDisplayName(it) } ?: ""
        val expired = isExpired(card)
        holder.label.text = context.getString(
            if (expired) R.string.stored_cards_row_expired else R.string.stored_cards_row,
            brand, card.cardNumber?.takeLast(4) ?: ""
        )
        // Rows are recycled, so visibility, enabled state and listeners are set on every bind; a
        // holder last used for the add row would otherwise keep its button hidden.
        holder.action.visibility = android.view.View.VISIBLE
        if (calledFromCheckout) {
            holder.action.setText(R.string.stored_cards_use)
            // A disabled button takes no clicks and the row checks expired itself, so an expired
            // card is never passed to onCardClicked.
            holder.action.isEnabled = !expired
            holder.action.setOnClickListener { listener.onCardClicked(card) }
            holder.row.setOnClickListener { if (!expired) listener.onCardClicked(card) }
        } else {
            holder.action.setText(R.string.stored_cards_edit)
            // Outside checkout an expired card can still be removed.
            holder.action.isEnabled = true
            holder.action.setOnClickListener { listener.onCardDeleted(card) }
            holder.row.setOnClickListener { listener.onCardDeleted(card) }
        }
    }

    /** A card is valid through the last day of its expiry month. */
    private fun isExpired(card: StoredCard): Boolean {
        val month = card.expirationMonth?.toIntOrNull() ?: return false
        // Two-digit years are read as 20xx, so "27" becomes 2027; a missing or non-numeric month
        // or year counts as not expired.
        val year = card.expirationYear?.toIntOrNull()?.let { if (it < 100) it + 2000 else it } ?: return false
        val now = Calendar.getInstance().apply { time = today }
        // Both sides count months from year 0, and Calendar.MONTH starts at 0, hence the +1. Card
        // 03/25 gives 2025*12+3 = 24303; in March 2025 current is also 24303, so the card is still
        // valid, and in April current is 24304, so it is expired.
        val current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
        return year * 12 + month < current
    }
}
