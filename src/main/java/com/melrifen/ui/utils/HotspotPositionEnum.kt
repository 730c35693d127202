/*
 * Names fifteen anchor points for an info label: three columns (left, center, right) crossed with
 * five rows. getInfoLabelFrame turns an anchor into the label's top-left offset, given the
 * container size first and the label size second. Middle rows are fixed fractions of the container
 * height, with no adjustment for the label's height.
 */
package com.melrifen.ui.utils

import android.util.Size

enum class HotspotPositionEnum {

    TOP_LEFT,
    MID_TOP_LEFT,
    LEFT,
    MID_BOTTOM_LEFT,
    BOTTOM_LEFT,

    TOP_RIGHT,
    MID_TOP_RIGHT,
    RIGHT,
    MID_BOTTOM_RIGHT,
    BOTTOM_RIGHT,

    CENTER_TOP,
    MID_CENTER_TOP,
    CENTER,
    MID_CENTER_BOTTOM,
    CENTER_BOTTOM;

    // Returns the label's (x, y) offset inside the container for this position.
    fun getInfoLabelFrame(containerAndLabelSize: Pair<Size, Size>) =
        containerAndLabelSize.let {
            val containerWidth = it.first.width
            val containerHeight = it.first.height
            val labelWidth = it.second.width
            val labelHeight = it.second.height
            val topRyPos = 0f
            // Middle rows sit at 22%, 41% and 59% of the container height. A 500 px container
            // gives 110, 205 and 295.
            val twentyTo22PercentRyPos = containerHeight * 0.22f
            val fortyTo41PercentRyPos = containerHeight * 0.41f
            val fiftyNine59PercentRyPos = containerHeight * 0.59f
            // This leaves a gap of 0.4 of a label height below the label. With a 500 px container
            // and a 50 px label: 500 - (50 + 20) = 430.
            val bottomRyPos = containerHeight - (labelHeight + labelHeight / 2.5f)
            // With a 300 px container and a 100 px label, the label starts at 150 - 50 = 100.
            val centerRxPos = (containerWidth / 2f - labelWidth / 2f)
            // This places the label's right edge on the container's right edge: 300 - 100 = 200.
            val rightRxPos = (containerWidth - labelWidth).toFloat()
            val defaultValue = Pair(0F, 0F)
            when (this) {
                TOP_LEFT -> Pair(0F, topRyPos)
                MID_TOP_LEFT -> Pair(0F, twentyTo22PercentRyPos)
                LEFT -> Pair(0F, fortyTo41PercentRyPos)
                MID_BOTTOM_LEFT -> Pair(0F, fiftyNine59PercentRyPos)
                BOTTOM_LEFT -> Pair(0f, bottomRyPos)
                TOP_RIGHT -> Pair(rightRxPos, topRyPos)
                MID_TOP_RIGHT -> Pair(rightRxPos, twentyTo22PercentRyPos)
                RIGHT -> Pair(rightRxPos, fortyTo41PercentRyPos)
                MID_BOTTOM_RIGHT -> Pair(rightRxPos, fiftyNine59PercentRyPos)
                BOTTOM_RIGHT -> Pair(rightRxPos, bottomRyPos)
                CENTER_TOP -> Pair(centerRxPos, 0f)
                MID_CENTER_TOP -> Pair(centerRxPos, twentyTo22PercentRyPos)
                CENTER -> Pair(centerRxPos, fortyTo41PercentRyPos)
                MID_CENTER_BOTTOM -> Pair(centerRxPos, fiftyNine59PercentRyPos)
                CENTER_BOTTOM -> Pair(centerRxPos, bottomRyPos)
                null -> defaultValue
            }
        }
}
