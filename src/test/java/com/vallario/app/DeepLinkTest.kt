/*
 * Feeds deep links to one running Home tab activity through new intents, as a signed-out shopper
 * opens them. Links that leave Home are checked by the activity Home starts next. Links Home
 * handles itself are checked by the last fragment in its fragment manager.
 */
package com.vallario.app

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.auth.WebFragment
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.basket.BasketTabActivity
import com.vallario.app.views.braze.BrazeMessageCenterActivity
import com.vallario.app.views.favorites.FavoritesTabActivity
import com.vallario.app.views.releases.ReleasesTabActivity
import com.vallario.app.views.shop.HomeTabActivity
import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Deep links (J06, J07) as a signed-out shopper opens them on the Home tab: each destination's activity starts, or
 * Home handles the link in place (account, status, product pages, web links, https app links).
 */
class DeepLinkTest : StandInApp() {
    @Test
    fun eachDestinationOpensItsScreen() {
        val controller = Robolectric.buildActivity(HomeTabActivity::class.java).setup()
        val home = controller.get()
        val shadow = shadowOf(home)
        // Clears earlier starts first so the wait sees only what this link starts, then hands the
        // link to Home through newIntent and returns the started intent.
        fun open(link: String): Intent? {
            shadow.clearNextStartedActivities()
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            waitFor { shadow.peekNextStartedActivity() != null }
            return shadow.nextStartedActivity
        }
        // The link is passed as the assertion message, so a failure names the link.
        fun opens(link: String, activity: Class<*>) = assertEquals(link, activity.name, open(link)?.component?.className)

        opens("brand-b://cart", BasketTabActivity::class.java)
        opens("brand-b://releases", ReleasesTabActivity::class.java)
        opens("brand-b://favorites", FavoritesTabActivity::class.java)
        opens("brand-b://messagecenter", BrazeMessageCenterActivity::class.java)
        // signed out, reservations fall back to the releases tab, status to the sign-in screen of the account hub
        opens("brand-b://reservations", ReleasesTabActivity::class.java)
        // status starts a screen marked with this extra, and the test checks the extra rather than
        // the class.
        assertTrue(open("brand-b://status")!!.getBooleanExtra("arg_deep_linked_to_signin_screen", false))
        opens("brand-b://account/profile", AccountActivity::class.java)

        // Takes the newest fragment added, so each link below is checked against what it just put
        // on top.
        fun shown(): Fragment? = home.supportFragmentManager.fragments.lastOrNull()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("brand-b://shop/product/100101/001/AR2001")))
        waitFor { shown() is ProductDetailPageFragment }
        assertTrue(shown() is ProductDetailPageFragment)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.brand-b.example/help")))
        waitFor { shown() is WebFragment }
        assertTrue(shown() is WebFragment)
        // This https link carries the product in its productId query rather than in the path.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.brand-b.example/store/browse?productId=100102")))
        waitFor { shown() is ProductDetailPageFragment }
        assertTrue(shown() is ProductDetailPageFragment)
    }
}
