/*
 * Shows the shop landing screen as a list of the first menu item's entries, or an empty state when
 * there are none or loading fails. The deeplink passed to newInstance is read back from the
 * arguments and given to the view model when the view model is first used. The view model's
 * landing state drives the loading indicator and which view is visible. A tapped entry with a
 * non-empty url opens that url as a deeplink; any other entry pushes a product list page onto the
 * back stack.
 */
package com.vallario.app.views.shop

import app.auth.BaseTabActivity
import analytics.AnalyticsTracker
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.viewModels
import com.vallario.app.App
import com.vallario.app.customViews.CategorySelectionListener
import com.vallario.app.databinding.FragmentLandingBinding
import com.vallario.coreandroid.models.Category
import com.vallario.coreandroid.models.CategoryItem
import com.vallario.coreandroid.models.ShopLanding
import deeplinks.DeeplinkParser
import app.util.ext.wrapFragment
import extensions.addFragment
import app.contentcards.ViewModelFactory
import androidx.core.content.ContextCompat
import javax.inject.Inject
import app.res.IconIds
import app.state.RedeemState
import app.braze.EventTracker
import app.product.ShopLandingViewModel

class ShopLandingFragment : ShopLandingBaseFragment(), CategorySelectionListener {

    private var binding: FragmentLandingBinding by wrapFragment(this)

    private var shopLandingDeeplink: String? = null

    @Inject
    internal lateinit var faHelper: AnalyticsTracker

    @Inject
    internal lateinit var brazeAnalyticsAssistant: EventTracker

    /**
     * The factory runs lazily on first access of viewModel, so it captures whatever
     * shopLandingDeeplink and the injected trackers hold at that moment.
     */
    private val viewModel: ShopLandingViewModel by viewModels {
        val retrieveApps = App.instance.coreSettings
        ViewModelFactory {
            ShopLandingViewModel(
                shopModule = retrieveApps.shopModule,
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
         * recreated; it is read back in setupWebView.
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
        viewModel.trackCategory(category = category.categoryName.orEmpty(), subCategory = categoryItem.title.orEmpty())
        // An empty url counts as no url: "" fails takeIf, so the entry falls through to the
        // product list branch, which receives that same empty or null url as its deeplink.
        categoryItem.url?.takeIf { it.isNotEmpty() }?.let {
            val parsedUri = Uri.parse(categoryItem.url)
            openDeeplink(parsedUri)
        } ?: run {
            trackCategorySelection(category.categoryName.orEmpty(), categoryItem)
            // Zero animations and isAddingToBackStack true mean back returns to this landing list
            // without a transition.
            parentFragmentManager.addFragment(
                ProductListPageFragment.newInstance(
                    productId = null,
                    deeplink = categoryItem.url,
                    title = categoryItem.title.orEmpty(),
                ),
                enterAnimation = 0,
                exitAnimation = 0,
                isAddingToBackStack = true,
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

    override fun setupWebView(savedInstanceState: Bundle?) {
        // This must run before the next line, because that line is the first use of viewModel and
        // builds it; reversing the two would create the view model with a null deeplink.
        shopLandingDeeplink = arguments?.getString(ARG_SHOP_LANDING)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // handleUiState never touches a stale binding.
        viewModel.landingState().observe(viewLifecycleOwner) { handleUiState(it) }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // With no deeplink the title is set from null rather than from a parsed value.
        setTitle(shopLandingDeeplink?.let { DeeplinkParser.parse(it) })

        (activity as? BaseTabActivity)?.setStatusBarColor(
            color = ContextCompat.getColor(requireContext(), IconIds.iconIdp),
            lightStatusBar = true
        )
    }

    override fun onStop() {
        super.onStop()
        // Clears the loading indicator so it is not left showing when the fragment stops before a
        // Success or Error state arrives.
        setLoading(false)
    }

    private fun trackCategorySelection(categoryTitle: String, item: CategoryItem) {
    }

    /**
     * Each state sets the loading flag itself, so a Loading followed by either result always ends
     * with the indicator hidden.
     */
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
        val menuItemList = shopLanding.getFirstMenuItemChildren()
        // Both a null and an empty children list go to the empty state instead of showing a list
        // with no rows.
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

    /**
     * Lists the entries of the landing's first menu item, one row each; a tap reports the entry
     * with that menu item's category.
     */
    private fun RecyclerView.addCategories(listener: CategorySelectionListener, data: ShopLanding) {
        // Null children are dropped, so children [a, null, b] give a category with two items and
        // the list shows two rows.
        val category = Category(data.getFirstMenuItemLabel(), data.getFirstMenuItemChildren()?.filterNotNull())
        val items = category.categoryItems.orEmpty()
        layoutManager = LinearLayoutManager(context)
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                (holder.itemView as TextView).text = item.title
                // The listener is set again on every bind, so a recycled row always reports the
                // item now at its position.
                holder.itemView.setOnClickListener { listener.onItemSelected(category, item) }
            }
        }
    }
}
