package com.vallario.app.views.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.BaseFragment
import app.contentcards.ViewModelFactory
import app.di.ServiceLocator
import app.filter2.FilterFragment
import app.network2.ApiResult
import app.product.ShopListViewModel
import app.repository2.AppServices
import app.ui2.FilterAdapter
import app.ui2.FilterListener
import app.ui2.ProductAdapter
import com.vallario.app.R
import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.coreandroid.models.Filter
import com.vallario.coreandroid.models.ShopList
import com.vallario.coreandroid.models.Sort
import com.vallario.coreandroid.models.applySelectedFilters
import kotlinx.coroutines.launch

/**
 * Product list page: the products of a category path, of a Reflektion category (marketing id and
 * filters), or, in search mode, the search results for a text. The filter button opens the sort and
 * filter screen; the applied filters are listed above the products, and a tap on one removes it. A
 * product opens its detail page; the favourite button adds or removes it from the favourites.
 */
class ProductListPageFragment : BaseFragment() {

    private lateinit var appServices: AppServices
    private lateinit var productsAdapter: ProductAdapter
    private lateinit var filterAdapter: FilterAdapter

    private val viewModel: ShopListViewModel by viewModels {
        ViewModelFactory { ShopListViewModel(appServices.moduleRegistry.shopModule) }
    }

    /** The search text; set only in search mode. */
    private var searchText: String? = null

    val isSearchMode: Boolean
        get() = searchText != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appServices = ServiceLocator.get(requireContext(), AppServices::class.java)
        searchText = requireArguments().getString(ARG_SEARCH_TEXT)
        // A Reflektion category link may name filters (value ids) to start from.
        if (savedInstanceState == null) {
            val filters = requireArguments().getString(ARG_FILTERS)?.split(',')?.filter { it.isNotBlank() }
            if (!filters.isNullOrEmpty()) {
                viewModel.applyRefinement(null, filters.map { Filter(it, it, null, true, it.substringBefore(':')) })
            }
        }
        // The search screen hands a new text to a listing already in search mode.
        setFragmentResultListener("text_search_key") { _, bundle ->
            searchText = bundle.getString("arg_search_criteria")
            loadProducts()
        }
        // The filter screen's apply: the chosen sort and filters.
        setFragmentResultListener("filter_applied_key") { _, bundle ->
            @Suppress("DEPRECATION")
            viewModel.applyRefinement(
                bundle.getParcelable<Sort>("bundle_selected_sort"),
                bundle.getParcelableArrayList<Filter>("bundle_selected_filters").orEmpty()
            )
            loadProducts()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_product_list_page, container, false)

    override fun setupWebView(savedInstanceState: Bundle?) {
        setActionBarTitle(requireArguments().getString(ARG_TITLE))
        productsAdapter = ProductAdapter(object : ProductAdapter.ProductClickListener {
            override fun onItemClick(product: ShopListProduct, position: Int) {
                openProductDetail(product)
            }

            override fun onFavoriteClick(product: ShopListProduct) {
                product.isFavorite = !product.isFavorite
                if (appServices.productRepository.setFavorite(product)) {
                    if (product.isFavorite) appServices.analyticsTracker.trackAddToWishlist(product)
                } else {
                    product.isFavorite = !product.isFavorite
                }
                productsAdapter.notifyDataSetChanged()
            }
        }, false)
        requireView().requireViewById<RecyclerView>(R.id.plp_list).apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = productsAdapter
        }
        filterAdapter = FilterAdapter((resources.displayMetrics.density * 120).toInt(), object : FilterListener {
            override fun onStateChange(overflowing: Boolean?, expanded: Boolean?) {
                viewModel.setFilterRowState(overflowing, expanded)
            }

            override fun onFiltersChanged(filters: List<Filter>) {
                viewModel.applyRefinement(null, filters)
                loadProducts()
            }
        })
        requireView().requireViewById<RecyclerView>(R.id.filters).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = filterAdapter
        }
        viewModel.filterTagState.observe(viewLifecycleOwner) { filterAdapter.submitState(it, null) }
        requireView().requireViewById<View>(R.id.filter_button).setOnClickListener { openFilters() }
        // Back from a product page the list is shown as it was.
        val shown = viewModel.shopList
        if (shown != null) showProducts(shown) else loadProducts()
    }

    private fun loadProducts() {
        val args = requireArguments()
        // A search lists the results for the text; otherwise the category path or Reflektion
        // category id is listed.
        val id = searchText ?: args.getString(ARG_DEEPLINK) ?: args.getString(ARG_CATEGORY_ID)
        setListLoading(true)
        viewLifecycleOwner.lifecycleScope.launch {
            val result = viewModel.loadProducts(id, args.getString(ARG_MARKETING_ID), searchText)
            setListLoading(false)
            if (result is ApiResult.Success<ShopList>) {
                // Filters named by a link take the texts of the facets they belong to.
                viewModel.applyRefinement(null, viewModel.filters.applySelectedFilters(result.data.filters))
                appServices.analyticsTracker.trackViewItemList(
                    result.data.products, 0, id, args.getString(ARG_TITLE), null, null, searchText
                )
                showProducts(result.data)
            } else {
                displayError(getString(R.string.pdp_load_error))
                productsAdapter.submitList(emptyList(), null)
            }
        }
    }

    private fun showProducts(shopList: ShopList) {
        val products = shopList.products
        productsAdapter.submitList(products, null)
        view?.findViewById<TextView>(R.id.item_count_text)?.text =
            resources.getQuantityString(R.plurals.item_count, products.size, products.size)
        view?.findViewById<View>(R.id.plp_empty)?.visibility =
            if (products.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Opens the sort and filter screen, with the list's sorts and facets, over the whole window: it brings
     * its own toolbar.
     */
    private fun openFilters() {
        val shopList = viewModel.shopList ?: return
        parentFragmentManager.beginTransaction()
            .add(
                android.R.id.content,
                FilterFragment.newInstance(
                    ArrayList(shopList.sortOptions), ArrayList(shopList.filters), ArrayList(viewModel.filters)
                )
            )
            .addToBackStack(FilterFragment::class.simpleName)
            .commit()
    }

    private fun openProductDetail(product: ShopListProduct) {
        appServices.analyticsTracker.trackSelectItem(
            product, null, requireArguments().getString(ARG_TITLE), searchText
        )
        parentFragmentManager.beginTransaction()
            .replace(id, ProductDetailPageFragment.newInstance(product, requireArguments().getString(ARG_TITLE)))
            .addToBackStack(ProductDetailPageFragment::class.simpleName)
            .commit()
    }

    private fun setListLoading(visible: Boolean) {
        view?.findViewById<View>(R.id.plp_loading)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        private const val ARG_SEARCH_TEXT = "arg_search_text"
        private const val ARG_DEEPLINK = "arg_deeplink"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_AUTOCOMPLETE = "arg_autocomplete"
        private const val ARG_CATEGORY_ID = "arg_category_id"
        private const val ARG_MARKETING_ID = "arg_marketing_id"
        private const val ARG_ORIGIN_CATEGORY_ID = "arg_origin_category_id"
        private const val ARG_FILTERS = "arg_filters"

        /**
         * [productId] is the search text when the page lists search results (null for a category
         * listing); [deeplink] is the category path.
         */
        fun newInstance(
            productId: String?,
            deeplink: String?,
            title: String = "",
            autocomplete: String? = null
        ) = ProductListPageFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_SEARCH_TEXT, productId)
                putString(ARG_DEEPLINK, deeplink)
                putString(ARG_TITLE, title)
                putString(ARG_AUTOCOMPLETE, autocomplete)
            }
        }

        /** A Reflektion category listing; [filters] is a comma-separated list of filter names. */
        fun newInstance(
            categoryId: String,
            categoryName: String,
            marketingId: String,
            originCategoryId: String,
            filters: String?
        ) = ProductListPageFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CATEGORY_ID, categoryId)
                putString(ARG_TITLE, categoryName)
                putString(ARG_MARKETING_ID, marketingId)
                putString(ARG_ORIGIN_CATEGORY_ID, originCategoryId)
                putString(ARG_FILTERS, filters)
            }
        }
    }
}
