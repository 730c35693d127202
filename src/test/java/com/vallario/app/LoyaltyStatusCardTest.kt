/*
 * Signs in on the status tab, taps "My status" on the rewards dashboard, and reads the text fields
 * and image of the LoyaltyStatusFragment that opens. The test waits until second_text is
 * non-empty, so the checks run against the loaded account and not against the empty layout.
 */
package com.vallario.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.guest.status.GuestStatusFragment
import app.guest.status.LoyaltyStatusFragment
import app.guest.status.StatusRewardsFragment
import com.vallario.app.views.status.StatusTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The status card (J59): "My status" on a member's dashboard opens the card with the member's name,
 * member number, points, tier and the member number as a QR code.
 */
class LoyaltyStatusCardTest : StandInApp() {
    @Test
    fun statusCardShowsTierPointsAndMemberCode() {
        val status = Robolectric.buildActivity(StatusTabActivity::class.java).setup().get()
        val signInRow = { (status.getCurrentFragment() as? GuestStatusFragment)?.view?.findViewById<View>(R.id.text_view_sign_in) }
        waitFor { signInRow() != null }
        signInRow()!!.performClick()
        signIn(status)
        val myStatus = { (status.getCurrentFragment() as? StatusRewardsFragment)?.view?.findViewById<View>(R.id.text_view_my_status) }
        waitFor { myStatus() != null }
        myStatus()!!.performClick()
        // Looks through the whole fragment list for the card, wherever it was added, and returns
        // null until its view exists.
        val card = { status.supportFragmentManager.fragments.filterIsInstance<LoyaltyStatusFragment>().firstOrNull()?.view }
        waitFor { card()?.findViewById<TextView>(R.id.second_text)?.text?.isNotEmpty() == true }
        val view = card()!!
        assertEquals("Sam Rivera", view.findViewById<TextView>(R.id.first_text)!!.text.toString())
        assertTrue(view.findViewById<TextView>(R.id.second_text)!!.text.contains("9000100010"))
        // The balance of 1250 points is shown with a grouping separator, as "1,250".
        assertEquals("1,250", view.findViewById<TextView>(R.id.third_text)!!.text.toString())
        // Sam's tier is the first one (GA_STATUS)
        assertEquals(status.getString(R.string.s_s_3), view.findViewById<TextView>(R.id.fifth_text)!!.text.toString())
        // This only checks that a drawable is set, not what the code encodes.
        assertNotNull(view.findViewById<ImageView>(R.id.image_view)!!.drawable)
    }
}
