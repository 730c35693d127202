package com.vallario.app

import android.view.View
import com.vallario.app.views.releases.ReleasesTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * A release whose reservation window has closed (J68): its page says so and offers no entry, and a member's
 * reservation of it is refused and not kept.
 */
class ReleaseClosedTest : StandInApp() {
    @Test
    fun aClosedWindowIsRefused() {
        signInFromHome()
        val releases = Robolectric.buildActivity(ReleasesTabActivity::class.java).setup().get()
        val page = openRelease(releases, "Northpeak Trail GTX")
        assertEquals(releases.getString(R.string.reservation_closed), page.text(R.id.total_label))
        assertEquals(View.GONE, page.requireView().requireViewById<View>(R.id.secondary_button).visibility)

        assertEquals("Reservations for Northpeak Trail GTX have closed.", reserve("100106", "100106-9", "600", "1042")?.errorMessage)
        assertTrue(server.reservationsOf("9000100010").isEmpty())
    }
}
