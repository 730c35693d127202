/*
 * Signs in from the Status tab's guest screen and waits for the member dashboard. It then hands
 * the same running activity a new VIEW intent through newIntent, as a deep link reaching an open
 * app does. The offer page is taken as the last fragment added, and the test checks the offer
 * passed in its arguments rather than what its views show.
 */
package com.vallario.app

import android.content.Intent
import android.net.Uri
import android.view.View
import app.guest.status.GuestStatusFragment
import app.guest.status.StatusRewardsFragment
import app.status.reward.StatusRewardPdpFragment
import com.vallario.app.views.status.StatusTabActivity
import com.vallario.coreandroid.models.loyalty.StatusCatalogOffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/**
 * A Status deep link for a member (J55): status/catalogoffer/<id> opens that catalog offer's page.
 */
class LoyaltyDeepLinkTest : StandInApp() {
    @Test
    fun aDeepLinkOpensACatalogOffer() {
        val controller = Robolectric.buildActivity(StatusTabActivity::class.java).setup()
        val status = controller.get()
        val signInRow = { (status.getCurrentFragment() as? GuestStatusFragment)?.view?.findViewById<View>(R.id.text_view_sign_in) }
        waitFor { signInRow() != null }
        signInRow()!!.performClick()
        signIn(status)
        waitFor { status.getCurrentFragment() is StatusRewardsFragment }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("brand-b://status/catalogoffer/OF-1002")))
        val page = { status.supportFragmentManager.fragments.lastOrNull() as? StatusRewardPdpFragment }
        waitFor { page()?.view != null }
        val offer = page()!!.requireArguments().getParcelable<StatusCatalogOffer>("arg_offer")!!
        assertEquals("Courtline Pro, member pair", offer.getTitle())
    }
}
