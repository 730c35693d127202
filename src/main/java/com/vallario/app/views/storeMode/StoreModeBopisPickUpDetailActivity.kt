/*
 * Shows a pick-up order's details from a parcelable order and optional instructions passed in the
 * intent. If the order is missing, an error alert with a single OK button takes the place of the
 * content and closes the screen. A white back label in the toolbar also closes it.
 */
package com.vallario.app.views.storeMode

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.WinnersCircle.R
import com.vallario.app.base.ActivityUtils
import com.vallario.coreandroid.models.storeMode.BopisOrder
import h9.BopisPickUpFragment
import j7.ViewIds

class StoreModeBopisPickUpDetailActivity : ActivityUtils() {

    companion object {
        const val EXTRA_BOPIS_ORDER = "extra_bopis_order"
        const val EXTRA_PICKUP_INSTRUCTIONS = "extra_pickup_instructions"
    }

    // region UI bindings
    private fun setupBackButton() {
        // Turns the shared back view into a visible, enabled white text button that finishes the
        // activity.
        val backIcon = findViewById<AppCompatTextView>(ViewIds.backButton)
        backIcon.text = getString(R.string.back)
        backIcon.isEnabled = true
        backIcon.setOnClickListener { onBackClicked(it) }
        backIcon.setTextColor(Color.WHITE)
        backIcon.visibility = View.VISIBLE
    }

    private fun onBackClicked(sender: View) {
        finish()
    }
    // endregion

    // region BaseActivityStatic
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set up title
        title = getString(R.string.purchase_details_title)

        // set up fragment
        var bopisPickupDetail = intent?.extras?.getParcelable<BopisOrder>(EXTRA_BOPIS_ORDER)
        // The instructions may be null and are passed to the fragment as they are.
        var pickupInstructions = intent?.extras?.getString(EXTRA_PICKUP_INSTRUCTIONS)
        bopisPickupDetail?.let {
            showFragment(BopisPickUpFragment.create(it, pickupInstructions))
        } ?: run {
            // Not cancelable, so only OK dismisses it, and pressing OK finishes the activity.
            showAlert(
                title = getString(R.string.generic_error_title),
                message = getString(
                    R.string.main_error,
                    getString(R.string.purchase_details_title)
                ),
                positiveString = getString(R.string.ok),
                isCancelable = false,
                onPositive = { finish() }
            )
        }

        // setup back button
        setupBackButton()
    }
    // endregion
}
