/*
 * Holds query parameter names for filters; stringValue swaps in "total" for MAX only when the
 * widget is SHOP_THE_SET.
 */
package com.melrifen.styliticsdata.util

internal enum class FilterParamKey(val value: String) {
    MAX("max"),
    MIN("min"),
    PB("p.b"),
    PP("p.p"),
    SESSION_ID("session_id"),
    TOTAL("total");

    fun stringValue(widget: Widget): String {
        return if (Pair(this, widget) == Pair(MAX, Widget.SHOP_THE_SET)) TOTAL.value else value
    }
}
