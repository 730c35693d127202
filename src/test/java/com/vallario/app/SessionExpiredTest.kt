/*
 * Drives a checkout up to placing the order after setting the saved session's
 * lastKnownServerTimestamp to 0, confirms the alert that then appears, and checks that the
 * checkout activity finishes with arg_session_expired set in its result intent.
 */
package com.vallario.app

import android.view.View
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A session that has expired when the order is placed (J31) ends the checkout with arg_session_expired. */
class SessionExpiredTest : StandInApp() {
    @Test
    fun expiredSessionEndsTheCheckout() {
        val (checkout, form) = guestCheckoutPaidBy("4242 4242 4242 4242")
        val auth = checkout.authStateManager
        // runBlocking finishes the session read and rewrite before the click, so the order is
        // placed against the changed session.
        runBlocking { auth.saveSession(auth.fetchSession().copy(lastKnownServerTimestamp = 0)) }
        form.requireViewById<View>(R.id.checkout_place_order).performClick()
        // waitFor gives up after 20 seconds without failing, so a missing dialog shows up as a
        // failed cast on the next line.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { checkout.isFinishing }
        assertTrue(shadowOf(checkout).resultIntent.getBooleanExtra("arg_session_expired", false))
    }
}
