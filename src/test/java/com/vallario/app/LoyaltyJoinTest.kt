/*
 * Signs in through the Status tab, then adds ProgramJoinFragment by hand and drives its
 * LoyaltyProfileViewModel directly instead of the date picker. Each call collects the first state
 * that is not Loading on GlobalScope while the test waits for it on the main thread. The under-age
 * date is tried before the adult one, and the loyalty status is loaded afterwards to confirm
 * membership.
 */
package com.vallario.app

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.guest.status.GuestStatusFragment
import app.guest.status.ProgramJoinFragment
import app.loyalty.LoyaltyProfileViewModel
import app.state.RedeemState
import com.vallario.app.views.status.StatusTabActivity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * Joining Status (J58): a signed-in customer who is no member gives a birth date on the join
 * screen; under 13 the join is refused, otherwise the customer becomes a member.
 */
class LoyaltyJoinTest : StandInApp() {
    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun joinIsRefusedUnderAgeAndAcceptedOtherwise() {
        val status = Robolectric.buildActivity(StatusTabActivity::class.java).setup().get()
        val signInRow = { (status.getCurrentFragment() as? GuestStatusFragment)?.view?.findViewById<View>(R.id.text_view_sign_in) }
        waitFor { signInRow() != null }
        signInRow()!!.performClick()
        signIn(status, "jo.park@example.com", "court-time-7")
        waitFor { status.authStateManager.getAuthState().hasAccessToken() }
        val join = ProgramJoinFragment.newInstance()
        // commitNow adds the fragment at once, so the next line can take the view model from it.
        status.supportFragmentManager.beginTransaction().add(android.R.id.content, join).commitNow()
        val viewModel = ViewModelProvider(join)[LoyaltyProfileViewModel::class.java]
        fun joinWith(birthDate: Instant): RedeemState<*> {
            var result: RedeemState<*>? = null
            GlobalScope.launch { result = viewModel.loadAccountByBirthdate(birthDate).first { it !is RedeemState.Loading } }
            waitFor { result != null }
            return result!!
        }

        // Ten years of 366 days: 10 × 366 × 24 × 3600 × 1000 = 316,224,000,000 ms before now,
        // which is under 13 years whatever the leap years; the 10L keeps the product in Long so it
        // does not overflow Int.
        val tenYearsOld = Instant.fromEpochMilliseconds(Clock.System.now().toEpochMilliseconds() - 10L * 366 * 24 * 3600 * 1000)
        assertTrue(joinWith(tenYearsOld) is RedeemState.Error)
        assertTrue(joinWith(Instant.parse("1990-05-01T00:00:00Z")) is RedeemState.Success)
        var member: RedeemState<*>? = null
        GlobalScope.launch { member = viewModel.loadLoyaltyStatus().first { it !is RedeemState.Loading } }
        waitFor { member != null }
        assertTrue(member.toString(), member is RedeemState.Success)
    }
}
