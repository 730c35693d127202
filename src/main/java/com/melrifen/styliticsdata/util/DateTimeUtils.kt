package com.melrifen.styliticsdata.util

import java.util.Date

internal object DateTimeUtils {

    /**
     * Hours from start to end. With no start date the difference is infinite, so anything that
     * has never happened counts as expired.
     */
    fun timeDifferenceInHours(start: Date?, end: Date): Double {
        start ?: return Double.POSITIVE_INFINITY
        return (end.time - start.time) / (60.0 * 60.0 * 1000.0)
    }
}
