package com.vallario.app

import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.product.AddToBasketViewModel
import app.repository2.AppServices
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.vallario.app.views.basket.BasketTabActivity
import com.vallario.coreandroid.models.Cart
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * The Basket tab (J29) and the bottom nav's cart badge (J09): a line added the way the product page adds it is
 * shown, its quantity changed through the number-picker sheet and then removed, each reaching the stand-in's cart.
 */
class BasketTest : StandInApp() {
    @Test
    fun basketShowsChangesAndRemovesTheCartLine() {
        AddToBasketViewModel(app, app.coreSettings.cartModule, null)
            .addToBasket("100101", "100101-9", "001", false, null, 1, "Aero", null, null, null, false)
        waitFor { standInCart().itemCount == 1 }

        val basket = Robolectric.buildActivity(BasketTabActivity::class.java).setup().get()
        val list = basket.requireViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.childCount == 1 }
        val name = { list.getChildAt(0).requireViewById<TextView>(R.id.text_view_item_name).text.toString() }
        assertEquals("Aero Run 2", name())
        // A lambda so each poll rereads the badge; it is null while the nav bar has no badge on
        // the basket tab.
        val badge = { basket.bottomNavBar.getBadge(R.id.basket_tab)?.number }
        waitFor { badge() == 1 }
        assertEquals(1, badge())

        list.getChildAt(0).requireViewById<TextView>(R.id.text_view_edit_item_quantity).performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<NumberPicker>(R.id.number_picker)!!.value = 3
        // The picker is set to 3 and increment_button applies it; the wait expects 3, not 4.
        sheet.findViewById<Button>(R.id.increment_button)!!.performClick()
        waitFor { standInCart().items.singleOrNull()?.quantity == 3 && badge() == 3 }
        assertEquals(3, standInCart().items.single().quantity)
        assertEquals(3, badge())
        assertEquals("x3", list.getChildAt(0).requireViewById<TextView>(R.id.text_view_item_quantity).text.toString())

        list.getChildAt(0).requireViewById<TextView>(R.id.text_view_remove_item).performClick()
        // Removing the line takes the badge away entirely rather than leaving it at 0.
        waitFor { standInCart().items.isEmpty() && badge() == null }
        assertEquals(0, standInCart().itemCount)
        assertNull(badge())
    }

    /** The stand-in's cart of the app's session, read through its REST API. */
    private fun standInCart(): Cart {
        // The session key comes from the app's Hilt-held auth repository. Sent as X-Session, it
        // makes the server answer with this session's cart, which Gson parses into Cart.
        val services = EntryPointAccessors.fromApplication(app, AppServices::class.java)
        val session = runBlocking { services.authRepository.fetchSession().key } ?: ""
        val request = Request.Builder().url(server.url() + "/api/Cart").header("X-Session", session).build()
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return Gson().fromJson(body, Cart::class.java)
    }
}
