/*
 * Holds the empty-state row; bind sets nothing, so it shows as inflated.
 */
package com.melrifen.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class OlpEmptyStateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind() {
    }
}
