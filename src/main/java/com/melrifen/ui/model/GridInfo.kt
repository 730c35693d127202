package com.melrifen.ui.model

import com.melrifen.ui.utils.GridListener

/**
 * Holds the configuration of a grid widget and its optional listener.
 *
 * @param gridConfig the grid's configuration.
 */

data class GridInfo(var gridConfig: GridConfig = GridConfig(),val gridListener: GridListener? = null)
