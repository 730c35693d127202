/*
 * Hosts the camera fragment for scanning products and opens the product details screen for each
 * scanned product. The screen slides in from the right and has a white back label that finishes
 * it.
 */
package com.vallario.app.views.storeMode

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.WinnersCircle.R
import com.vallario.app.base.ActivityUtils
import com.vallario.coreandroid.models.StoreProductDetails
import h9.CameraFragment
import j7.ViewIds

class StoreModeCameraActivity : ActivityUtils(),
    CameraFragment.Listener {


    // region UI bindings
    private fun setupBackButton() {
        // Same back setup as the other store mode screens: visible, enabled, white, and finishing
        // on click.
        val backIcon = findViewById<AppCompatTextView>(ViewIds.backButton)
        backIcon.text = getString(R.string.back)
        backIcon.isEnabled = true
        backIcon.setOnClickListener { onBackClicked(it) }
        backIcon.setTextColor(Color.WHITE)
        backIcon.visibility = View.VISIBLE
    }

    private fun onBackClicked(sender: View) {
        finish()
    }
    // endregion

    // region Camera
    override fun onProductScanned(productDetails: StoreProductDetails?) {
        // The details may be null and are still passed, in which case the details screen shows no
        // fragment. This screen is not finished, so it stays underneath.
        startActivity(Intent(this, StoreModeProductDetailsActivity::class.java).
        apply { putExtra(StoreModeProductDetailsActivity.EXTRA_PRODUCT, productDetails) })
    }
    // endregion

    // region BaseActivityStatic
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set up title
        title = getString(R.string.store_mode_scan)

        // sliding animation transition
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_right)

        // camera fragment
        showFragment(
            CameraFragment.create()
        )

        setupBackButton()
    }
    // endregion
}
