package com.melrifen.styliticsdata.tracking.engagements

/**
 * The part of a widget an engagement came from, sent as "ui_component".
 */
enum class UIComponent(val value: String) {
    ITEM_LIST("item_list"),
    ITEM_LIST_CTA("item_list_cta"),
    COLLAGE("collage"),
    HOTSPOT("hotspot"),
    BUNDLE_CTA("bundle_cta"),
    MINI_MODAL("mini_modal"),
    PRODUCT_LIST("product_list")
}
