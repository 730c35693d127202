package com.vallario.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filter2.FilterFragment
import com.vallario.app.views.shop.HomeTabActivity
import com.vallario.app.views.shop.ProductListPageFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/**
 * Filter and sort (J21) of a product list (J20, a category path): a brand checked and a price sort picked on the
 * filter screen list that brand's products cheapest first, under a tag of the brand; the tag's removal lists the
 * whole category in the same sort.
 */
class FilterSortTest : StandInApp() {
    @Test
    fun filterAndSortNarrowAndOrderTheList() {
        val controller = Robolectric.buildActivity(HomeTabActivity::class.java).setup()
        val home = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("brand-b://shop/store/us/en/men")))
        val plp = { home.supportFragmentManager.fragments.filterIsInstance<ProductListPageFragment>().single() }
        // the names of the listed products, scrolled through as a user does
        fun names(): List<String> {
            val list = plp().view?.findViewById<RecyclerView>(R.id.plp_list) ?: return emptyList()
            return (0 until (list.adapter?.itemCount ?: 0)).map { position ->
                list.scrollToPosition(position)
                waitFor { list.findViewHolderForAdapterPosition(position) != null }
                list.findViewHolderForAdapterPosition(position)!!.itemView.requireViewById<TextView>(R.id.body_view).text.toString()
            }
        }
        waitFor { home.supportFragmentManager.fragments.any { it is ProductListPageFragment } && names().size == 6 }
        assertEquals("6 items", plp().requireView().requireViewById<TextView>(R.id.item_count_text).text.toString())

        plp().requireView().requireViewById<View>(R.id.filter_button).performClick()
        fun filters() = home.supportFragmentManager.fragments.filterIsInstance<FilterFragment>().singleOrNull()?.view
        // a tap on a category's title shows its choices
        waitFor { filters()?.findText("Sort") != null }
        filters()!!.findText("Sort")!!.tap()
        waitFor { filters()?.findText("Price: Low to High") != null }
        filters()!!.findText("Price: Low to High")!!.tap()
        filters()!!.findText("Brand")!!.tap()
        waitFor { filters()?.findText("Courtline") != null }
        filters()!!.findText("Courtline")!!.tap()
        filters()!!.requireViewById<View>(R.id.apply_button).performClick()

        waitFor { filters() == null && names() == listOf("Courtline Slide", "Courtline Pro") }
        assertEquals(listOf("Courtline Slide", "Courtline Pro"), names())
        val tags = plp().requireView().requireViewById<View>(R.id.filters)
        assertEquals("Courtline", tags.findText("Courtline")?.text?.toString())

        tags.findText("Courtline")!!.tap()
        waitFor { names().size == 6 }
        assertEquals(
            listOf("Courtline Slide", "Northpeak Fleece Hoodie", "Stridewell Classic Low", "Aero Run 2", "Northpeak Trail GTX", "Courtline Pro"),
            names()
        )
    }

    /** Taps the view as a finger does: the view or the nearest clickable view that holds it. */
    private fun View.tap() {
        var view: View = this
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    /** The visible text view under this view that shows [text]. */
    private fun View.findText(text: String): TextView? {
        if (visibility != View.VISIBLE) return null
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }
}
