/*
 * Shows the store-mode screen for one StoreConfig taken from the fragment arguments. The config is
 * pushed into the shared viewModel, which feeds a recycler list of modules and a bar of orders,
 * and the activity toolbar gets the store title and hours. Each emission of accountFlow rebuilds
 * the module adapter and reloads favourites, and guests also load the modules right away. Product
 * taps and barcode scans fetch details through the viewModel, then open a product fragment or show
 * a retry dialog. Observers are tied to viewLifecycleOwner because every handler touches binding.
 */
package com.vallario.app.views.storeMode

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.AnimResources
import app.res.StringResources
import app.result.Result
import app.result.getOrNull
import app.result.isSuccess
import app.store.closingTime
import app.store.isOpenNow
import app.store.openingTime
import app.ui.rewards.RewardsAdapter
import app.ui.setToolbarOptions
import app.ui.startProductScanner
import app.util.ext.fromHtml
import app.util.ext.wrapFragment
import com.vallario.app.App
import app.adapters2.FavoritesPagerAdapter
import app.adapters2.StoreModeAdapter
import app.adapters2.StoreModeNotificationBarAdapter
import com.vallario.app.base.BaseOauthActivity
import com.vallario.app.base.addFragment
import com.vallario.app.base.showErrorMessage
import com.vallario.app.base.showMessageDialog
import com.vallario.app.base.startAuthentication
import com.vallario.app.databinding.FragmentStoreModeBinding
import com.vallario.core.model.temporal.products.ShopProduct
import com.vallario.core.model.temporal.store.StoreConfig
import com.vallario.coreandroid.models.Reward
import com.vallario.coreandroid.models.StoreProductDetails
import com.vallario.coreandroid.models.storeMode.BopisOrder
import java.util.Locale
import kotlinx.coroutines.launch

class StoreModeFragment2 : StoreModeFragment(),
    FavoritesPagerAdapter.FavoriteListener,
    RewardsAdapter.RewardClickListener,
    StoreModeNotificationBarAdapter.OrderClickListener,
    StoreModeAdapter.CameraListener {

    companion object {

        /**
         * The config is stored under "arg_store_config". A null config is allowed: onCreate then
         * leaves storeConfig null, updateToolbar does nothing, and order and favourite calls
         * receive a null store id.
         */
        fun newInstance(storeConfig: StoreConfig?): StoreModeFragment2 {
            return StoreModeFragment2().apply {
                arguments = Bundle().apply {
                    putParcelable("arg_store_config", storeConfig)
                }
            }
        }
    }

    /**
     * This is set in onCreateView and read by every observer and click handler, so those must run
     * only while the view exists.
     */
    var binding: FragmentStoreModeBinding by wrapFragment()
    private var storeConfig: StoreConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleRes = StringResources.store_mode_title

        // On API 33 and up the typed getParcelable is used. Older versions use the untyped call
        // with a safe cast, so a value of the wrong type gives null.
        storeConfig = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("arg_store_config", StoreConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("arg_store_config") as? StoreConfig
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoreModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        (activity as? StoreModeActivity)?.setToolbarOptions(icon = null, iconTint = 0)
        // This runs on each menu preparation, so the title and hours are rebuilt from the current
        // storeConfig every time the menu is invalidated.
        updateToolbar(storeConfig)
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackStoreModeScreen()
    }

    override fun setupObservers(savedInstanceState: Bundle?) {
        // The config has to reach the viewModel before any modules or favourites are loaded below.
        viewModel.setStoreConfig(storeConfig)
        val accountRepository = App.instance.coreSettings.accountModule

        // Guests get modules at once; the accountFlow observer below reloads modules again on each
        // emission.
        if (accountRepository.isGuest()) {
            loadOrders()
        }

        // Each account emission rebuilds the module adapter and reloads favourites, with the
        // progress indicator shown until rewardsState answers.
        accountRepository.accountFlow.asLiveData()
            .observe(viewLifecycleOwner) { account ->
                loadOrders()
                loadStoreOrders()
            }
        // Any non-String state may add a module to the list
        viewModel.productState.observe(viewLifecycleOwner) { orders ->
            when (orders) {
                is String -> {
                }
                else -> {
                    // Only the inserted row is notified. For example, if indexOfFavoritesSignIn
                    // returns 2, the adapter animates a single insert at row 2 rather than
                    // redrawing the list.
                    if (viewModel.hasProducts()) {
                        viewModel.addFavoritesSignIn()
                        (binding.recyclerView.adapter as StoreModeAdapter).notifyItemInserted(
                            viewModel.indexOfFavoritesSignIn()
                        )
                    }
                }
            }
        }
        // A favourites update redraws just the row at indexOfRewards, leaving the other modules
        // untouched.
        viewModel.favouritesState.observe(viewLifecycleOwner) { favorites ->
            val adapter = binding.recyclerView.adapter
            (adapter as StoreModeAdapter).notifyItemChanged(viewModel.indexOfRewards())
        }
        // Values from rewardsState are passed to showLiveData, which treats any list as orders for
        // the notification bar.
        viewModel.rewardsState.observe(viewLifecycleOwner) { list ->
            this.showLiveData(list)
        }
    }

    /**
     * Observing with an empty lambda keeps the returned LiveData subscribed for the view's
     * lifetime. When startAuthentication returns null, the safe call skips this and nothing
     * happens.
     */
    private fun signIn() {
        // The authentication result is not used here
        startAuthentication()?.observe(viewLifecycleOwner) { }
    }

    /**
     * This matches signIn, except that true is passed to startAuthentication.
     */
    private fun createAccount() {
        startAuthentication(true)?.observe(viewLifecycleOwner) { }
    }

    /**
     * Any List is cast to List<BopisOrder> without checking its elements. Any other value, null
     * included, only hides the progress indicator.
     */
    protected fun showLiveData(liveData: Any?) {
        if (liveData is List<*>) {
            @Suppress("UNCHECKED_CAST")
            showBopisOrders(liveData as List<BopisOrder>)
        } else {
            binding.progressIndicator.isVisible = false
        }
    }

    /**
     * Loading is shown here and cleared in handleProductResult once the stock lookup emits.
     */
    override fun onProductClick(product: ShopProduct) {
        setLoading(true)
        viewModel.productStockFlow(product).observe(viewLifecycleOwner) { result ->
            handleProductResult(result)
        }
    }

    /**
     * Null details return quietly. The caller has already cleared loading, so the screen stays as
     * it was.
     */
    private fun showProductDetails(productDetailsModel: StoreProductDetails?) {
        if (productDetailsModel == null) {
            return
        }

        addFragment(
            StoreProductFragment.newInstance(productDetailsModel),
            enterAnim = AnimResources.fragment_enter,
            exitAnim = AnimResources.fragment_exit
        )
    }

    /**
     * Loading is cleared first on both paths. On failure, the retry button reopens the scanner
     * through onScanClick, and cancel clears loading again.
     */
    private fun handleProductResult(result: Result<*>) {
        setLoading(false)
        if (result.isSuccess()) {
            showProductDetails(result.getOrNull() as StoreProductDetails?)
        } else {
            showErrorMessage(
                getString(StringResources.scan_error_title),
                getString(StringResources.scan_product_not_found),
                getString(StringResources.scan_again),
                { onScanClick() },
                true,
                getString(StringResources.cancel),
                { setLoading(false) }
            )
        }
    }

    /**
     * A selected barcode goes through scanBarcode and the same result handler as a tapped product.
     * A scanner error shows a retry dialog that is given no cancel callback.
     */
    override fun onScanClick() {
        startProductScanner(
            onStoreProductSelected = {
                setLoading(true)
                viewModel.scanBarcode(it).observe(viewLifecycleOwner) { result ->
                    handleProductResult(result)
                }
            },
            onShowScannerError = {
                showErrorMessage(
                    getString(StringResources.scan_error_title),
                    getString(StringResources.scan_failed),
                    getString(StringResources.scan_again),
                    { onScanClick() },
                    true,
                    getString(StringResources.cancel)
                )
            }
        )
    }

    /**
     * The member name is passed to create before the member number, the reverse of this method's
     * parameter order.
     */
    override fun onRewardSelected(
        reward: Reward,
        jdxMemberNumber: String,
        jdxMemberName: String,
        isStatusMember: Boolean
    ) {
        addFragment(
            StoreRewardFragment.create(reward, jdxMemberName, jdxMemberNumber, isStatusMember),
            enterAnim = AnimResources.fragment_enter,
            exitAnim = AnimResources.fragment_enter
        )
    }

    /**
     * The progress indicator is hidden first. An existing adapter has its contents replaced and is
     * fully refreshed. The first call creates the adapter with this fragment as the order click
     * listener.
     */
    private fun showBopisOrders(bopisOrderList: List<BopisOrder>) {
        binding.progressIndicator.isVisible = false
        val adapter = binding.listView.adapter
        if (adapter != null) {
            val pagerAdapter = adapter as StoreModeNotificationBarAdapter
            pagerAdapter.clear()
            pagerAdapter.addAll(bopisOrderList)
            pagerAdapter.notifyDataSetChanged()
        } else {
            binding.listView.adapter =
                StoreModeNotificationBarAdapter(binding.listView.context, this, bopisOrderList)
        }
    }

    /**
     * A real order opens its detail fragment with the order number and the store id, which may be
     * null.
     */
    override fun onOrderSelected(bopisOrder: BopisOrder?) {
        if(bopisOrder != null) {
            addFragment(
                BopisOrderFragment.newInstance(
                    bopisOrder.orderNumber,
                    storeConfig?.store?.storeId,
                ),
                enterAnim = AnimResources.fragment_enter,
                exitAnim = AnimResources.fragment_exit
            )
        }else{
            // With positiveDismiss set to false, the Back button pops the parent back stack
            // instead of only closing the dialog.
            showMessageDialog(
                title = getString(StringResources.order_not_found_title),
                message = getString(StringResources.order_not_found_message, getString(StringResources.order_not_found_detail)),
                positiveButtonText = getString(StringResources.back),
                positiveDismiss = false,
                positiveCallback = { parentFragmentManager.popBackStack() }
            )
        }
    }

    /**
     * A null config does nothing. The title is uppercased in the default locale, and hours are
     * shown only when todayOpenHours is present.
     */
    private fun updateToolbar(storeInfo: StoreConfig?) {
        storeInfo?.let { storeConfig ->
            val store = storeConfig.store

            (activity as? StoreModeActivity)?.setStoreTitle(store.name?.uppercase(Locale.getDefault()))
            if (store.todayOpenHours != null) {
                (activity as? StoreModeActivity)?.let { storeModeActivity ->
                    val storeHours = if (store.isOpenNow(requireContext())) {
                        // When the store is open, the closing time is filled into the open format;
                        // otherwise the opening time goes into the closed format. Both results are
                        // parsed as HTML.
                        String.format(
                            getString(StringResources.store_open_hours_format),
                            store.closingTime(requireContext())
                        ).fromHtml()
                    } else {
                        String.format(
                            getString(StringResources.store_closed_hours_format),
                            store.openingTime(requireContext())
                        ).fromHtml()
                    }
                    storeModeActivity.setStoreHours(storeHours)
                }
            }
        }
    }

    /**
     * The coroutine runs in the fragment's lifecycleScope, and the adapter is built only after
     * loadModules returns.
     */
    private fun loadOrders() {
        lifecycleScope.launch {
            viewModel.loadModules()

            with(binding.recyclerView) {
                // Each call installs a new layout manager and a new adapter over
                // viewModel.modules, with this fragment as three of the listeners.
                layoutManager = LinearLayoutManager(activity)

                adapter = StoreModeAdapter(
                    viewModel.modules,
                    activity as BaseOauthActivity,
                    ::signIn,
                    ::createAccount,
                    this@StoreModeFragment2,
                    this@StoreModeFragment2,
                    this@StoreModeFragment2,
                )
            }
        }
    }

    /**
     * The indicator shown here is hidden by showLiveData once rewardsState emits.
     */
    private fun loadStoreOrders() {
        binding.progressIndicator.isVisible = true
        viewModel.loadFavourites(storeConfig?.store?.storeId)
    }
}
