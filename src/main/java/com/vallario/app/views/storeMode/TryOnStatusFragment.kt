/*
 * Shows the progress of a store try-on on a status indicator and reacts to store-mode state
 * updates. create stores the starting status and pickup location name in the arguments.
 * setupObservers restores them, subscribes to the store-mode live data and gives the indicator
 * three steps. Each state update passes its try-on status to updateStatus, which either moves the
 * indicator to that step or refreshes its nodes and shows a dialog built from the status data. An
 * ERROR status in a StoreTryOn state also opens an error dialog whose button pops this fragment.
 */
package com.vallario.app.views.storeMode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import com.vallario.app.App
import com.vallario.app.databinding.FragmentStoreModeTryOnStatusBinding
import app.res.StringResources
import app.util.ext.wrapFragment
import com.vallario.core.model.temporal.store.storemode.TryOnStatus
import com.vallario.coreandroid.models.StoreModeState

class TryOnStatusFragment : StoreModeFragment() {

    private val bindingDelegate = wrapFragment<FragmentStoreModeTryOnStatusBinding>()
    var binding: FragmentStoreModeTryOnStatusBinding by bindingDelegate

    /**
     * The last status applied to the indicator; updateStatus compares against it to drop repeated
     * updates.
     */
    private var tryOnStatus: TryOnStatus.Status? = null
    private var pickupLocationName: String? = null

    fun updateStatus(newTryOnStatus: TryOnStatus.Status) {
        // An equal status returns at once, so a re-emit of the same status neither redraws the
        // indicator nor reopens a dialog.
        if (tryOnStatus != newTryOnStatus) {
            tryOnStatus = newTryOnStatus
            binding.statusIndicator.apply {
                // When containsStatus is false, the nodes are refreshed and a dialog is shown
                // instead of moving the current step.
                if (containsStatus(newTryOnStatus)) {
                    setCurrentStatus(newTryOnStatus)
                } else {
                    updateNodes()
                    showStatusDialog(newTryOnStatus)
                }
            }
        }
    }

    private fun showStatusDialog(newTryOnStatus: TryOnStatus.Status) {
        // A null title becomes an empty string; the message is passed through as it is.
        with(newTryOnStatus.statusData) {
            showAlertDialog(
                title = title ?: "",
                message = message,
                buttonText = getString(android.R.string.ok),
                onButton1Click = {
                    if (newTryOnStatus == TryOnStatus.Status.NOT_FOUND) {
                        // Only NOT_FOUND leaves the screen when OK is tapped; for any other status
                        // this handler does nothing more.
                        parentFragmentManager.popBackStack()
                    }
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoreModeTryOnStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        setActionBarTitle(getString(StringResources.tryOnStatusTitle))
        (activity as? StoreModeBaseActivity)?.updateToolbar()
    }

    override fun setupObservers(savedInstanceState: Bundle?) {
        arguments?.run {
            tryOnStatus = getParcelable<TryOnStatus.Status>(ARG_CARRY_ON_STATUS)
            pickupLocationName = getString(ARG_PICKUP_LOCATION_NAME)
        }
        // The fragment is the lifecycle owner, so delivery follows its lifecycle; each emitted
        // state goes to handleState.
        App.instance.coreSettings.storeModeModule.getStoreModeLiveData().observe(this) { state ->
            handleState(state)
        }
        binding.statusIndicator.apply {
            // The three steps are set only when a pickup location name exists, and create always
            // supplies one.
            pickupLocationName?.also {
                setStatuses(
                    listOf(
                        TryOnStatus.Status.RECEIVED,
                        TryOnStatus.Status.IN_PROGRESS,
                        TryOnStatus.Status.PICKED
                    ),
                    pickupLocationName = it
                )
            }
            // A null starting status leaves the indicator without a current step until the first
            // state update.
            tryOnStatus?.also { setCurrentStatus(it) }
            // A tap anywhere on the indicator pops this fragment off the parent back stack.
            setOnClickListener { onBackClicked(it) }
        }
    }

    private fun onBackClicked(view: View) {
        parentFragmentManager.popBackStack()
    }

    private fun handleState(state: StoreModeState) {
        if (state is StoreModeState.StoreTryOn) {
            state.config?.tryOnData?.tryOnStatus?.status?.also { tryOnStatus ->
                if (tryOnStatus == TryOnStatus.Status.ERROR) {
                    showAlertDialog(
                        title = getString(StringResources.tryOnErrorTitle),
                        message = getString(StringResources.tryOnErrorMessage),
                        buttonText = getString(android.R.string.ok),
                        onButton1Click = { popBackStack(this) }
                    )
                }
            }
        }
        // Runs for every state type, not only StoreTryOn, and after the error dialog, so an ERROR
        // status also reaches updateStatus.
        state.config?.tryOnData?.tryOnStatus?.status?.also(::updateStatus)
    }

    companion object {
        private const val ARG_CARRY_ON_STATUS = "arg_carry_on_status"
        private const val ARG_PICKUP_LOCATION_NAME = "arg_pickup_location_name"

        /**
         * The status may be null; it is then stored as a null parcelable, and setupObservers skips
         * setCurrentStatus.
         */
        fun create(status: TryOnStatus.Status?, pickupLocationName: String) =
            TryOnStatusFragment().apply {
                arguments =
                    Bundle().apply {
                        putParcelable(ARG_CARRY_ON_STATUS, status)
                        putString(ARG_PICKUP_LOCATION_NAME, pickupLocationName)
                    }
            }

        private fun popBackStack(fragment: TryOnStatusFragment) {
            fragment.parentFragmentManager.popBackStack()
        }
    }
}
