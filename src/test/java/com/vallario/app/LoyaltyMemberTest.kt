package com.vallario.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.guest.status.GuestStatusFragment
import app.guest.status.StatusRewardsFragment
import com.vallario.app.views.status.StatusTabActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The Status tab for a member (J55, J57): signing in from the guest screen swaps in the rewards
 * dashboard, with the member's points and the rewards in the wallet.
 */
class LoyaltyMemberTest : StandInApp() {
    @Test
    fun aMemberSeesPointsAndWallet() {
        val status = Robolectric.buildActivity(StatusTabActivity::class.java).setup().get()
        val signInRow = { (status.getCurrentFragment() as? GuestStatusFragment)?.view?.findViewById<View>(R.id.text_view_sign_in) }
        waitFor { signInRow() != null }
        signInRow()!!.performClick()
        signIn(status)
        val shown = { (status.getCurrentFragment() as? StatusRewardsFragment)?.view?.let { texts(it) }.orEmpty() }
        waitFor { shown().any { it.contains("1250") || it.contains("1,250") } && shown().contains("$5 birthday reward") }
        assertTrue(shown().toString(), shown().any { it.contains("1250") || it.contains("1,250") })
        assertTrue(shown().toString(), shown().contains("$5 birthday reward"))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
