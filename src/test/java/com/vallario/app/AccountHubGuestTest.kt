/*
 * Drives a signed-out user from the Home tab's toolbar account action into AccountActivity, then
 * checks which rows AccountFragment shows and hides.
 */
package com.vallario.app

import android.view.View
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.account.AccountFragment
import com.vallario.app.views.shop.HomeTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The account hub (J44): the toolbar's account action opens AccountActivity, whose AccountFragment
 * shows a signed-out user the sign-in row, the web links, the feedback entry and the join promo.
 */
class AccountHubGuestTest : StandInApp() {
    @Test
    fun toolbarAccountActionOpensTheSignedOutAccountHub() {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        // clickMenuItem returns the result of the menu handling, so the assertion requires Home to
        // handle the account item.
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_account))
        // The hub is started for a result, and 10018 is the request code Home uses for it.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(AccountActivity::class.java.name, started.intent.component!!.className)
        assertEquals(10018, started.requestCode)

        // Built from the intent Home sent, so any extras it carried reach the hub.
        val account = Robolectric.buildActivity(AccountActivity::class.java, started.intent).setup().get()
        // The lookups are lambdas, redone on each poll, because the fragment and its view appear
        // only after setup; the fragment is found by its class's simple name as tag.
        val fragment = { account.supportFragmentManager.findFragmentByTag(AccountFragment::class.java.simpleName) }
        val signIn = { fragment()?.view?.findViewById<View>(R.id.layoutSignIn) }
        waitFor { signIn()?.visibility == View.VISIBLE }
        val view = fragment()!!.requireView()
        assertEquals(View.VISIBLE, signIn()!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.layoutSignOut)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.layoutProfile)!!.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layoutFeedback)!!.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.join_promo)!!.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.primary_button)!!.visibility)
    }
}
