/*
 * Walks the status tab from guest to signed in, fetches the offer catalog once, then redeems two
 * offers through the confirmation fragment and checks the loyalty balance after each. The local
 * redeem helper adds the confirmation fragment on top, taps its redeem button and returns the next
 * dialog that appears. The points helper fetches the account again on every call, so each
 * assertion sees the balance left by the step before it.
 */
package com.vallario.app

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.guest.status.GuestStatusFragment
import app.guest.status.RedeemRewardConfirmationFragment
import app.guest.status.StatusRewardsFragment
import com.vallario.app.views.status.StatusTabActivity
import com.vallario.coreandroid.models.loyalty.StatusCatalogOfferPage
import com.vallario.coreandroid.models.loyalty.StatusRewardsSummaryData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * Redeeming a catalog offer with points (J62): the member's points go down by the offer's cost,
 * and an offer that costs more than the points left is refused and costs nothing.
 */
class LoyaltyRedeemTest : StandInApp() {
    @Test
    fun redeemingDeductsPointsAndTooFewPointsAreRefused() {
        val status = Robolectric.buildActivity(StatusTabActivity::class.java).setup().get()
        // Re-reads the current fragment on every call, so it returns null until the guest fragment
        // and its view exist.
        val signInRow = { (status.getCurrentFragment() as? GuestStatusFragment)?.view?.findViewById<View>(R.id.text_view_sign_in) }
        waitFor { signInRow() != null }
        signInRow()!!.performClick()
        signIn(status)
        waitFor { status.getCurrentFragment() is StatusRewardsFragment }
        val offers = reply { app.coreSettings.rewardsModule.fetchOffers(it) } as StatusCatalogOfferPage
        fun redeem(offerId: String): AlertDialog {
            // Records the dialog already showing, so that the wait below can tell a new dialog
            // from the one the previous redeem left behind.
            val shown = ShadowDialog.getLatestDialog()
            // Throws if the catalog has no offer with this id.
            val offer = offers.offersList!!.first { it.getOfferId() == offerId }
            status.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, RedeemRewardConfirmationFragment.newInstance(offer)).commitNow()
            // The fragment just added is the last one in the manager; this waits until its redeem
            // button is visible.
            waitFor { status.supportFragmentManager.fragments.last().view?.findViewById<View>(R.id.button_redeem)?.visibility == View.VISIBLE }
            status.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.button_redeem)!!.performClick()
            waitFor { ShadowDialog.getLatestDialog() !== shown && ShadowDialog.getLatestDialog()?.isShowing == true }
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        fun points() = (reply { app.coreSettings.seaModule.fetchLoyaltyAccount(listener = it) } as StatusRewardsSummaryData).loyaltyAccount!!.points!!

        // OF-1001 costs 500 points: 1250 − 500 = 750.
        assertEquals(1250.0, points(), 0.0)
        redeem("OF-1001")
        assertEquals(750.0, points(), 0.0)
        // 5000 points: refused, the points stay
        val refused = redeem("OF-1003")
        // The refusal is checked through the dialog's message matching the app's redeem error
        // string.
        assertEquals(status.getString(R.string.redeem_error_message), refused.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertEquals(750.0, points(), 0.0)
    }
}
