package com.vallario.app

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.loyaltyPartners.NikeMemberAccessActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Partner access (J65): the account hub opens the partner screen (as the partner deep link does);
 * the partner's sign-in in the browser connects the account, and unlinking it disconnects it.
 */
class LoyaltyPartnerTest : StandInApp() {
    @Test
    fun partnerConnectedThenDisconnected() {
        signInFromHome()
        val account = Robolectric.buildActivity(AccountActivity::class.java,
            Intent(app, AccountActivity::class.java).putExtra("arg_deep_linked_to_ncm_screen", true)).setup().get()
        var started: Intent? = null
        waitFor {
            started = shadowOf(account).nextStartedActivity ?: started
            started?.component?.className == NikeMemberAccessActivity::class.java.name
        }
        val partner = Robolectric.buildActivity(NikeMemberAccessActivity::class.java, started).setup().get()
        val connect = { partner.findViewById<View>(R.id.action_button) }
        waitFor { connect() != null }
        // the activities started so far (the hub's) are no longer looked at
        while (shadowOf(partner).nextStartedActivity != null) Unit
        while (shadowOf(partner).nextStartedActivityForResult != null) Unit
        connect()!!.performClick()
        signIn(partner)
        waitFor { partner.findViewById<View>(R.id.manage_button) != null }
        assertNotNull(partner.findViewById<View>(R.id.shop_button))

        partner.findViewById<View>(R.id.manage_button)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
        waitFor { partner.findViewById<View>(R.id.manage_button) == null }
        assertNull(partner.findViewById<View>(R.id.manage_button))
        assertNotNull(connect())
    }
}
