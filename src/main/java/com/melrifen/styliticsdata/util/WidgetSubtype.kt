package com.melrifen.styliticsdata.util

/**
 * Subtype of an outfits widget, sent as "widget_subtype" when set.
 */
enum class WidgetSubtype(val value: String)
