/*
 * Wraps a view in a holder with no fields or binding logic.
 */
package com.melrifen.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OlpSpaceViewHolder(view: View) : RecyclerView.ViewHolder(view)
