package com.vallario.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallario.app.views.releases.ReleasesTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The Releases tab (J67): the stand-in's drops (Shop/Drops) listed one day a group, each day's title over
 * its first product; a drop released before yesterday is left out.
 */
class ReleasesTest : StandInApp() {
    @Test
    fun releasesTabListsTheStandInsDropsByDay() {
        val activity = Robolectric.buildActivity(ReleasesTabActivity::class.java).setup().get()
        waitFor { (activity.findViewById<RecyclerView?>(R.id.recycler_view)?.childCount ?: 0) > 1 }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // each row's (title, shown day header, texts) by adapter position, scrolling down as a user does
        val byPosition = sortedMapOf<Int, Triple<String?, String?, List<String>>>()
        do {
            for (i in 0 until list.childCount) {
                val row = list.getChildAt(i)
                val header = row.findViewById<View>(R.id.date_layout)?.takeIf { it.visibility == View.VISIBLE }
                byPosition[list.getChildAdapterPosition(row)] = Triple(
                    row.findViewById<TextView>(R.id.product_title)?.text?.toString(),
                    header?.findViewById<TextView>(R.id.released_by)?.text?.toString(),
                    row.texts()
                )
            }
            val more = list.canScrollVertically(1)
            list.scrollBy(0, list.height / 2)
        } while (more)
        val products = byPosition.values.filter { it.first != null }
        assertEquals(
            listOf("Courtline Slide", "Aero Glide Knit", "Courtline Pro", "Northpeak Trail GTX", "Aero Run 2", "Stridewell Canvas Hi"),
            products.map { it.first }
        )
        assertFalse(byPosition.values.flatMap { it.third }.contains("Northpeak Fleece Hoodie"))
        val headers = products.map { it.second }
        assertEquals("Released", headers[0])
        assertEquals("Today", headers[1])
        // the two drops of one day share one header
        assertTrue(headers[3] != null && headers[4] == null)
        assertEquals(5, headers.count { it != null })
    }

    private fun View.texts(): List<String> =
        listOfNotNull((this as? TextView)?.text?.toString()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList())
}
