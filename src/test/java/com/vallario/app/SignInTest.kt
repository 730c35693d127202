package com.vallario.app

import android.view.View
import androidx.fragment.app.DialogFragment
import com.vallario.app.views.shop.HomeFragment
import com.vallario.app.views.shop.HomeTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/**
 * Sign-in (J42, J10, J17, J18): the intro prompt's "Sign in" opens the stand-in's sign-in page, and closing the
 * page leaves the user signed out with the prompt up; past the prompt, the Home sheet's "Sign in" on the page
 * brings the user back to the Home tab signed in, with the account of the REST session.
 */
class SignInTest : StandInApp() {
    @Test
    fun closingThePageStaysSignedOutAndSigningInFromTheHomeSheetEndsOnHomeSignedIn() {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val prompt = { home.window.decorView.findViewById<View>(R.id.guest_prompt_sign_in) }
        val account = app.coreSettings.accountModule
        waitFor { prompt() != null }
        prompt()!!.performClick()
        signIn(home, closePage = true)
        ShadowLooper.idleMainLooper()
        assertFalse(account.isSignedIn())
        assertNotNull(prompt())

        home.window.decorView.findViewById<View>(R.id.guest_prompt_skip)!!.performClick()
        val sheet = { home.supportFragmentManager.findFragmentByTag("HomeModalBottomSheet") as DialogFragment? }
        val signInButton = { sheet()?.dialog?.findViewById<View>(R.id.first_button) }
        waitFor { signInButton() != null }
        signInButton()!!.performClick()
        signIn(home)
        waitFor { account.account.email != null }
        assertTrue(account.isSignedIn())
        assertEquals("sam.rivera@example.com", account.account.email)
        waitFor { home.getCurrentFragment() is HomeFragment && sheet() == null }
        assertTrue(home.getCurrentFragment() is HomeFragment)
        assertEquals(null, sheet())
    }
}
