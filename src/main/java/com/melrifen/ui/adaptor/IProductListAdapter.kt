package com.melrifen.ui.adaptor

/**
 * An interface to notify the adapter of a clicked item
 */
interface IProductListAdapter {

    /**
     * To notify that the item at the given position was clicked
     * @param position index of recyclerView
     */
    fun notifyItemClicked(position: Int)
}
