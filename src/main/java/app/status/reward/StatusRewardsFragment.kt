/*
 * Shows a loyalty rewards screen: a header section built from summary data above a paged list of
 * featured rewards, joined in one ConcatAdapter. setupWebView wires everything. It routes the view
 * model's summary and offer-details LiveData into onStateChanged, creates summaryAdapter, and
 * launches coroutines that feed paging data and mirror load states onto the swipe spinner and
 * error alerts. bindSummary builds the ConcatAdapter from summaryAdapter, so it relies on
 * setupWebView having run first. Tapped offers and delivered offer details open either a
 * not-eligible screen or a detail page, but only while no refresh spinner is showing.
 */
package app.status.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.network2.ErrorResponse
import app.auth.BaseFragment
import app.contentcards.ViewModelFactory
import app.databinding.FragmentStatusRewardsBinding
import app.guest.status.LoyaltyStatusNotEligibleFragment
import app.loyalty.RewardsViewModel
import app.res.AttrIds
import app.res.IconIds
import app.res.StringResources
import app.ui.configureToolbarWithIcon
import app.util.ext.wrapFragment
import com.vallario.app.App
import com.vallario.app.views.status.StatusTabActivity
import com.vallario.coreandroid.models.loyalty.StatusCatalogOffer
import com.vallario.coreandroid.models.loyalty.StatusOfferState
import com.vallario.coreandroid.models.loyalty.StatusRewardsSummaryData
import androidx.paging.LoadState
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ConcatAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import loyalty.rewards.FeaturedRewardsAdapter
import loyalty.rewards.LoyaltyHeaderAdapter
import loyalty.rewards.OfferClickListener

class StatusRewardsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView from the inflated layout and read by every view step below.
     */
    private var binding: FragmentStatusRewardsBinding by wrapFragment()

    /**
     * Lazy, so the view model is built on first use: onCreate when an offer ID was passed,
     * otherwise setupWebView. ViewModelProvider only calls the factory when no instance exists yet
     * for this fragment.
     */
    private val viewModel: RewardsViewModel by lazy { createViewModel() }

    private fun createViewModel(): RewardsViewModel {
        val factory = ViewModelFactory { buildViewModel() }
        return ViewModelProvider(this, factory).get(RewardsViewModel::class.java)
    }

    private fun buildViewModel(): RewardsViewModel {
        // Builds the view model from the seaModule and accountModule of the app's core settings.
        return App.instance.coreSettings.let {
            RewardsViewModel(it.seaModule, it.accountModule)
        }
    }

    /**
     * Read from the arguments in onCreate; it stays null when no ID was supplied.
     */
    private var offerId: String? = null

    /**
     * Assigned in setupWebView, so refresh() and bindSummary throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var summaryAdapter: FeaturedRewardsAdapter
    /**
     * Created by the first summary that bindSummary receives.
     */
    private lateinit var headerAdapter: LoyaltyHeaderAdapter

    // --------------------------------------------------------------------------------------------
    // View

    private fun bindSummary(reward: StatusRewardsSummaryData) {
        // The first summary creates the header with the tier reward count (0 when tierRewards is
        // null) and installs header-then-list as the grid adapter. Later summaries pass only the
        // account and featured rewards to updateData.
        if (::headerAdapter.isInitialized) {
            headerAdapter.updateData(reward.loyaltyAccount, reward.featuredRewards.orEmpty())
        } else {
            headerAdapter = LoyaltyHeaderAdapter(
                reward.loyaltyAccount,
                reward.featuredRewards.orEmpty(),
                reward.tierRewards?.size ?: 0,
                object : OfferClickListener {
                    override fun onOfferClick(reward: StatusCatalogOffer) = showOffer(reward)
                }
            )
            binding.gridView.adapter = ConcatAdapter(headerAdapter, summaryAdapter)
        }

        // While the view is resumed, each pageIndex value is forwarded to the header as its points
        // tier.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.pageIndex.observe(viewLifecycleOwner) {
                    headerAdapter.setPointsTier(it)
                }
            }
        }
    }

    // --------------------------------------------------------------------------------------------

    // Results for offer IDs, also rewards summary data
    protected open fun onStateChanged(state: Any?) {
        // Cleared for every state, including types the when below ignores.
        binding.swipeLayout.isRefreshing = false
        // A summary rebinds the header and a single offer opens it. Throwable or ErrorResponse
        // show the same generic alert, and any other value only stops the spinner.
        when (state) {
            is StatusRewardsSummaryData -> bindSummary(state)
            is StatusCatalogOffer -> displayOffer(state)
            is Throwable, is ErrorResponse -> {
                val title = getString(StringResources.errorTitle)
                val description = getString(StringResources.errorMessage)
                displayErrorAlert(title, description)
            }
        }
    }

    // --------------------------------------------------------------------------------------------
    // Refresh

    fun refresh() {
        // Triggered by the swipe gesture. It restarts collection in the view model and makes the
        // paging adapter reload from the start.
        viewModel.startRewardsCollection()
        summaryAdapter.refresh()
    }

    // --------------------------------------------------------------------------------------------
    // BaseFragment overrides

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStatusRewardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the arguments are absent or lack the key, in which case setOfferId is skipped.
        offerId = arguments?.getString(ARG_OFFER_ID)

        offerId?.let { viewModel.setOfferId(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Sets Header Title
        setActionBarTitle(getString(StringResources.statusRewardsTitle))

        // The toolbar icon is set only when the host is a StatusTabActivity; otherwise just the
        // title changes.
        var activity = activity as? StatusTabActivity
        activity?.let {
            it.configureToolbarWithIcon(AppCompatResources.getDrawable(requireContext(), IconIds.toolbarIcon))
        }
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        // ----------------------------------------------------------------------------------------
        // View model setup

        viewModel.getRewardsSummary().observe(viewLifecycleOwner) {
            onStateChanged(it)
        }
        viewModel.offerDetails.observe(viewLifecycleOwner) {
            onStateChanged(it)
        }

        // ----------------------------------------------------------------------------------------

        binding.swipeLayout.setOnRefreshListener {
            refresh()
        }

        // Assigned here, before the coroutines below submit paging data to it.
        summaryAdapter = FeaturedRewardsAdapter(
            object : OfferClickListener {
                override fun onOfferClick(reward: StatusCatalogOffer) = showOffer(reward)
            })

        lifecycleScope.launch {
            // The block restarts each time the view lifecycle reaches CREATED. It turns the
            // spinner on, starts collection, requests the summary, then suspends in collect until
            // the lifecycle drops below CREATED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                binding.swipeLayout.isRefreshing = true

                viewModel.startRewardsCollection()
                viewModel.loadRewardsSummary()

                viewModel.rewardsFlow.collect { pagingData ->
                    summaryAdapter.submitData(pagingData)
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest abandons handling of an older load state when a newer one arrives.
                summaryAdapter.loadStateFlow.collectLatest { loadStates ->
                    val isLoading = loadStates.refresh is LoadState.Loading ||
                            loadStates.append is LoadState.Loading

                    // Append failures never raise the alert; only refresh failures do.
                    val hasError = loadStates.refresh is LoadState.Error

                    // Loading in either load state keeps the spinner on; only an error in the refresh
                    // state raises the alert.
                    binding.swipeLayout.isRefreshing = isLoading

                    if (hasError) {
                        val title = getString(StringResources.errorTitle)
                        val description = getString(StringResources.errorMessage)
                        displayErrorAlert(title, description)
                    }
                }
            }
        }
    }

    // --------------------------------------------------------------------------------------------

    private fun showOffer(catalogOfferData: StatusCatalogOffer) {
        // Taps are ignored while the spinner shows. Offers arriving through onStateChanged still
        // open, because that method clears the spinner just before calling displayOffer.
        if (!binding.swipeLayout.isRefreshing) {
            setActionBarTitle(getString(StringResources.statusRewardsTitle))
            loadFragment(
                when (catalogOfferData.getOfferState()) {
                    StatusOfferState.OTHER -> LoyaltyStatusNotEligibleFragment.create()
                    else -> StatusRewardPdpFragment.newInstance(catalogOfferData)
                },
                enter = AttrIds.fragmentEnter,
                exit = AttrIds.fragmentExit
            )
        }
    }

    // --------------------------------------------------------------------------------------------

    private fun displayOffer(data: StatusCatalogOffer) {
        showOffer(data)
    }

    // --------------------------------------------------------------------------------------------

    companion object Factory {
        /**
         * The key written by newInstance and read back in onCreate.
         */
        private const val ARG_OFFER_ID = "arg_offer_id"

        /**
         * A null offerId is still stored, so onCreate reads null and skips setOfferId.
         */
        fun newInstance(offerId: String?): StatusRewardsFragment {
            return StatusRewardsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_OFFER_ID, offerId)
                }
            }
        }
    }

}
