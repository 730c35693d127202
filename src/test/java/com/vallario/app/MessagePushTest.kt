package com.vallario.app

import android.content.Intent
import android.os.Looper
import com.braze.push.BrazeNotificationUtils
import com.vallario.app.views.braze.BrazeMessageCenterActivity
import com.vallario.app.views.braze.BrazeMessageCenterWebFragment
import com.vallario.app.views.shop.HomeTabActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push carrying a content card (J76), opened: Home opens the message centre with the card's id, and the message
 * centre opens that card in the list's place.
 */
@Config(qualifiers = "w393dp-h851dp-port-xhdpi")
class MessagePushTest : StandInApp() {
    @Test
    fun openedPushOpensItsCard() {
        val cards = deliverCards()
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val welcome = (0 until cards.length()).map { cards.getJSONObject(it) }.first { it.getString("id") == "cc-welcome" }
        BrazeNotificationUtils.handleNotificationOpened(app, Intent().putExtra("ab_cd", welcome.toString()))
        // Braze also brings the app to the front with its launcher's intent
        val started = mutableListOf<Intent>()
        val opened = {
            started += generateSequence { shadowOf(home).nextStartedActivity }
            started.firstOrNull { it.component?.className == BrazeMessageCenterActivity::class.java.name }
        }
        waitFor { opened() != null }
        val intent = opened()!!
        assertEquals("cc-welcome", intent.getStringExtra("cid"))
        val centre = Robolectric.buildActivity(BrazeMessageCenterActivity::class.java, intent).setup().get()
        val web = { centre.supportFragmentManager.fragments.filterIsInstance<BrazeMessageCenterWebFragment>().firstOrNull() }
        waitFor { web() != null }
        // the list's edit bar finishes its slide after the card took the list's place
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(true, web()!!.requireArguments().getString("ARG_HTML")?.contains("WELCOME10"))
    }
}
