/*
 * Builds the status screen as a RecyclerView over one module list, with the status summary first.
 * Reward wallet, rewards picker and history entries are inserted as their data arrives. Loading is
 * chained: the wallet response starts the catalog fetch, and the catalog response starts the
 * history fetch. Because of that order, each insertion can rely on the positions the step before
 * it left. Deep-link arguments turn on a loading state and forward a matching wallet item or the
 * offer list to the listener.
 */
package com.vallario.app.views.status

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.WinnersCircle.R
import com.vallario.coreandroid.models.StatusHistories
import com.vallario.coreandroid.models.loyalty.HistoryViewData
import com.vallario.coreandroid.models.loyalty.RewardWallet
import com.vallario.coreandroid.models.loyalty.RewardWalletViewData
import com.vallario.coreandroid.models.loyalty.RewardsPickerViewData
import com.vallario.coreandroid.models.loyalty.RewardsWallet
import com.vallario.coreandroid.models.loyalty.StatusCatalogOffer
import com.vallario.coreandroid.models.loyalty.StatusCatalogOfferPage
import com.vallario.coreandroid.models.loyalty.StatusViewDataModule
import g8.CatalogViewModel
import g8.RewardWalletViewModel
import j7.ViewIds
import j8.CatalogOfferViewModel
import j8.DashboardViewModel
import o7.BaseFragment
import v7.BalanceViewModel
import v7.ViewModelFactory
import w7.StatusViewModel

class StatusModulesFragment : BaseFragment() {

    /**
     * Implemented by the host context. onAttach keeps it only when the context implements it,
     * otherwise every callback is skipped.
     */
    interface StatusModulesListener {
        fun onRewardWalletClick(rewardsWallet: RewardsWallet)
        fun onViewAllCatalogOffersClick(offerId: String? = null)
        fun onCatalogOfferClick(catalogOffer: StatusCatalogOffer)
        fun onBackClick()
        fun onOfferSelected(offerId: String)
        fun onRefresh()
        fun onEmptyState()
    }

    /**
     * Taken from the activity's ViewModelProvider in onCreateView, so they are shared across the
     * activity. They stay null when no activity is attached.
     */
    private var catalogViewModel: CatalogViewModel? = null
    private var statusViewModel: StatusViewModel? = null
    private var dashboardViewModel: DashboardViewModel? = null
    private var listener: StatusModulesListener? = null

    /**
     * Deep-link targets read from the arguments in onCreate.
     */
    private var rewardId: String? = null
    private var offerId: String? = null
    private var processCatalogDeeplink: Boolean = false

    /**
     * Requests catalog offers, and the catalog observer in setUpContent receives the result.
     */
    private fun clearCatalog() {
        catalogViewModel?.fetchCatalogOffers()
    }

    private fun refreshBalance() {
        balanceViewModel.fetchHistories()
    }

    //Balance
    private val balanceViewModel: BalanceViewModel by lazy {
        // Scoped to this fragment, unlike the activity-scoped models, and built from the provider
        // object on first access.
        ViewModelProvider(this, ViewModelFactory(BalanceViewModelProvider)).get(BalanceViewModel::class.java)
    }

    //Reward Wallet
    private val rewardWalletViewModel: RewardWalletViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(RewardWalletViewModelProvider)).get(RewardWalletViewModel::class.java)
    }

    private fun loadRewardWallet() {
        rewardWalletViewModel.fetchRewardWallet()
    }

    //Catalog Offer
    private val catalogOfferViewModel: CatalogOfferViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(CatalogOfferViewModelProvider)).get(CatalogOfferViewModel::class.java)
    }

    /**
     * With the picker enabled, the wallet goes to index 2 behind a null placeholder at 1, which
     * the picker later fills. Otherwise the wallet sits at 1 and the picker goes to 2.
     */
    private val modules = mutableListOf<StatusViewDataModule?>()

    override fun setUpContent() {

        setToolbarTitle(getString(R.string.bottom_menu_item_status))

        // Only deep-link launches show the spinner, and both the wallet and the catalog observers
        // hide it when a response arrives.
        if (rewardId != null || offerId != null || processCatalogDeeplink) {
            showLoading(true)
        }

        //Setup Reward Wallet
        rewardWalletViewModel.responseLiveData().observe(
            viewLifecycleOwner,
            { res ->
                showLoading(false)
                // Both branches call addRewardWallet, which starts the catalog fetch, so the chain
                // continues even when the response is not a RewardWallet.
                if (res is RewardWallet) {
                    addRewardWallet(RewardWalletViewData(res))
                    // Forwards the first wallet item whose id equals the deep-link reward id, as
                    // if it had been tapped.
                    res.rewardWallet.firstOrNull { rewardsWallet ->
                        rewardsWallet.rewardId == rewardId
                    }?.let {
                        listener?.onRewardWalletClick(it)
                    }
                } else {
                    addRewardWallet(RewardWalletViewData(null))
                }
            }
        )

        //Setup Rewards Picker
        catalogViewModel?.responseLiveData()?.observe(
            viewLifecycleOwner,
            { res ->
                showLoading(false)
                if (res is StatusCatalogOfferPage) {
                    addRewardsPicker(RewardsPickerViewData(res))
                    // For a catalog deep link, the listener is asked to open all offers, passing
                    // the optional offer id.
                    if (processCatalogDeeplink) {
                        listener?.onViewAllCatalogOffersClick(offerId)
                    }
                } else {
                    // On failure with the picker enabled, the placeholder is dropped, e.g.
                    // [status, null, wallet] becomes [status, wallet]. History is still fetched
                    // afterwards.
                    if (rewardWalletViewModel.isRewardsPickerEnabled()) {
                        modules.removeAt(1)
                    }
                    val statusModulesAdapter =
                        view?.findViewById<RecyclerView>(ViewIds.statusModulesRecyclerView)!!.adapter
                    statusModulesAdapter?.n(modules.size, modules.size - 1)
                    refreshBalance()
                }
            }
        )

        //Setup History
        balanceViewModel.responseLiveData().observe(
            viewLifecycleOwner,
            { res ->
                if (res is StatusHistories) {
                    addHistory(HistoryViewData(res))
                }
            }
        )

        // The status entry is added before the adapter is attached, so every asynchronous module
        // lands after index 0.
        val statusModuleRV = view?.findViewById<RecyclerView>(ViewIds.statusModulesRecyclerView)
        val status = statusViewModel?.getStatusViewData()
        // statusViewModel must already hold status view data here, because the cast does not
        // accept null.
        modules.add(status as StatusViewDataModule)
        statusModuleRV!!.setAdapter(
            StatusModulesAdapter(
                modules,
                listener
            )
        )

        //Load Statuses wallet
        loadRewardWallet()

    }

    /**
     * Both branches depend on addRewardWallet having run first. Enabled: [status, null, wallet]
     * becomes [status, picker, wallet]. Disabled: [status, wallet] becomes [status, wallet,
     * picker].
     */
    private fun addRewardsPicker(data: RewardsPickerViewData) {
        val statusModuleRV = view?.findViewById<RecyclerView>(ViewIds.statusModulesRecyclerView)
        if (rewardWalletViewModel.isRewardsPickerEnabled()) {
            modules.removeAt(1)
            modules.add(1, data)
        } else {
            modules.add(2, data)
        }
        val statusModulesAdapter = statusModuleRV!!.adapter
        statusModulesAdapter?.n(modules.size, modules.size - 1)
        refreshBalance()
    }

    /**
     * Runs last in the chain, giving e.g. [status, picker, wallet, history].
     */
    private fun addHistory(data: HistoryViewData) {
        val statusModuleRV = view?.findViewById<RecyclerView>(ViewIds.statusModulesRecyclerView)
        modules.add(modules.size, data)
        val statusModulesAdapter = statusModuleRV!!.adapter
        statusModulesAdapter?.n(modules.size, modules.size - 1)
    }

    /**
     * Index 1 is still free here because the catalog fetch this method starts has not yet
     * answered.
     */
    private fun addRewardWallet(data: RewardWalletViewData) {
        if (rewardWalletViewModel.isRewardsPickerEnabled()) {
            modules.add(1, null)
            modules.add(2, data)
        } else {
            modules.add(1, data)
        }
        clearCatalog()
    }

    override fun refreshData() {
        dashboardViewModel?.refresh()
    }

    /**
     * A Double balance is shown truncated, e.g. 1234.9 becomes "1234". Any other value, including
     * null, shows the n/a text.
     */
    override fun updatePointsBalance(pointsBalance: Any?) {
        val result = if (pointsBalance is Double) {
            pointsBalance.toInt().toString()
        } else {
            getString(R.string.n_a)
        }

        val statusModuleRV = view?.findViewById<RecyclerView>(ViewIds.statusModulesRecyclerView)
        val status = statusViewModel?.getStatusViewData()
        status?.pointsBalance = result
        // Swaps the status entry at index 0 for the view data carrying the new balance.
        modules.removeAt(0)
        modules.add(0, status as StatusViewDataModule)
        val statusModulesAdapter = statusModuleRV!!.adapter
        statusModulesAdapter?.k(0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StatusModulesListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rewardId = arguments?.getString("arg_reward_id")
        offerId = arguments?.getString("arg_offer_id")
        processCatalogDeeplink = arguments?.getBoolean("arg_process_catalog_deeplink", false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These models are activity-scoped, so state set by other screens of the same activity is
        // visible here.
        catalogViewModel = activity?.let { ViewModelProvider(it).get(CatalogViewModel::class.java) }
        statusViewModel = activity?.let { ViewModelProvider(it).get(StatusViewModel::class.java) }
        dashboardViewModel = activity?.let { ViewModelProvider(it).get(DashboardViewModel::class.java) }
        return inflater.inflate(
            R.layout.fragment_status_modules,
            container,
            false
        )
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Registered on each resume, and every emitted balance rewrites the status module through
        // updatePointsBalance.
        catalogOfferViewModel.pointsBalance().observe(
            viewLifecycleOwner,
            { res ->
                updatePointsBalance(res)
            }
        )
    }

    companion object {
        /**
         * Stores the values under the same keys onCreate reads. The defaults mean no deep link.
         */
        fun newInstance(
            rewardId: String? = null,
            offerId: String? = null,
            processCatalogDeeplink: Boolean = false
        ): StatusModulesFragment {
            return StatusModulesFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_reward_id", rewardId)
                    putString("arg_offer_id", offerId)
                    putBoolean("arg_process_catalog_deeplink", processCatalogDeeplink)
                }
            }
        }
    }
}
