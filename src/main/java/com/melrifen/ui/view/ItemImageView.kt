/*
 * Adds one image view for a displayed item to a RelativeLayout, loads the item's image with Glide,
 * and positions and sizes the view from the item's coordinates. The finished view is passed to an
 * optional callback.
 */
package com.melrifen.ui.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.melrifen.ui.model.DisplayedItem
import com.melrifen.ui.utils.dp

internal object ItemImageView {

    fun load(relativeLayout: RelativeLayout,
             item: DisplayedItem?,
             templateHeight: Int = 0,
             imageView: ((ImageView) -> Unit)? = null) {

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT)

        // Dynamically create imageView that'd represent item perfectly
        ImageView(relativeLayout.context).apply {
            id = View.generateViewId()
            layoutParams = params
        }.also {
            // A null item passes a null URL to Glide.
            Glide.with(it).load(item?.imageUrl).into(it)
            it.scaleType = ImageView.ScaleType.FIT_CENTER
            relativeLayout.addView(it)
            // x, y, width and height are converted through dp(templateHeight), while z is used
            // unscaled. Any coordinate that is missing keeps the default of position 0 and
            // MATCH_PARENT size.
            item?.coords?.x?.let { x -> it.x = x.toInt().dp(templateHeight).toFloat() }
            item?.coords?.y?.let { y -> it.y = y.toInt().dp(templateHeight).toFloat() }
            item?.coords?.z?.let { z -> it.z = z.toInt().toFloat() }
            item?.coords?.width?.let { width -> it.layoutParams.width = width.toInt().dp(templateHeight).toInt() }
            item?.coords?.height?.let { height -> it.layoutParams.height = height.toInt().dp(templateHeight).toInt() }
        }.also {
            // The callback runs after the view has been added and positioned.
            imageView?.invoke(it)
        }
    }

}
