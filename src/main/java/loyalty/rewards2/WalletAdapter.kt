/*
 * Shows a rewards wallet as a RecyclerView with at most one row, whose holder hosts a nested
 * horizontal carousel. submitList passes only the first wallet to the outer AsyncListDiffer and
 * the full list to the shared innerAdapter. When a row is bound, the holder either sets up the
 * carousel with a center-zoom layout manager and a snap helper, or shows a shop-now footer that
 * calls shopNowClick. A single inner item gets a fixed, untouchable layout, and more than one item
 * restores scrolling and child visibility.
 */
package loyalty.rewards2

import app.databinding.RewardsWalletBinding
import app.res.DimenIds
import app.ui.setBoldTypeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.vallario.app.customViews.StatusRewardsWalletCenterZoomLayoutManager
import com.vallario.app.customViews.VelocityPagerSnapHelper
import com.vallario.core.model.loyalty.LoyaltyRewardsWallet

class WalletAdapter(
    onClickListener: RewardDetailClickListener,
    private val shopNowClick: () -> Unit
) : RecyclerView.Adapter<WalletAdapter.ViewHolder>() {

    /**
     * One instance is shared by every ViewHolder, and it receives the full wallet list while the
     * outer list holds at most one entry.
     */
    private val innerAdapter = RewardsAdapter(onClickListener)
    /**
     * Diffs on a background thread and applies the results to this adapter. Items match by
     * rewardId and count as unchanged when they are equal.
     */
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RewardsWalletBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind()

    override fun getItemCount(): Int = differ.currentList.size

    fun submitList(itemList: List<LoyaltyRewardsWallet>) {
        // For example, three wallets give one outer row and an inner list of three, while an empty
        // list gives zero outer rows.
        differ.submitList(itemList.take(1)) // only the first wallet is shown
        innerAdapter.submitList(itemList)
    }

    inner class ViewHolder(private val binding: RewardsWalletBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Reads the differ's current list rather than the bound position, so the branch
            // depends only on whether any wallet was submitted.
            when(differ.currentList.size > 0) {
                true -> showRewardsList()
                false -> showShopNowPrompt()
            }
        }

        private fun showRewardsList() {
            binding.footerLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            // A new layout manager is created on every bind and replaces any earlier one.
            setupRecycler(StatusRewardsWalletCenterZoomLayoutManager(binding.contentLayout.context, RecyclerView.HORIZONTAL, false))
        }

        private fun showShopNowPrompt() {
            binding.footerLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            binding.textViewShopNow.setBoldTypeface()
            binding.textViewShopNow.setOnClickListener(::onShopNowClicked)
        }

        /**
         * Takes a View so that it fits View.OnClickListener as a function reference.
         */
        private fun onShopNowClicked(view: View) = shopNowClick()

        private fun setupRecycler(manager: StatusRewardsWalletCenterZoomLayoutManager) {
            binding.walletList.apply {
                val snapHelper: SnapHelper = VelocityPagerSnapHelper()
                layoutManager = manager
                // Jumps to position Integer.MAX_VALUE / 2, which is 1073741823.
                manager.scrollToPosition(Integer.MAX_VALUE / 2)
                // A RecyclerView allows only one OnFlingListener, and
                // SnapHelper.attachToRecyclerView throws if one is already set, so a rebind skips
                // attaching.
                if (onFlingListener == null) snapHelper.attachToRecyclerView(this)
                adapter = innerAdapter
                scrollBy(1, 0)

                // if only one item, prevent scroll and position
                if (innerAdapter.itemCount == 1) {
                    // Pins a single reward in place: the top margin comes from a dimension
                    // resource, the side margins are cleared, and scrolling is turned off.
                    val layoutParams = (binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams)
                    val x = binding.walletList.resources.getDimension(DimenIds.walletSingleItemTopMargin).toInt()
                    layoutParams.topMargin = x
                    layoutParams.leftMargin = 0
                    layoutParams.rightMargin = 0
                    binding.contentLayout.layoutParams = layoutParams
                    scrollingEnabled = false
                    // Returning true consumes every touch, so the list cannot be dragged or flung.
                    setOnTouchListener { _, _ -> true }
                    // The range includes childCount, and getChildAt returns null there, so the
                    // safe call skips that index. All children are hidden, then only one stays
                    // visible: index 0 when two are attached, index 1 when three are, and none for
                    // any other count.
                    for (i in 0..childCount) {
                        getChildAt(i)?.visibility = View.GONE
                    }
                    when (childCount) {
                        2 -> getChildAt(0)?.visibility = View.VISIBLE
                        3 -> getChildAt(1)?.visibility = View.VISIBLE
                    }

                }
                else {
                    // Undoes the single-item scrolling and visibility changes, because this holder
                    // may have been bound earlier with one item.
                    scrollingEnabled = true
                    for (i in 0..childCount) {
                        getChildAt(i)?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LoyaltyRewardsWallet>() {
            override fun areItemsTheSame(oldItem: LoyaltyRewardsWallet, newItem: LoyaltyRewardsWallet) = oldItem.rewardId == newItem.rewardId
            override fun areContentsTheSame(oldItem: LoyaltyRewardsWallet, newItem: LoyaltyRewardsWallet) = oldItem == newItem
        }
    }
}
