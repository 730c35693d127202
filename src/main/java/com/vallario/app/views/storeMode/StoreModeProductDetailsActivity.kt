/*
 * Shows a scanned product's details from the intent and, when the fragment asks for a try-on,
 * opens the try-on status screen with the pick-up location name. Changes of store mode state are
 * ignored here. The screen slides up from the bottom and has a white back label that finishes it.
 */
package com.vallario.app.views.storeMode

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.WinnersCircle.R
import com.vallario.coreandroid.models.StoreModeState
import com.vallario.coreandroid.models.StoreProductDetails
import h9.ProductDetailFragment
import j7.ViewIds

class StoreModeProductDetailsActivity : StoreModeBaseActivity(),
    ProductDetailFragment.Listener {

    companion object {
        /**
         * Key read by this screen and written by the camera screen when a product is scanned.
         */
        const val EXTRA_PRODUCT = "extra_product"
    }

    // region UI bindings
    private fun setupBackButton() {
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

    override fun onStoreModeStateChanged(storeModeState: StoreModeState) {
    }

    // region Product Detail Fragment
    override fun onTryOnRequested(pickUpLocationName: String?) {
        startActivity(Intent(this, StoreModeTryOnStatusActivity::class.java).
        apply {
            // A null location name is replaced by the unavailable text, so this extra is never
            // null.
            putExtra("arg_pickup_location_name", pickUpLocationName ?: getString(R.string.unavailable))
        })
    }
    // endregion

    // region BaseActivityStatic
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set up title
        title = getString(R.string.product_details)

        // bottom animation transition
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.stay_in_place)

        // set up fragment
        val productDetails = intent?.extras?.getParcelable<StoreProductDetails>(EXTRA_PRODUCT)
        // A missing product shows no fragment and no error, only the title and the back label.
        productDetails?.let {
            showFragment(ProductDetailFragment.create(it))
        }

        setupBackButton()
    }
    // endregion
}
