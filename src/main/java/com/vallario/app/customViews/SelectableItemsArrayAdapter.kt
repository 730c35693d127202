package com.vallario.app.customViews

/** The selectable grid's name for its adapter; [T] is not used, the adapter holds plain items. */
@Suppress("unused")
typealias SelectableItemsArrayAdapter<T> = StyledArrayAdapter
