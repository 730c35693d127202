package com.vallario.app

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.google.android.material.appbar.MaterialToolbar
import com.vallario.app.views.shop.HomeTabActivity
import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment
import com.vallario.app.views.shop.productDetailPage.ProductDetailPageImageZoomActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The image zoom (J25): a tap on the product page's image opens it full screen, and its close button closes it. */
class ProductImageZoomTest : StandInApp() {
    @Test
    fun theProductImageOpensFullScreen() {
        app.coreSettings.setShouldDisplayIntro(false) // a returning user: the intro prompt was dismissed before
        val controller = Robolectric.buildActivity(HomeTabActivity::class.java).setup()
        val home = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("brand-b://shop/product/100101/001/AR2001")))
        val image = { (home.getCurrentFragment() as? ProductDetailPageFragment)?.view?.findViewById<ImageView>(R.id.image_view) }
        // the page is tappable once Picasso delivered its picture, which it hands on after a delay
        waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); (image()?.parent as? View)?.hasOnClickListeners() == true }
        (image()!!.parent as View).performClick()

        val zoom = shadowOf(home).nextStartedActivity
        assertEquals(ProductDetailPageImageZoomActivity::class.java.name, zoom.component!!.className)
        assertEquals(server.url() + "/img/100101.png", zoom.getStringExtra("imageUrl"))
        val activity = Robolectric.buildActivity(ProductDetailPageImageZoomActivity::class.java, zoom).setup().get()
        val zoomed = activity.requireViewById<ImageView>(R.id.zoom_image)
        assertNotNull(zoomed.drawable) // the picture the page showed, while the large one loads
        assertTrue(zoom.getParcelableExtra<Bitmap>("imageThumbnail") != null)

        val toolbar = activity.requireViewById<MaterialToolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it.contentDescription == "Close" }.performClick()
        assertTrue(activity.isFinishing)
    }
}
