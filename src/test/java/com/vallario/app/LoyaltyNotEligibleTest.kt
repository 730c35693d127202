package com.vallario.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.guest.status.GuestStatusFragment
import app.guest.status.LoyaltyStatusNotEligibleFragment
import app.guest.status.StatusRewardsFragment
import com.vallario.app.views.status.StatusTabActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The not-eligible screen (J64): in the catalog, an offer for a higher tier than the member's
 * (OF-1005, the stand-in's "other" state) opens the not-eligible screen instead of the offer.
 */
@Config(qualifiers = "w393dp-h851dp-port-xhdpi")
class LoyaltyNotEligibleTest : StandInApp() {
    @Test
    fun higherTierOfferShowsNotEligible() {
        val status = Robolectric.buildActivity(StatusTabActivity::class.java).setup().get()
        val signInRow = { (status.getCurrentFragment() as? GuestStatusFragment)?.view?.findViewById<View>(R.id.text_view_sign_in) }
        waitFor { signInRow() != null }
        signInRow()!!.performClick()
        signIn(status)
        waitFor { status.getCurrentFragment() is StatusRewardsFragment && find(status.window.decorView, "View all offers") != null }
        tap(find(status.window.decorView, "View all offers")!!)
        waitFor { find(status.window.decorView, "Black card preview night") != null }
        tap(find(status.window.decorView, "Black card preview night")!!)
        val screen = { status.supportFragmentManager.fragments.filterIsInstance<LoyaltyStatusNotEligibleFragment>().firstOrNull()?.view }
        waitFor { screen() != null }
        assertEquals(status.getString(R.string.close), screen()!!.findViewById<TextView>(R.id.close_button)!!.text.toString())
        assertEquals(status.getString(R.string.gdpr_v3), screen()!!.findViewById<TextView>(R.id.first_button)!!.text.toString())
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** A tap on a text reaches the first view that takes clicks, the text or the row around it. */
    private fun tap(view: View) {
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
    }
}
