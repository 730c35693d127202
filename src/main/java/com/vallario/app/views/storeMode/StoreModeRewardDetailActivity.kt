/*
 * Shows a reward's details together with a member name, member number and status flag taken from
 * intent extras. A missing reward brings up a non-cancelable error dialog whose OK button closes
 * the screen. A white back label also finishes the activity.
 */
package com.vallario.app.views.storeMode

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.WinnersCircle.R
import com.vallario.app.base.ActivityUtils
import com.vallario.coreandroid.models.Reward
import h9.RewardDetailFragment
import j7.ViewIds

// Activity for Reward Detail
class StoreModeRewardDetailActivity : ActivityUtils() {

    companion object

    // region UI Bindings
    private fun onErrorDismissed(di: DialogInterface, i: Int) {
        // Finishing here is the only way out of the error state, since the dialog cannot be
        // cancelled.
        di.dismiss()

        finish()
    }

    private fun setupBackButton() {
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

        title = getString(R.string.store_mode_reward_detail_title)

        // set up fragment
        val reward = intent?.extras?.getParcelable<Reward>("reward")
        // Name and number stay null when their extras are missing.
        val jdxMemberName: String? = intent?.extras?.getString("jdxMemberName")
        val jdxMemberNumber: String? = intent?.extras?.getString("jdxMemberNumber")
        // getBoolean falls back to false, so this is null only when the intent has no extras at
        // all.
        val isStatusMember : Boolean? = intent?.extras?.getBoolean("isStatusMember", false)

        reward?.let {
            showFragment(RewardDetailFragment.create(it, jdxMemberName, jdxMemberNumber, isStatusMember))
        } ?: run {
            // Built directly with AlertDialog rather than showAlert, taking the OK text from the
            // platform's own resources.
            val builder = AlertDialog.Builder(this)
            with(builder) {
                setTitle(R.string.generic_error_title)
                setMessage(getString(R.string.main_error, getString(R.string.store_mode_reward_detail_title)))
                setCancelable(false)
                setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { di, i ->
                    onErrorDismissed(di, i)
                })
                create()
                show()
            }
        }

        // setup back button
        setupBackButton()

    }
    // endregion

}
