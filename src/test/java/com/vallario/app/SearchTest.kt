package com.vallario.app

import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.vallario.app.views.search.SearchActivity
import com.vallario.app.views.shop.HomeTabActivity
import com.vallario.app.views.shop.ProductListPageFragment
import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Product search (J28) from Home's search bar: with nothing typed the screen suggests trending categories and no
 * products; typing shows the stand-in's key phrases and products for the text; submitting lists the results on the
 * Home tab (J20), and a result opens its product page.
 */
class SearchTest : StandInApp() {
    @Test
    fun searchFromHomeListsResultsAndOpensAProduct() {
        app.coreSettings.setShouldDisplayIntro(false)
        val homeController = Robolectric.buildActivity(HomeTabActivity::class.java).setup()
        val home = homeController.get()
        waitFor { home.frameSearch.root.hasOnClickListeners() }
        home.frameSearch.root.performClick()
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(SearchActivity::class.java.name, request.intent.component?.className)
        homeController.pause().stop()
        val search = Robolectric.buildActivity(SearchActivity::class.java, request.intent).setup().get()
        val field = search.requireViewById<SearchView>(R.id.search_view)
        val suggestions = search.requireViewById<RecyclerView>(R.id.recycler_view)
        fun texts(id: Int) = (0 until suggestions.childCount).mapNotNull {
            suggestions.getChildAt(it).findViewById<TextView>(id)?.text?.toString()
        }

        waitFor { texts(R.id.title_view).isNotEmpty() }
        assertEquals(listOf("Running", "Basketball", "Lifestyle", "Apparel"), texts(R.id.title_view))
        assertEquals(emptyList<String>(), texts(R.id.footer_text))

        field.setQuery("trail", false)
        // the key phrase comes in above the first row shown: the list is scrolled to its top
        waitFor { suggestions.scrollToPosition(0); texts(R.id.footer_text).isNotEmpty() && texts(R.id.title_view).firstOrNull() == "Northpeak Trail GTX" }
        assertEquals("Northpeak Trail GTX", texts(R.id.title_view).first())
        assertEquals("Northpeak Trail GTX", texts(R.id.footer_text).first())
        // a key phrase and four trending categories, then the two products
        assertEquals(7, suggestions.adapter!!.itemCount)

        field.setQuery("trail", true)
        assertTrue(search.isFinishing)
        // Home comes back with the search's result
        homeController.restart()
        shadowOf(home).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        homeController.resume()
        fun <T> shown(type: Class<T>) = home.supportFragmentManager.fragments.filterIsInstance(type).singleOrNull()
        fun results() = shown(ProductListPageFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.plp_list)
        waitFor { results()?.adapter?.itemCount == 2 && (results()?.childCount ?: 0) > 0 }
        assertEquals(2, results()!!.adapter!!.itemCount)

        results()!!.getChildAt(0).performClick()
        waitFor { shown(ProductDetailPageFragment::class.java) != null }
        assertTrue(shown(ProductDetailPageFragment::class.java) != null)
    }
}
