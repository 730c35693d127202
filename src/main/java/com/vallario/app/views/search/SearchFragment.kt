/*
 * Hosts the search screen, where typed text becomes keyword and product suggestions, and a chosen
 * keyword or product is passed on to the next screen. Each keystroke goes to the view model
 * through setQuery and fetchSuggestions. Three collectors, active only while the view is resumed,
 * feed the view model's text, loading and result streams back into the buttons and into two
 * adapters shown as one list. A submitted query or tapped keyword runs performSearch, and a tapped
 * product opens the detail page. When the host activity is a SearchActivity, both return their
 * choice as an activity result; otherwise they swap fragments in the drawer container.
 */
package com.vallario.app.views.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import app.adapters2.SearchKeyPhraseAdapter
import app.adapters2.SearchResultsAdapter
import analytics.Analytics
import analytics.AnalyticsTracker
import app.ui.base.HiltBaseFragment
import base.SearchViewModel
import com.vallario.app.App
import com.vallario.app.R
import app.databinding.ListScreenBinding
import com.vallario.app.views.shop.ProductListPageFragment
import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.core.model.temporal.reflektion.RFKSearchType
import com.vallario.coreandroid.models.RFKSearchKeyPhraseList
import com.vallario.coreandroid.models.TealiumNav
import com.vallario.coreandroid.models.TealiumPageName
import com.vallario.coreandroid.models.TealiumPageType
import com.vallario.coreandroid.models.TealiumScreen
import app.util.ext.wrapFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.contentcards.ViewModelFactory

/**
 * Search screen: search input with keyword suggestions and product suggestions.
 */
class SearchFragment : HiltBaseFragment() {

    /**
     * Read lazily inside the view model factory, so it must be injected before viewModel is first
     * accessed.
     */
    @Inject lateinit var faHelper: AnalyticsTracker

    /**
     * Assigned in onCreateView and read by every later setup method, so those run only after the
     * view exists.
     */
    private var binding: ListScreenBinding by wrapFragment(this)

    /**
     * Created in setupRecyclerView, which runs before the result collector that submits lists to
     * both adapters is launched.
     */
    private lateinit var searchKeyAdapter: SearchKeyPhraseAdapter
    private lateinit var searchProductAdapter: SearchResultsAdapter

    /**
     * The factory lambda runs on first access of viewModel, not at construction.
     */
    private val viewModel: SearchViewModel by viewModels { createViewModelFactory() }

    companion object {
        /**
         * The location is stored under the key that setupWebView reads back, where a missing value
         * becomes "unknown".
         */
        fun newInstance(searchLocation: String) = SearchFragment().apply {
            arguments = bundleOf("arg_search_location" to searchLocation)
        }
    }

    /**
     * Builds the view model from the Reflektion module and the analytics helper.
     */
    private fun createViewModelFactory() = ViewModelFactory {
        // Taken from the App singleton each time the factory builds a view model.
        val reflektionModule = App.instance.coreSettings.reflektionModule
        SearchViewModel(reflektionModule, faHelper)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Tracks the search screen view.
    override fun onViewsReady() {
        super.onViewsReady()
        // The same SEARCH constant fills the page name, the nav page name and both category
        // fields.
        Analytics.trackScreen(
            TealiumScreen(
                TealiumPageName.SEARCH,
                nav = TealiumNav(
                    pageName = TealiumPageName.SEARCH,
                    categoryId = TealiumPageName.SEARCH,
                    categoryName = TealiumPageName.SEARCH
                ),
                pageType = TealiumPageType.SEARCH
            )
        )
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        // Gives the search box and app bar fixed transition names so shared-element transitions
        // can match these views by name.
        ViewCompat.setTransitionName(binding.contentBinding.root, "search_view")
        ViewCompat.setTransitionName(binding.appBarLayout, "search_app_bar")

        setupSearchView()
        setupRecyclerView()

        viewModel.setSearchLocation(arguments?.getString("arg_search_location") ?: "unknown")

        // Observe search text
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts when the view resumes and is cancelled when it pauses, so paused
            // views never receive UI updates.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.searchText.collect { text ->
                    binding.contentBinding.filterButton.isVisible = text.isNotEmpty()
                    binding.contentBinding.closeButton.isEnabled = !text.isBlank()
                    binding.contentBinding.searchView.setSubmitButtonEnabled(!text.isBlank())
                    // Without this check, setQuery would fire onQueryTextChange, send the same
                    // text back to viewModel.setQuery, and could emit again. Passing false updates
                    // the box without submitting.
                    if (binding.contentBinding.searchView.query.toString() != text) {
                        binding.contentBinding.searchView.setQuery(text, false)
                    }
                }
            }
        }

        // Observe loading state
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.loadingState.collect { isLoading ->
                    binding.contentBinding.loadingBar.isVisible = isLoading
                    // Reads currentQuery at the moment loading changes, so the button reappears
                    // only once loading ends with a non-empty query.
                    binding.contentBinding.filterButton.isVisible =
                        !isLoading && viewModel.currentQuery.isNotEmpty()
                }
            }
        }

        // Observe search results
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.searchResults.collect { items ->
                    searchKeyAdapter.submitList(items.filterIsInstance<RFKSearchKeyPhraseList>())
                    searchProductAdapter.submitList(items.filterIsInstance<ShopListProduct>())
                }
            }
        }

        // Requests the first data. Emissions reach the UI once the collectors above are active on
        // resume.
        viewModel.refresh()
    }

    private fun setupSearchView() = with (binding.contentBinding) {
        backButton.setOnClickListener {
            // A standalone SearchActivity closes with its exit transition, while an embedded
            // fragment pops the back stack.
            if (activity is SearchActivity) {
                activity?.finishAfterTransition()
            } else {
                parentFragmentManager.popBackStack()
            }
        }

        closeButton.setOnClickListener {
            // Runs a tracked search with the view model's current query rather than clearing it.
            performSearch(viewModel.currentQuery, isRFKTrack = true)
        }

        filterButton.setOnClickListener {
            // Clearing the query emits empty text, which the text collector writes into the search
            // box. That write triggers onQueryTextChange("") and a suggestion fetch for "".
            viewModel.setQuery("")
        }

        searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The requestFocus call below fires this listener, so the keyboard opens as the
                // screen appears.
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.showSoftInput(v.findFocus(), 0)
            }
        }
        root.clipToPadding = true
        searchView.requestFocus()

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Ignores the query argument and searches viewModel.currentQuery, which
                // onQueryTextChange updates on every change.
                performSearch(viewModel.currentQuery, isRFKTrack = true)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.setQuery(newText)
                // Fetch suggestions for the typed text
                viewModel.fetchSuggestions(newText)
                return true
            }
        })
    }

    private fun setupRecyclerView() = with (binding.recyclerView) {
        // A tapped key phrase runs performSearch with its own text, position, autocomplete value,
        // search type and tracking flag.
        searchKeyAdapter = SearchKeyPhraseAdapter(SearchKeyPhraseAdapter.OnSearchListener { index, text, autocomplete, type, trackEvent ->
            performSearch(text, index, autocomplete, type, trackEvent)
        })

        searchProductAdapter = SearchResultsAdapter(SearchResultsAdapter.OnProductClickListener { shopListProduct, index, filter, autocomplete, type, trackEvent ->
            hideKeyboardAndTrack(index, null, viewModel.currentQuery, autocomplete, filter, type, trackEvent)
            viewModel.recordProductView(shopListProduct.name)
            viewModel.saveProductSearch(viewModel.currentQuery, shopListProduct)

            // Inside SearchActivity, the product goes back to the caller in the result intent
            // under "arg_shop_product".
            if (activity is SearchActivity) {
                val result = Intent()
                result.putExtra("arg_search_is_product", true)
                result.putExtra("arg_shop_product", shopListProduct)
                activity?.setResult(Activity.RESULT_OK, result)
                activity?.finish()
            } else {
                // Removes this fragment in its own transaction before a second transaction
                // replaces the drawer content with the detail page and puts it on the back stack.
                activity?.supportFragmentManager?.beginTransaction()?.remove(this@SearchFragment)?.commit()
                activity?.supportFragmentManager?.beginTransaction()?.apply {
                    setCustomAnimations(R.anim.drawer_enter, R.anim.drawer_exit, R.anim.drawer_exit, R.anim.drawer_pop_exit)
                    replace(R.id.drawer, ProductDetailPageFragment.newInstance(shopListProduct, getString(R.string.none)))
                    addToBackStack(ProductDetailPageFragment::class.simpleName)
                    commit()
                }
            }
        })

        // Suggestions are replaced on each keystroke, so item animations are turned off.
        itemAnimator = null
        adapter = ConcatAdapter(searchKeyAdapter, searchProductAdapter)
    }

    /**
     * Records and tracks a text search, then hands the search text to the product listing
     * or returns it to the calling activity.
     */
    private fun performSearch(text: String?, productIndex: Int = 0, autocomplete: String? = null, searchType: RFKSearchType? = null, isRFKTrack: Boolean = true) {
        // Hides the keyboard and tracks before any navigation, while this fragment is still
        // attached.
        hideKeyboardAndTrack(productIndex, text, viewModel.currentQuery, autocomplete, null, searchType, isRFKTrack)
        viewModel.recordSearch(text, searchType)

        // When the drawer container holds no fragment, the search is only tracked and recorded and
        // the screen stays open.
        val firstFragment = activity?.supportFragmentManager?.findFragmentById(R.id.drawer)
        if (firstFragment != null) {
            // The shop_in string is formatted with the text, and null text becomes "".
            val title = getString(R.string.shop_in).format(text ?: "")
            if (searchType != null) {
                viewModel.trackSearchType(searchType, text)
            }

            // An existing search-mode listing gets the new text back. Any other case, including
            // null text, goes to the branch that opens a fresh listing or returns the result to
            // the calling activity.
            if (firstFragment is ProductListPageFragment && firstFragment.isSearchMode && text != null) {
                // The listing already shows search results: pass the new text back to it
                if (activity is SearchActivity) {
                    val intent = Intent()
                    intent.putExtra("arg_search_criteria", text)
                    intent.putExtra("arg_search_criteria_autocomplete", autocomplete)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                } else {
                    // The listing receives the text under "text_search_key" with the same two keys
                    // the activity result uses.
                    setFragmentResult("text_search_key", bundleOf(
                        "arg_search_criteria" to text,
                        "arg_search_criteria_autocomplete" to autocomplete
                    ))
                    activity?.supportFragmentManager?.beginTransaction()?.remove(this@SearchFragment)?.commit()
                }
            } else {
                if (activity is SearchActivity) {
                    val intent = Intent()
                    intent.putExtra("arg_search_criteria", text)
                    intent.putExtra("arg_search_criteria_autocomplete", autocomplete)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                } else {
                    activity?.supportFragmentManager?.beginTransaction()?.apply {
                        setCustomAnimations(R.anim.drawer_enter, R.anim.drawer_exit, R.anim.drawer_exit, R.anim.drawer_pop_exit)
                        // Opens a listing for the text with the formatted title and puts it on the
                        // back stack under the listing's class name.
                        replace(R.id.drawer, ProductListPageFragment.newInstance(text, null, title, autocomplete))
                        addToBackStack(ProductListPageFragment::class.simpleName)
                        commit()
                    }
                    // Runs after the replace transaction, so this search fragment is removed from
                    // the manager separately.
                    activity?.supportFragmentManager?.beginTransaction()?.remove(this@SearchFragment)?.commit()
                }
            }
        }
    }

    /**
     * Hides the soft keyboard and, when requested, tracks the search result selection.
     */
    fun hideKeyboardAndTrack(productIndex: Int, text: String?, query: String?, autocomplete: String?, sku: String?, searchType: RFKSearchType?, isRFKTrack: Boolean) {
        // When the view is gone, the window token is null.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)

        // Only flagged selections are tracked. The keyboard is hidden either way.
        if (isRFKTrack) {
            viewModel.trackSearchResult(productIndex, text, query, sku, searchType, autocomplete)
        }
    }

}
