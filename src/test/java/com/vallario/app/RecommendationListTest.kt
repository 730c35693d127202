package com.vallario.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.repository2.AppServices
import com.vallario.app.views.shop.HomeTabActivity
import com.vallario.app.views.shop.RecommendationProductListFragment
import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/**
 * The Reflektion recommendation list (J22) that a `shop/rfkrecs/<title>/<widget>/<count>` link opens on the Home
 * tab: as many of the widget's products as the link asks for (the stand-in's most popular for a new shopper), a
 * heart that saves a product to the favourites, and a product that opens its page.
 */
class RecommendationListTest : StandInApp() {
    @Test
    fun recommendationListSavesAFavouriteAndOpensAProduct() {
        val controller = Robolectric.buildActivity(HomeTabActivity::class.java).setup()
        val home = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("brand-b://shop/rfkrecs/Picked%20for%20you/rfkid_recommended_for_you/4")))
        fun <T> shown(type: Class<T>) = home.supportFragmentManager.fragments.filterIsInstance(type).singleOrNull()
        fun list() = shown(RecommendationProductListFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.list)
        waitFor { list()?.adapter?.itemCount == 4 }
        val list = list()!!
        // the card at a position, scrolled to as a user does
        fun card(position: Int): View {
            list.scrollToPosition(position)
            waitFor { list.findViewHolderForAdapterPosition(position) != null }
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        val names = (0 until 4).map { card(it).requireViewById<TextView>(R.id.body_view).text.toString() }
        assertEquals(listOf("Stridewell Classic Low", "Courtline Pro", "Stridewell Classic Low", "Aero Run 2"), names)

        // the heart takes its click once the product's image is loaded
        val favorites = EntryPointAccessors.fromApplication(app, AppServices::class.java).productRepository
        val heart = card(1).requireViewById<View>(R.id.image_view)
        waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); heart.hasOnClickListeners() }
        heart.performClick()
        waitFor { favorites.getFavorites().isNotEmpty() }
        assertEquals(listOf("Courtline Pro"), favorites.getFavorites().map { it.name })

        card(3).performClick()
        waitFor { shown(ProductDetailPageFragment::class.java) != null }
        assertTrue(shown(ProductDetailPageFragment::class.java) != null)
    }
}
