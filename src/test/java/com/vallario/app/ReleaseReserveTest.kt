package com.vallario.app

import android.content.Intent
import android.view.View
import com.vallario.app.views.releases.ReleasesTabActivity
import com.vallario.app.views.status.StatusTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A Status member reserves a release (J68): signed in from the release page, which then offers the drop's Status
 * offer ("View release" opens the Status tab on it); a size picked up at a store, sent as that offer sends it, is
 * kept as the account's reservation, one a release; a size the store has none left of is refused.
 */
class ReleaseReserveTest : StandInApp() {
    @Test
    fun aMemberReservesASizeAndTheReservationIsKept() {
        val releases = Robolectric.buildActivity(ReleasesTabActivity::class.java).setup().get()
        val page = openRelease(releases, "Courtline Pro")
        page.requireView().requireViewById<View>(R.id.text_view_sign_in).performClick()
        signIn(releases)
        waitFor { page.text(R.id.primary_button) == releases.getString(R.string.view_release) }
        page.requireView().requireViewById<View>(R.id.primary_button).performClick()
        var status: Intent? = null
        waitFor {
            status = shadowOf(releases).nextStartedActivity
            status?.component?.className == StatusTabActivity::class.java.name
        }
        assertEquals("brand-b://status/catalogoffer/OF-1006", status!!.dataString)

        // size 12: store 1042 holds none
        assertEquals("Size 12 of Courtline Pro is out of stock at this store.", reserve("100103", "100103-12", "010", "1042")?.errorMessage)
        assertNull(reserve("100103", "100103-10", "010", "1042"))
        val kept = server.reservationsOf("9000100010")
        assertEquals(listOf("10" to "1042"), kept.map { it.get("size").asString to it.get("storeNumber").asString })
        assertEquals(1, app.coreSettings.cartModule.cart.itemCount)
        // one a release
        assertEquals("You have already reserved Courtline Pro: one reservation a release.", reserve("100103", "100103-11", "010", "1042")?.errorMessage)
        assertEquals(1, server.reservationsOf("9000100010").size)
    }
}
