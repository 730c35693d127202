package com.vallario.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network2.ErrorResponse
import app.product.AddToBasketViewModel
import com.vallario.app.views.releases.ReleasePdpFragment
import com.vallario.app.views.releases.ReleasesTabActivity
import com.vallario.core.model.store.Store
import com.vallario.core.model.store.StoreType

/** Steps of the release tests, taken as a user takes them on the Releases tab. */

/** Taps the release named [name] in the Releases tab's list and waits for its release page. */
fun StandInApp.openRelease(releases: ReleasesTabActivity, name: String): ReleasePdpFragment {
    fun title(): View? {
        val list = releases.findViewById<RecyclerView?>(R.id.recycler_view) ?: return null
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (row.findViewById<TextView?>(R.id.product_title)?.text?.toString() == name) return row.findViewById(R.id.product_title)
        }
        list.scrollBy(0, list.height / 2)
        return null
    }
    waitFor { title() != null }
    var view: View? = title()!!
    while (view != null && !view.isClickable) view = view.parent as? View
    view!!.performClick()
    val page = { releases.supportFragmentManager.fragments.lastOrNull() as? ReleasePdpFragment }
    waitFor { page()?.view != null }
    return page()!!
}

/** The text of the release page's view with this id. */
fun ReleasePdpFragment.text(id: Int): String = requireView().requireViewById<TextView>(id).text.toString()

/**
 * Reserves a size of a drop to pick up at a store as the drop's Status offer does: its SKU goes to the cart as an
 * in-store pickup there (StatusRewardCheckOutFragment). Null once added; else the refusal.
 */
fun StandInApp.reserve(productId: String, skuId: String, colorId: String, storeNumber: String): ErrorResponse? {
    var done = false
    var refusal: ErrorResponse? = null
    val store = Store("Vallario Downtown", storeNumber, null, null, null, null, null, StoreType.VallaRio, null, null, null, null, null)
    AddToBasketViewModel(app, app.coreSettings.cartModule, object : AddToBasketViewModel.AddToBasketListener {
        override fun onAddedToBasket() { done = true }
        override fun onResult(error: ErrorResponse) { refusal = error; done = true }
    }).addToBasket(productId, skuId, colorId, true, store, 1, "", null, null, null, false)
    waitFor { done }
    return refusal
}
