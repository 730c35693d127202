/*
 * Lets the user search for stores by current location or by typed query, and returns the chosen
 * store to the caller as the activity result. onCreate shows the locator fragment, observes store
 * results and starts observing the current location. Each location or query goes through
 * searchLocation, which shows the loader and asks the store view model for event stores or for all
 * stores. Results come back through onResultChanged and reach the fragment together with the query
 * that produced them.
 */
package com.vallario.app.views.storeLocator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.WinnersCircle.R
import com.vallario.coreandroid.models.Location
import com.vallario.coreandroid.models.Store
import com.vallario.coreandroid.models.reservations.ReservationsStore
import g9.StoreLocatorFragment
import j7.ViewIds
import k8.StoreViewModel
import m8.BaseActivity
import q9.LocationViewModel
import v7.ViewModelFactory

class StoreLocatorActivity : BaseActivity(),
    StoreLocatorFragment.Listener {

    companion object {
        /**
         * Read with getInt and stored as its decimal string; once it is set, searches go to event
         * stores.
         */
        const val ARG_EVENT_ID = "arg_event_id"
        const val ARG_SELECTED_SIZE = "arg_selected_size"
        const val ARG_SELECTED_STORE = "arg_selected_store"
    }

    // region Additional fields
    private var eventId: String? = null
    private var selectedSize: String? = null
    /**
     * Text of the latest search. It is recorded before the search starts, so results are shown
     * with the query that produced them.
     */
    private var query: String? = null

    // ViewModel
    private val storeViewModel by lazy {
        // Built lazily on first use, which is the observe call in onCreate.
        ViewModelProvider(
            this,
            ViewModelFactory(
                StoreViewModelFactory
            )
        )
            .get(StoreViewModel::class.java)
    }
    private val locationViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(
                LocationViewModelFactory
            )
        )
            .get(LocationViewModel::class.java)
    }
    // endregion

    // region Data binding
    private fun onLocationChanged(location: Location) {
        // Clears any typed text before searching by the received location.
        findViewById<AppCompatEditText>(ViewIds.searchEditText).setText("")
        searchLocation(location)
    }

    private fun onResultChanged(result: Any?) {
        handleResult(result)
    }
    // endregion

    // region Additional functions
    private fun searchLocation(location: Location) {
        query = location.query

        // UI
        showLoading(true)

        // Search
        eventId?.let {
            // A set eventId sends the search to the event-specific store list.
            storeViewModel.searchEventStores(it, location)
        } ?: run {
            storeViewModel.searchStores(location)
        }
    }

    private fun handleResult(result: Any?) {
        showLoading(false)
        showResultFragment(result, query)
    }

    private fun showResultFragment(result: Any?, query: String?) {
        // Results are dropped if the container holds another fragment, though the loader has
        // already been hidden.
        val fragment = supportFragmentManager.findFragmentById(R.id.viewContainer)
        if (fragment is StoreLocatorFragment) {
            fragment.showResults(result, query)
        }
    }
    // endregion

    //  region BaseActivity
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay_in_place, R.anim.slide_to_bottom)
    }

    // endregion

    // region FragmentListener
    override fun onReservationsStoreSelected(store: ReservationsStore?) {
        val resultData = Intent()
        // The store may be null and is still returned with RESULT_OK.
        resultData.putExtra(ARG_SELECTED_STORE, store)
        setResult(Activity.RESULT_OK, resultData)

        finish()
    }

    override fun onStoreSelected(store: Store?) {
        val resultData = Intent()
        resultData.putExtra(ARG_SELECTED_STORE, store)
        setResult(Activity.RESULT_OK, resultData)

        finish()
    }

    // Search listener
    override fun onCurrentLocationRequested() {
        // Observe location ViewModel for location updates
        locationViewModel.currentLocation().observe(this, Observer {
            // Every location the view model emits starts a fresh search.
            onLocationChanged(it)
        })
    }

    override fun onSearchQuerySubmitted(query: String) {
        // Form Location
        // Search
        searchLocation(
            Location(
                query
            )
        )
    }

    // endregion

    // region BaseActivityStatic
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = getString(R.string.pick_up_in_store)

        // Toolbar
        setupToolbarBackIcon()

        // Fragment
        intent?.extras?.let { bundle ->
            bundle.getInt(ARG_EVENT_ID)
            // getInt returns 0 when the key is absent, so any extras bundle sets eventId, for
            // example to "0".
            eventId = bundle.getInt(ARG_EVENT_ID).toString()
            selectedSize = bundle.getString(ARG_SELECTED_SIZE)
            showFragment(
                StoreLocatorFragment.forSize(selectedSize)
            )

        } ?: run {
            // Without extras no size is passed and eventId stays null, so searches cover all
            // stores.
            showFragment(
                StoreLocatorFragment.forSize()
            )
        }

        // ViewModel
        storeViewModel.searchResults().observe(this, Observer {
            onResultChanged(it)
        })

        // Starts the first search from the current location without waiting for the user.
        onCurrentLocationRequested()
    }

    override fun onDestroy() {
        super.onDestroy()
        storeViewModel.searchResults().removeObservers(this)
    }
    // endregion
}
