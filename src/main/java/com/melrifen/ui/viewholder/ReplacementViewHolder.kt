/*
 * Shows one replacement item's image, loaded with Glide into imgReplacement, and sets the item
 * name as the image's content description for accessibility.
 */
package com.melrifen.ui.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melrifen.ui.R
import com.melrifen.ui.model.DisplayedItem

class ReplacementViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val imgReplacementItem: AppCompatImageView = view.findViewById(R.id.imgReplacement)

    fun bind(displayedItem: DisplayedItem) {
        Glide.with(itemView)
            .load(displayedItem.imageUrl)
            .into(imgReplacementItem)
        imgReplacementItem.contentDescription = displayedItem.itemName
    }
}
