package com.melrifen.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.ui.adaptor.ReplacementItemAdapter
import com.melrifen.ui.model.DisplayedItem
import com.melrifen.ui.utils.ReplacementListener

/**
 * A product-list row's replacements (mix and match): the item and the items that can take its place, in one
 * horizontal list (R.id.recyclerReplacement). Tapping one swaps it into the outfit.
 */
class ReplacementRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val recyclerView = RecyclerView(context).apply {
        id = R.id.recyclerReplacement
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun load(outfit: Outfit, items: List<DisplayedItem>, listener: ReplacementListener) {
        recyclerView.adapter = ReplacementItemAdapter(outfit, items, listener)
    }
}
