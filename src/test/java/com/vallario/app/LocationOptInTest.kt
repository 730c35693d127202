/*
 * Opens LocationServicesOptInActivity three times, once per path, each time waiting for its
 * fragment's view before touching the screen. Learn more is reached by calling the first
 * ClickableSpan of its text directly, because Robolectric does not route touches to spans. Allow
 * is answered by hand: the test checks which permissions were asked, grants them to the app only
 * in the granted case and calls onRequestPermissionsResult itself. The denied path runs before the
 * granted one, so Gimbal has not been started yet when the refusal is checked.
 */
package com.vallario.app

import android.Manifest
import android.content.pm.PackageManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.auth.WebFragment
import app.res.ResourceIds
import com.gimbal.android.Gimbal
import com.vallario.app.views.profile.LocationServicesOptInActivity
import com.vallario.app.views.profile.LocationServicesOptInFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The location-services opt-in (J47): allow asks for location and, granted, starts the Gimbal monitor; refused,
 * the app continues without location (not asked again); learn more opens the stand-in's page.
 */
class LocationOptInTest : StandInApp() {
    @Test
    fun allowStartsGimbalRefusalTurnsLocationOffLearnMoreOpensThePage() {
        // learn more
        var optIn = open()
        val learnMore = screen(optIn).findViewById<TextView>(R.id.learn_more_text)!!
        (learnMore.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[0].onClick(learnMore) }
        val web = { optIn.supportFragmentManager.fragments.filterIsInstance<WebFragment>().firstOrNull()?.view }
        waitFor { web() != null }
        assertEquals(server.url() + "/web/location-services", shadowOf(web()!!.requireViewById<WebView>(ResourceIds.webPageWebView)).lastLoadedUrl)

        // allow, refused: continues without location
        optIn = open()
        answerPermissions(optIn, PackageManager.PERMISSION_DENIED)
        assertTrue(optIn.isFinishing)
        assertTrue(app.coreSettings.isLocationPermissionDismissed())
        assertFalse(Gimbal.isStarted())

        // allow, granted: the monitor starts
        optIn = open()
        answerPermissions(optIn, PackageManager.PERMISSION_GRANTED)
        assertTrue(optIn.isFinishing)
        assertTrue(shadowOf(optIn).resultIntent.getBooleanExtra("arg_called_from_guest_flow", false))
        assertTrue(Gimbal.isStarted())
    }

    private fun open(): LocationServicesOptInActivity {
        val optIn = Robolectric.buildActivity(LocationServicesOptInActivity::class.java).setup().get()
        // The check includes the fragment's view because screen() calls requireView on it.
        waitFor { optIn.supportFragmentManager.fragments.any { it is LocationServicesOptInFragment && it.view != null } }
        return optIn
    }

    private fun screen(optIn: LocationServicesOptInActivity): View =
        optIn.supportFragmentManager.fragments.filterIsInstance<LocationServicesOptInFragment>().first().requireView()

    /** Taps allow and answers the permission request as the user does. */
    private fun answerPermissions(optIn: LocationServicesOptInActivity, answer: Int) {
        screen(optIn).findViewById<View>(R.id.allow_button)!!.performClick()
        val request = shadowOf(optIn).lastRequestedPermission
        assertEquals(setOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toSet())
        // Without this grant, Robolectric's permission checks would still report the permissions
        // as denied even though the result array says granted.
        if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Every requested permission gets the same answer; for the two location permissions the
        // array is [answer, answer].
        optIn.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { answer })
        waitFor { optIn.isFinishing }
    }
}
