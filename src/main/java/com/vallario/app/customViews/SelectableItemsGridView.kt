/*
 * Grid of selectable cells that keeps the chosen adapter positions in selectedIndices and restyles
 * the cells itself on every click. The view registers itself as its own item click listener, so a
 * listener set later is stored and called from onItemClick after the selection has changed. In
 * single-selection mode earlier picks are cleared first, and a click on the current pick only
 * deselects it; in multiple-selection mode each click toggles one cell. setSelectedValues pushes a
 * new selection into the adapter, and onMeasure grows the grid to show every row.
 */
package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.ext.setImageTint
import res.LayoutIds
import app.res.ResourceIds

open class SelectableItemsGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr), AdapterView.OnItemClickListener {

    /**
     * Adapter positions in the order they were selected; after a click in single-selection mode it
     * holds at most one entry.
     */
    val selectedIndices: ArrayList<Int> = ArrayList()
    private var externalItemClickListener: OnItemClickListener? = null
    var handleMultipleSelections: Boolean = false

    init {
        // The adapter gets a copy of the empty selection, because toTypedArray builds a new array;
        // later changes reach it only through setSelectedItems.
        adapter = StyledArrayAdapter(
            context,
            LayoutIds.selectableItem,
            ResourceIds.selectableItemText,
            arrayOf<String>(),
            selectedIndices.toTypedArray(), 0, null
        )
        onItemClickListener = this
    }

    /**
     * The first selected position, or -1 when nothing is selected, because indexing an empty list
     * throws.
     */
    val selectedItemIndex: Int
        get() = try {
            selectedIndices[0]
        } catch (e: Exception) {
            -1
        }

    val selectedValue: Any?
        get() = try { adapter?.getItem(selectedIndices[0]) } catch (e: Exception) { null }

    /**
     * Null only when no adapter is set; an empty selection gives an empty list.
     */
    val selectedValues: List<Any>?
        get() = adapter?.let { adapter -> selectedIndices.map { adapter.getItem(it) } }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // measure with a very large height limit so that all rows are laid out
        val expandSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 7, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)
        // Writing the measured height into the layout params makes the grid take the full height
        // of all its rows instead of scrolling them.
        layoutParams.height = measuredHeight
    }

    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        // During init the listener is still null, so the grid's own call installs itself; every
        // later call only records the external listener, which onItemClick calls after updating
        // the selection.
        if (onItemClickListener == null) {
            super.setOnItemClickListener(listener)
        } else {
            externalItemClickListener = listener
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        (adapter as SelectableItemsArrayAdapter<*>).let { adapter ->

            // cell disabled, do nothing
            adapter.disabledItems?.let { disabledItems ->
                if (disabledItems.contains(position))
                    return
            }

            // is cell currently selected?
            val selectedIndexItemIndex = selectedIndices.contains(position)

            // if only one item can be selected, clear all previous selections
            if (!handleMultipleSelections) {
                // Cells are looked up with getChildAt using the adapter position, so child index
                // and position are assumed to match.
                for (index in selectedIndices) {
                    getChildAt(index).run {
                        setBackgroundColor(ContextCompat.getColor(context, adapter.backgroundColor))
                        findViewById<TextView>(adapter.textColor)?.setTextColor(ContextCompat.getColor(context, adapter.textViewId))
                        findViewById<ImageView>(adapter.styleRes)?.setImageTint(adapter.textViewId)
                        findViewById<ImageView>(adapter.styleRes)?.setBackgroundColor(adapter.textViewId)
                    }
                }
                selectedIndices.clear()
            }

            // acessibility: announce a user message when a selection is undone (cell is deselected)
            if (!handleMultipleSelections && selectedIndexItemIndex) {
                // Example in single mode: with [2] selected, a click on 2 has already reset cell 2
                // and emptied the list above, so this branch only notifies and announces, leaving
                // nothing selected; a click on 3 instead falls through and selects 3.
                externalItemClickListener?.onItemClick(parent, v, position, id)
                getChildAt(position).apply {
                    v?.announceForAccessibility(adapter.getLabel(false, this.findViewById<TextView>(adapter.textColor).text.toString()))
                }
                return
            }

            // change the item selection
            getChildAt(position).let {
                val tvLabel = it.findViewById<TextView>(adapter.textColor)
                val ivValue = it.findViewById<ImageView>(adapter.styleRes)

                // if a previously selected cell is selected again, deselect it
                if (selectedIndexItemIndex and handleMultipleSelections) {
                    selectedIndices.remove(position)
                    it.setBackgroundColor(ContextCompat.getColor(it.context, adapter.backgroundColor))
                    tvLabel?.setTextColor(ContextCompat.getColor(it.context, adapter.textViewId))
                    ivValue?.setImageTint(adapter.textViewId)
                    externalItemClickListener?.onItemClick(parent, v, position, id)

                    // acessibility: announce a user message when a selection is undone (cell is de-selected)
                    tvLabel?.apply {
                        v?.announceForAccessibility(adapter.getLabel(false, text.toString()))
                    }
                }
                else {
                    // select the current position
                    selectedIndices.add(position)
                    it.setBackgroundColor(ContextCompat.getColor(it.context, adapter.selectedBackgroundColor))
                    tvLabel?.setTextColor(ContextCompat.getColor(it.context, adapter.selectedTextColor))
                    ivValue?.setImageTint(adapter.selectedTextColor)
                    tvLabel?.apply {
                        v?.announceForAccessibility(adapter.getLabel(true, text.toString()))
                    }

                    // The external listener runs after the new index is stored, so it can read
                    // selectedValue or selectedValues.
                    externalItemClickListener?.onItemClick(parent, v, position, id)
                }
            }
        }
    }

    /**
     * Replaces the whole selection and redraws through the adapter so cells are restyled to match;
     * indices are taken as given, with no duplicate or range checks.
     */
    fun setSelectedValues(selectedItems: List<Int>) {
        selectedIndices.clear()
        selectedIndices.addAll(selectedItems)

        val adapter = this.adapter
        if (adapter != null) {
            with(adapter as SelectableItemsArrayAdapter<*>) {
                setSelectedItems(selectedItems.toTypedArray())
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Single-index form: replaces the selection with one position and passes it to the adapter if
     * one is set, without calling notifyDataSetChanged.
     */
    fun setSelectedValues(selectedItem: Int) {
        selectedIndices.clear()
        selectedIndices.add(selectedItem)
        val adapter = this.adapter as SelectableItemsArrayAdapter<*>?
        adapter?.setSelectedItems(selectedIndices.toTypedArray())
    }
}
