/*
 * Signs in on the status tab, takes offer OF-1006 from the catalog, opens its product page
 * fragment, picks size "10", taps buy and agrees on the screen that follows. It then opens the
 * basket tab and looks for the product name and size among every text in its view tree. Views are
 * looked up through lambdas that run again on each poll, because rows and screens appear
 * asynchronously.
 */
package com.vallario.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.guest.status.GuestStatusFragment
import app.guest.status.StatusRewardsFragment
import app.status.reward.StatusRewardPdpFragment
import com.vallario.app.views.basket.BasketTabActivity
import com.vallario.app.views.status.StatusTabActivity
import com.vallario.coreandroid.models.loyalty.StatusCatalogOfferPage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * A catalog offer that is bought, not redeemed (J63): the members' launch offer's size is picked,
 * its checkout agreed, and the SKU lands in the basket.
 */
class LoyaltyRewardBasketTest : StandInApp() {
    @Test
    fun rewardBoughtLandsInTheBasket() {
        val status = Robolectric.buildActivity(StatusTabActivity::class.java).setup().get()
        val signInRow = { (status.getCurrentFragment() as? GuestStatusFragment)?.view?.findViewById<View>(R.id.text_view_sign_in) }
        waitFor { signInRow() != null }
        signInRow()!!.performClick()
        signIn(status)
        waitFor { status.getCurrentFragment() is StatusRewardsFragment }
        val offers = reply { app.coreSettings.rewardsModule.fetchOffers(it) } as StatusCatalogOfferPage
        val offer = offers.offersList!!.first { it.getOfferId() == "OF-1006" }
        val pdp = StatusRewardPdpFragment.newInstance(offer)
        status.supportFragmentManager.beginTransaction().add(android.R.id.content, pdp).commitNow()
        // Scans only the size list's attached children and returns null until a row whose action
        // button reads "10" is bound.
        val size = {
            pdp.view?.findViewById<RecyclerView>(R.id.item_list)?.let { list ->
                (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.action_button) }.firstOrNull { it.text == "10" }
            }
        }
        waitFor { size() != null }
        size()!!.performClick()
        val buy = pdp.requireView().findViewById<View>(R.id.add_to_bag_button)!!
        // Waits for the buy button to be enabled after the size pick.
        waitFor { buy.isEnabled }
        buy.performClick()
        // The agreement screen is expected as the last fragment added.
        val agree = { status.supportFragmentManager.fragments.last().view?.findViewById<View>(R.id.button_agree_continue) }
        waitFor { agree() != null }
        agree()!!.performClick()
        // Waits until no fragment still shows the agree button, so the basket opens only after the
        // agreement screen has closed.
        waitFor { status.supportFragmentManager.fragments.none { it.view?.findViewById<View>(R.id.button_agree_continue) != null } }

        val basket = Robolectric.buildActivity(BasketTabActivity::class.java).setup().get()
        waitFor { texts(basket.window.decorView).contains("Size 10") }
        val shown = texts(basket.window.decorView)
        // The failure message is the full list of texts found, so a failed check prints what the
        // basket showed.
        assertTrue(shown.toString(), shown.contains("Courtline Pro") && shown.contains("Size 10"))
    }

    /**
     * Collects texts depth-first, in child order. Views that are neither a TextView nor a
     * ViewGroup add nothing, and hidden views are not skipped.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
