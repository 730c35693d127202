package com.vallario.app

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.vallario.app.views.releases.ReleasesTabActivity
import com.vallario.coreandroid.auth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A guest on a release page (J68): the drop's pictures (Shop/DropImages) and its open reservation window; the
 * page's button asks the guest to sign in, and the stand-in keeps no reservation for a guest.
 */
class ReleaseGuestTest : StandInApp() {
    @Test
    fun aGuestIsAskedToSignIn() {
        val releases = Robolectric.buildActivity(ReleasesTabActivity::class.java).setup().get()
        val page = openRelease(releases, "Courtline Pro")
        waitFor { page.requireView().requireViewById<ViewPager>(R.id.pager).adapter?.count == 3 }
        assertEquals(3, page.requireView().requireViewById<ViewPager>(R.id.pager).adapter!!.count)
        assertEquals(releases.getString(R.string.drop_open), page.text(R.id.subtitle_label))
        assertEquals(releases.getString(R.string.enter_draw), page.text(R.id.primary_button))

        page.requireView().requireViewById<View>(R.id.primary_button).performClick()
        var request: Intent? = null
        waitFor {
            request = shadowOf(releases).nextStartedActivityForResult?.intent
            request != null
        }
        assertEquals(AuthorizationManagementActivity::class.java.name, request!!.component!!.className)
        assertEquals("Sign in to reserve Courtline Pro.", reserve("100103", "100103-10", "010", "1042")?.errorMessage)
        assertEquals(0, server.reservationsOf("9000100010").size)
    }
}
