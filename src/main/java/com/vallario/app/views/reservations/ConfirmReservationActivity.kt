/*
 * Shows a confirmation screen for the ReleaseProduct passed in the intent, where the user confirms
 * or declines the reservation through ConfirmReservationFragment. Either choice turns on loading
 * and sends a ConfirmationStatus to ReservationsViewModel. onResultReceived then either finishes
 * or, on an explicit false, swaps in ReservationPassFragment built from the stored product.
 * onCreate stores the product once, and both the pass fragment and the pick-up pass handoff read
 * it, so the activity closes at once if the extra is missing.
 */
package com.vallario.app.views.reservations

import activities.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.WinnersCircle.R
import com.vallario.coreandroid.models.ReleaseProduct
import com.vallario.coreandroid.models.reservations.ConfirmationStatus
import factories.ViewModelFactory
import fragments.ConfirmReservationFragment
import fragments.ReservationPassFragment
import injection.AppGraph
import sharing.ViewShareHelper
import viewmodels.ReservationsViewModel

class ConfirmReservationActivity : BaseActivity(), ConfirmReservationFragment.Listener,
    ReservationPassFragment.Listener {

    private var releaseProduct: ReleaseProduct? = null

    private lateinit var reservationsViewModel: ReservationsViewModel

    /**
     * Confirm and decline both go through here, so both show the loading state before the status
     * reaches the view model.
     */
    private fun submitStatus(status: ConfirmationStatus, product: ReleaseProduct) {
        setLoading(true)
        reservationsViewModel.updateConfirmation(status, product)
    }

    override fun onReservationConfirmed(releaseProduct: ReleaseProduct) {
        submitStatus(ConfirmationStatus.CONFIRMED, releaseProduct)
    }

    /**
     * Only an explicit false shows the pass fragment; true and null both close the screen. The !!
     * relies on onCreate having stored the product, and onCreate finishes before that point when
     * the product is absent.
     */
    override fun onResultReceived(success: Boolean?) {
        if (success == false) {
            val fragment =
                ReservationPassFragment.newInstance(releaseProduct!!)
            replaceFragment(
                fragment,
                true,
                R.anim.slide_from_right,
                R.anim.slide_to_right
            )
            hideKeyboard()
        } else {
            finish()
        }
    }

    /**
     * Overridden so that every exit plays the slide-down animation, including the early finish in
     * onCreate and the one after opening the pick-up pass.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay_in_place, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.apply {
            extras?.let {
                it.getParcelable<ReleaseProduct>("arg_release_product")?.let { product ->
                    releaseProduct = product
                    replaceFragment(ConfirmReservationFragment.newInstance(product))
                    setupToolbar()
                    setCloseButton(description = getString(R.string.close))
                    setBackVisible(false)
                    setTitle(getString(R.string.rez_event_confirmation_screen_title))
                    reservationsViewModel = ViewModelProvider(
                        this@ConfirmReservationActivity,
                        ViewModelFactory {
                            ReservationsViewModel(
                                AppGraph.component().reservationsRepository(),
                                AppGraph.component().userProvider(),
                                AppGraph.component().configProvider()
                            )
                        }
                    )[ReservationsViewModel::class.java]
                    return
                }
            }
        }

        // close activity if release product is null
        finish()
    }

    override fun onViewShareClick(viewToShare: View) {
        shareView(ViewShareHelper.asSnapshot(viewToShare))
    }

    override fun onReservationDeclined(releaseProduct: ReleaseProduct) {
        submitStatus(ConfirmationStatus.DECLINED, releaseProduct)
    }

    /**
     * Hands the same product on under the key onCreate reads, then finishes, so back does not
     * return to this screen.
     */
    override fun onPickUpPassClick() {
        startActivity(Intent(this, PickUpPassActivity::class.java).apply {
            putExtra("arg_release_product", releaseProduct)
        })
        finish()
    }
}
