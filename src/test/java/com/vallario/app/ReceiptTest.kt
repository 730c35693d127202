package com.vallario.app

import android.widget.TextView
import app.product.AddToBasketViewModel
import com.vallario.app.views.basket.BasketTabActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The basket's receipt (J29): two lines of one product added as the product page adds them; the receipt shows
 * the cart's item count, subtotal, shipping, tax and total, each in its own row.
 */
class ReceiptTest : StandInApp() {
    @Test
    fun receiptShowsTheCartsFigures() {
        AddToBasketViewModel(app, app.coreSettings.cartModule, null)
            .addToBasket("100101", "100101-9", "001", false, null, 2, "Aero", null, null, null, false)
        val cart = { app.coreSettings.cartModule.cart }
        waitFor { cart().itemCount == 2 }

        val basket = Robolectric.buildActivity(BasketTabActivity::class.java).setup().get()
        val text = { id: Int -> basket.requireViewById<TextView>(id).text.toString() }
        waitFor { text(R.id.subtotal_text).isNotEmpty() }
        val subtotal = cart().priceInfo!!.subtotal!!
        assertEquals(cart().total, subtotal)
        assertEquals("2 items", text(R.id.quantity_text))
        assertEquals(dollars(subtotal), text(R.id.subtotal_text))
        assertEquals("Free", text(R.id.shipping_value))
        assertEquals("$0.00", text(R.id.tax_value))
        assertEquals(dollars(cart().total), text(R.id.total_value))
    }

    private fun dollars(cents: Int) = String.format(java.util.Locale.US, "$%,d.%02d", cents / 100, cents % 100)
}
