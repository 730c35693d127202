package com.vallario.app

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.product.AddToBasketViewModel
import app.quavefen.QuaveFenFragment
import app.repository2.AppServices
import com.google.gson.Gson
import com.vallario.app.views.basket.BasketTabActivity
import com.vallario.coreandroid.models.Cart
import dagger.hilt.android.EntryPointAccessors
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The virtual queue (J11): while the stand-in's queue is on, the basket's cart call is answered 206 and the queue screen
 * covers the basket, holding back; once the queue is off, the call sent again gets through, the screen closes itself and
 * the basket shows the cart.
 */
class VirtualQueueTest : StandInApp() {
    @Test
    fun queuedCallShowsTheQueueUntilItGetsThrough() {
        AddToBasketViewModel(app, app.coreSettings.cartModule, null)
            .addToBasket("100101", "100101-9", "001", false, null, 1, "Aero", null, null, null, false)
        waitFor { standInCart().itemCount == 1 }

        queue(3600)
        val basket = Robolectric.buildActivity(BasketTabActivity::class.java).setup().get()
        fun queueScreen() = basket.supportFragmentManager.fragments.filterIsInstance<QuaveFenFragment>().firstOrNull()
        waitFor { queueScreen()?.isResumed == true }
        assertNotNull(queueScreen())
        basket.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(queueScreen())

        queue(0)
        // the queue screen sends the waiting call again every 30 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        waitFor { queueScreen() == null }
        assertNull(queueScreen())
        val list = basket.requireViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.childCount == 1 }
        assertEquals("Aero Run 2", list.getChildAt(0).requireViewById<TextView>(R.id.text_view_item_name).text.toString())
    }

    /** Turns the stand-in's queue on for [seconds] (0: off). */
    private fun queue(seconds: Int) {
        val post = URL(server.url() + "/standin/queue?seconds=$seconds").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        assertEquals(200, post.responseCode)
    }

    /** The stand-in's cart of the app's session, read through its REST API. */
    private fun standInCart(): Cart {
        val services = EntryPointAccessors.fromApplication(app, AppServices::class.java)
        val session = runBlocking { services.authRepository.fetchSession().key } ?: ""
        val request = Request.Builder().url(server.url() + "/api/Cart").header("X-Session", session).build()
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return Gson().fromJson(body, Cart::class.java)
    }
}
