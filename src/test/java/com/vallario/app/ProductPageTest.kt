package com.vallario.app

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.repository2.AppServices
import cart.itembag.ItemBagAddedBottomSheet
import com.google.gson.Gson
import com.vallario.app.views.shop.HomeTabActivity
import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment
import com.vallario.coreandroid.models.Cart
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The product page (J24) opened from a product link: another colour way and a size are chosen, add to bag shows
 * the added-to-bag sheet (J23) with the line, and the line is in the stand-in's cart.
 */
class ProductPageTest : StandInApp() {
    @Test
    fun colourAndSizeChosenAreAddedToTheBag() {
        app.coreSettings.setShouldDisplayIntro(false) // a returning user: the intro prompt was dismissed before
        val controller = Robolectric.buildActivity(HomeTabActivity::class.java).setup()
        val home = controller.get()
        // newIntent hands the link to the Home activity that was already set up above, as a second
        // launch would.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("brand-b://shop/product/100103/010/CL3300")))
        // This is a lambda rather than a value because the fragment and its view exist only after
        // the link is handled, so each wait reads them again.
        val page = { (home.getCurrentFragment() as? ProductDetailPageFragment)?.view }
        waitFor { page()?.findViewById<RecyclerView>(R.id.colorList)?.childCount == 2 }
        val view = page()!!
        val text = { id: Int -> view.requireViewById<TextView>(id).text.toString() }
        val sizes = view.requireViewById<RecyclerView>(R.id.sizeList)
        // Returns null until a button with that label is laid out, which lets waitFor use it as a
        // readiness check.
        val size = { label: String -> (0 until sizes.childCount).map { sizes.getChildAt(it) as Button }.firstOrNull { it.text == label } }
        waitFor { size("9") != null }
        assertEquals("Colour: Black/Gold", text(R.id.colorText))
        assertFalse(size("9")!!.isEnabled) // out of stock

        // Position 1 is the second colour way, and the sizes and price are rebuilt for it, which
        // is why the wait checks both texts.
        view.requireViewById<RecyclerView>(R.id.colorList).getChildAt(1).performClick()
        waitFor { text(R.id.colorText) == "Colour: Royal Blue" && size("5") != null }
        assertEquals("$72.00", text(R.id.priceText))
        size("5")!!.performClick()
        waitFor { text(R.id.sizeText) == "Size 5" }
        assertEquals("Size 5", text(R.id.sizeText))

        view.requireViewById<Button>(R.id.addToBagButton).performClick()
        val sheet = { home.supportFragmentManager.findFragmentByTag("ItemBagAddedBottomSheet")?.view }
        waitFor { sheet() != null && standInCart().itemCount == 1 }
        val sheetText = { id: Int -> sheet()!!.requireViewById<TextView>(id).text.toString() }
        assertEquals("Courtline Pro", sheetText(R.id.title_text))
        assertEquals("Royal Blue", sheetText(R.id.color_text))
        assertEquals("Size 5", sheetText(R.id.size_text))
        // The SKU id carries 100104, not the linked 100103, so the line belongs to the colour way
        // that was chosen.
        assertEquals("100104-5", standInCart().items.single().skuId)
        assertEquals(ItemBagAddedBottomSheet::class.java, home.supportFragmentManager.findFragmentByTag("ItemBagAddedBottomSheet")!!.javaClass)
    }

    /** The stand-in's cart of the app's session, read through its REST API. */
    private fun standInCart(): Cart {
        val services = EntryPointAccessors.fromApplication(app, AppServices::class.java)
        // A null session key becomes an empty X-Session header instead of failing here.
        val session = runBlocking { services.authRepository.fetchSession().key } ?: ""
        val request = Request.Builder().url(server.url() + "/api/Cart").header("X-Session", session).build()
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return Gson().fromJson(body, Cart::class.java)
    }
}
