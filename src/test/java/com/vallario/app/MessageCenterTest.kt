package com.vallario.app

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braze.Braze
import com.braze.BrazeInternal
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.vallario.app.views.braze.BrazeMessageCenterActivity
import com.vallario.app.views.braze.BrazeMessageCenterWebFragment
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The message centre (J76) with the stand-in's content cards delivered as Braze's sync hands them over: the cards are
 * listed; in edit mode one is marked read and another dismissed, in Braze's cache too; an HTML card opens with its
 * content block fetched from the stand-in's Braze REST API.
 */
@Config(qualifiers = "w393dp-h851dp-port-xhdpi")
class MessageCenterTest : StandInApp() {
    @Test
    fun listsMarksReadDismissesAndOpensAContentBlock() {
        deliverCards()
        val braze = Braze.getInstance(app)
        waitFor { braze.getCachedContentCards()?.size == 3 }
        val activity = Robolectric.buildActivity(BrazeMessageCenterActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.item_list)
        fun titles() = (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.countText).text.toString() }
        fun row(title: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.requireViewById<TextView>(R.id.countText).text.toString() == title }
        waitFor { list.childCount == 3 }
        assertEquals(setOf("Welcome to Vallario", "Aero Run 2 drops Friday", "Double points weekend"), titles().toSet())
        // Braze answers null while it is busy: read again until it answers
        fun cached(id: String) = braze.getCachedContentCards()?.first { it.id == id }

        activity.requireViewById<View>(R.id.edit_menu_item).performClick()
        row("Double points weekend").performClick()
        activity.requireViewById<View>(R.id.filter_button).performClick()
        waitFor { cached("cc-points")?.viewed == true && row("Double points weekend").requireViewById<View>(R.id.divider).visibility == View.INVISIBLE }
        assertTrue(cached("cc-points")!!.viewed)
        assertEquals(View.INVISIBLE, row("Double points weekend").requireViewById<View>(R.id.divider).visibility)

        row("Double points weekend").performClick()
        row("Aero Run 2 drops Friday").performClick()
        activity.requireViewById<View>(R.id.retry_button).performClick()
        waitFor { list.childCount == 2 }
        assertEquals(setOf("Welcome to Vallario", "Double points weekend"), titles().toSet())
        assertTrue(braze.getCachedContentCards()!!.none { it.id == "cc-drop" && !it.isDismissed })

        activity.requireViewById<View>(R.id.done_menu_item).performClick()
        row("Welcome to Vallario").performClick()
        fun web() = activity.supportFragmentManager.fragments.filterIsInstance<BrazeMessageCenterWebFragment>().firstOrNull()
        waitFor { web() != null }
        assertTrue(web()!!.requireArguments().getString("ARG_HTML")!!.contains("Take 10% off your first order with code WELCOME10."))
    }
}

/**
 * The stand-in's content cards, stored and published by Braze as its content-card sync does, with content cards on
 * in Braze's server config as its config sync stores it (as the start command's "cards" step does); returns them.
 */
fun StandInApp.deliverCards(): JSONArray {
    val braze = Braze.getInstance(app)
    // Braze applies the app's configuration in the background
    val apiKey = { runCatching { BrazeInternal.getConfigurationProvider(app).brazeApiKey.toString() }.getOrNull() }
    waitFor { apiKey() != null }
    app.getSharedPreferences("com.braze.storage.server_config.${apiKey()}", Context.MODE_PRIVATE).edit()
        .putBoolean("content_cards_enabled", true).commit()
    val connection = URL(server.url() + "/braze/api/v3/content_cards/sync").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    val cards = JSONObject(connection.inputStream.readBytes().decodeToString()).getJSONArray("cards")
    // the updates Braze publishes while storing are taken here, so that the app gets the synced set once
    var stored = 0
    val storing = IEventSubscriber<ContentCardsUpdatedEvent> { stored = it.cardCount }
    braze.subscribeToContentCardsUpdates(storing)
    for (i in 0 until cards.length()) {
        BrazeInternal.addSerializedContentCardToStorage(app, cards.getJSONObject(i).toString(), braze.currentUser?.userId)
    }
    waitFor { stored == cards.length() }
    braze.removeSingleSubscription(storing, ContentCardsUpdatedEvent::class.java)
    braze.requestContentCardsRefreshFromCache()
    return cards
}
