/*
 * Opens a full-screen zoom view of a product image, passing the image URL and an optional
 * thumbnail bitmap from the launching intent to a zoom fragment.
 */
package com.vallario.app.views.shop.productDetailPage

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import base.BaseZoomActivity
import extensions.addFragment
import res.R

class ProductDetailPageImageZoomActivity : BaseZoomActivity() {
    companion object {
        fun createIntent(
            context: Context,
            imageUrl: String,
            imageThumbnail: Bitmap?
        ): Intent {
            return Intent(context, ProductDetailPageImageZoomActivity::class.java)
                .apply {
                    // These extra keys must match the ones onCreate reads.
                    putExtra("imageUrl", imageUrl)
                    // A null thumbnail is left out, so onCreate then reads null for it.
                    if (imageThumbnail != null) {
                        putExtra("imageThumbnail", imageThumbnail)
                    }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the fragment only on a fresh start; after recreation the framework restores
        // fragments from saved state.
        if (savedInstanceState == null) {
            // A missing URL falls back to an empty string.
            val imageUrl = intent?.extras?.getString("imageUrl") ?: ""
            // API 33 and later use the typed getParcelable; older versions use the untyped
            // overload.
            val thumbnail: Bitmap? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.extras?.getParcelable("imageThumbnail", Bitmap::class.java)
            } else {
                intent?.extras?.getParcelable<Bitmap>("imageThumbnail")
            }
            addFragment(ZoomImageFactory.newInstance(imageUrl, thumbnail))
        }
    }

    @Suppress("DEPRECATION")
    override fun finish() {
        super.finish()
        // Called right after finish so the closing uses these slide animations.
        this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
    }
}
