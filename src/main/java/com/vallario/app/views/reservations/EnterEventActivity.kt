/*
 * Drives entering a reservation event or editing an existing entry for the ReleaseProduct in the
 * intent. onCreate treats a product with entry info as an existing ticket. Fragment callbacks
 * start a size fetch that opens a bottom-sheet picker, or open the store locator and phone
 * screens, whose results come back in onActivityResult. For a new entry, size and store choices
 * are applied locally. For an existing entry they are staged in the pending fields, submitted
 * through ReservationsViewModel, and applied only when the entryData observer reports true. The
 * selected fields are mirrored into EnterEventFragment whenever findEventFragment finds it.
 */
package com.vallario.app.views.reservations

import activities.BaseActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.WinnersCircle.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallario.app.base.BaseWebActivity
import com.vallario.app.customViews.SelectableItemsGridView
import com.vallario.app.customViews.ShoeSizeAdapter
import com.vallario.app.views.storeLocator.StoreLocatorActivity
import com.vallario.coreandroid.models.ReleaseProduct
import com.vallario.coreandroid.models.reservations.ReservationEntryInfo
import com.vallario.coreandroid.models.reservations.ReservationsStore
import common.WebContentFragment
import errors.ReservationError
import factories.ViewModelFactory
import fragments.EnterEventFragment
import ids.ViewIds
import injection.AppGraph
import viewmodels.ReservationsViewModel

class EnterEventActivity : BaseActivity(), EnterEventFragment.Listener {

    private var releaseProduct: ReleaseProduct? = null
    /**
     * Set once showExistingTicket runs; after that, size and store choices are sent as
     * modifications instead of being applied locally.
     */
    private var hasExistingEntry: Boolean = false
    /**
     * Set by onEventEntered; makes onBackPressed report RESULT_OK to the caller.
     */
    private var entryConfirmed: Boolean = false

    /**
     * Grid position of the applied size, -1 when none; it is handed to the picker's adapter and
     * selectIndex.
     */
    private var selectedSizeIndex: Int = -1

    /**
     * The pending values hold a modification of an existing entry until handleResult sees success
     * and copies them into the selected fields.
     */
    private var pendingSize: String? = null
    private var pendingStore: ReservationsStore? = null
    private var pendingSizeIndex: Int = -1

    private var selectedStore: ReservationsStore? = null
    /**
     * setSelectedSize skips the fragment update for null or empty values, so this starting value
     * only lives in the field.
     */
    private var selectedSize: String? = ""

    private lateinit var reservationsViewModel: ReservationsViewModel

    companion object {
        private const val ARG_RELEASE_PRODUCT = "arg_release_product"
        private const val ARG_URL = "arg_url"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_EVENT_ID = "arg_event_id"
        private const val ARG_SELECTED_SIZE = "arg_selected_size"
        private const val ARG_SELECTED_STORE = "arg_selected_store"
        private const val ARG_STORE = "arg_store"
        private const val ARG_SIZE = "arg_size"
        private const val ARG_ENTRY_ID = "arg_entry_id"
        private const val ARG_PHONE_NUMBER = "arg_phone_number"
        /**
         * Request codes matched in onActivityResult.
         */
        private const val STORE_LOCATOR_REQUEST = 10007
        private const val ENTER_PHONE_REQUEST = 10012

        /**
         * Observer callbacks pass through these helpers into the instance methods.
         */
        private fun dispatchSizes(activity: EnterEventActivity, result: Any?) {
            activity.handleSizesResult(result)
        }

        private fun dispatchModifyResult(activity: EnterEventActivity, result: Any?) {
            activity.handleModifyResult(result)
        }

        private fun onSizeSelected(
            activity: EnterEventActivity,
            gridView: SelectableItemsGridView,
            bottomSheetDialog: BottomSheetDialog,
            adapterView: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // For an existing entry the size is staged and the fragment is asked to submit; for a
            // new entry it is applied straight away. The lookup by ViewIds.sizeGrid returns the
            // grid itself, because findViewById also matches the view it is called on.
            if (activity.hasExistingEntry) {
                val size = gridView.findViewById<SelectableItemsGridView>(ViewIds.sizeGrid)
                    .selectedValue
                activity.pendingSize = size?.toString()
                activity.pendingSizeIndex = position
                activity.findEventFragment()?.submitEntry()
            } else {
                val size = gridView.findViewById<SelectableItemsGridView>(ViewIds.sizeGrid)
                    .selectedValue
                activity.setSelectedSize(size?.toString())
                activity.selectedSizeIndex = position
            }
            activity.onSizeSelectionDone()
            bottomSheetDialog.dismiss()
        }

        /**
         * Cancelling closes the sheet and leaves every selection unchanged.
         */
        private fun onSizePickerCancelled(
            activity: EnterEventActivity,
            bottomSheetDialog: BottomSheetDialog,
            view: View
        ) {
            activity.onSizeSelectionDone()
            bottomSheetDialog.cancel()
        }
    }


    /**
     * The layout is inflated without a parent because the bottom sheet supplies the container,
     * which is why the lint warning is suppressed.
     */
    @SuppressLint("InflateParams")
    private fun showSizePicker(sizes: List<String>) {
        val bottomSheetDialog = BottomSheetDialog(this)
        val view = bottomSheetDialog.layoutInflater.inflate(
            R.layout.shoe_size_grid,
            null
        )
        val gridView = view.findViewById<SelectableItemsGridView>(ViewIds.sizeGrid)

        gridView.adapter = ShoeSizeAdapter(
            gridView.context,
            R.layout.item_grid_default,
            R.id.textViewData,
            sizes.toTypedArray(),
            arrayOf(selectedSizeIndex)
        )

        val activity = this@EnterEventActivity
        gridView.setOnItemClickListener { adapterView, view, position, id ->
            onSizeSelected(activity, gridView, bottomSheetDialog, adapterView, view, position, id)
        }
        gridView.selectIndex(selectedSizeIndex)

        view.findViewById<AppCompatTextView>(ViewIds.cancelButton).setOnClickListener { view ->
            onSizePickerCancelled(activity, bottomSheetDialog, view)
        }

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    /**
     * The safe cast returns null when the container holds another fragment, such as the terms page
     * from onTermsClick. Callers then skip the UI update but still change their fields.
     */
    private fun findEventFragment(): EnterEventFragment? {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.viewContainer) as? EnterEventFragment
        return fragment
    }

    private fun onSizeSelectionDone() {
    }

    /**
     * Only a Boolean true commits the staged values. The size falls back to selectedSize when none
     * was staged, for example after a store-only change. False or any other value shows the same
     * modify-error alert and leaves the applied selection untouched.
     */
    private fun handleResult(result: Any?) {
        if (result is Boolean) {
            if (result) {
                setSelectedSize(pendingSize ?: selectedSize)
                selectedSizeIndex = pendingSizeIndex
                setSelectedStore(pendingStore)
            } else {
                showAlert(
                    getString(R.string.reservations_active_modify_entry_error_title),
                    getString(R.string.reservations_active_modify_entry_error_message)
                )
            }
        } else {
            showAlert(
                getString(R.string.reservations_active_modify_entry_error_title),
                getString(R.string.reservations_active_modify_entry_error_message)
            )
        }
    }

    /**
     * Loading is cleared before the result is handled, so the spinner stops whether or not the
     * modification succeeded.
     */
    private fun handleModifyResult(result: Any?) {
        setLoading(false)
        handleResult(result)
    }

    /**
     * An existing entry is resubmitted with its phone number and entry id, the staged or current
     * size, and the new store id; a new entry only records the store locally.
     */
    private fun submitStoreSelection(store: ReservationsStore?) {
        if (hasExistingEntry) {
            setLoading(true)
            pendingStore = store
            reservationsViewModel.submitEntry(
                releaseProduct?.reservationEntryInfo?.phoneNumber,
                releaseProduct,
                pendingSize ?: selectedSize,
                pendingStore?.storeId,
                releaseProduct?.reservationEntryInfo?.entryId
            )
        } else {
            setSelectedStore(store)
        }
    }

    private fun setEnterEventTitle() {
        setToolbarTitle(
            getString(R.string.reservations_enter_event_screen_title),
            getString(R.string.reservations_enter_event_screen_title_content_description)
        )
    }

    /**
     * The size string is shown as a number, so "10.5" reaches the fragment as 10.5f. Null or
     * empty, which onEntryRequested uses to reset, updates only the field. A non-numeric string
     * makes toFloat throw.
     */
    private fun setSelectedSize(size: String?) {
        selectedSize = size
        if (!size.isNullOrEmpty()) {
            findEventFragment()?.setSize(size.toFloat())
        }
    }

    /**
     * A null store clears the field but leaves the store shown in the fragment as it was.
     */
    private fun setSelectedStore(store: ReservationsStore?) {
        selectedStore = store
        if (store != null) {
            findEventFragment()?.setStore(store)
        }
    }

    /**
     * Needs reservationsViewModel to be initialised, because the store is looked up through it.
     */
    private fun showExistingTicket(reservationEntryInfo: ReservationEntryInfo) {
        hasExistingEntry = true
        setToolbarTitle(
            getString(R.string.reservations_active_ticket_screen_title),
            getString(R.string.reservations_active_ticket_screen_title_content_description)
        )

        setSelectedSize(reservationEntryInfo.selectedSize)
        setSelectedStore(reservationsViewModel.findStore(reservationEntryInfo))
    }

    /**
     * The first argument comes from the entry-id extra in onActivityResult. After this runs, back
     * presses return RESULT_OK.
     */
    private fun onEventEntered(text: String?, phoneNumber: String?) {
        entryConfirmed = true

        setCloseButton(description = getString(R.string.close))
        setTitle(getString(R.string.reservations_confirmed_event_screen_title))
        findEventFragment()?.showConfirmation(text, phoneNumber)
        reservationsViewModel.markEntryConfirmed()
    }

    override fun onFaqClick() {
        val intent = Intent(this, BaseWebActivity::class.java)
        intent.putExtra(ARG_URL, AppGraph.component().faqUrl())
        intent.putExtra(ARG_TITLE, getString(R.string.faq))
        startActivity(intent)
    }

    /**
     * Sends the event id and current size; the chosen store comes back through onActivityResult
     * under STORE_LOCATOR_REQUEST.
     */
    override fun onStoreLocatorClick() {
        val intent = Intent(this, StoreLocatorActivity::class.java)
        intent.putExtra(ARG_EVENT_ID, releaseProduct?.reservationEvent?.eventId)
        intent.putExtra(ARG_SELECTED_SIZE, selectedSize)
        startActivityForResult(intent, STORE_LOCATOR_REQUEST)
    }

    /**
     * Replaces the event fragment, so findEventFragment returns null while the terms page is
     * shown; onBackPressed resets the title for a new entry.
     */
    override fun onTermsClick(url: String) {
        val instance = WebContentFragment.newInstance(url)
        replaceFragment(instance)
        setTitle(getString(R.string.terms_and_conditions))
        setNavigationVisible()
    }

    /**
     * Loading is cleared for every result. A list is assumed to hold size strings, and a
     * ReservationError or any other value opens no picker.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleSizesResult(result: Any?) {
        setLoading(false)

        if (result is List<*>) {
            showSizePicker(result as List<String>)
        } else if (result is ReservationError) {
        }
    }

    /**
     * A new entry starts from a clean slate each time, while an existing entry keeps its size and
     * store so the picker gets the current index. Sizes are fetched only when the event and its id
     * are present, and they arrive through the sizes observer set up in onCreate.
     */
    override fun onEntryRequested() {
        if (!hasExistingEntry) {
            findEventFragment()?.resetSize()
            setSelectedSize("")
            selectedSizeIndex = -1
            setSelectedStore(null)
        }
        releaseProduct?.reservationEvent?.let { event ->
            event.eventId?.let { eventId ->
                setLoading(true)
                reservationsViewModel.fetchSizes(eventId)
            }
        }
    }

    /**
     * Sends the product, store id and size; a successful result completes entry through
     * onEventEntered.
     */
    override fun onPhoneClick() {
        startActivityForResult(
            Intent(this, EnterPhoneActivity::class.java).apply {
                putExtra(ARG_RELEASE_PRODUCT, releaseProduct)
                putExtra(ARG_STORE, selectedStore?.storeId)
                putExtra(ARG_SIZE, selectedSize)
            },
            ENTER_PHONE_REQUEST
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Cancelled results and results without data are ignored; super is called in every case.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                STORE_LOCATOR_REQUEST -> {
                    // If the store extra is absent, null is passed on.
                    submitStoreSelection(data.getParcelableExtra(ARG_SELECTED_STORE))
                }

                ENTER_PHONE_REQUEST -> {
                    onEventEntered(
                        data.getStringExtra(ARG_ENTRY_ID),
                        data.getStringExtra(ARG_PHONE_NUMBER)
                    )
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // A confirmed entry reports RESULT_OK to the caller. For a new entry the title is reset,
        // for example after leaving the terms page, which changed it.
        if (entryConfirmed) {
            setResult(Activity.RESULT_OK)
        } else if (!hasExistingEntry) {
            setTitle(getString(R.string.reservations_enter_event_screen_title))
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.apply {
            extras?.let {
                // Without the product extra the rest is skipped and the activity finishes below.
                it.getParcelable<ReleaseProduct>(ARG_RELEASE_PRODUCT)?.let { releaseProduct ->
                    this@EnterEventActivity.releaseProduct = releaseProduct
                    replaceFragment(EnterEventFragment.newInstance(releaseProduct))

                    // Reservation view Model
                    reservationsViewModel =
                        ViewModelProvider(
                            this@EnterEventActivity,
                            ViewModelFactory {
                                ReservationsViewModel(
                                    AppGraph.component().reservationsRepository(),
                                    AppGraph.component().userProvider(),
                                    AppGraph.component().configProvider()
                                )
                            }
                        )[ReservationsViewModel::class.java]

                    // Entry info marks an existing ticket, so its fields are prefilled and the
                    // entry is loaded; otherwise the new-entry title is set and the event sizes
                    // are loaded. The view model must already exist here, because
                    // showExistingTicket uses it.
                    releaseProduct.reservationEntryInfo?.let { info ->
                        showExistingTicket(info)
                        reservationsViewModel.loadEntry(releaseProduct)
                    } ?: run {
                        setEnterEventTitle()
                        reservationsViewModel.loadEventSizes()
                    }
                    setNavigationVisible()

                    val activity = this@EnterEventActivity
                    // Size results go to handleSizesResult, which opens the picker for a list.
                    reservationsViewModel.sizes.observe(this@EnterEventActivity) { result ->
                        dispatchSizes(activity, result)
                    }

                    // If entryData() returns null, no modify results are observed; otherwise they
                    // go to handleModifyResult.
                    reservationsViewModel.entryData()?.observe(this@EnterEventActivity) { result ->
                        dispatchModifyResult(activity, result)
                    }

                    return
                }
            }
        }

        // close activity if release product is null
        finish()
    }
}
