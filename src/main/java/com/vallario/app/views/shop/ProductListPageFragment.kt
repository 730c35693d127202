package com.vallario.app.views.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.BaseFragment
import app.di.ServiceLocator
import app.network2.ApiResult
import app.repository2.AppServices
import app.repository2.ReflektionService
import app.ui2.ProductAdapter
import com.vallario.app.R
import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.coreandroid.models.ShopList
import kotlinx.coroutines.launch

/**
 * Product list page: the products of a category path, of a Reflektion category (marketing id and
 * filters), or, in search mode, the search results for a text. A product opens its detail page;
 * the favourite button adds or removes it from the favourites.
 */
class ProductListPageFragment : BaseFragment() {

    private lateinit var appServices: AppServices
    private lateinit var productsAdapter: ProductAdapter

    /** The search text; set only in search mode. */
    private var searchText: String? = null

    val isSearchMode: Boolean
        get() = searchText != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appServices = ServiceLocator.get(requireContext(), AppServices::class.java)
        searchText = requireArguments().getString(ARG_SEARCH_TEXT)
        // The search screen hands a new text to a listing already in search mode.
        setFragmentResultListener("text_search_key") { _, bundle ->
            searchText = bundle.getString("arg_search_criteria")
            loadProducts()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_product_list_page, container, false)

    override fun setupWebView(savedInstanceState: Bundle?) {
        setTitle(requireArguments().getString(ARG_TITLE))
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
        loadProducts()
    }

    private fun loadProducts() {
        val args = requireArguments()
        // A search lists the results for the text; otherwise the category path or Reflektion
        // category id is listed.
        val id = searchText ?: args.getString(ARG_DEEPLINK) ?: args.getString(ARG_CATEGORY_ID)
        val filters = args.getString(ARG_FILTERS)?.split(',')?.filter { it.isNotBlank() }
        setListLoading(true)
        viewLifecycleOwner.lifecycleScope.launch {
            val result = appServices.moduleRegistry.shopModule.fetchShopList(
                this, id, ReflektionService.getDefaultSort(), filters, null, 0,
                args.getString(ARG_MARKETING_ID), null, searchText
            )
            setListLoading(false)
            val products = (result as? ApiResult.Success<ShopList>)?.data?.products.orEmpty()
            if (result is ApiResult.Success<ShopList>) {
                appServices.analyticsTracker.trackViewItemList(
                    products, 0, id, args.getString(ARG_TITLE), null, null, searchText
                )
            } else {
                displayError(getString(R.string.pdp_load_error))
            }
            productsAdapter.submitList(products, null)
            view?.findViewById<View>(R.id.plp_empty)?.visibility =
                if (products.isEmpty()) View.VISIBLE else View.GONE
        }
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
