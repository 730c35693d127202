/*
 * Shows a list of recommended products and opens a product's detail page when it is tapped. The
 * view model is built from the arguments bundle that newInstance writes. setupWebView sets up the
 * list and adapter, requests products once per view model, merges favourites from productStream
 * into the stored shop list while resumed, and observes shopListState. Each shop list emission
 * goes to handleShopList, which submits it to the adapter and reveals the list. showLoading
 * switches the loading overlay on before the request and off when a result arrives.
 */
package com.vallario.app.views.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ProductAdapter
import app.auth.BaseFragment
import app.auth.BaseTabActivity
import com.vallario.app.App
import app.databinding.ListSectionBinding
import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment
import com.vallario.core.model.mapping.applyFavorites
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.coreandroid.models.ShopList
import app.util.ext.wrapFragment
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.ApiResult
import app.res.AttrIds
import app.res.IconIds
import app.res.ResourceIds
import viewmodels.RecommendationProductListViewModel

class RecommendationProductListFragment : BaseFragment() {

    /**
     * The binding is assigned in onCreateView, so no method may read it before the view exists.
     */
    var binding: ListSectionBinding by wrapFragment(this)

    /**
     * The factory runs lazily on first access and receives the fragment's arguments, so the title,
     * id and product count from newInstance reach the view model.
     */
    val viewModel by viewModels<RecommendationProductListViewModel> {
        val moduleRegistry = App.instance.coreSettings
        RecommendationProductListViewModel.Companion.Factory(this, moduleRegistry.reflektionModule, arguments)
    }

    /**
     * Assigned in setupAdapter, which setupRecyclerView calls before attaching it, so
     * handleShopList can submit lists to it afterwards.
     */
    lateinit var productsAdapter: ProductAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enables the options menu so onPrepareOptionsMenu runs and can reapply the title and
        // navigation icon colour.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        setActionBarTitle(viewModel.title)
        (activity as? BaseTabActivity)?.let {
            it.setNavigationIcon(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.black
                )
            )
        }
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        setupRecyclerView()

        setActionBarTitle(viewModel.title)

        // The flag lives in the view model, so a recreated view, for example after returning from
        // the detail page, does not request products again.
        if (viewModel.firstLoad) {
            observeProductResults()
            viewModel.firstLoad = false
        }

        // Merges the latest favourites into the current shop list while the view is resumed
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below that. distinctUntilChanged skips repeated identical favourite values.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.productStream.distinctUntilChanged().collect { favorites ->
                    viewModel.shopList?.let { shopList ->
                        if (shopList.products.isEmpty()) return@collect
                        viewModel.saveShopList(
                            shopList.copy(
                                products = shopList.products.applyFavorites(favorites)
                            )
                        )
                    }
                }
            }
        }

        // Every shop list, including null, is passed to handleShopList.
        viewModel.shopListState.observe(viewLifecycleOwner) { shopList ->
            handleShopList(shopList)
        }
    }

    private fun observeProductResults() {
        // Showing the loader also hides the list and the empty text until a result arrives.
        showLoading(true)
        viewModel.loadProducts().observe(viewLifecycleOwner) { result ->
            handleResultState(result)
        }
    }

    private fun handleResultState(result: ApiResult<*>) {
        // Any result other than Success shows the empty text. On Success the list is revealed
        // later by handleShopList's submit callback, not here. The loader is hidden in both cases.
        if (result !is ApiResult.Success) {
            binding.list.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
        }
        showLoading(false)
    }

    private fun setupRecyclerView() = with(binding.list) {
        setHasFixedSize(true)
        itemAnimator = null
        setupAdapter()
        adapter = productsAdapter

        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                recyclerView.canScrollVertically(1)
            }
        })
    }

    private fun handleShopList(shopList: ShopList?) {
        // A null list is submitted as empty. The callback runs once the adapter has committed the
        // list.
        productsAdapter.submitList(shopList?.products.orEmpty()) {
            showProductsIfStarted()
        }
        if (shopList == null) {
            binding.emptyText.visibility = View.VISIBLE
        }
    }

    private fun showProductsIfStarted() {
        // The list is made visible only when the fragment is at least STARTED when the commit
        // callback fires.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            binding.list.visibility = View.VISIBLE
        }
    }

    private fun setupAdapter() {
        productsAdapter = ProductAdapter(
            object : ProductAdapter.ProductClickListener {
                override fun onItemClick(shopListProduct: ShopListProduct, position: Int) {
                    // The product event is sent before navigating to the detail page.
                    viewModel.sendProductEvent(shopListProduct)
                    openProductDetail(shopListProduct)
                }

                override fun onFavoriteClick(shopListProduct: ShopListProduct) {
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            // The copyWith result gets its favourite flag flipped and is checked
                            // for availability. When that LiveData emits true, the original
                            // product is passed to addToCart.
                            val newFav = shopListProduct.copyWith()
                            newFav.isFavorite = !newFav.isFavorite
                            viewModel.fetchProductAvailability(newFav)
                                .observe(viewLifecycleOwner) { result ->
                                    if (result) {
                                        viewModel.addToCart(shopListProduct)
                                    }
                                }
                        }
                    }
                }
            },
            false
        )
        // PREVENT_WHEN_EMPTY makes RecyclerView wait until the adapter has items before restoring
        // scroll position.
        productsAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    fun showLoading(show: Boolean) {
        // The overlay's visibility is the value of this if expression. Hiding the overlay leaves
        // the list and the empty text unchanged.
        binding.included.root.visibility = if (show) {
            binding.list.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            binding.included.loadingView.show()
            View.VISIBLE
        } else {
            binding.included.loadingView.hide()
            View.GONE
        }
    }

    fun openProductDetail(shopListProduct: ShopListProduct) {
        val productFragment =
            ProductDetailPageFragment.newInstance(shopListProduct, viewModel.title)
        // Replacing this fragment in the container and adding the change to the back stack lets
        // Back return to this list.
        parentFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                AttrIds.enter,
                AttrIds.hold,
                AttrIds.hold,
                AttrIds.popExit
            )
            .replace(ResourceIds.fragmentContainer, productFragment)
            .addToBackStack(productFragment.javaClass.simpleName)
            .commit()
    }

    companion object {
        /**
         * The bundle keys written here are passed through arguments to the view model factory.
         */
        fun newInstance(
            title: String,
            reflektionID: String,
            numberOfProduct: Int
        ): RecommendationProductListFragment {
            val fragment = RecommendationProductListFragment()
            val bundle = bundleOf(
                "arg_title" to title,
                "arg_reflektion_id" to reflektionID,
                "arg_number_of_product" to numberOfProduct
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
