package com.vallario.app.views.shop

import app.auth.BaseTabActivity
import analytics.AnalyticsTracker
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.vallario.app.App
import com.vallario.app.customViews.CategorySelectionListener
import com.vallario.app.databinding.FragmentLandingBinding
import com.vallario.coreandroid.models.Category
import com.vallario.coreandroid.models.CategoryItem
import com.vallario.coreandroid.models.ShopLanding
import deeplinks.DeeplinkParser
import delegates.wrapFragment
import extensions.addFragment
import extensions.setStatusBarColor
import app.contentcards.ViewModelFactory2
import h.a_2
import javax.inject.Inject
import app.res.IconIds
import state.RedeemState
import app.braze.EventTracker
import app.product.ShopLandingViewModel

class ShopLandingFragment : BaseFragment(), CategorySelectionListener {

    private var binding: FragmentLandingBinding by wrapFragment()

    private var shopLandingDeeplink: String? = null

    @Inject
    internal lateinit var faHelper: AnalyticsTracker

    @Inject
    internal lateinit var brazeAnalyticsAssistant: EventTracker

    /**
     * Created on first access and kept across configuration changes, so later changes to
     * shopLandingDeeplink never reach an existing view model.
     */
    private val viewModel: ShopLandingViewModel by viewModels {
        val retrieveApps = App.instance.coreSettings
        ViewModelFactory2 {
            ShopLandingViewModel(
                shopModule = retrieveApps.getShopModule(),
                deeplink = shopLandingDeeplink,
                faHelper = faHelper,
                brazeAnalyticsAssistant = brazeAnalyticsAssistant
            )
        }
    }

    companion object {
        private const val ARG_SHOP_LANDING = "arg_shop_landing"

        /**
         * The deeplink goes into the arguments so it is still there when the fragment is
         * recreated; it is read back in onFragmentViewCreated.
         */
        fun newInstance(
            shopLandingDeeplink: String,
        ): ShopLandingFragment {
            return ShopLandingFragment().apply {
                this.arguments = Bundle().apply {
                    putString(ARG_SHOP_LANDING, shopLandingDeeplink)
                }
            }
        }
    }

    override fun onCategorySelected(category: Category) {
    }

    override fun onItemSelected(category: Category, categoryItem: CategoryItem) {
        // Every selection is tracked, with null description or title sent as empty strings.
        viewModel.trackCategory(category = category.description.orEmpty(), categoryItem = categoryItem.title.orEmpty())
        // A non-empty url is opened directly; a null or empty url instead pushes a product list
        // page, whose deeplink is then that null or empty value.
        categoryItem.url?.takeIf { it.isNotEmpty() }?.let {
            val parsedUri = Uri.parse(categoryItem.url)
            openUri(parsedUri)
        } ?: run {
            trackCategorySelection(category.description.orEmpty(), categoryItem)
            parentFragmentManager.addFragment(
                ProductListPageFragment.newInstance(
                    productId = null,
                    deeplink = categoryItem.url,
                    title = categoryItem.title.orEmpty(),
                ),
                enterAnimation = 0,
                exitAnimation = 0,
                addToBackStack = true,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFragmentViewCreated(savedInstanceState: Bundle?) {
        // Must run before the view model is first touched on the next line, because the lazy
        // factory reads shopLandingDeeplink only once, when it builds the view model; swapping
        // these lines would pass null as the deeplink.
        shopLandingDeeplink = arguments?.getString(ARG_SHOP_LANDING)
        viewModel.landingState.observe(viewLifecycleOwner) { handleUiState(it) }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // The title is null when there is no deeplink.
        setToolbarTitle(shopLandingDeeplink?.let { DeeplinkParser.parse(it) })

        (activity as? BaseTabActivity)?.setStatusBarColor(
            color = a_2.b(requireContext(), IconIds.iconIdp),
            lightStatusBar = true
        )
    }

    /**
     * Clears the loading indicator so it cannot stay shown after the fragment stops mid-load.
     */
    override fun onStop() {
        super.onStop()
        setLoading(false)
    }

    override fun onResetState() {
    }

    private fun trackCategorySelection(categoryTitle: String, item: CategoryItem) {
    }

    private fun handleUiState(state: RedeemState<ShopLanding>) {
        when (state) {
            is RedeemState.Loading -> setLoading(true)
            is RedeemState.Success -> {
                setLoading(false)

                showShopLanding(shopLanding = state.data)
            }
            is RedeemState.Error -> {
                setLoading(false)
                showEmptyState()
            }
        }
    }

    private fun showShopLanding(shopLanding: ShopLanding) {
        val menuItemList = shopLanding.firstMenuItemChildren
        // A null or empty child list shows the empty state rather than an empty category list.
        if (!menuItemList.isNullOrEmpty()) {
            with(binding.landingList) {
                addCategories(
                    listener = this@ShopLandingFragment,
                    data = shopLanding
                )

                visibility = View.VISIBLE
            }
        } else {
            showEmptyState()
        }
    }

    private fun showEmptyState() {
        binding.landingList.visibility = View.GONE
        binding.emptyState.visibility = View.VISIBLE
    }
}
