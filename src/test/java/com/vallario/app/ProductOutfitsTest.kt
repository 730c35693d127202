package com.vallario.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.melrifen.ui.MelrifenUIApi
import com.melrifen.ui.view.ProductListFragment
import com.vallario.app.views.shop.HomeTabActivity
import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The outfits on the product page (J81, J82): the page of Courtline Pro shows the outfit the stand-in serves for it,
 * whose load and view the SDK reports to the stand-in as engagements; the outfit tapped opens its product list, and
 * an item tapped there opens that item's product page.
 */
class ProductOutfitsTest : StandInApp() {
    @Test
    fun outfitsOfTheProductOpenTheirItemsPages() {
        val (home, page) = courtlineProPage()
        val outfits = page()!!.outfitsRow()!!
        assertTrue(page()!!.requireView().requireViewById<View>(R.id.melrifen).visibility == View.VISIBLE)
        assertEquals(1, outfits.adapter!!.itemCount) // outfit 502, the one outfit that holds Courtline Pro

        // the SDK reports the widget's load for the page's product and the outfit seen, with the outfit's id
        val seen = { engagements().any { it.contains("\"action\":\"view\"") && it.contains("\"outfit_id\":502") } }
        waitFor { seen() }
        assertTrue(seen())
        assertTrue(engagements().any { it.contains("\"action\":\"load\"") && it.contains("\"pdp_item_remote_id\":\"100103\"") })

        outfits.getChildAt(0).performClick()
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<ProductListFragment>().firstOrNull()?.view }
        val rows = { sheet()?.findViewById<RecyclerView>(R.id.rvMelrifenUIApi) }
        waitFor { (rows()?.childCount ?: 0) == 3 }
        val titles = (0 until rows()!!.childCount).map { rows()!!.getChildAt(it).requireViewById<TextView>(R.id.tvTitle).text.toString() }
        assertEquals(listOf("Courtline Pro", "Northpeak Fleece Hoodie", "Stridewell Classic Low"), titles)

        rows()!!.getChildAt(2).requireViewById<View>(R.id.itemLayout).performClick()
        waitFor { page()?.viewModel?.productDetail?.value?.productId == "100107" }
        assertEquals("100107", page()!!.viewModel.productDetail.value!!.productId)
        waitFor { sheet() == null }
    }

}

/** Home with Courtline Pro's product page opened by its link, once the page's outfits row shows an outfit. */
fun StandInApp.courtlineProPage(): Pair<HomeTabActivity, () -> ProductDetailPageFragment?> {
    app.coreSettings.setShouldDisplayIntro(false)
    val controller = Robolectric.buildActivity(HomeTabActivity::class.java).setup()
    controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("brand-b://shop/product/100103/010/CL3300")))
    val page = { controller.get().getCurrentFragment() as? ProductDetailPageFragment }
    waitFor { (page()?.outfitsRow()?.childCount ?: 0) > 0 }
    return controller.get() to page
}

fun ProductDetailPageFragment.outfitsRow() =
    view?.findViewById<MelrifenUIApi>(R.id.melrifen)?.findViewById<RecyclerView>(R.id.rvMelrifenUIApi)

/** The engagements the stand-in recorded, each as its JSON text. */
fun StandInApp.engagements(): List<String> =
    JsonParser.parseString(URL(server.url() + "/outfits/api/engagements").readText()).asJsonArray.map { it.toString() }
