package com.vallario.app

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallario.app.views.shop.HomeTabActivity
import com.vallario.app.views.shop.ProductListPageFragment
import com.vallario.app.views.shop.ShopLandingFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The shop landing (J19) a `shop/<segment>` link opens on the Home tab: the segment's categories from the
 * stand-in's Shop/landingMegaNav, and a category that opens its product list (J20, a Reflektion category).
 */
class ShopLandingTest : StandInApp() {
    @Test
    fun landingCategoryOpensItsProductList() {
        val controller = Robolectric.buildActivity(HomeTabActivity::class.java).setup()
        val home = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("brand-b://shop/men")))
        // Finds the one added fragment of the given type, or null when there is none or more than
        // one, so the waits below keep polling until exactly one is shown.
        fun <T> shown(type: Class<T>) = home.supportFragmentManager.fragments.filterIsInstance(type).singleOrNull()
        fun rows() = shown(ShopLandingFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.landing_list)
        waitFor { (rows()?.childCount ?: 0) > 0 }
        val rows = rows()!!
        val titles = (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("All Men", "Running", "Basketball", "Lifestyle", "Apparel"), titles)

        rows.getChildAt(1).performClick()
        fun products() = shown(ProductListPageFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.plp_list)
        // Both the adapter count and the laid-out child count must be 2, because getChildAt
        // reaches only rows that are already laid out.
        waitFor { products()?.adapter?.itemCount == 2 && products()?.childCount == 2 }
        val names = (0 until 2).map { products()!!.getChildAt(it).requireViewById<TextView>(R.id.body_view).text.toString() }
        assertEquals(listOf("Aero Run 2", "Northpeak Trail GTX"), names)
    }
}
