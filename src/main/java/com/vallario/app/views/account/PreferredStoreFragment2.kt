/*
 * Lets the user search for stores and choose preferred ones, or view the saved preferred stores
 * and set a primary one, switching between these modes by a UI-type integer kept in the fragment
 * arguments. setupWebView reads that integer and builds either the search page (current location
 * or typed query, plus a bottom sheet counting selected stores) or the saved-stores list. The
 * default initial type first loads the preferred stores, then moves to the list if any exist or to
 * search if none do. setUiType rewrites the argument and reruns setup on the same view, so each
 * setup detaches the other mode's observer before attaching its own. StoreLocatorViewModel returns
 * LiveData observed with the view lifecycle, and each result becomes a loading indicator, an alert
 * or an adapter update.
 */
package com.vallario.app.views.account

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vallario.app.App
import com.vallario.app.customViews.BottomSpacingDecoration
import com.vallario.app.customViews.LocationSearchBar
import com.vallario.app.databinding.FragmentPreferenceStoreBinding
import com.vallario.core.model.store.Location
import com.vallario.core.model.store.Store
import com.vallario.core.model.store.StoreLocationState
import com.vallario.coreandroid.models.Stores
import app.adapters.IntListAdapter
import app.adapters.SingleActionAdapter
import app.adapters.StoreListAdapter
import app.auth.BaseFragment
import dagger.hilt.android.EntryPointAccessors
import app.repository2.AppServices
import app.util.ext.fromHtml
import app.util.ext.locationUpdates
import app.util.ext.wrapFragment
import app.contentcards.ViewModelFactory as ViewModelFactory2
import app.network2.ApiResult
import app.res.AttrIds
import app.res.DimenIds
import app.res.IconIds
import app.res.ResourceIds
import app.res.StringResources
import app.state.RedeemState
import app.account.StoreLocatorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreferredStoreFragment2 : BaseFragment() {
    private var binding: FragmentPreferenceStoreBinding by wrapFragment(this)

    /**
     * Resolved through the Hilt entry point from the application context when the fragment is
     * constructed, so it does not depend on the fragment being attached.
     */
    private val appServices: AppServices = EntryPointAccessors.fromApplication(
        App.instance.applicationContext,
        AppServices::class.java
    )

    /**
     * Used only in store-selection mode, where it chains the store list, optional placeholders and
     * an action row; search mode binds storeListAdapter directly.
     */
    private val storeAdapter = ConcatAdapter()
    private val storeListAdapter = StoreListAdapter()

    /**
     * The factory runs once, on first access, wiring the view model to modules from the app's core
     * settings and to the account-preferences source and analytics tracker from appServices.
     */
    private val viewModel by viewModels<StoreLocatorViewModel> {
        ViewModelFactory2 {
            val coreSettings = App.instance.coreSettings
            StoreLocatorViewModel(
                App.instance, coreSettings.storeLocatorModule,
                coreSettings.accountModule,
                appServices.accountPreferencesSource,
                appServices.analyticsTracker,
            )
        }
    }

    private val bottomSheet: BottomSheetBehavior<*> by lazy {
        BottomSheetBehavior.from(binding.contentFrame)
    }

    /**
     * Orders pairs by ascending priority of their location state; sortedWith is stable, so stores
     * with equal priority keep the order the view model emitted.
     */
    private class StoreLocationComparator : Comparator<Pair<StoreLocationState, Store>> {
        override fun compare(
            a: Pair<StoreLocationState, Store>,
            b: Pair<StoreLocationState, Store>
        ): Int {
            return compareValues(a.first.priority, b.first.priority)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is enabled in edit mode and is tied to this fragment's lifecycle, so it is
        // removed when the fragment is destroyed. It only acts in edit mode.
        val callback = object : OnBackPressedCallback(arguments?.getInt(ARG_UI_TYPE) == UI_TYPE_EDIT) {
            override fun handleOnBackPressed() {
                if (arguments?.getInt(ARG_UI_TYPE) == UI_TYPE_EDIT) {
                    // With flags 0, popBackStack removes every entry above the one named
                    // ROOT_FRAGMENT and leaves that entry showing.
                    parentFragmentManager.popBackStack(ROOT_FRAGMENT, 0)
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPreferenceStoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun handleBackPressed() {
        // Missing arguments count as the stores type, so outside edit mode the press goes to the
        // activity's normal back handling.
        val type = arguments?.getInt(ARG_UI_TYPE) ?: UI_TYPE_STORES
        if (type == UI_TYPE_EDIT) {
            parentFragmentManager.popBackStack(ROOT_FRAGMENT, 0)
        } else activity?.onBackPressed()
    }

    //region request_permission
    private fun requestCurrentLocation(): Boolean {
        // Short-circuits: GPS state is checked only once permission is granted, and nothing is
        // started unless both hold.
        val locationAvailable = requestPermission(true) && viewModel.isGpsEnabled()

        if (locationAvailable) {
            val client = LocationServices.getFusedLocationProviderClient(requireContext())
            setLoadingVisible(true)

            // Waits off the main thread; flowWithLifecycle collects only while the fragment is
            // STARTED, and first() takes a single fix and then cancels the updates.
            lifecycleScope.launch(Dispatchers.Default) {
                val location = client.locationUpdates()
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .first()

                // loadStoresNear touches views and observes LiveData, so it must run on the main
                // thread.
                withContext(Dispatchers.Main) {
                    loadStoresNear(
                        Location.fromCoordinates(
                            location.latitude,
                            location.longitude
                        )
                    )
                }
            }
        }

        return locationAvailable
    }

    private fun loadStoresNear(location: Location) {
        performAction()
        setLoadingVisible(true)

        val searchAction = viewModel.fetchNearbyStores(location)
        // Each search creates a new LiveData from the view model; observing with
        // viewLifecycleOwner drops the observer when the view is destroyed.
        searchAction.observe(viewLifecycleOwner) { handleLocationStores(location, it) }
    }

    private fun handleLocationStores(location: Location, result: ApiResult<Stores>) {
        setLoadingVisible(false)
        // Any result other than Success, whatever its kind, is shown as a load failure.
        when (result) {
            is ApiResult.Success -> handleStoresResult(location, result.data)
            else -> showNoStoresError()
        }
    }

    private fun handleStoresResult(location: Location, result: Stores) {
        when {
            // Only visibility changes here; a null or empty store list goes to the not-nearby
            // path.
            !result.stores.isNullOrEmpty() -> {
                //  Store found
                binding.emptyText.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
            else -> {
                //  Store not found
                showNoStoresNearby(location)
            }
        }
    }

    private fun showNoStoresError() {
        setBottomSheetVisible(false)
        binding.recyclerView.visibility = View.GONE

        val message = getString(StringResources.noStoresTitle)
        displaySingleButtonAlert(
            message,
            getString(StringResources.loadFailedMessage),
            getString(StringResources.okButton)
        )
    }

    private fun showLocationSettingsPrompt() {
        // Prompts only when GPS is off; the positive button opens the system location-source
        // settings screen.
        if (!viewModel.isGpsEnabled()) {
            val title = getString(StringResources.locationDisabledTitle)
            val message = getString(StringResources.locationDisabledMessage)
            val positive = getString(StringResources.openSettingsButton)
            val negative = getString(StringResources.cancelButton)

            displayCustomAlert(title, message, positive, { openLocationSettings() }, negativeButton = negative)
        }
    }

    private fun openLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(intent)
    }

    private fun showLocationDeniedDialog() {
        val title = getString(StringResources.storesSavedTitle)
        // Dismissing this dialog pops back to the ROOT_FRAGMENT entry.
        displayCustomAlert(title) { returnToRootFragment(it) }
    }

    private fun returnToRootFragment(it: DialogInterface) {
        parentFragmentManager.popBackStack(ROOT_FRAGMENT, 0)
    }

    private fun showNoLocationAccess() {
        // Switching to the initial type reruns setup, which reloads the preferred stores and picks
        // the list or search page from the result.
        setUiType(UI_TYPE_INITIAL)
        val title = getString(StringResources.storesSavedTitle)
        displayCustomAlert(title)
    }
//endregion request_permission

    private fun showStores(stores: List<Pair<StoreLocationState, Store>>) {
        setBottomSheetVisible(true)

        // Only stores whose state is marked selected are counted and saved.
        val selectedStores = stores.filter { it.first.selected }
        val sortedStores = selectedStores.sortedWith(StoreLocationComparator())

        // The string takes the selected count and a maximum of 3; for example, two selected stores
        // fill it with 2 and 3, and the result is rendered as HTML.
        val label = String.format(getString(StringResources.selectedStoresCount), sortedStores.size, 3)
        binding.titleText.text = label.fromHtml()

        // The save button stays disabled until at least one store is selected.
        binding.actionButton.isEnabled = sortedStores.any()
        // The listener captures this emission's sorted list, and each new emission replaces it, so
        // a tap saves the latest selection.
        binding.actionButton.setOnClickListener { onSelectStoresClicked(sortedStores) }
    }

    private fun onSelectStoresClicked(stores: List<Pair<StoreLocationState, Store>>) {
        viewModel
            .updatePreferences(stores.map { it.second })
            .observe(viewLifecycleOwner) { handleSearchState(it) }
    }

    private fun setBottomSheetVisible(visible: Boolean) {
        val layoutParams = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        // BottomSheetBehavior applies STATE_HIDDEN only to a hideable sheet, so hideability is
        // turned on whenever the sheet is hidden and off while it must stay expanded.
        bottomSheet.isHideable = !visible
        if (visible) {
            binding.contentFrame.visibility = View.VISIBLE
            // The bottom margin keeps the last list rows clear of the expanded sheet; it is reset
            // to 0 when the sheet is hidden.
            layoutParams.bottomMargin = resources.getDimensionPixelSize(DimenIds.bottomSheetMargin)
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            binding.contentFrame.visibility = View.GONE
            layoutParams.bottomMargin = 0
            bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // The margin was changed on the existing layout params object, so a relayout is needed for
        // it to take effect.
        binding.recyclerView.requestLayout()
    }

    private fun showNoStoresNearby(location: Location) {
        setBottomSheetVisible(false)
        binding.emptyText.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE

        val title = getString(StringResources.noStoresTitle)
        // A location built from coordinates may have no query text, in which case a generic place
        // name is shown.
        val locationName = location.query ?: getString(StringResources.fallbackLocationName)
        displaySingleButtonAlert(
            title,
            getString(StringResources.noStoresWithinRadius, 50, locationName),
            getString(StringResources.okButton)
        )
    }

    //region adapter_state
    private fun selectStore(newState: StoreLocationState, store: Store) {
        // Selections go to the view model, which is expected to emit updated states through
        // storeStatesFlow and so refresh the bottom sheet.
        viewModel.updateStoreState(newState, store)
    }

    private fun ignoreFlag(it: RedeemState<*>) {
        //  Ignored
    }

    private fun handleSearchState(it: RedeemState<*>) {
        when (it) {
            is RedeemState.Loading -> setLoading(true)
            is RedeemState.Success -> {
                setLoading(false)
                val uiType = arguments?.getInt(ARG_UI_TYPE) ?: UI_TYPE_STORES
                // After a successful save, edit mode returns to ROOT_FRAGMENT once the dialog is
                // dismissed, while other modes reset to the initial type and reload the preferred
                // stores.
                if (uiType == UI_TYPE_EDIT) showLocationDeniedDialog() else showNoLocationAccess()
            }
            is RedeemState.Error -> {
                setLoading(false)

                val title = getString(StringResources.errorTitle)
                val message = getString(StringResources.genericErrorMessage)
                displayErrorAlert(title, message)
            }
        }
    }

    private fun handleStoreStates(stores: List<Pair<StoreLocationState, Store>>) {
        // An empty emission is ignored, leaving the previous list and bottom sheet in place.
        if (stores.any()) {
            showStores(stores)
            storeListAdapter.submitList(stores)
        }
    }

    private fun handleStoreStatus(state: RedeemState<List<*>>) {
        when (state) {
            is RedeemState.Loading -> setLoadingVisible(true)
            is RedeemState.Success -> {
                setLoadingVisible(false)
                // Saved preferred stores lead to the list view, and none leads to the search page;
                // both calls reenter setupWebView.
                if (state.data.any()) {
                    setUiType(UI_TYPE_STORES)
                } else setUiType(UI_TYPE_SEARCH)
            }

            is RedeemState.Error -> {
                setLoadingVisible(false)

                val title = getString(StringResources.errorTitle)
                val message = getString(StringResources.loadFailedMessage)
                // Dismissing the load-failure alert leaves the screen through normal back
                // handling.
                displayErrorAlert(title, message) { activity?.onBackPressed() }
            }
        }
    }

    //endregion adapter_state

    //region setup_page
    private fun setupPage(editMode: Boolean) {
        setupToolbar()

        showLocationSettingsPrompt()
        // Its return value is not used here; when location is unavailable the page still works
        // through the search bar.
        requestCurrentLocation()

        val (icon, titleId) = getToolbarConfig(editMode)
        binding.subtitleText.text = getString(StringResources.searchStoresSubtitle)
        binding.toolbar.setNavigationIcon(icon)
        binding.toolbar.title = getString(titleId)

        // handle user query
        binding.searchBar.setSearchActionListener(object : LocationSearchBar.SearchActionListener {
            override fun onQuerySubmitted(query: String) {
                // Empty and whitespace-only queries, such as "  ", are not sent.
                if (query.isNotEmpty() && !query.isBlank()) {
                    loadStoresNear(Location.fromQuery(query))
                }
            }

            override fun onBackPressed() {
                // Backing out of the search bar reloads stores around the current location.
                requestCurrentLocation()
            }
        })

        storeListAdapter.setSelectionEnabled(true)
        storeListAdapter.setOnStoreSelected(::selectStore)

        // Detaches the store-selection observer in case this view was set up in that mode before,
        // so only storeStatesFlow drives the list.
        viewModel.storesLiveDataFlow.removeObservers(viewLifecycleOwner)
        viewModel.storeStatesFlow.observe(viewLifecycleOwner) { handleStoreStates(it) }

        binding.recyclerView.adapter = storeListAdapter
    }

    private fun setupStoreSelection() {
        setupToolbar()

        binding.searchBar.visibility = View.GONE
        binding.subtitleText.text = getString(StringResources.preferredStoresSubtitle)
        binding.toolbar.setNavigationIcon(IconIds.navigationIcon)
        binding.toolbar.title = getString(StringResources.preferredStoresTitle)

        // Detaches the search-mode observer in case this view was set up for search before.
        viewModel.storeStatesFlow.removeObservers(viewLifecycleOwner)
        viewModel.storesLiveDataFlow
            .observe(viewLifecycleOwner) { stores ->
                for (adapter in storeAdapter.adapters) {
                    // clear previously added adapters
                    storeAdapter.removeAdapter(adapter)
                }

                storeListAdapter.submitList(stores)
                val onBackClick = { replaceWithFragment() }

                when {
                    // The list is padded to three rows: one store gives 3 - 1 = 2 placeholders,
                    // then the action row, for four rows in all; three or more stores get no
                    // placeholders.
                    stores.size < 3 -> {
                        // pad the list with placeholders up to three stores
                        val count = 3 - stores.size
                        val placeholderAdapter = IntListAdapter(IntArray(count), 3)

                        storeAdapter.addAdapter(storeListAdapter)
                        storeAdapter.addAdapter(placeholderAdapter)
                        storeAdapter.addAdapter(SingleActionAdapter(onBackClick))

                        // Tapping a placeholder opens PreferredStoreFragment, the same as tapping the
                        // action row.
                        placeholderAdapter.setListener(onBackClick)
                    }
                    else -> {
                        storeAdapter.addAdapter(storeListAdapter)
                        storeAdapter.addAdapter(SingleActionAdapter(onBackClick))
                    }
                }

                binding.recyclerView.adapter = storeAdapter
            }

        // Keeps the preferred-stores source observed while this view exists; its states are not
        // used.
        viewModel.observePreferredStores().observe(viewLifecycleOwner) { ignoreFlag(it) }

        // In this mode a tap on a store sets it as primary instead of toggling its selection.
        storeListAdapter.setSelectionEnabled(false)
        storeListAdapter.setOnStoreSelected(::onStoreSelected)
    }

    private fun onStoreSelected(newState: StoreLocationState, store: Store) {
        val result = viewModel.selectPrimaryStore(store)
        result.observe(viewLifecycleOwner) { handleSelectionState(it) }
    }

    private fun handleSelectionState(state: RedeemState<*>) {
        when (state) {
            is RedeemState.Loading -> setLoading(true)
            is RedeemState.Error -> {
                setLoading(false)

                val title = getString(StringResources.errorTitle)
                val message = getString(StringResources.genericErrorMessage)
                displayErrorAlert(title, message)
            }
            is RedeemState.Success -> {
                setLoading(false)

                // The success alert reuses the saved-stores title as its message.
                val message = getString(StringResources.storesSavedTitle)
                displayCustomAlert(message)
            }
        }
    }

    private fun replaceWithFragment() {
        val fragment = PreferredStoreFragment.newInstance()
        parentFragmentManager.commit {
            setCustomAnimations(
                AttrIds.enterAnim, AttrIds.holdAnim,
                AttrIds.holdAnim, AttrIds.exitAnim
            )

            replace(ResourceIds.fragmentContainer, fragment)
            // The back-stack entry is named after the class, so back returns here from
            // PreferredStoreFragment.
            addToBackStack(fragment::class.java.simpleName)
        }
    }

    /**
     * Shared by both setup paths; the bottom sheet starts hidden and search mode shows it once
     * selected states arrive.
     */
    private fun setupToolbar() {
        setBottomSheetVisible(false)
        binding.toolbar.setNavigationOnClickListener { handleBackPressed() }

        // Setup can run many times on one view through setUiType, and this check stops spacing
        // decorations from stacking.
        if (binding.recyclerView.itemDecorationCount == 0) {
            val decoration = BottomSpacingDecoration(
                resources.getDimensionPixelSize(DimenIds.listItemSpacing)
            )

            binding.recyclerView.addItemDecoration(decoration)
        }
    }

    //endregion setup_page

    //region ui_types
    private fun setUiType(uiType: Int) {
        // With no arguments bundle nothing is stored, and setupWebView then falls back to the
        // stores type.
        arguments?.putInt(ARG_UI_TYPE, uiType)
        setupWebView(null)
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        // The initial type and any unknown value fall to the last branch, which loads the
        // preferred stores and then picks a concrete type.
        when (arguments?.getInt(ARG_UI_TYPE) ?: UI_TYPE_STORES) {
            UI_TYPE_SEARCH -> setupPage(false)
            UI_TYPE_EDIT -> setupPage(true)
            UI_TYPE_STORES -> setupStoreSelection()
            else -> viewModel.observePreferredStores()
                .observe(viewLifecycleOwner) { handleStoreStatus(it) }
        }
    }

    /**
     * Returns the pair of navigation icon and title string resource, both switched to their edit
     * variants in edit mode.
     */
    private fun getToolbarConfig(editMode: Boolean): Pair<Int, Int> {
        val icon = if (editMode) IconIds.editNavigationIcon else IconIds.navigationIcon
        val titleId = if (editMode) StringResources.editPreferredStoresTitle else StringResources.preferredStoresTitle

        return Pair(icon, titleId)
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.progressIndicator.visibility = View.VISIBLE
        } else {
            binding.progressIndicator.visibility = View.GONE
        }
    }
//endregion ui_types

    companion object {
        private const val ARG_UI_TYPE = "arg_ui_type"
        private const val ROOT_FRAGMENT = "ROOT_FRAGMENT"

        private const val UI_TYPE_SEARCH = 0
        private const val UI_TYPE_EDIT = 1
        private const val UI_TYPE_STORES = 2
        private const val UI_TYPE_INITIAL = 3

        /**
         * The default initial type makes the first setup check for saved preferred stores before
         * choosing a page.
         */
        fun newInstance(uiType: Int = UI_TYPE_INITIAL) =
            PreferredStoreFragment2().apply {
                arguments = Bundle().apply {
                    putInt(ARG_UI_TYPE, uiType)
                }
            }
    }
}
