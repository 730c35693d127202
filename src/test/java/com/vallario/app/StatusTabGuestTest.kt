package com.vallario.app

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.guest.status.GuestStatusFragment
import com.vallario.app.views.status.StatusTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The Status tab (J55, J56): a signed-out user gets the guest status screen, with the tier check,
 * the FAQ link and the sign-in row; tapping sign-in starts the sign-in.
 */
class StatusTabGuestTest : StandInApp() {
    @Test
    fun statusTabShowsTheGuestScreenToASignedOutUser() {
        val status = Robolectric.buildActivity(StatusTabActivity::class.java).setup().get()
        val fragment = { status.getCurrentFragment() as? GuestStatusFragment }
        val signInRow = { fragment()?.view?.findViewById<View>(R.id.second_row_layout) }
        waitFor { signInRow()?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, signInRow()!!.visibility)
        val view = fragment()!!.requireView()
        assertEquals("Check status", view.findViewById<TextView>(R.id.cancel_button)!!.text.toString())
        assertEquals("Status FAQ", view.findViewById<TextView>(R.id.text_view_tier_f_a_q)!!.text.toString())
        assertEquals("Membership status", status.title.toString())

        view.findViewById<View>(R.id.text_view_sign_in)!!.performClick()
        var signIn: Intent? = null
        waitFor { signIn = shadowOf(status).nextStartedActivityForResult?.intent ?: shadowOf(status).nextStartedActivity; signIn != null }
        // the stand-in's sign-in page, in a custom tab that AuthorizationManagementActivity opens
        val page = signIn!!.getParcelableExtra<Intent>("authIntent")!!.data.toString()
        assertTrue(page, page.startsWith(server.url() + "/oauth/"))
    }
}
