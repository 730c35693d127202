package com.vallario.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrifen.ui.view.ProductListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Mix and match in an outfit's product list (J82): an item's replacements are the stand-in's other products of its
 * kind; one tapped takes the item's place in the list, and the swap is reported to the stand-in.
 */
class OutfitSwapTest : StandInApp() {
    @Test
    fun replacementSwapsAnItem() {
        val (home, page) = courtlineProPage()
        page()!!.outfitsRow()!!.getChildAt(0).performClick()

        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<ProductListFragment>().firstOrNull()?.view }
        val row = { sheet()?.findViewById<RecyclerView>(R.id.rvMelrifenUIApi)?.getChildAt(2) }
        val title = { row()!!.requireViewById<TextView>(R.id.tvTitle).text.toString() }
        val seeMore = { row()?.findViewById<TextView>(R.id.tvViewMoreLess) }
        waitFor { seeMore()?.visibility == View.VISIBLE }
        assertEquals("Stridewell Classic Low", title())

        seeMore()!!.performClick()
        val replacements = { row()!!.requireViewById<RecyclerView>(R.id.recyclerReplacement) }
        waitFor { replacements().childCount == 3 } // the item and its two replacements
        replacements().getChildAt(1).performClick()
        waitFor { title() == "Stridewell Canvas Hi" }
        assertEquals("Stridewell Canvas Hi", title())

        waitFor { swaps().isNotEmpty() }
        val swap = swaps().single()
        assertTrue(swap, swap.contains("\"item_id\":100107") && swap.contains("\"swapped_item_id\":100109"))
    }

    /** The swap engagements the stand-in recorded, each as its JSON text. */
    private fun swaps(): List<String> = engagements().filter { it.contains("\"action\":\"swap\"") }
}
