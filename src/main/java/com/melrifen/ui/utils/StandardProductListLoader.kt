/*
 * Fills a given view with a vertical list of an outfit's products, using the template's listener
 * and scroll-bar setting. loadView must run first. It stores the RecyclerView that
 * notifyItemClicked later scrolls, and it passes this loader to the adapter as its
 * IProductListAdapter, so item clicks come back here.
 */
package com.melrifen.ui.utils

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.ui.R
import com.melrifen.ui.adaptor.IProductListAdapter
import com.melrifen.ui.adaptor.ProductListAdapter

class StandardProductListLoader : IProductListAdapter {

    /**
     * This is null until loadView runs, and each loadView call replaces it.
     */
    private var rvMelrifenUIApi: RecyclerView? = null

    fun loadView(
        context: Context,
        view: View,
        outfit: Outfit,
        productListTemplate: ProductListTemplate.Standard
    ) {
        rvMelrifenUIApi = view.findViewById(R.id.rvMelrifenUIApi)
        view.findViewById<ConstraintLayout>(R.id.clParent).matchParent()
        val adapter = ProductListAdapter(
            outfit,
            productListTemplate,
            productListTemplate.productListListener,
            this
        )
        rvMelrifenUIApi?.adapter = adapter
        // The layout is vertical and not reversed, so position 0 is at the top.
        rvMelrifenUIApi?.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL,
            false
        )

        // The scroll bar is shown or hidden from the template config, which loadView reads on each
        // call.
        rvMelrifenUIApi?.isVerticalScrollBarEnabled =
            productListTemplate.productListConfig.showScrollBar
    }

    override fun notifyItemClicked(position: Int) {
        // This does nothing if loadView has not run or the view lacks rvMelrifenUIApi.
        rvMelrifenUIApi?.scrollToPosition(position)
    }

}
