/*
 * Drives the ticket reveal for the ReleaseProduct passed as "arg_release_product" and finishes
 * when that extra or the ViewModel's revealResult is missing. TicketRevealFragment asks for a
 * reveal through the Listener. The activity then calls startReveal, and the LiveData result
 * returns to handleRevealResult, which either tells the fragment the reveal is complete or shows
 * an error dialog. Completing or continuing opens ConfirmReservationActivity with the same product
 * and closes this screen; dismissing returns RESULT_OK.
 */
package com.vallario.app.views.reservations

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.WinnersCircle.R
import com.vallario.coreandroid.models.ReleaseProduct
import viewmodels.ReservationsViewModel
import activities.BaseActivity
import factories.ViewModelFactory
import fragments.TicketRevealFragment

class TicketRevealActivity : BaseActivity(),
    TicketRevealFragment.Listener {

    private var reservationsViewModel: ReservationsViewModel? = null

    private var releaseProduct: ReleaseProduct? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val releaseProduct: ReleaseProduct? = intent?.extras?.getParcelable(
            "arg_release_product"
        )
        releaseProduct?.let {
            // Stored in the field so onRevealRequested and openConfirmReservation can use it
            // later.
            this.releaseProduct = it
            // Set general/flow based toolbar values
            setupToolbarBackButton(
                title = getString(R.string.close)
            )

            // Set up toolbar button
            setupToolbarButton()

            showFragment(TicketRevealFragment.newInstance(it))

            reservationsViewModel = ViewModelProvider(
                this,
                ViewModelFactory(TicketRevealViewModelFactory)
            )[ReservationsViewModel::class.java]
            // The elvis branch runs only when the ViewModel or revealResult is null, because
            // observe itself returns Unit.
            reservationsViewModel?.revealResult
                ?.observe(this, ::handleRevealResult) ?: finish()
        } ?: finish()
    }

    override fun updateTitle(newTitle: String) {
        // Set title
        setTitle(newTitle)
    }

    /**
     * A failed reveal skips the confirmation screen but still closes this activity.
     */
    override fun onRevealCompleted(success: Boolean) {
        // Open confirmReservation
        if (success)
            this.openConfirmReservation()
        finish()
    }

    override fun onContinueToConfirm() {
        // Open confirmReservation
        this.openConfirmReservation()
        finish()
    }

    override fun onDismissed() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onRevealRequested() {
        showLoading(true)
        reservationsViewModel?.startReveal(releaseProduct)
    }

    fun handleRevealResult(result: Any?) {
        showLoading(false)

        // Only Boolean true counts as success; false, null or any other value shows the error
        // dialog.
        if (result == true) {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.viewContainer)

            if (currentFragment != null && currentFragment is TicketRevealFragment) {
                currentFragment.onRevealComplete()
            }
        } else {
            showConfirmDialog(
                title = getString(R.string.reservations_active_update_reveal_entry_error_title),
                message = getString(R.string.reservations_active_update_reveal_entry_error_message)
            )
        }
    }

    private fun openConfirmReservation() {
        startActivity(
            Intent(this, ConfirmReservationActivity::class.java)
                .putExtra(
                    "arg_release_product",
                    releaseProduct
                )
        )
        // Called right after startActivity so the new screen slides up from the bottom while this
        // one stays in place.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.stay_in_place)
    }
}
