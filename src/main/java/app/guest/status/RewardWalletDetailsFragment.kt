/*
 * Shows one loyalty wallet reward and, when it is redeemable, offers a button that opens a redeem
 * screen. newInstance stores the reward id in the arguments, and setupWebView gets an id from the
 * view model. It collects the wallet flow for that id while the view is resumed and toggles
 * loading until a Success passes the details to updateRewardViews. That method chooses between the
 * event path (birthday, anniversary, forced monetary) and the product path, then binds the terms
 * and reveals the content. Every bind method reads views through binding, so it must run after
 * onCreateView.
 */
package app.guest.status

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ScrollDetailBinding
import app.loyalty.viewmodel.RewardsWalletViewModel
import app.res.IconIds
import app.res.R
import app.res.StringResources
import app.state.RedeemState
import app.ui.setHtmlText
import app.util.ext.loadImageIfPresent
import app.util.ext.wrapFragment
import com.vallario.core.model.loyalty.LoyaltyReward
import com.vallario.core.model.loyalty.LoyaltyRewardType
import com.vallario.core.model.loyalty.LoyaltyRewardsDetails
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import java.util.Locale

class RewardWalletDetailsFragment : HiltRewardWalletDetailsFragment() {

    private val bindingDelegate = wrapFragment<ScrollDetailBinding>()
    /**
     * Assigned in onCreateView. Each bind method below reads its views through it.
     */
    private var binding by bindingDelegate
    private val viewModel: RewardsWalletViewModel by viewModels()

    companion object Factory {
        fun newInstance(rewardWalletId: String): RewardWalletDetailsFragment {
            val fragment = RewardWalletDetailsFragment()
            fragment.arguments = Bundle().apply {
                // Whatever later reads the id must use this same key string.
                putString("extra_param_reward", rewardWalletId)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ScrollDetailBinding.inflate(inflater, container, false).apply { binding = this }.root

    override fun onViewsReady() {
        viewModel.trackRewardDetailsScreen()
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        val rewardWalletId = viewModel.getRewardParam()

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs again every time the view returns to RESUMED, so fetchWallet is
            // called and observed once more on each resume.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                (viewModel.fetchWallet(rewardWalletId) as Flow<RedeemState<LoyaltyRewardsDetails>>).asLiveData()
                    .observe(viewLifecycleOwner) { redeemState ->
                        when (redeemState) {
                            is RedeemState.Error -> setLoading(false)
                            // Error only clears loading. No message is shown and the content
                            // scroll keeps its current visibility.
                            RedeemState.Loading -> setLoading(true)
                            is RedeemState.Success -> {
                                setLoading(false)
                                updateRewardViews(redeemState.data)
                            }
                        }
                    }
            }
        }
    }

    private fun updateRewardViews(reward: LoyaltyRewardsDetails) {
        // Redeemable rewards get the formatted status text and a redeem button. Other rewards get
        // the raw status rendered as HTML.
        val isRedeemable = viewModel.isRedeemable(reward.rewardType)

        if (isRedeemable) {
            binding.descriptionText.text =
                String.format(getString(StringResources.rewardRedeemableStatus), reward.status)
            bindRedeemButton(reward)
        }

        reward.status?.let {
            // Runs only for non-redeemable rewards, so it never overwrites the formatted text set
            // above. A null status leaves the description untouched.
            if (!isRedeemable) binding.descriptionText.setHtmlText(it)
        }

        when (reward.rewardType) {
            // These three types must match the event lists in bindToolbarTitle and bindTerms, or
            // the title and terms will disagree with the layout chosen here.
            LoyaltyRewardType.BIRTHDAY, LoyaltyRewardType.ANNIVERSARY, LoyaltyRewardType.FORCED_MONETARY -> {
                bindEventReward(reward)
            }

            else -> bindProductReward(reward)
        }

        // Runs after the branch for every type. For event types it binds nothing.
        bindTerms(reward.rewardType, reward.offerDetails?.termsAndConditions)
        // The content is revealed only once a Success has been fully bound.
        binding.contentScroll.visibility = View.VISIBLE
    }

    private fun bindToolbarTitle(reward: LoyaltyRewardsDetails) {
        // Both reward paths call this method, so back navigation is wired on every successful
        // load.
        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        when (reward.rewardType) {
            // Event rewards show their monetary amount as the title
            LoyaltyRewardType.BIRTHDAY, LoyaltyRewardType.ANNIVERSARY, LoyaltyRewardType.FORCED_MONETARY ->
                binding.toolbar.title =
                    String.format(
                        Locale.US,
                        "$%d",
                        reward.onEventMonetaryRewardDetails?.amount?.toInt() ?: 0
                    )

            else -> binding.toolbar.title = reward.offerDetails?.title
        }
    }

    private fun bindTerms(
        type: LoyaltyRewardType?,
        terms: String?,
    ) {
        when (type) {
            // The empty branch leaves the terms text and the collapsible section in their layout
            // state.
            LoyaltyRewardType.FORCED_MONETARY, LoyaltyRewardType.BIRTHDAY, LoyaltyRewardType.ANNIVERSARY -> {
            }

            else -> {
                // Null terms become an empty string.
                binding.detailText.text = terms ?: ""
                binding.collapsibleView.setLayoutToCollapse(binding.secondLayout)
            }
        }
    }

    private fun bindProductReward(reward: LoyaltyRewardsDetails) {
        val offerDetails = reward.offerDetails
        // An empty URL counts as absent. For example, an offer URL of "" with a reward URL present
        // uses the reward URL. If both are missing, the placeholder icon is shown.
        val rewardImage = offerDetails?.imageUrl?.takeIf { it.isNotEmpty() }
            ?: reward.imageUrl?.takeIf { it.isNotEmpty() }
            ?: ""
        if (rewardImage.isNotEmpty()) {
            binding.imageView.loadImageIfPresent(Uri.parse(rewardImage))
        } else {
            binding.imageView.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    IconIds.rewardPlaceholder
                )
            )
        }

        val rewardColour = reward.offerDetails?.description
        // A null or empty offer description falls back to the reward's own description.
        if (!rewardColour.isNullOrEmpty()) {
            binding.colourText.setHtmlText(reward.offerDetails?.description)
        } else {
            binding.colourText.setHtmlText(reward.description)
        }

        bindToolbarTitle(reward)
        bindProductDetails(reward)
        binding.divider.visibility = View.VISIBLE
    }

    private fun bindProductDetails(reward: LoyaltyRewardsDetails) {
        // Without product details the method returns early, and the first layout keeps its layout
        // visibility.
        val monetaryDetails = reward.onProductRewardDetails ?: return

        binding.firstLayout.visibility = View.VISIBLE
        binding.titleText.text =
            reward.offerDetails?.title ?: getString(StringResources.notAvailable)
        binding.subtitleText.text = String.format(
            getString(StringResources.rewardProductFormat),
            monetaryDetails.productDetails?.displayName ?: getString(StringResources.notAvailable)
        )
        binding.sizeText.text = monetaryDetails.size ?: getString(StringResources.notAvailable)
        // The product reward details carry no prices: the old price shows "not available" and the
        // price view is hidden.
        binding.oldPriceText.text = getString(StringResources.notAvailable)
        binding.priceText.visibility = View.GONE
    }

    private fun bindEventReward(reward: LoyaltyRewardsDetails) {
        // Event rewards always show the placeholder icon and hide the divider, unlike product
        // rewards.
        binding.imageView.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                IconIds.rewardPlaceholder
            )
        )
        bindDescription(reward.description, reward.rewardType)
        bindToolbarTitle(reward)
        binding.divider.visibility = View.GONE
    }

    private fun bindDescription(
        description: String?,
        type: LoyaltyRewardType,
    ) {
        // A non-empty description is rendered as HTML. Otherwise a fixed per-type text is used,
        // and FORCED_MONETARY falls to the default text.
        if (!description.isNullOrEmpty()) {
            binding.colourText.setHtmlText(description)
        } else {
            when (type) {
                LoyaltyRewardType.BIRTHDAY -> binding.colourText.text =
                    getString(StringResources.birthdayRewardDescription)

                LoyaltyRewardType.ANNIVERSARY -> binding.colourText.text =
                    getString(StringResources.anniversaryRewardDescription)

                else -> binding.colourText.text =
                    getString(StringResources.rewardDefaultDescription)
            }
        }
    }

    private fun bindRedeemButton(reward: LoyaltyRewardsDetails) {
        // Only reached for redeemable rewards. The conversion to LoyaltyReward waits until the
        // button is clicked.
        binding.button.visibility = View.VISIBLE
        binding.button.setOnClickListener {
            val loyaltyReward = viewModel.toLoyaltyReward(reward)
            showRewardFragment(loyaltyReward)
        }
    }

    private fun showRewardFragment(reward: LoyaltyReward) {
        val rewardDetailsFragment = LoyaltyRewardDetailFragment.newInstance(reward)
        parentFragmentManager.commit {
            // The arguments are in enter, exit, pop-enter, pop-exit order.
            setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_out,
                R.anim.slide_out
            )
            // Replaces whatever is in the activity's content container. addToBackStack lets back
            // return to this screen.
            replace(android.R.id.content, rewardDetailsFragment)
            addToBackStack(null)
        }
    }
}
