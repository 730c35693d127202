package com.vallario.app

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.vallario.app.customViews.ProductCardView
import com.vallario.app.views.favorites.FavoritesTabActivity
import com.vallario.app.views.shop.HomeTabActivity
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler
import java.net.URL
import java.util.concurrent.TimeUnit
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/**
 * The Favorites tab (J41): a product hearted on a Home card is saved in JDAppDatabase's FavoriteEntity table and
 * listed on the tab; its heart there un-favourites it, and it leaves the table and the list.
 */
class FavoritesTest : StandInApp() {
    @Test
    fun heartedProductIsListedFromRoomAndUnfavouritedOnTheTab() {
        // Product pictures are asked for over https (normalizeRfkImageUrl), which the plain-http stand-in cannot
        // answer: Picasso gets the picture the stand-in draws for the same /img/ path.
        Picasso.setSingletonInstance(Picasso.Builder(app).addRequestHandler(object : RequestHandler() {
            override fun canHandleRequest(data: Request) = data.uri.toString().contains("/img/")
            override fun load(request: Request, networkPolicy: Int): Result {
                val path = request.uri.toString().substringAfter("/img/").substringBefore("?")
                return Result(URL(server.url() + "/img/" + path).openStream().source(), Picasso.LoadedFrom.NETWORK)
            }
        }).build())
        app.coreSettings.setShouldDisplayIntro(false) // a returning user: the intro prompt was dismissed before
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val heart = { home.window.decorView.find<ProductCardView>().firstOrNull()?.find<CheckBox>()?.firstOrNull() }
        waitFor { heart() != null }
        heart()!!.performClick()
        waitFor { savedIds().isNotEmpty() }
        assertEquals(1, savedIds().size)

        val tab = Robolectric.buildActivity(FavoritesTabActivity::class.java).setup().get()
        val list = { tab.window.decorView.find<RecyclerView>().single { it.id == R.id.products_list } }
        waitFor { list().childCount == 1 }
        assertEquals(1, list().childCount)
        assertEquals(View.VISIBLE, list().visibility)

        // the card's heart is wired once its image has loaded; Picasso hands its results on after a delay, so the
        // clock moves while waiting
        val cardHeart = { list().getChildAt(0)?.findViewById<View>(R.id.image_view) }
        waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); cardHeart()?.hasOnClickListeners() == true }
        cardHeart()!!.performClick()
        waitFor { savedIds().isEmpty() && list().visibility == View.GONE }
        assertEquals(emptyList<String>(), savedIds())
        assertEquals(View.GONE, list().visibility)
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.empty_state)!!.visibility)
    }

    /** The product ids in the FavoriteEntity table, read from the database file. */
    private fun savedIds(): List<String> {
        val file = app.getDatabasePath("jd_app_database")
        if (!file.exists()) return emptyList()
        return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT productId FROM FavoriteEntity", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private inline fun <reified T : View> View.find(): List<T> = all().filterIsInstance<T>()
}
