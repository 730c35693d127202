/*
 * Builds a loyalty status screen as one scrolling list of four stacked sections: summary, catalog
 * offers, wallet rewards and purchase history. setupWebView starts three independent sources. A
 * status flow feeds the summary and history adapters, a catalog LiveData feeds the offers adapter,
 * and a wallet flow feeds the rewards adapter. All three share one loading indicator and one error
 * alert. Arguments read in onCreate can make the screen jump to a wallet reward or to the offers
 * catalog once the matching data arrives. Clicks push detail fragments with the same enter and
 * exit animations.
 */
package app.guest.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.auth.WebFragment
import app.contentcards.ViewModelFactory
import rewards.RewardsViewModel as StatusCatalogViewModel
import app.loyalty.history.HistorySectionAdapter
import app.loyalty.offers.OffersAdapter
import app.state.RedeemState
import app.loyalty.summary.SummaryAdapter
import app.loyalty.viewmodel.RewardsViewModel
import app.orders2.OrderDetailsFragment
import app.status.reward.StatusRewardsFragment as OffersCatalogFragment
import app.status.reward.StatusRewardPdpFragment
import app.util.ext.wrapFragment
import com.vallario.app.App
import com.vallario.app.R
import com.vallario.app.databinding.FragmentLoyaltyStatusModulesBinding
import com.vallario.app.views.status.StatusTabActivity
import com.vallario.coreandroid.models.loyalty.StatusCatalogOffer
import com.vallario.coreandroid.models.loyalty.StatusCatalogOfferPage
import com.vallario.coreandroid.models.loyalty.StatusOfferState
import kotlinx.coroutines.launch
import loyalty.rewards2.WalletAdapter

class StatusRewardsFragment : HiltStatusRewardsFragment() {

    private var binding: FragmentLoyaltyStatusModulesBinding by wrapFragment()
    private val viewModel: RewardsViewModel by viewModels()
    /**
     * Created on first access, which happens in observeCatalogPage. The factory pulls
     * rewardsModule from the app-wide core settings, and the view model is scoped to this fragment
     * rather than to its view.
     */
    private val catalogViewModel by lazy {
        val factory = ViewModelFactory {
            val coreSettings = App.instance.coreSettings
            return@ViewModelFactory StatusCatalogViewModel(coreSettings.rewardsModule)
        }

        ViewModelProvider(this@StatusRewardsFragment, factory).get(StatusCatalogViewModel::class.java)
    }

    /**
     * The adapters are fields, so they live as long as the fragment instance and not its view.
     * setupAdapters attaches them to each newly created RecyclerView.
     */
    private val summaryAdapter = SummaryAdapter(
        myRewardsClickListener = { openLoyaltyInfo() },
        messageDialogClickListener = { showMessageDialog() }
    )

    private val purchasesAdapter =
        HistorySectionAdapter(::onPurchaseClick)
    private val rewardAdapter = WalletAdapter(
        onClickListener = { openRewardFragment(rewardId = it) },
        shopNowClick = { onEmptyAction() }
    )
    private val offersAdapter =
        OffersAdapter(
            manageOffersClickListener = { openRewardDetail(it) },
            viewAllOffersClickListener = { openOffersCatalog(offerId = null) }
        )

    /**
     * A one-shot deep-link target. It is cleared on the first successful wallet load, so later
     * emissions, such as after a resume, do not open the reward again.
     */
    private var rewardId: String? = null
    private var offerId: String? = null
    /**
     * Read on every catalog page emission and never reset in this class.
     */
    private var processCatalogDeeplink: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rewardId = arguments?.getString(
            "arg_reward_id"
        )
        offerId = arguments?.getString(
            "arg_offer_id"
        )

        // getBoolean already defaults to false. The elvis operator covers the case where the
        // fragment has no arguments bundle at all.
        processCatalogDeeplink = arguments?.getBoolean(
            "arg_process_catalog_deeplink",
            false
        ) ?: false
    }

    /**
     * The menu callback is used only to set the title and configure the toolbar. Nothing is added
     * to the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        setActionBarTitle(getString(R.string.status_rewards_title))
        (activity as? StatusTabActivity)?.setupToolbar(
            iconRes = 0
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoyaltyStatusModulesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewsReady() {
        viewModel.trackStatusScreen()
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        // The collectors start before the adapters are attached. Adapter data set early is still
        // shown, because setupAdapters runs synchronously in this same call.
        launchSummaryCollector()
        observeCatalogPage()
        launchOffersCollector()
        setupAdapters()
    }

    private fun launchSummaryCollector() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view drops below RESUMED and restarted on each
            // resume, which re-subscribes to the status flow.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.observeStatus().asLiveData().observe(viewLifecycleOwner) { state ->
                    when (state) {
                        is RedeemState.Loading -> setLoading(true)
                        is RedeemState.Error -> {
                            setLoading(false)
                            displaySingleButtonAlert(
                                getString(R.string.something_wrong),
                                button = getString(R.string.okay)
                            )
                        }

                        is RedeemState.Success -> {
                            setLoading(false)
                            // The success value is a pair. Its first element becomes the summary
                            // header and its second becomes the purchase history rows.
                            state.value.also { summaryPair ->
                                summaryAdapter.setSummary(summaryPair.first)
                                purchasesAdapter.setItems(summaryPair.second)
                            }
                            (binding.appListNavHostRv as RecyclerView).scrollToPosition(0)
                        }
                    }
                }
            }
        }
    }

    private fun observeCatalogPage() {
        catalogViewModel.loadOffers().observe(viewLifecycleOwner) { pageViewModel ->
            // Only a loaded catalog page updates the offers section
            if (pageViewModel is StatusCatalogOfferPage) {
                // Only StatusCatalogOfferPage emissions get here, so the other page types neither
                // clear loading nor touch the offers section.
                onCatalogPageChanged(pageViewModel = pageViewModel)
            }
        }
    }

    private fun onCatalogPageChanged(
        pageViewModel: StatusCatalogOfferPage
    ) {
        // The loading indicator is shared with the two flow collectors, so whichever source
        // finishes hides it for the whole screen.
        setLoading(false)
        pageViewModel.offersList.also { offersList ->
            offersAdapter.setItems(items = offersList.orEmpty())

            // With the deep-link flag set, every loaded page opens the catalog with the stored
            // offerId. A null offerId opens it without a preselected offer.
            if (processCatalogDeeplink) {
                openOffersCatalog(offerId = offerId)
            }
        }
    }

    private fun launchOffersCollector() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Unlike the status flow, this flow is collected directly inside the resumed
                // block, with no LiveData conversion.
                viewModel.fetchRewardsWallet().collect { collectState ->
                    when (collectState) {
                        is RedeemState.Loading -> setLoading(true)
                        is RedeemState.Error -> {
                            setLoading(false)
                            displaySingleButtonAlert(
                                getString(R.string.something_wrong),
                                button = getString(R.string.okay)
                            )
                        }

                        is RedeemState.Success -> {
                            setLoading(false)
                            rewardAdapter.submitList(collectState.value)
                            // The field is nulled before navigating, so a repeat Success emission
                            // finds null and skips the navigation.
                            rewardId?.also { rewardId = null; openRewardFragment(it) }
                        }
                    }
                }
            }
        }
    }

    private fun setupAdapters() {
        (binding.appListNavHostRv as RecyclerView).apply {
            // The order of the adapters fixes the section order on screen: the summary is on top
            // and purchases are at the bottom.
            adapter = ConcatAdapter(
                summaryAdapter,
                offersAdapter,
                rewardAdapter,
                purchasesAdapter
            )
            visibility = View.VISIBLE
        }
    }

    private fun onPurchaseClick(purchaseId: String) {
        loadFragment(
            fragment = OrderDetailsFragment.newInstance(
                orderId = purchaseId,
                forceLegacy = false
            ),
            enter = R.anim.nav_default_enter_anim,
            exit = R.anim.nav_default_pop_exit_anim
        )
    }

    private fun openRewardDetail(reward: StatusCatalogOffer) {
        val fragment = when {
            // Offers in the OTHER state open the not-eligible screen instead of the offer detail page.
            reward.getOfferState() == StatusOfferState.OTHER -> LoyaltyStatusNotEligibleFragment.create()
            else -> StatusRewardPdpFragment.newInstance(
                offer = reward
            )
        }

        // Both branches share the same forward animations, so only the destination depends on the
        // offer state.
        loadFragment(
            fragment = fragment,
            enter = R.anim.nav_default_enter_anim,
            exit = R.anim.nav_default_pop_exit_anim
        )
    }

    private fun openRewardFragment(rewardId: String) {
        val fragment = RewardWalletDetailsFragment.newInstance(
            rewardWalletId = rewardId,
        )
        // Unlike the other destinations, this one goes through the parent fragment manager and
        // replaces the activity's content root. The four animations are enter, exit, pop-enter and
        // pop-exit. addToBackStack lets Back return to this screen.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.nav_default_enter_anim,
                R.anim.nav_default_exit_anim,
                R.anim.nav_default_exit_anim,
                R.anim.nav_default_pop_exit_anim,
            )
            .replace(android.R.id.content, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun onEmptyAction() {}

    private fun openOffersCatalog(offerId: String?) {
        loadFragment(
            fragment = OffersCatalogFragment.newInstance(offerId),
            enter = R.anim.nav_default_enter_anim,
            exit = R.anim.nav_default_pop_exit_anim
        )
        // The same fixed title is tracked on every call, including deep-link openings that target
        // a specific offer.
        viewModel.trackOfferClick(offerTitle = "Reward Catalog: View All Offers")
    }

    private fun openLoyaltyInfo() {
        loadFragment(
            fragment = LoyaltyStatusFragment.newInstance(),
            enter = R.anim.nav_default_enter_anim,
            exit = R.anim.nav_default_pop_exit_anim
        )
    }

    private fun showMessageDialog() {
        // The URL comes from the view model's appConstantValue, and the page is titled with the
        // sign-up string.
        loadFragment(
            fragment = WebFragment.newInstance(
                paramUrl = viewModel.appConstantValue,
                title = getString(R.string.sign_up),
                false
            ),
            enter = R.anim.nav_default_enter_anim,
            exit = R.anim.nav_default_pop_exit_anim
        )
    }

    companion object {

        /**
         * Each argument is written under the key that onCreate reads back. Null strings are stored
         * as null, so getString returns null for them and no deep link is followed.
         */
        fun newInstance(
            rewardId: String? = null,
            offerId: String? = null,
            processCatalogDeeplink: Boolean = false
        ): StatusRewardsFragment {
            return StatusRewardsFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_reward_id", rewardId)
                    putString("arg_offer_id", offerId)
                    putBoolean("arg_process_catalog_deeplink", processCatalogDeeplink)
                }
            }
        }
    }
}
