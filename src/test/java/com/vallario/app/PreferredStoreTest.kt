/*
 * Signs in from home, opens the profile in the account hub, and opens PreferredStoreActivity twice
 * from the profile's row. The first time, with no store saved, it searches "Chicago", selects one
 * store and saves it. The second time, in a fresh instance, it checks that the saved store is
 * listed as primary. openPreferredStores turns the hub's recorded launch into a running activity,
 * because Robolectric does not start it. The row helpers read only the list's attached rows that
 * have a name view.
 */
package com.vallario.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallario.app.customViews.LocationSearchBar
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.account.PreferredStoreActivity
import com.vallario.app.views.account.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The preferred store (J48), signed in, from the profile's preferred-store row: with none saved the finder opens;
 * a text search lists the stand-in's stores, one is picked and saved (updateCustomerPreferences); the row opened
 * again shows it as the primary store, read back with preferredStores.
 */
class PreferredStoreTest : StandInApp() {
    @Test
    fun storePickedSavedAndShownAgain() {
        signInFromHome()

        val hub = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        val profileRow = { hub.findViewById<View>(R.id.layoutProfile) }
        waitFor { profileRow()?.visibility == View.VISIBLE }
        profileRow()!!.performClick()
        val profile = { hub.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.view }
        waitFor { profile() != null }

        // A var, because the second opening replaces it; the search lambda reads stores on each
        // call, so it always looks at the current instance.
        var stores = openPreferredStores(hub, profile()!!)
        val search = { stores.findViewById<LocationSearchBar>(R.id.search_bar) }
        waitFor { search()?.isShown == true }
        // Passing true submits the query, which starts the search.
        search()!!.setQuery("Chicago", true)
        waitFor { names(stores).isNotEmpty() }
        // The search results are compared in the order the list shows them.
        assertEquals(listOf("Vallario Downtown", "Vallario Lincoln Park"), names(stores))
        row(stores, "Vallario Downtown").findViewById<View>(R.id.select_layout)!!.performClick()
        // Saving is enabled only after a store is selected, hence the wait.
        val save = stores.findViewById<View>(R.id.action_button)!!
        waitFor { save.isEnabled }
        save.performClick()
        // After saving, the search bar is hidden and the list narrows to the saved store alone.
        waitFor { search()?.isShown != true && names(stores) == listOf("Vallario Downtown") }
        assertEquals(listOf("Vallario Downtown"), names(stores))
        // The first instance is finished before the profile row opens a new one.
        stores.finish()

        // opened again from the profile: the saved store, primary
        stores = openPreferredStores(hub, profile()!!)
        waitFor { names(stores).isNotEmpty() }
        assertEquals(listOf("Vallario Downtown"), names(stores))
        // The saved store is shown as primary through its primary_layout being visible.
        assertEquals(View.VISIBLE, row(stores, "Vallario Downtown").findViewById<View>(R.id.primary_layout)!!.visibility)
    }

    private fun openPreferredStores(hub: AccountActivity, profile: View): PreferredStoreActivity {
        profile.findViewById<View>(R.id.preferred_store_layout)!!.performClick()
        // Takes the launch the row click recorded, checks it targets PreferredStoreActivity, and
        // builds that activity from the same intent so it gets the row's extras.
        val started = shadowOf(hub).nextStartedActivity
        assertEquals(PreferredStoreActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(PreferredStoreActivity::class.java, started).setup().get()
    }

    /** The listed stores' rows (placeholders have no name). */
    private fun rows(stores: PreferredStoreActivity): List<View> {
        // Before the list is inflated this returns an empty list, so names() is empty and the
        // waits keep polling.
        val list = stores.findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.name_text_view) != null }
    }

    /**
     * The !! holds because rows keeps only views that have a name view.
     */
    private fun names(stores: PreferredStoreActivity) = rows(stores).map { it.findViewById<TextView>(R.id.name_text_view)!!.text.toString() }

    /**
     * Throws if no attached row has this name.
     */
    private fun row(stores: PreferredStoreActivity, name: String) =
        rows(stores).first { it.findViewById<TextView>(R.id.name_text_view)!!.text.toString() == name }
}
