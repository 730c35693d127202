/*
 * Shows the release list. setupWebView observes the view model, and each ReleaseGroups state
 * rebuilds the adapter. Text from the search watcher is stored in searchQuery and passed to the
 * adapter, and getReleaseGroups asks the view model to filter by that query and the selected
 * filters. Product, color and style arguments let a deep link open one product: once a list
 * arrives, the matching product is clicked for the user and the ids are cleared. The product-card
 * carousel pauses and resumes with the fragment and updates after each scroll state change.
 */
package com.vallario.app.views.releases

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallario.app.App
import ui.products.ProductAdapter as ReleasesAdapter
import app.auth.BaseFragment
import app.auth.BaseTabActivity
import app.contentcards.ViewModelFactory
import com.vallario.app.databinding.FragmentReleasesBinding
import app.product.ReleasesViewModel
import app.res.AttrIds
import app.res.StringResources
import app.util.ext.wrapFragment
import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.core.model.temporal.products.ShopProduct
import com.vallario.coreandroid.models.ReleaseGroups
import com.vallario.coreandroid.models.ReleaseProduct
import com.vallario.coreandroid.models.ReservationEvent

class ReleasesFragment : BaseFragment(), ReleasesAdapter.ProductClickListener, TextWatcher {
    /**
     * The same list instance goes to every new adapter and is read by getReleaseGroups, so both
     * work on one shared selection.
     */
    private val selectedFilters = ArrayList<String>()
    private var searchQuery = ""
    private var binding: FragmentReleasesBinding by wrapFragment(this)
    /**
     * These ids are read from the arguments in onCreateView and used once by showReleaseGroups; a
     * null value means no product is opened automatically.
     */
    private var productId: String? = null
    private var colorId: String? = null
    private var styleId: String? = null
    private var releaseGroups: ReleaseGroups? = null

    /**
     * Created on first use through a factory that builds the model from the App instance and its
     * release module. ViewModelProvider then returns the stored instance for this fragment.
     */
    private val viewModel: ReleasesViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory {
                with(App.instance) {
                    ReleasesViewModel(
                        this,
                        coreSettings.releaseModule
                    )
                }
            }
        ).get(ReleasesViewModel::class.java)
    }

    companion object {
        /**
         * All three ids default to null, and a product is opened automatically only when every one
         * of them is non-null.
         */
        fun newInstance(productId: String? = null, colorId: String? = null, styleId: String? = null): ReleasesFragment {
            val fragment = ReleasesFragment()
            with(Bundle()) {
                putString("arg_product_id", productId)
                putString("arg_color_id", colorId)
                putString("arg_style_id", styleId)
                fragment.arguments = this
            }
            return fragment
        }
    }

    override fun onProductClick(releaseProduct: ReleaseProduct) {
        // clear searchview if active
        val adapter = (binding.recyclerView.adapter as ReleasesAdapter)
        // Resets the adapter's search to empty before leaving the list; searchQuery itself keeps
        // its value.
        adapter.search("")
        performAction()
        // Only DropType.NONE opens the standard product page; a missing
        // reservation event or data, or any other drop type, opens ReleasePdpFragment.
        if (releaseProduct.reservationEvent?.data?.dropType == ReservationEvent.DropType.NONE) {
            val fragment = ProductDetailPageFragment.newInstance(
                ShopListProduct(
                    ShopProduct.create(
                        releaseProduct.productId,
                        releaseProduct.color,
                        releaseProduct.name,
                        releaseProduct.imageUrl.toString()
                    )
                ), getString(StringResources.releases_title)
            )
            loadFragment(
                fragment,
                enter = AttrIds.fragment_slide_in,
                exit = AttrIds.fragment_slide_out
            )
        } else {
            loadFragment(
                ReleasePdpFragment.newInstance(releaseProduct),
                enter = AttrIds.fragment_slide_in,
                exit = AttrIds.fragment_slide_out
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The arguments are read again on each view creation, so a recreated view refills ids that
        // showReleaseGroups had cleared.
        productId = arguments?.getString("arg_product_id")
        colorId = arguments?.getString("arg_color_id")
        styleId = arguments?.getString("arg_style_id")
        binding = FragmentReleasesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The cast expects the list's adapter to be a ReleasesAdapter; if no adapter is set yet,
        // run is skipped.
        binding.recyclerView?.adapter?.run {
            (this as ReleasesAdapter).pauseCarousel()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        setActionBarTitle(getString(StringResources.releases_title))
        (activity as? BaseTabActivity)?.configureToolbar(navigationIconRes = 0, menuIconRes = 0, showSearch = true)
    }

    override fun onResume() {
        super.onResume()
        binding.recyclerView?.adapter?.run {
            (this as ReleasesAdapter).resumeCarousel()
        }
    }

    override fun onViewsReady() {
        super.onViewsReady()
        viewModel.onScreenShown()
    }

    override fun onSearchSubmit() {
        performAction()
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        // Loading stays on until the first state reaches onStateChanged, which turns it off for
        // any state, even one that is not ReleaseGroups.
        setLoading(true)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so states
        // never reach a released binding.
        viewModel.liveData.observe(viewLifecycleOwner) { onStateChanged(it) }
        binding.recyclerView.addOnScrollListener(ScrollListener())
        viewModel.subscribe()
    }

    /**
     * Each call filters again through the view model with the current query and filters, and
     * caches the result in releaseGroups.
     */
    override fun getReleaseGroups(): ReleaseGroups {
        releaseGroups = viewModel.filterReleaseGroups(searchQuery, selectedFilters.toTypedArray())
        return releaseGroups!!
    }

    private fun showReleaseGroups(releaseGroups: ReleaseGroups) {
        // A new adapter replaces the old one on every state. It is built from these groups and the
        // shared filter list, with this fragment passed as both callbacks.
        binding.recyclerView.adapter = ReleasesAdapter(releaseGroups, selectedFilters, this, this)

        // If product id exists then fake-select to navigate to PDP
        productId?.let {
            // The nested lets need all three ids. Example: with product, color and style all set,
            // the match is opened; with a null style, nothing happens and all three ids stay as
            // they are.
            colorId?.let { color ->
                styleId?.let { style ->
                    val adapter = (binding.recyclerView.adapter as ReleasesAdapter)
                    adapter.findProduct(it, color, style)?.let { releaseProduct ->
                        onProductClick(releaseProduct)
                    }
                    // The ids are cleared after the attempt, even when findProduct returns null,
                    // so the deep link acts only once and not on every later state.
                    productId = null
                    colorId = null
                    styleId = null
                }
            }
        }
    }

    protected fun onStateChanged(state: Any?) {
        (state as? ReleaseGroups)?.let {
            releaseGroups = it
            showReleaseGroups(it)
        }
        setLoading(false)
    }

    override fun afterTextChanged(text: Editable?) {
        text?.let {
            val adapter = (binding.recyclerView.adapter as ReleasesAdapter)
            // Comparing with the stored query skips a repeat search when the watcher fires without
            // a real change in text.
            if (it.toString() != searchQuery) {
                searchQuery = it.toString()
                adapter.search(searchQuery)
            }
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    /** listener for scroll events from the recyclerview, used to update the carousel playback on the product cards */
    private class ScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Runs on every scroll state change, idle included, and passes the list's layout manager,
         * which the cast requires to be a LinearLayoutManager.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            recyclerView.adapter?.run {
                (this as ReleasesAdapter).updateCarouselPlayback(recyclerView.layoutManager as LinearLayoutManager)
            }
        }
    }
}
