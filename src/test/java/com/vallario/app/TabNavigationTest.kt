/*
 * Drives the Home tab activity under Robolectric. Selecting each of the other four bottom-bar
 * items must start that tab's activity. A product deep link sent to the running Home then puts a
 * product detail page on top, and selecting the Home item again must bring back HomeFragment.
 */
package com.vallario.app

import android.content.Intent
import android.net.Uri
import com.vallario.app.views.basket.BasketTabActivity
import com.vallario.app.views.favorites.FavoritesTabActivity
import com.vallario.app.views.releases.ReleasesTabActivity
import com.vallario.app.views.shop.HomeFragment
import com.vallario.app.views.shop.HomeTabActivity
import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment
import com.vallario.app.views.status.StatusTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The bottom navigation (J09): each item starts its tab; the shown tab's item pops it back to its root screen. */
class TabNavigationTest : StandInApp() {
    @Test
    fun itemsOpenTheirTabsAndReselectingPopsToTheRoot() {
        val controller = Robolectric.buildActivity(HomeTabActivity::class.java).setup()
        val home = controller.get()
        val tabs = mapOf(
            R.id.releases_nav to ReleasesTabActivity::class.java, R.id.basket_tab to BasketTabActivity::class.java,
            R.id.favorites_menu_item to FavoritesTabActivity::class.java, R.id.status_nav_item to StatusTabActivity::class.java
        )
        for ((item, tab) in tabs) {
            home.bottomNavBar.selectedItemId = item
            // nextStartedActivity removes the oldest recorded start from the shadow's queue, so
            // each pass checks the start caused by its own selection; if a selection started
            // nothing, the null result fails here.
            assertEquals(tab.name, shadowOf(home).nextStartedActivity.component!!.className)
        }

        // newIntent hands the link to the same Home instance through onNewIntent rather than
        // building a new activity.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("brand-b://shop/product/100101/001/AR2001")))
        waitFor { home.getCurrentFragment() is ProductDetailPageFragment }
        assertTrue(home.getCurrentFragment() is ProductDetailPageFragment)
        home.bottomNavBar.selectedItemId = R.id.nav_home
        waitFor { home.getCurrentFragment() is HomeFragment }
        assertTrue(home.getCurrentFragment() is HomeFragment)
    }
}
