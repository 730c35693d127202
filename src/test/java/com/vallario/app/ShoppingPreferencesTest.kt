/*
 * Signs in from Home and opens the preferences fragment on the account activity. It selects the
 * first brand, checks the men's category and picks the first size in the shoe-size sheet, ticks
 * check_one, and saves; the fragment no longer being added marks the save as done. The same
 * fragment is then opened a second time, and that screen must show the same brand, category, size
 * and opt-in. Fragments and sheets are looked up again by tag on every poll, since they attach and
 * detach asynchronously.
 */
package com.vallario.app

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.ProfilePreferencesFragment
import app.di.ShoeSizeSheet
import com.vallario.app.customViews.PreferencesCategoryView
import com.vallario.app.views.account.AccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * Shopping preferences (J45, J26), signed in, on the account screens: a brand, the men's category with a size
 * picked in the shoe-size sheet and a marketing opt-in are saved; the screen opened again shows them.
 */
class ShoppingPreferencesTest : StandInApp() {
    @Test
    fun brandSizesAndOptInSavedAndShownAgain() {
        signInFromHome()

        val hub = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        var screen = open(hub)
        val brands = screen.findViewById<RecyclerView>(R.id.options_list)!!
        assertFalse(brands.getChildAt(0).isSelected)
        brands.getChildAt(0).performClick()
        waitFor { brands.getChildAt(0).isSelected }
        // The brand is remembered by its image's content description, and the second pass searches
        // for that description instead of relying on the row's position.
        val brand = brands.getChildAt(0).findViewById<View>(R.id.image)!!.contentDescription.toString()

        val men = screen.findViewById<PreferencesCategoryView>(R.id.category_three)!!
        (men.getChildAt(0) as CheckBox).performClick()
        waitFor { men.checked }
        men.getChildAt(1).performClick()
        // These lambdas look the sheet up by tag on every call, so the waits see it only once it
        // is attached.
        val sizeSheet = { hub.supportFragmentManager.findFragmentByTag("ModalBottomSheet") as ShoeSizeSheet? }
        val sizes = { sizeSheet()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        waitFor { (sizes()?.childCount ?: 0) > 0 }
        val size = sizes()!!.getChildAt(0)
        size.performClick()
        // The picked size's label is the first non-blank text found depth-first under its row, and
        // it is later compared with men.sizes.
        val sizeName = texts(size).first { it.isNotBlank() }
        sizeSheet()!!.requireView().findViewById<View>(R.id.done_button)!!.performClick()
        waitFor { men.sizes.isNotEmpty() }
        assertEquals(listOf(sizeName), men.sizes)

        screen.findViewById<View>(R.id.check_one)!!.performClick()
        screen.findViewById<View>(R.id.save_button)!!.performClick()
        // The save counts as finished once no added fragment carries the "preferences" tag.
        waitFor { preferences(hub) == null }
        assertEquals(null, preferences(hub))

        // opened again: read back from the server
        screen = open(hub)
        val shown = screen.findViewById<RecyclerView>(R.id.options_list)!!
        val item = (0 until shown.childCount).map { shown.getChildAt(it) }
            .first { it.findViewById<View>(R.id.image)!!.contentDescription.toString() == brand }
        assertTrue(item.isSelected)
        val menAgain = screen.findViewById<PreferencesCategoryView>(R.id.category_three)!!
        assertTrue(menAgain.checked)
        assertEquals(listOf(sizeName), menAgain.sizes)
        assertTrue(screen.findViewById<CheckBox>(R.id.check_one)!!.isChecked)
    }

    /** The preferences screen in the account activity, once its brands are listed. */
    private fun open(hub: AccountActivity): View {
        hub.addFragment(ProfilePreferencesFragment.newInstance(true), fragmentTag = "preferences")
        // The brand list must have laid-out rows and the save button must be visible before the
        // view is returned, because callers read both straight away.
        waitFor { preferences(hub)?.view?.findViewById<RecyclerView>(R.id.options_list)?.childCount ?: 0 > 0 }
        waitFor { preferences(hub)!!.requireView().findViewById<View>(R.id.save_button)!!.visibility == View.VISIBLE }
        return preferences(hub)!!.requireView()
    }

    private fun preferences(hub: AccountActivity) =
        hub.supportFragmentManager.findFragmentByTag("preferences")?.takeIf { it.isAdded }

    /**
     * Collects every TextView text under a view, depth-first in child order; views that are
     * neither text nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
