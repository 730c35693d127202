/*
 * Walks a signed-in non-member from Home's guest prompt to the account hub's join promo, picks a
 * birth date there, and reads it back on the profile. Every step polls with waitFor because
 * screens and dialogs appear asynchronously.
 */
package com.vallario.app

import android.content.DialogInterface
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.account.ProfileFragment
import com.vallario.app.views.shop.HomeTabActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * The profile's birth date (J45), as a signed-in customer who is no member gives it from the account hub's join
 * promo: the date picked in the birth-date picker is saved (updateCustomerProfile) and the profile shows it.
 */
class ProfileEditTest : StandInApp() {
    @Test
    fun birthDateSavedAndShownOnTheProfile() {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        // Unlike the tests that switch the intro off, this one passes through the guest prompt
        // first.
        val skip = { home.window.decorView.findViewById<View>(R.id.guest_prompt_skip) }
        waitFor { skip() != null }
        skip()!!.performClick()
        val sheet = { home.supportFragmentManager.findFragmentByTag("HomeModalBottomSheet") as androidx.fragment.app.DialogFragment? }
        waitFor { sheet()?.dialog?.findViewById<View>(R.id.first_button) != null }
        sheet()!!.dialog!!.findViewById<View>(R.id.first_button)!!.performClick()
        signIn(home, "jo.park@example.com", "court-time-7")
        // Sign-in counts as finished once the account module holds an email.
        waitFor { app.coreSettings.accountModule.account.email != null }

        val hub = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        val join = { hub.findViewById<View>(R.id.join_button) }
        waitFor { join()?.isShown == true }
        join()!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<DatePicker>(R.id.date_picker) != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // DatePicker months count from 0, so (1990, 4, 1) is 1 May 1990, which the profile shows
        // as 05/01/90.
        dialog.findViewById<DatePicker>(R.id.date_picker)!!.updateDate(1990, 4, 1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The latest dialog changing means the picker was dismissed after the positive button.
        waitFor { ShadowDialog.getLatestDialog() != dialog }

        hub.findViewById<View>(R.id.layoutProfile)!!.performClick()
        val birthDate = { hub.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.view?.findViewById<TextView>(R.id.birth_date) }
        waitFor { birthDate()?.text?.isNotEmpty() == true }
        assertEquals("05/01/90", birthDate()!!.text.toString())
    }
}
