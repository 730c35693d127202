/*
 * Reads an image URL from the launching intent's extras and passes it to a fragment that shows the
 * image, under a toolbar with a close button. Closing slides the screen down.
 */
package com.vallario.app.views.shop

import android.os.Bundle
import c9.ImageUrls
import com.WinnersCircle.R
import m8.BaseActivity

class ImageZoomActivity : BaseActivity() {

    /**
     * Stays empty when the intent carries no extras.
     */
    var imageUrl: String = ""

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay_in_place, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpToolbar()
        intent?.let { intent ->
            intent.extras?.let {
                imageUrl = it.getString("imageUrl").toString()
            }
        }
        setUpToolbarButtons(true, null, getString(R.string.close))
        replaceFragment(ImageUrls.newInstance(imageUrl))
    }

    companion object {}
}
