/*
 * Walks the profile's address book through the account hub's screens as a signed-in user taps
 * them, reading the address list back after each change. The helpers share one idea of the screen
 * on top. top takes the last resumed, non-dialog fragment with a view. rows reads the list only
 * when neither the form nor the suggestion screen covers it, and edit reuses a form that is
 * already open.
 */
package com.vallario.app

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.vallario.app.customViews.ValidationEnabledEditText
import com.vallario.app.customViews.ValidationEnabledSpinner
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.account.AddEditAddressFragment
import com.vallario.app.views.account.ProfileAddressFragment
import com.vallario.app.views.account.ProfileFragment
import com.vallario.app.views.account.ValidateAddressFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The profile's address book (J46), signed in, from the account hub's Profile row: an address whose ZIP is not
 * a ZIP of its state is refused with a suggestion, which is taken and added; the address is edited, made
 * primary, and the other one deleted; the list shows each change.
 */
class AddressBookTest : StandInApp() {
    @Test
    fun addWithSuggestionEditMakePrimaryAndDelete() {
        signInFromHome()

        val hub = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        val profileRow = { hub.findViewById<View>(R.id.layoutProfile) }
        waitFor { profileRow()?.visibility == View.VISIBLE }
        profileRow()!!.performClick()
        // top is non-null only when ProfileFragment is itself the screen on top, not just present
        // below another one.
        waitFor { hub.top(ProfileFragment::class.java) != null }
        hub.top(ProfileFragment::class.java)!!.requireView().findViewById<View>(R.id.addresses_layout)!!.performClick()
        // The account starts with one address, in Chicago.
        waitFor { rows(hub).isNotEmpty() }
        assertEquals(listOf("410 Lakeview Ave|Chicago, IL, 60614"), rows(hub))

        // added: Illinois with a New York ZIP is refused, the suggestion (New York) is taken
        hub.top(ProfileAddressFragment::class.java)!!.requireView().findViewById<View>(R.id.button)!!.performClick()
        waitFor { hub.top(AddEditAddressFragment::class.java) != null }
        val form = hub.top(AddEditAddressFragment::class.java)!!.requireView()
        form.field(R.id.phone_field).text = "Sam"
        form.field(R.id.address_field).text = "Rivera"
        form.field(R.id.first_name_field).text = "77 Elm St"
        form.field(R.id.email_field).text = "New York"
        form.findViewById<ValidationEnabledSpinner>(R.id.country_spinner)!!.setSelectedValue("IL")
        form.field(R.id.postcode_field).text = "10001"
        form.field(R.id.notes_field).text = "3125550100"
        // Submitting the refused pairing leads to ValidateAddressFragment with suggestions instead
        // of back to the list.
        form.findViewById<View>(R.id.secondary_button)!!.performClick()
        waitFor { hub.top(ValidateAddressFragment::class.java) != null }
        val suggestions = hub.top(ValidateAddressFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        waitFor { suggestions.childCount > 0 }
        assertEquals("New York, NY, 10001", suggestions.getChildAt(0).findViewById<TextView>(R.id.value_text)!!.text.toString())
        // Clicking the first suggestion's caption takes it, and rows stays empty until the list is
        // on top again.
        suggestions.getChildAt(0).findViewById<View>(R.id.caption_text)!!.performClick()
        waitFor { rows(hub).size == 2 }
        assertEquals(listOf("410 Lakeview Ave|Chicago, IL, 60614", "77 Elm St|New York, NY, 10001"), rows(hub))

        // edited
        edit(hub, "77 Elm St").field(R.id.first_name_field).text = "79 Elm St"
        hub.top(AddEditAddressFragment::class.java)!!.requireView().findViewById<View>(R.id.secondary_button)!!.performClick()
        waitFor { rows(hub).contains("79 Elm St|New York, NY, 10001") }
        assertEquals(listOf("410 Lakeview Ave|Chicago, IL, 60614", "79 Elm St|New York, NY, 10001"), rows(hub))

        // made primary: listed first
        edit(hub, "79 Elm St").findViewById<View>(R.id.primary_button)!!.performClick()
        // Making the address primary moves it from second to first place, so the wait checks the
        // first row.
        waitFor { rows(hub).firstOrNull() == "79 Elm St|New York, NY, 10001" }
        assertEquals(listOf("79 Elm St|New York, NY, 10001", "410 Lakeview Ave|Chicago, IL, 60614"), rows(hub))

        // the other one deleted
        val header = { edit(hub, "410 Lakeview Ave").findViewById<View>(R.id.header_text)!! }
        waitFor { header().visibility == View.VISIBLE }
        header().performClick()
        waitFor { rows(hub).size == 1 }
        assertEquals(listOf("79 Elm St|New York, NY, 10001"), rows(hub))

        // shown again: the list opened anew is fetched from the server
        hub.onBackPressed()
        waitFor { hub.top(ProfileFragment::class.java) != null }
        hub.top(ProfileFragment::class.java)!!.requireView().findViewById<View>(R.id.addresses_layout)!!.performClick()
        waitFor { rows(hub).isNotEmpty() }
        assertEquals(listOf("79 Elm St|New York, NY, 10001"), rows(hub))
    }

    /** Opens the form of the listed address whose street is [street]. */
    private fun edit(hub: FragmentActivity, street: String): View {
        // An open form is returned whatever its street, so repeated calls never open a second one.
        hub.top(AddEditAddressFragment::class.java)?.let { return it.requireView() }
        val list = hub.top(ProfileAddressFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        // Only laid-out rows are searched, and first throws NoSuchElementException when no row has
        // that street.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.address_text)!!.text.toString() == street }
        row.findViewById<View>(R.id.edit_text_view)!!.performClick()
        waitFor { hub.top(AddEditAddressFragment::class.java) != null }
        return hub.top(AddEditAddressFragment::class.java)!!.requireView()
    }

    /** The address list's rows shown: "street|city, state, ZIP". */
    private fun rows(hub: FragmentActivity): List<String> {
        // Returns empty while a form or the suggestion screen is on top, so waits on the row count
        // pass only once the list shows again.
        if (hub.top(AddEditAddressFragment::class.java) != null || hub.top(ValidateAddressFragment::class.java) != null) return emptyList()
        val list = hub.top(ProfileAddressFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.recycler) ?: return emptyList()
        // Each row joins street and city text, for example "410 Lakeview Ave|Chicago, IL, 60614".
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.address_text)!!.text.toString() + "|" + it.findViewById<TextView>(R.id.city_text)!!.text
        }
    }

    /**
     * A wanted fragment under a newer one yields null, since only the last fragment passing the
     * filter is checked against the type.
     */
    private fun <T : Fragment> FragmentActivity.top(type: Class<T>): T? =
        supportFragmentManager.fragments.lastOrNull { it !is DialogFragment && it.isResumed && it.view != null }?.takeIf { type.isInstance(it) }?.let { type.cast(it) }

    private fun View.field(id: Int) = findViewById<ValidationEnabledEditText>(id)!!
}
