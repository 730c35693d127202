/*
 * Indicator styling defaults: the colors and size are resource ids, while the paddings are raw
 * floats and the count is a plain number.
 */
package com.melrifen.ui.model

import com.melrifen.ui.R

data class IndicatorConfigs(
    val unselectedColor: Int = R.color.grid_unselected_dot_color,
    val selectedColor: Int = R.color.grid_selected_dot_color,
    val paddingVertical: Float = 10F,
    val paddingHorizontal: Float = 8F,
    val indicatorCount: Int = 10,
    val indicatorSize: Int = R.dimen.size_8,
)
