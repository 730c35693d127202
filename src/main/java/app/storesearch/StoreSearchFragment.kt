/*
 * Drives a store search screen where stores are looked up from either a typed location query or
 * the device's first reported location. Each lookup goes through the view model, and its result
 * switches the list, the loading indicator and the dialogs. The list contents arrive separately
 * through the view model's store flow, which feeds the adapter and the select button. Each new
 * search cancels the previous search job. Setup attaches the listeners and the list first, then
 * runs the permission prompt and an initial location lookup, and then starts collecting the flow.
 */
package app.storesearch

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.adapters2.StoreListAdapter
import app.auth.BaseActivity
import app.auth.BaseFragment
import app.contentcards.ViewModelFactory2
import app.databinding.FragmentStoreSearchBinding
import app.network2.ApiResult
import app.permissions.LocationPermissions
import app.res.DimenIds
import app.res.StringResources
import app.util.ext.observeLocationUpdates
import app.util.ext.wrapFragment
import app.viewmodels.StoreSearchViewModel
import com.google.android.gms.location.LocationServices
import com.vallario.app.App
import com.vallario.app.customViews.BottomSpacingDecoration
import com.vallario.app.customViews.LocationSearchBar
import com.vallario.core.model.store.Location
import com.vallario.core.model.store.Store
import com.vallario.coreandroid.models.Stores
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import store.preference.StorePreferences

/**
 * This fragment is a store search screen.
 * User can find store nearby, by their current location, or manually enter their location query.
 */
class StoreSearchFragment : BaseFragment() {
    private val permissions = LocationPermissions()
    /**
     * Built lazily on first access. The factory calls requireContext, so that first access must
     * happen while the fragment is attached.
     */
    private val viewModel: StoreSearchViewModel by viewModels {
        ViewModelFactory2 {
            StoreSearchViewModel(
                App.instance.appComponent.storeRepository,
                StorePreferences.getInstance(requireContext()),
            )
        }
    }

    var binding by wrapFragment<FragmentStoreSearchBinding>()
    /**
     * Held by the fragment rather than the view, so setupResultsList reattaches this same
     * instance. The private setter keeps any other class from replacing it.
     */
    var adapter = StoreListAdapter()
        private set
    /**
     * Starts as an idle SupervisorJob so the first searchStores call can cancel it without a null
     * check.
     */
    private var searchJob: Job = SupervisorJob()

    /**
     * Check location permission, and show a dialog if not enabled.
     */
    private fun showLocationPermissionDialog() {
        val hasPermission = hasLocationPermission()
        // Prompts only when permission is missing. The primary button opens the system location
        // settings, and cancel does nothing further.
        if (!hasPermission) {
            displayDialog(
                title = getString(StringResources.locationDisabledTitle),
                message = getString(StringResources.locationDisabledMessage),
                primaryButtonText = getString(StringResources.openSettings),
                onPrimaryButtonTapped = {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(intent)
                },
                secondaryButtonText = getString(StringResources.cancel),
            )
        }
    }

    private fun handleStores(location: Location, stores: Stores) {
        // A null store list counts as zero, so both null and empty results show the
        // location-not-found dialog.
        val storeCount = stores.stores?.size ?: 0
        if (storeCount > 0) {
            // updateStores fills the list from storesFlow. This branch only swaps the empty view
            // for the list, after setLoadingState(false) has just made the empty view visible.
            binding.apply {
                emptyView.visibility = View.GONE
                rvStores.visibility = View.VISIBLE
            }
            return
        }
        showLocationNotFound(location)
    }

    private fun showNoStores() {
        binding.btnSelect.isEnabled = false
        binding.rvStores.visibility = View.GONE
        showMessageDialog(
            getString(StringResources.noStoresTitle),
            getString(StringResources.noStoresMessage),
            getString(StringResources.ok),
        )
    }

    /**
     * Requests location permission and, when granted, searches stores near the current location.
     */
    private fun fetchCurrentLocation(): Boolean {
        // The returned flag reports only whether permission was granted. The location lookup
        // itself finishes later.
        val hasPermission = requestLocationPermission(activity as? BaseActivity, showRationale = true)
        if (hasPermission) {
            val locationClient = LocationServices.getFusedLocationProviderClient(requireContext())
            setLoadingState(true)
            lifecycleScope.launch(Dispatchers.Default) {
                // Waits for the first location emitted while the fragment is at least STARTED.
                // While the screen is stopped, the wait is suspended and no search runs.
                val coordinates =
                    locationClient.observeLocationUpdates()
                        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                        .first()

                // Switches back to the main thread because searchStores touches views and observes
                // with the view lifecycle owner.
                withContext(Dispatchers.Main) {
                    searchStores(Location(coordinates.latitude, coordinates.longitude))
                }
            }
        }
        return hasPermission
    }

    private fun navigateBack() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Search stores by location.
     * Triggered by location bar user input or by the current location lookup.
     */
    private fun searchStores(coordinates: Location) {
        // Cancelling first keeps at most one job from this method running.
        searchJob.cancel()
        performAction()
        searchJob =
            lifecycleScope.launch {
                setLoadingState(true)
                // Loading is cleared before the result is handled, so handleStores and the
                // no-stores path set the final visibility. Any result other than Success shows the
                // no-stores dialog.
                viewModel.findStores(coordinates).observe(viewLifecycleOwner) { result ->
                    setLoadingState(false)
                    when (result) {
                        is ApiResult.Success -> handleStores(coordinates, result.data)
                        else -> showNoStores()
                    }
                }
            }
    }

    private fun showLocationNotFound(location: Location) {
        binding.btnSelect.isEnabled = false
        binding.rvStores.visibility = View.GONE
        showMessageDialog(
            getString(StringResources.noStoresTitle),
            getString(
                StringResources.noStoresNearLocation,
                50,
                location.label ?: getString(StringResources.currentLocation),
            ),
            getString(StringResources.ok),
        )
    }

    private fun setupSearchButton() {
        binding.btnSelect.setOnClickListener {
            viewModel.clearSearch()
            navigateBack()
        }
    }

    private fun setupSearchBar() {
        binding.tbSearchBar.setSearchActionListener(
            object : LocationSearchBar.SearchActionListener {
                override fun onQuerySubmitted(query: String) {
                    // A whitespace-only query such as three spaces fails isBlank().not() and is
                    // ignored.
                    if (query.isNotEmpty() && query.isBlank().not()) {
                        searchStores(Location.fromQuery(query))
                    }
                }

                override fun onBackPressed() {
                    // Going back from the search bar starts a current-location search instead of
                    // leaving the screen.
                    fetchCurrentLocation()
                }
            },
        )
    }

    private fun setupResultsList() {
        binding.rvStores.apply {
            // Qualified with the fragment because inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter =
                this@StoreSearchFragment.adapter.apply {
                    setOnItemClickListener { viewModel.selectStore(it) }
                }
            // The guard keeps a second spacing decoration from being stacked if this setup runs
            // again on the same list.
            if (itemDecorationCount == 0) {
                val spacing = resources.getDimensionPixelSize(DimenIds.listItemSpacing)
                addItemDecoration(BottomSpacingDecoration(spacing))
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            navigateBack()
        }
    }

    /**
     * Showing loading hides the empty view. Hiding loading shows the empty view again, and
     * handleStores then hides it when stores were found.
     */
    private fun setLoadingState(show: Boolean) {
        if (show) {
            binding.progress.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            return
        }
        binding.progress.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
    }

    /**
     * Example: [(false, a), (true, b)] enables the button, while an empty list or all-false flags
     * disable it.
     */
    private suspend fun updateStores(items: List<Pair<Boolean, Store>>) {
        adapter.submitStores(items)
        // The select button is enabled once any entry is flagged.
        binding.btnSelect.isEnabled = items.any { it.first }
    }

    /**
     * Delegates to the LocationPermissions instance. fetchCurrentLocation starts a lookup only
     * when this returns true.
     */
    fun requestLocationPermission(
        baseActivity: BaseActivity?,
        showRationale: Boolean,
    ): Boolean = permissions.request(baseActivity, showRationale)

    fun hasLocationPermission(): Boolean {
        return permissions.check()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        FragmentStoreSearchBinding.inflate(inflater, container, false)
            .apply { binding = this }
            .root

    override fun setupWebView(savedInstanceState: Bundle?) {
        // The toolbar, search bar, list and select button are wired before fetchCurrentLocation
        // starts the first lookup.
        setupToolbar()
        setupSearchBar()
        showLocationPermissionDialog()
        setupResultsList()
        setupSearchButton()
        fetchCurrentLocation()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is scoped to the view lifecycle, so it stops when the view is destroyed
            // and restarts with a new view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.storesFlow.collect(::updateStores)
            }
        }
    }

    companion object {
        /**
         * Create new store search fragment screen instance.
         */
        fun newInstance() = StoreSearchFragment()
    }
}
