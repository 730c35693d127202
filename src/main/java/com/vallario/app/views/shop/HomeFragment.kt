/*
 * Shows the home screen's content containers, or a retry button when loading fails. setupWebView
 * does the wiring: it names the host's search bar and app bar for shared-element transitions,
 * offers the sign-in sheet, and hooks up retry, pull-to-refresh and scroll forwarding. It then
 * shows the view model's cached containers or starts a load. Load results arrive in
 * onContainersStateChanged, which picks the content or error view. The host activity receives
 * scroll events through HomeCallbacks between onAttach and onDetach, and product taps open a
 * detail page on the back stack.
 */
package com.vallario.app.views.shop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth3.AuthRepository
import app.util.ext.wrapFragment
import com.braze.Braze
import com.vallario.app.App
import com.vallario.app.customViews.CarouselLayout
import app.databinding.MegaNavigationRefreshBinding
import com.vallario.app.megaNavigation.ItemContainersView
import com.vallario.app.megaNavigation.ReflektionRecommendationView
import com.vallario.app.views.search.SearchActivity
import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment
import com.vallario.core.model.temporal.containers.ContainerType
import com.vallario.core.model.temporal.containers.ContainersInfo
import com.vallario.core.model.temporal.products.ShopListProduct
import app.auth.BaseTabActivity
import results.EnvironmentRepository
import fragments.ItemBagBaseFragment
import app.product.HomeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.res.AttrIds
import app.res.StringResources
import app.di.AuthSheet
import ui.replaceFragment
import ui.setButtonState
import app.contentcards.ViewModelFactory

class HomeFragment : ItemBagBaseFragment(), NestedScrollView.OnScrollChangeListener, ItemContainersView.NavContainerViewListener {

    /**
     * Both lateinit fields must be set before viewModel is first read, because createViewModel
     * uses them.
     */
    lateinit var environmentRepository: EnvironmentRepository
    private var callbacks: HomeCallbacks? = null
    lateinit var authStateManager: AuthRepository
    private var binding: MegaNavigationRefreshBinding by wrapFragment(this)

    /**
     * Created on first access. ViewModelProvider returns the instance already stored for this
     * fragment if there is one, so createViewModel only runs when none exists.
     */
    private val viewModel: HomeViewModel by lazy {
        val viewModelProvider = ViewModelFactory { createViewModel() }
        ViewModelProvider(this, viewModelProvider)[HomeViewModel::class.java]
    }

    private fun createViewModel(): HomeViewModel {
        val coreSettings = App.instance.coreSettings
        return HomeViewModel(coreSettings.shopModule, coreSettings.accountModule, authStateManager, environmentRepository)
    }

    /**
     * loadContainers makes the scroll view visible again.
     */
    private fun showErrorState() {
        binding.actionButton.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
    }

    /**
     * Invalid info falls back to the error state. The recommendations view, if present, is cast
     * and tied to the view lifecycle so it follows this fragment's view.
     */
    private fun showContainers(containersInfo: ContainersInfo) {
        if (containersInfo.isValid()) {
            binding.actionButton.visibility = View.GONE
            binding.itemContainers.setContainers(containersInfo, this)
            binding.itemContainers.findContainerView(ContainerType.RECOMMENDATIONS)?.let {
                (it as ReflektionRecommendationView).registerLifecycle(viewLifecycleOwner.lifecycle)
            }
        } else showErrorState()
    }

    /**
     * Starts the refresh spinner and asks Braze to refresh content cards. The spinner is stopped
     * in onContainersStateChanged when the observed flow emits.
     */
    private fun loadContainers() {
        binding.scrollView.visibility = View.VISIBLE
        binding.refreshLayout.apply {
            isRefreshing = true
            val braze = Braze.getInstance(context)
            braze.requestContentCardsRefresh()
        }
        viewModel.getAuthStateFlow().observe(viewLifecycleOwner) { onContainersStateChanged(it) }
    }

    /**
     * Every emission stops the spinner. Only a ContainersInfo shows content. A String, null or any
     * other value shows the retry button.
     */
    fun onContainersStateChanged(state: Any?) {
        binding.refreshLayout.isRefreshing = false
        if (state is ContainersInfo) {
            showContainers(state)
        } else if (state is String) {
            showErrorState()
        } else showErrorState()
    }

    override fun onDeeplink(deeplink: Uri) {
        openDeeplink(deeplink)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeCallbacks) {
            callbacks = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Action 0 signs in and 1 creates an account. Any other value, or -1 when the key is
        // missing, is ignored.
        setFragmentResultListener("authenticate_request") { _, bundle ->
            val action = bundle.getInt("action", -1)
            if (action == 0 || action == 1) {
                startAuth(action == 1)?.observe(viewLifecycleOwner) {
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MegaNavigationRefreshBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Cleared so that scroll events no longer reach the detached activity.
     */
    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    /**
     * Clears the title and shows the logo. Nothing is configured when the host is not a
     * BaseTabActivity.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        setActionBarTitle(null)
        (activity as? BaseTabActivity)?.configureToolbar(
            navigationIcon = 0, titleColor = 0, showLogo = true
        )
    }

    /**
     * A non-empty stored account name shows an alert. The value is then set to null so the next
     * resume does not show it again.
     */
    override fun onResume() {
        super.onResume()
        val accountName = viewModel.getAccountName()
        if (!accountName.isNullOrEmpty()) {
            val title = getString(StringResources.alertTitle)
            displayCustomAlert(title, viewModel.getAccountName())
        }
        viewModel.storeAccountValue(null)
    }

    override fun onViewsReady() {
        super.onViewsReady()
        viewModel.trackHomeScreen()
    }

    /**
     * The detail page replaces this fragment on the back stack, so Back returns home. The click is
     * then reported with the carousel's recommendation type, the product's skuId and the carousel
     * position.
     */
    override fun onProductClicked(
        shopListProduct: ShopListProduct,
        dynamicCarouselConfig: CarouselLayout.DynamicCarouselConfig
    ) {
        val reflektionService = App.instance.coreSettings.reflektionModule
        val fragment = ProductDetailPageFragment.newInstance(shopListProduct)
        parentFragmentManager.replaceFragment(
            fragment,
            enterAnim = AttrIds.productEnterAnim, exitAnim = AttrIds.productExitAnim,
            addToBackStack = true, reorderingAllowed = true
        )
        reflektionService.trackRecommendationClicked(
            dynamicCarouselConfig.recommendationsType, shopListProduct.skuId, dynamicCarouselConfig.position
        )
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        // The search bar and app bar exist only when the host is a HomeTabActivity; otherwise both
        // are null and search clicks are not wired.
        val tabActivity = activity as? HomeTabActivity

        val searchParent = tabActivity?.frameSearch?.root
        val appBarParent = tabActivity?.appBar

        searchParent?.visibility = View.VISIBLE
        if (searchParent != null && appBarParent != null) {
            // These names only take effect when both views exist.
            ViewCompat.setTransitionName(searchParent, "home_search_view")
            ViewCompat.setTransitionName(appBarParent, "home_app_bar_view")
        }

        binding.itemContainers.lifecycle = lifecycle

        // Offers the sign-in sheet to signed-out users on the root screen and closes it after 15 seconds
        lifecycleScope.launch {
            val bottomSheet = parentFragmentManager.findFragmentByTag("HomeModalBottomSheet")
            if (viewModel.isLoggedIn()) return@launch
            if (bottomSheet != null && bottomSheet.isVisible) return@launch
            // A count of exactly 1 means the home entry is the only one on the back stack.
            if (parentFragmentManager.backStackEntryCount != 1) return@launch
            val newBottomSheet = AuthSheet.newInstance()
            newBottomSheet.show(parentFragmentManager, "HomeModalBottomSheet")
            // lifecycleScope cancels this wait if the fragment is destroyed. The isVisible check
            // skips dismissing a sheet the user already closed.
            delay(15000)
            if (newBottomSheet.isVisible) newBottomSheet.dismiss()
        }

        binding.actionButton.setOnClickListener {
            loadContainers()
        }
        binding.actionButton.setButtonState()
        activity?.let { activity ->
            searchParent?.setOnClickListener {
                val intent = Intent(requireContext(), SearchActivity::class.java)
                // SearchActivity reads this key and opens its search fragment with this text.
                intent.putExtra("arg_search_location", getString(StringResources.searchLocation))
                if (isAdded) {
                    // The search bar and app bar animate as shared elements, while
                    // SearchActivity's fade leaves the search view out.
                    val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        Pair(searchParent, "search_view"),
                        Pair(appBarParent, "search_app_bar"),
                    )
                    // Started from the activity, so result code 10003 comes back to the activity
                    // and not to this fragment.
                    activity.startActivityForResult(intent, 10003, options.toBundle())
                }
                activity.overridePendingTransition(AttrIds.searchEnterAnim, AttrIds.searchExitAnim)
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            loadContainers()
        }
        binding.scrollView.setOnScrollChangeListener(this)
        // Reuses containers the view model already holds, for example after the view is recreated,
        // and only loads when there are none.
        val authState = viewModel.getAuthState()
        if (authState is ContainersInfo) {
            showContainers(authState)
        } else {
            loadContainers()
        }
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // For example, scrollY 120 calls onScrolledDown(120), and returning to the top calls
        // onScrolledUp(0).
        callbacks?.let {
            if (scrollY > 0) it.onScrolledDown(scrollY)
            else it.onScrolledUp(scrollY)
        }
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Implemented by the host activity and picked up in onAttach.
     */
    interface HomeCallbacks {
        fun onScrolledDown(scrollY: Int)
        fun onScrolledUp(scrollY: Int)
    }
}
