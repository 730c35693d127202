package com.melrifen.styliticsdata.tracking.engagements

/**
 * The part of a widget an engagement came from, sent as "ui_component".
 */
enum class UIComponent(val value: String) {
    ITEM_LIST("item_list")
}
