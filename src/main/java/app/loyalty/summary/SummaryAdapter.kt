/*
 * Shows the member status card as an optional single row backed by one nullable Summary.
 * setSummary adds the row on its first call and refreshes it after that. No call here removes the
 * row. The holder writes the summary into StatusMemberPromoView's binding and wires the card's two
 * links to the constructor callbacks.
 */
package app.loyalty.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallario.app.R
import com.vallario.app.customViews.StatusMemberPromoView
import com.vallario.core.model.loyalty.LoyaltyStatusTierType
import com.vallario.core.model.loyalty.Summary

/**
 * The member's status card as a single row: no row until the first summary is set. "My status"
 * opens the rewards info, "learn more" the message dialog.
 */
class SummaryAdapter(
    private val myRewardsClickListener: () -> Unit,
    private val messageDialogClickListener: () -> Unit
) : RecyclerView.Adapter<SummaryAdapter.ViewHolder>() {

    private var summary: Summary? = null

    fun setSummary(summary: Summary) {
        // Checked before assigning, so the first call inserts row 0 and every later call sends a
        // change for it.
        val hadRow = this.summary != null
        this.summary = summary
        if (hadRow) notifyItemChanged(0) else notifyItemInserted(0)
    }

    override fun getItemCount(): Int = if (summary == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is built in code, so it gets layout parameters here: full width and its own
        // height.
        val view = StatusMemberPromoView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // summary is non-null whenever a row exists. The let only guards the type.
        summary?.let { holder.bind(it) }
    }

    inner class ViewHolder(private val view: StatusMemberPromoView) : RecyclerView.ViewHolder(view) {
        fun bind(summary: Summary) = with(view.binding) {
            val context = root.context
            // When loyaltyNumber is null, the logo description and the status number views are
            // left as the view already held them.
            summary.loyaltyNumber?.let {
                imageViewLogo.contentDescription =
                    context.getString(R.string.status_member_promo_status_number_tap, it)
                // The label and the number are joined with no separator added here.
                textViewStatusNumber.text = context.getString(R.string.status_number) + it
                textViewStatusNumber.contentDescription =
                    context.getString(R.string.status_member_promo_status_number_label)
            }
            textViewTotalPoints.text = summary.pointsBalance
            textViewTotalPoints.contentDescription =
                summary.pointsBalance + context.getString(R.string.status_member_promo_total_points)
            // Only GA_STATUS gets the black card text and its description. Every other tier, NONE
            // included, gets the plain card text.
            when (summary.currentStatusTier) {
                LoyaltyStatusTierType.GA_STATUS -> {
                    textViewStatusState.text = context.getString(R.string.status_member_promo_black_card)
                    textViewStatusState.contentDescription =
                        context.getString(R.string.status_member_promo_status_card_accessibility)
                }
                else -> {
                    textViewStatusState.text = context.getString(R.string.your_card)
                    textViewStatusState.contentDescription =
                        context.getString(R.string.status_member_promo_card_accessibility)
                }
            }
            // Both listeners are set again on each bind, replacing any set before.
            view.setClickListenerForTextViewViewMyStatus(myRewardsClickListener)
            view.setClickListenerForTextViewViewMyStatusLearnMore(messageDialogClickListener)
        }
    }
}
